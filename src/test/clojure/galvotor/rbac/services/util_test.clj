(ns galvotor.rbac.services.util-test
  (:require [clojure.java.jdbc :as jdbc]
            [clojure.string :as str]
            [clojure.test :refer [deftest is]]
            [clojure.tools.logging :as log]
            [galvotor.rbac.services.util :as util]
            [galvotor.rbac.utils :as utils]
            [galvotor.stand-in.servers :as servers]
            [galvotor.test-db :as test-db])
  (:import (java.sql SQLException)
           (java.util Base64)
           (javax.crypto SecretKeyFactory)
           (javax.crypto.spec PBEKeySpec)))

(defn- migrated-db
  []
  (let [db (test-db/fresh-db!)]
    (doseq [op (util/get-migration-ops ["rbac/migrations"] db :none)] (op))
    db))

(deftest init-rbac-tk-service-migrates-sets-the-salt-and-returns-the-context
  (let [db (test-db/fresh-db!)
        config {:rbac {:database db :encryption-key {:id 1} :analytics-checkin-interval 60000}
                :analytics {:url "http://127.0.0.1/analytics"}
                :webserver {:ssl-cert "cert.pem" :ssl-key nil :port 8080}}]
    (is (= {:x 1 :db db :rbac-config (:rbac config)
            :analytics-config {:analytics {:url "http://127.0.0.1/analytics" :ssl-opts {:ssl-cert "cert.pem"}}
                               :checkin-interval 60000}}
           (util/init-rbac-tk-service nil {:x 1} #(get-in config %) true)))
    (is (= [{:salt @utils/token-salt}] (jdbc/query db ["SELECT salt FROM salt"])))
    (is (= {:id 1} @util/encryption-key-atom))
    ;; the licence grants no entitlement, so no permission type is added
    (is (empty? (jdbc/query db ["SELECT * FROM permission_types"])))))

(deftest migrations-run-once-and-never-on-a-replica
  (let [db (test-db/fresh-db!)]
    (is (empty? (util/get-migration-ops ["rbac/migrations"] db :replica)))
    (let [ops (util/get-migration-ops ["rbac/migrations"] db :none)]
      (is (seq ops))
      (doseq [op ops] (op)))
    (is (empty? (util/get-migration-ops ["rbac/migrations"] db :none)))
    (is (= [{:login "admin" :is_revoked false :last_login nil}]
           (jdbc/query db ["SELECT login, is_revoked, last_login FROM subjects"])))))

(deftest admin-restored-only-when-revoked-and-never-logged-in
  (let [db (migrated-db)
        hashed-password (util/generate-hash-password-function {})
        admin #(first (jdbc/query db ["SELECT is_revoked, password FROM subjects WHERE login = 'admin'"]))]
    (util/maybe-restore-admin-user! db hashed-password)
    (is (= {:is_revoked false :password nil} (admin)))
    (jdbc/execute! db ["UPDATE subjects SET is_revoked = true, last_login = now()"])
    (util/maybe-restore-admin-user! db hashed-password)
    (is (= {:is_revoked true :password nil} (admin)))
    (jdbc/execute! db ["UPDATE subjects SET last_login = NULL"])
    (util/maybe-restore-admin-user! db hashed-password)
    (let [{:keys [is_revoked password]} (admin)
          [algorithm iterations salt hash] (str/split password #":")
          spec (PBEKeySpec. (.toCharArray (System/getenv "RBAC_ADMIN_PASSWORD")) (.decode (Base64/getDecoder) salt) 10000 256)]
      (is (false? is_revoked))
      (is (= ["pbkdf2-sha256" "10000"] [algorithm iterations]))
      (is (= hash (.encodeToString (Base64/getEncoder)
                                   (.getEncoded (.generateSecret (SecretKeyFactory/getInstance "PBKDF2WithHmacSHA256") spec))))))))

(deftest purges-keep-fresh-rows
  (let [db (migrated-db)
        admin (:id (first (jdbc/query db ["SELECT id FROM subjects"])))]
    (jdbc/execute! db ["INSERT INTO loginsessions (subject_id, expiration) VALUES (?, now() - interval '1 minute'), (?, now() + interval '1 hour')" admin admin])
    (jdbc/execute! db ["INSERT INTO saml_message_ids VALUES ('old', now() - interval '31 minutes'), ('fresh', now() - interval '29 minutes')"])
    (is (= 1 (util/purge-expired-loginsessions-job! db) (util/purge-message-ids-older-than-30-mins db)))
    (is (= [{:fresh true}] (jdbc/query db ["SELECT expiration > now() AS fresh FROM loginsessions"])))
    (is (= [{:message_id "fresh"}] (jdbc/query db ["SELECT message_id FROM saml_message_ids"])))))

(deftest analytics-checkin-posts-the-custom-role-count-and-logs-a-failed-post
  (let [db (migrated-db)
        server (servers/start! 0 ".")
        url (str "http://127.0.0.1:" (.getPort (.getAddress server)) "/analytics")
        warnings (atom [])]
    (jdbc/execute! db ["INSERT INTO roles (display_name, builtin) VALUES ('Administrators', true), ('Operators', false), ('Developers', false)"])
    (reset! servers/posts [])
    (try
      (util/analytics-checkin-job! db {:analytics {:url url :ssl-opts {}}})
      (finally (.stop server 0)))
    (is (= [{:path "/analytics" :body "{\"custom-roles\":2}"}] @servers/posts))
    (with-redefs [log/log* (fn [_ level _ message] (when (= :warn level) (swap! warnings conj message)))]
      (util/analytics-checkin-job! db {:analytics {:url url}}))
    (is (= ["RBAC analytics check-in failed"] @warnings))))

(deftest insufficient-privilege-is-sqlstate-42501
  (is (true? (#'util/insufficient-privilege-pg-exception? (SQLException. "permission denied" "42501"))))
  (is (false? (#'util/insufficient-privilege-pg-exception? (SQLException. "duplicate key" "23505")))))
