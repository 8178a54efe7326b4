(ns galvotor.test-db
  "Databases of the tests' own, on the PostgreSQL that PGHOST, PGPORT and PGUSER name."
  (:require [clojure.java.jdbc :as jdbc]))

(defn- env [k default] (or (System/getenv k) default))

(defn db-spec
  [database]
  {:subprotocol "postgresql"
   :subname (str "//" (env "PGHOST" "localhost") ":" (env "PGPORT" "5432") "/" database)
   :user (env "PGUSER" "postgres")})

(defonce ^:private made (atom []))

(defn fresh-db!
  "Makes an empty database and returns its db spec."
  []
  (let [database (str "galvotor_test_" (System/nanoTime))]
    (jdbc/execute! (db-spec "postgres") [(str "CREATE DATABASE " database)] {:transaction? false})
    (swap! made conj database)
    (db-spec database)))

(defn drop-databases!
  []
  (doseq [database @made]
    (jdbc/execute! (db-spec "postgres") [(str "DROP DATABASE IF EXISTS " database " WITH (FORCE)")] {:transaction? false})))
