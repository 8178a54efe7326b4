(ns galvotor.classifier.jobs-test
  (:require [clojure.data.json :as json]
            [clojure.java.io :as io]
            [clojure.java.jdbc :as jdbc]
            [clojure.java.shell :refer [sh]]
            [clojure.test :refer [deftest is]]
            [galvotor.classifier.main :as main]
            [galvotor.clustered-scheduler :as cs]
            [galvotor.rbac.utils :as utils]
            [galvotor.stand-in.servers :as servers]
            [galvotor.test-db :as test-db])
  (:import (java.nio.file Files)
           (java.nio.file.attribute FileAttribute)
           (java.sql SQLException)
           (java.util.concurrent.locks ReentrantLock)
           (javax.net.ssl SSLContext)
           (javax.sql DataSource)
           (org.postgresql.ds PGSimpleDataSource)))

(defn- temp-dir [] (str (Files/createTempDirectory "jobs-test" (make-array FileAttribute 0))))

(defn- classifier-db []
  (doto (test-db/fresh-db!)
    (jdbc/execute! [(slurp (io/resource "classifier/migrations/001-classifier.sql"))])))

(defn- serve-classes
  "A stand-in server on a port of its own; returns its URL."
  [dir classes]
  (spit (io/file dir "classes.json") (json/write-str classes))
  (let [address (.getAddress (servers/start! 0 dir))]
    (str "http://" (.getHostString address) ":" (.getPort address))))

(defn- classes [db]
  (jdbc/query db ["SELECT name, parameters::text, deleted IS NOT NULL AS deleted FROM classes ORDER BY name"]))

(defn- eventually [f]
  (loop [n 50] (or (f) (when (pos? n) (Thread/sleep 100) (recur (dec n))))))

(deftest the-jobs-start-once-the-database-answers
  (let [db (classifier-db)
        url (serve-classes (temp-dir) [{"name" "ntp" "environment" "production" "parameters" {"servers" ["a"]}}])
        down (atom true)
        pg (doto (PGSimpleDataSource.) (.setURL (str "jdbc:postgresql:" (:subname db))) (.setUser (:user db)))
        datasource (reify DataSource (getConnection [_] (if @down (throw (SQLException. "down")) (.getConnection pg))))
        config {:classifier {:database db} :analytics {:url (str url "/analytics")}}
        app-config {:classes-url (str url "/classes") :prune-days-threshold 7 :db {:datasource datasource}}
        handle (:clustered-scheduler (#'main/start-clustered-scheduler {} config app-config))
        starts (atom 0)
        start-scheduling! cs/start-scheduling!]
    (jdbc/execute! db ["INSERT INTO groups VALUES (gen_random_uuid(), 'all'), (gen_random_uuid(), 'web')"])
    (jdbc/execute! db ["INSERT INTO classes VALUES ('old', 'production', '{}', now() - interval '30 days'),
                                                   ('recent', 'production', '{}', now() - interval '1 day')"])
    (reset! servers/posts [])
    (with-redefs [cs/start-scheduling! (fn [h] (swap! starts inc) (start-scheduling! h))]
      (#'main/register-handlers! handle {} (:db app-config) config app-config)
      (#'main/schedule-in-background! handle datasource (ReentrantLock.)
                                      (#'main/job-intervals config {:analytics (:analytics config) :checkin-interval 60000}))
      (Thread/sleep 1200)
      (is (= 0 @starts))
      (reset! down false)
      (is (eventually #(seq @servers/posts)))
      (cs/stop-scheduler handle))
    (is (= 1 @starts))
    (is (= [{:path "/analytics" :body "{\"total-groups\":2}"}] @servers/posts))
    (is (= [{:name "ntp" :parameters "{\"servers\": [\"a\"]}" :deleted false}
            {:name "recent" :parameters "{}" :deleted true}]
           (classes db)))))

(deftest class-sync-upserts-marks-vanished-classes-and-keeps-the-table-on-a-failed-fetch
  (let [db (classifier-db)
        dir (temp-dir)
        url (serve-classes dir [{"name" "ntp" "environment" "production" "parameters" {"servers" ["a"]}}
                                {"name" "motd" "environment" "production" "parameters" {}}])
        handlers (atom {})
        app-config {:classes-url (str url "/classes")}
        sync! #((get @handlers :synchronize-classes))]
    (with-redefs [cs/register-handler! (fn [_ k f] (swap! handlers assoc k f))]
      (#'main/register-handlers! nil {} db {} app-config))
    (sync!)
    (is (= [{:name "motd" :parameters "{}" :deleted false}
            {:name "ntp" :parameters "{\"servers\": [\"a\"]}" :deleted false}]
           (classes db)))
    (spit (io/file dir "classes.json") (json/write-str [{"name" "ntp" "environment" "production" "parameters" {"servers" ["b"]}}]))
    (sync!)
    (let [synced (classes db)]
      (is (= [{:name "motd" :parameters "{}" :deleted true}
              {:name "ntp" :parameters "{\"servers\": [\"b\"]}" :deleted false}]
             synced))
      (io/delete-file (io/file dir "classes.json"))
      (sync!)
      (is (= synced (classes db))))))

(deftest job-intervals-leave-out-disabled-jobs
  (let [analytics-config {:analytics {:url "http://analytics"} :checkin-interval 5000}]
    (is (= {:synchronize-classes 900000 :prune 86400000 :analytics-checkin 5000}
           (#'main/job-intervals {} analytics-config)))
    (is (= {:prune 86400000 :analytics-checkin 5000}
           (#'main/job-intervals {:classifier {:synchronization-period 0}} analytics-config)))
    (is (= {:synchronize-classes 60000 :analytics-checkin 5000}
           (#'main/job-intervals {:classifier {:synchronization-period 60 :prune-days-threshold 0}} analytics-config)))
    (is (= [:synchronize-classes :prune] (keys (#'main/job-intervals {} (dissoc analytics-config :analytics)))))
    (is (= [:synchronize-classes :prune] (keys (#'main/job-intervals {} (dissoc analytics-config :checkin-interval)))))
    (is (thrown? IllegalArgumentException
                 (utils/validate-job-intervals! (#'main/job-intervals {:classifier {:synchronization-period -1}} analytics-config))))))

(deftest schedule-jobs-attempts-every-job-and-is-false-when-one-is-not-stored
  (let [attempted (atom #{})]
    (with-redefs [cs/reconcile-job! (fn [_ k _] (swap! attempted conj k) (not= k :synchronize-classes))]
      (is (false? (#'main/schedule-jobs! nil {:synchronize-classes 1000 :prune 1000})))
      (is (= #{:synchronize-classes :prune} @attempted))
      (is (true? (#'main/schedule-jobs! nil {:prune 1000}))))))

(deftest add-url-prefix-passes-on-only-requests-under-the-prefix
  (let [app (fn [request] request)
        handler (#'main/add-url-prefix "/classifier" app)]
    (is (identical? app (#'main/add-url-prefix nil app)))
    (is (= {:uri "/v1/classes" :context "/classifier"} (handler {:uri "/classifier/v1/classes"})))
    (is (nil? (handler {:uri "/v1/classes"})))
    (is (nil? (handler {:uri "/classifier-api/v1/classes"})))))

(deftest init-ssl-context-from-pem-files
  (let [dir (temp-dir)
        paths {:ssl-cert (str dir "/cert.pem") :ssl-key (str dir "/key.pem") :ssl-ca-cert (str dir "/cert.pem")}]
    (sh "openssl" "req" "-x509" "-newkey" "rsa:2048" "-nodes" "-subj" "/CN=localhost" "-days" "1"
        "-keyout" (:ssl-key paths) "-out" (:ssl-cert paths))
    (is (nil? (#'main/find-ssl-paths (dissoc paths :ssl-key))))
    (is (instance? SSLContext (#'main/init-ssl-context (#'main/find-ssl-paths paths))))))
