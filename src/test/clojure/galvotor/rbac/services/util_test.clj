(ns galvotor.rbac.services.util-test
  (:require [clojure.java.jdbc :as jdbc]
            [clojure.test :refer [deftest is]]
            [galvotor.rbac.services.util :as util]
            [galvotor.test-db :as test-db]))

(deftest migrations-run-once-and-never-on-a-replica
  (let [db (test-db/fresh-db!)]
    (is (empty? (util/get-migration-ops ["rbac/migrations"] db :replica)))
    (let [ops (util/get-migration-ops ["rbac/migrations"] db :none)]
      (is (seq ops))
      (doseq [op ops] (op)))
    (is (empty? (util/get-migration-ops ["rbac/migrations"] db :none)))
    (is (= [{:login "admin" :is_revoked false :last_login nil}]
           (jdbc/query db ["SELECT login, is_revoked, last_login FROM subjects"])))))
