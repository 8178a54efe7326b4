(ns galvotor.classifier.services-test
  (:require [clojure.data.json :as json]
            [clojure.java.io :as io]
            [clojure.java.jdbc :as jdbc]
            [clojure.test :refer [deftest is]]
            [galvotor.classifier.main :as main]
            [galvotor.stand-in.servers :as servers]
            [galvotor.test-db :as test-db]
            [galvotor.trapperkeeper.app :as app])
  (:import (java.nio.file Files)
           (java.nio.file.attribute FileAttribute)))

(def ^:private cache main/fact-path-cache-service)

(defn- serve
  "A stand-in server on a temp data dir holding `facts` and one class; returns its URL."
  [facts]
  (let [dir (str (Files/createTempDirectory "services-test" (make-array FileAttribute 0)))]
    (spit (io/file dir "facts.json") (json/write-str facts))
    (spit (io/file dir "classes.json") (json/write-str [{"name" "ntp" "environment" "production" "parameters" {}}]))
    (str "http://127.0.0.1:" (.getPort (.getAddress (servers/start! 0 dir))))))

(defn- eventually [f]
  (loop [n 100] (or (f) (when (pos? n) (Thread/sleep 100) (recur (dec n))))))

(deftest the-services-boot-do-their-jobs-and-stop
  (let [url (serve [{"certname" "a" "name" "os" "value" {"release" {"major" "9"}}}
                    {"certname" "b" "name" "os" "value" {"release" {"major" 12}}}])
        db (test-db/fresh-db!)
        service main/classifier-service]
    (reset! servers/posts [])
    (app/boot! {:classifier {:database db :classes-url (str url "/classes") :facts-url (str url "/facts")
                             :synchronization-period 1 :fact-path-cache-sync-seconds 1}
                :analytics {:url (str url "/analytics") :checkin-interval 500}}
               [main/initdb cache service])
    (try
      (is (eventually #(= [{:name "ntp"}] (jdbc/query db ["SELECT name FROM classes"]))))
      (is (eventually #(= [{:path "/analytics" :body "{\"total-groups\":0}"}] (take 1 @servers/posts))))
      (is (eventually #(= #{"string" "integer"} (main/lookup cache ["os" "release" "major"]))))
      (is (nil? (main/lookup cache ["os" "kernel"])))
      (is (= {:state :running :status {:db-up true}} (main/status service :full)))
      (is (= {:state :running :status nil} (main/status service :critical)))
      (finally (app/shutdown!)))
    (let [{:keys [datasource fact-cache-update]} (app/service-context service)]
      (is (.isClosed datasource))
      (is (.isCancelled fact-cache-update)))
    (is (= {:state :error :status {:db-up false}} (main/status service :full)))
    (Thread/sleep 500)
    (reset! servers/posts [])
    (Thread/sleep 1000)
    (is (empty? @servers/posts))))

(deftest ingest-records-every-json-type-along-nested-maps
  (app/boot! {} [cache])
  (main/ingest cache [{"certname" "a" "name" "f" "value" {"s" "x" "i" 1 "d" 1.5 "b" false "a" [1] "n" nil "m" {"k" {"j" 2}}}}
                      {"certname" "b" "name" "f" "value" 2}])
  (is (= [#{"map" "integer"} #{"string"} #{"integer"} #{"float"} #{"boolean"} #{"array"} #{"null"} #{"map"} #{"map"} #{"integer"}]
         (map #(main/lookup cache (into ["f"] %)) [[] ["s"] ["i"] ["d"] ["b"] ["a"] ["n"] ["m"] ["m" "k"] ["m" "k" "j"]])))
  (app/shutdown!))

(deftest the-cache-update-keeps-no-paths-past-max-fact-paths
  (let [url (serve [{"certname" "a" "name" "os" "value" {"family" "RedHat"}}])
        logged (atom [])
        update! #(#'main/start-fact-cache-update {} (fn [_ f] (f)) {:facts-url (str url "/facts") :fact-path-cache-sync-seconds 1} cache %)]
    (app/boot! {} [cache])
    (with-redefs [clojure.tools.logging/log* (fn [_ level _ msg] (swap! logged conj [level msg]))]
      (update! 2)
      (is (= #{"string"} (main/lookup cache ["os" "family"])))
      (update! 1)
      (is (nil? (main/lookup cache ["os"]))))
    (is (= [:info :warn] (map first @logged)))
    (is (re-find #"max-fact-paths \(1\)" (second (last @logged))))
    (app/shutdown!)))
