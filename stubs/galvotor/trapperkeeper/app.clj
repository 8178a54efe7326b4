;; Stand-in for the service framework that hosts the services: boots Lifecycle services on one
;; config, keeps each service's context, and runs `interspaced` jobs in memory.
(ns galvotor.trapperkeeper.app
  (:require [clojure.edn :as edn]
            [clojure.tools.logging :as log])
  (:import (galvotor.trapperkeeper.services Lifecycle)
           (java.util.concurrent Executors Future ScheduledExecutorService TimeUnit)))

(defonce ^:private state (atom {:config {} :services [] :contexts {} :jobs []}))

(defonce ^:private ^ScheduledExecutorService executor (Executors/newScheduledThreadPool 2))

(defn get-in-config
  "The value at `path` in the booted config, or `default`."
  ([path] (get-in-config path nil))
  ([path default] (get-in (:config @state) path default)))

(defn service-context
  [service]
  (get-in @state [:contexts service]))

(defn interspaced
  "Runs f at once, then `n` ms after each run ends, until it is cancelled or shutdown!. Returns the
  job's Future."
  [n f]
  (let [job (.scheduleWithFixedDelay executor ^Runnable f 0 (long n) TimeUnit/MILLISECONDS)]
    (swap! state update :jobs conj job)
    job))

(defn- run-phase!
  [phase service]
  (swap! state assoc-in [:contexts service] (phase service (get-in @state [:contexts service] {}))))

(defn boot!
  "Inits `services` in order on `config`, then starts them."
  [config services]
  (swap! state assoc :config config :services (vec services) :contexts {})
  (doseq [service services] (run-phase! #(.init ^Lifecycle %1 %2) service))
  (doseq [service services] (run-phase! #(.start ^Lifecycle %1 %2) service)))

(defn shutdown!
  "Stops the booted services in reverse order, then the interspaced jobs."
  []
  (let [{:keys [services jobs]} (first (swap-vals! state assoc :services [] :jobs []))]
    (doseq [service (rseq services)] (run-phase! #(.stop ^Lifecycle %1 %2) service))
    (doseq [^Future job jobs] (.cancel job false))))

(defn -main
  "Boots the services named by `service-var-symbols` on the EDN config at `config-path`; stops them
  when the JVM shuts down."
  [config-path & service-var-symbols]
  (boot! (edn/read-string (slurp config-path)) (map #(deref (requiring-resolve (symbol %))) service-var-symbols))
  (.addShutdownHook (Runtime/getRuntime) (Thread. ^Runnable shutdown!))
  (log/info "Started" (count service-var-symbols) "services")
  @(promise))
