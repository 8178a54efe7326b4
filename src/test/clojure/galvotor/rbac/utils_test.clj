(ns galvotor.rbac.utils-test
  (:require [clojure.test :refer [deftest is testing]]
            [galvotor.rbac.utils :as utils])
  (:import (java.io ByteArrayInputStream)))

(defn- stream
  ([s] (stream s "UTF-8"))
  ([^String s encoding] (ByteArrayInputStream. (.getBytes s ^String encoding))))

(defn- logged
  "The value of (f) and the [level message] of each entry it logs."
  [f]
  (let [entries (atom [])]
    (with-redefs [clojure.tools.logging/log* (fn [_ level _ message] (swap! entries conj [level message]))]
      [(f) @entries])))

(deftest parse-input-stream-test
  (is (= {"a" [1 2.5 nil true "é"] "b" {"c" 123456789012345678901234567890N}}
         (utils/parse-input-stream (stream "{\"a\": [1, 2.5, null, true, \"é\"], \"b\": {\"c\": 123456789012345678901234567890}}"))))
  (is (nil? (utils/parse-input-stream (stream ""))))
  (testing "key-fn, array-coerce-fn and UTF-16 input"
    (is (= {:a [1]} (utils/parse-input-stream (stream "{\"a\": [1]}" "UTF-16") true)))
    (is (= {"x" 1} (utils/parse-input-stream (stream "{\"X\": 1}") clojure.string/lower-case)))
    (is (= {:a #{1 2} :b [2 2]}
           (utils/parse-input-stream (stream "{\"a\": [1, 2, 2], \"b\": [2, 2]}") true #(if (= "a" %) #{} [])))))
  (testing "malformed input"
    (is (thrown? com.fasterxml.jackson.core.JsonParseException (utils/parse-input-stream (stream "{\"a\" 1}"))))
    (is (= [nil [:warn]] (update (logged #(utils/safe-parse-input-stream (stream "{\"a\": "))) 1 (partial map first))))
    (is (= [1] (utils/safe-parse-input-stream (stream "[1]"))))))

(deftest root-cause-test
  (let [root (java.sql.SQLException. "root")
        top (doto (java.sql.SQLException. "top") (.setNextException (doto (java.sql.SQLException. "middle") (.setNextException root))))]
    (is (identical? root (utils/root-cause top)))
    (is (identical? root (utils/root-cause root)))))

(deftest deref-or-throw-test
  (is (= 1 (utils/deref-or-throw (doto (promise) (deliver 1)) 10)))
  (is (thrown-with-msg? java.util.concurrent.TimeoutException #"10 ms" (utils/deref-or-throw (promise) 10))))

(deftest validate-job-intervals-test
  (is (nil? (utils/validate-job-intervals! {:sync 1000})))
  (is (thrown-with-msg? IllegalArgumentException #":purge" (utils/validate-job-intervals! {:sync 1000 :purge 0}))))

(deftest registration-guard-test
  (let [lock (java.util.concurrent.locks.ReentrantLock.)
        entered (promise)
        release (promise)
        round (future ((utils/guard-registration lock #(do (deliver entered true) @release :registered))))]
    @entered
    (is (= [false [:warn]] (update (logged #(utils/await-registration-idle lock 10 "classifier")) 1 (partial map first))))
    (deliver release true)
    (is (= :registered @round))
    (is (true? (utils/await-registration-idle lock 10 "classifier")))
    (is (true? (utils/await-registration-idle nil 10 "classifier")))
    (is (thrown? AssertionError (utils/guard-registration nil (constantly true))))))
