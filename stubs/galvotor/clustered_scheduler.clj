;; Stand-in for the maker's database-backed clustered scheduler, kept in memory: a handle holds the
;; node's handlers and the stored jobs (job key -> interval ms) and runs them once started.
(ns galvotor.clustered-scheduler
  (:require [clojure.tools.logging :as log])
  (:import (java.util.concurrent Executors ScheduledExecutorService TimeUnit)
           (javax.sql DataSource)))

(def ^:private retry-ms 500)

(defn create-scheduler
  "A handle in standby over `datasource` for the jobs of `group-id`; nothing runs yet."
  [datasource group-id]
  {:datasource datasource :group-id group-id :handlers (atom {}) :jobs (atom {})
   :executor (atom nil) :registration (atom nil)})

(defn register-handler!
  [handle job-key f]
  (swap! (:handlers handle) assoc job-key f))

(defn reconcile-job!
  "Stores `job-key` with its interval; true when stored."
  [handle job-key interval-ms]
  (swap! (:jobs handle) assoc job-key interval-ms)
  true)

(defn start-scheduling!
  "Runs each stored job that has a handler every `interval-ms` after its last run ends; a newly
  stored job fires at once. Starts nothing on a handle already started or stopped."
  [handle]
  (locking handle
    (when-not @(:executor handle)
      (let [^ScheduledExecutorService executor (Executors/newSingleThreadScheduledExecutor)]
        (reset! (:executor handle) executor)
        (doseq [[job-key interval-ms] @(:jobs handle)
                :let [f (get @(:handlers handle) job-key)]
                :when f]
          (.scheduleWithFixedDelay executor
                                   #(try (f) (catch Exception e (log/error e "Clustered job" job-key "failed")))
                                   0 (long interval-ms) TimeUnit/MILLISECONDS)))))
  handle)

(defn when-ready!
  "On a background thread: waits until `datasource` gives a connection, then calls `register-fn`,
  again while it returns false. An InterruptedException is a clean stop."
  [handle ^DataSource datasource register-fn]
  (let [thread (Thread. (fn []
                          (try
                            (loop []
                              (when-not (try
                                          (with-open [_ (.getConnection datasource)])
                                          (register-fn)
                                          (catch InterruptedException e (throw e))
                                          (catch Exception e
                                            (log/info "Clustered job registration will be retried:" (.getMessage e))
                                            false))
                                (Thread/sleep (long retry-ms))
                                (recur)))
                            (catch InterruptedException _
                              (log/info "Clustered job registration stopped")))))]
    (reset! (:registration handle) thread)
    (.start thread)
    thread))

(defn stop-scheduler
  "Interrupts the registration thread without waiting for it, and stops the jobs."
  [handle]
  (some-> ^Thread @(:registration handle) .interrupt)
  (locking handle
    (let [executor (first (reset-vals! (:executor handle) ::stopped))]
      (when (instance? ScheduledExecutorService executor)
        (.shutdown ^ScheduledExecutorService executor)))))
