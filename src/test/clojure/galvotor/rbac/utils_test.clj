(ns galvotor.rbac.utils-test
  (:require [clojure.test :refer [deftest is testing]]
            [galvotor.rbac.utils :as utils])
  (:import (java.io ByteArrayInputStream)))

(defn- stream
  ([s] (stream s "UTF-8"))
  ([^String s encoding] (ByteArrayInputStream. (.getBytes s ^String encoding))))

(defn- logged
  "The value of (f), the levels it logs at and its messages joined."
  [f]
  (let [entries (atom [])]
    (with-redefs [clojure.tools.logging/log* (fn [_ level _ message] (swap! entries conj [level message]))]
      [(f) (mapv first @entries) (apply str (map second @entries))])))

(defrecord OptionalKey [k])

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
    (is (= [nil [:warn]] (take 2 (logged #(utils/safe-parse-input-stream (stream "{\"a\": "))))))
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
    (is (= [false [:warn]] (take 2 (logged #(utils/await-registration-idle lock 10 "classifier")))))
    (deliver release true)
    (is (= :registered @round))
    (is (true? (utils/await-registration-idle lock 10 "classifier")))
    (is (true? (utils/await-registration-idle nil 10 "classifier")))
    (is (thrown? AssertionError (utils/guard-registration nil (constantly true))))))

(deftest try-parse-token-duration-string-test
  (is (nil? (utils/try-parse-token-duration-string->seconds nil "the token lifetime")))
  (is (= 5400 (utils/try-parse-token-duration-string->seconds "1h30m" "the token lifetime")))
  (doseq [[duration expected] [["100y" :bad-request] ["soon" utils/default-max-token-lifetime-in-seconds]]]
    (let [[value levels message] (logged #(utils/try-parse-token-duration-string->seconds duration "the token lifetime"))]
      (is (= [expected [:warn]] [value levels]))
      (is (re-find #"the token lifetime" message)))))

(deftest schema-keys-test
  (is (= #{:a :b} (set (utils/list-schema-keys {:a String (->OptionalKey :b) Long String Long})))))

(deftest map-helpers-test
  (is (= {:foo :bar} (utils/merge-non-nil {:foo :bar} {:foo nil})))
  (is (= {:foo :nil :bar nil} (utils/merge-non-nil {:foo :nil} {:bar nil})))
  (is (= {:a [] :b [1 2] :c 3} (utils/replace-nils-from-values-with-vectors {:a nil :b '(1 nil 2) :c 3} [:a :b :d])))
  (is (= {:name 1} (utils/downcase-keys {:NAME 1})))
  (is (= {:b 1} (utils/remove-nils-from-map {:a nil :b 1})))
  (is (= {:a 1 :b 2} (utils/keyword-map {"a" 1 :b 2})))
  (is (= [42 "4x" 7] (map utils/parse-integer ["42" "4x" 7]))))

(deftest errors-test
  (let [[error levels message] (logged #(try (utils/log-and-throw+ {:kind :not-found :msg "No such role"}) (catch Exception e e)))]
    (is (= [[:error] "No such role"] [levels message]))
    (is (= {:kind :not-found :msg "No such role"} (utils/get-slingshot-error (RuntimeException. ^Throwable error))))
    (is (nil? (utils/get-slingshot-error (RuntimeException. "plain"))))))

(deftest predicates-test
  (is (= [false true false] (map utils/non-empty-str? ["" "a" nil])))
  (is (utils/lc= "Admin" "aDMIN"))
  (is (= [false true true false] (map utils/valid-status? [199 200 299 300])))
  (is (= [true false] (map utils/file-exists? ["pom.xml" "no-such-file"])))
  (is (= [String nil] (map utils/get-class ["java.lang.String" "no.such.Class"])))
  (is (= [true false] (map #(utils/is-feature-enabled? {:feature-flags {:a true :b "true"}} %) [:a :b]))))

(deftest time-units-test
  (is (= [2 120 120000 120 7200000]
         [(utils/millis->seconds 2999) (utils/minutes->seconds 2) (utils/minutes->millis 2) (utils/hours->minutes 2) (utils/hours->millis 2)])))

(deftest aes-and-token-hash-test
  (let [key (.getBytes "0123456789abcdef")]
    (is (= "secret" (String. ^bytes (utils/aes-decrypt key (utils/aes-encrypt key (.getBytes "secret"))))))
    (is (thrown? IllegalArgumentException (utils/aes-encrypt (byte-array 8) (.getBytes "secret"))))
    (is (thrown? IllegalArgumentException (utils/aes-decrypt (byte-array 8) (byte-array 16)))))
  (with-redefs [utils/token-salt (atom "salt")]
    (is (= "d9d43dc4c6d3969507edb094121f3c779bf86d66" (utils/token->hash* "token" "salt") (utils/token->hash "token")))))

(deftest request-helpers-test
  (let [[response levels message] (logged #((utils/wrap-with-logging (constantly {:status 204})) {:request-method :get :uri "/roles"}))]
    (is (= [{:status 204} [:debug :debug]] [response levels]))
    (is (re-find #":get /roles.*204" message)))
  (is (= [{:id 1} :done] ((utils/create-wrapped-report {:id 1} vector) :done))))

(deftest macros-test
  (let [runs (atom 0)]
    (is (= 3 (utils/with-log add [1 2] (swap! runs inc) (+ 1 2))))
    (is (re-find #"^work: Elapsed time: [\d.]+ msecs" (with-out-str (is (= 4 (utils/named-time "work" (do (swap! runs inc) 4)))))))
    (is (= 2 @runs))))
