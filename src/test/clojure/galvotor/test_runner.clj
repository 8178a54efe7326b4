(ns galvotor.test-runner
  "Runs every *_test namespace under src/test/clojure and ends with an `N passed, N failed` line."
  (:require [clojure.java.io :as io]
            [clojure.string :as str]
            [clojure.test :as t]
            [galvotor.test-db :as test-db]))

(defn- test-namespaces
  []
  (let [root (io/file "src/test/clojure")]
    (sort (for [f (file-seq root)
                :let [path (str (.relativize (.toPath root) (.toPath f)))]
                :when (str/ends-with? path "_test.clj")]
            (symbol (-> path (str/replace #"\.clj$" "") (str/replace "/" ".") (str/replace "_" "-")))))))

(defn -main
  [& _]
  (let [namespaces (test-namespaces)
        _ (apply require namespaces)
        {:keys [pass fail error]} (apply t/run-tests namespaces)]
    (test-db/drop-databases!)
    (println (str pass " passed, " (+ fail error) " failed"))
    (shutdown-agents)
    (System/exit (if (zero? (+ fail error)) 0 1))))
