(ns galvotor.load-test
  (:require [clojure.test :refer [deftest is]]
            [galvotor.rbac.utils]
            [galvotor.rbac.services.util]
            [galvotor.activity.postgres.subscriptions]
            [galvotor.classifier.main]))

(def ^:private namespace-vars
  '{galvotor.rbac.utils 58
    galvotor.rbac.services.util 23
    galvotor.activity.postgres.subscriptions 11
    galvotor.classifier.main 28})

(deftest every-namespace-loads-and-binds-its-vars
  (doseq [[ns-sym n] namespace-vars]
    (require ns-sym)
    (let [vars (vals (ns-interns ns-sym))]
      (is (= n (count vars)) (str ns-sym))
      (is (every? bound? vars) (str ns-sym)))))

(deftest token-length-and-pad-string
  (let [token-length (count (galvotor.rbac.utils/bignum->token (.subtract (.pow (biginteger 2) 256) BigInteger/ONE)))]
    (is (= token-length galvotor.rbac.utils/maximum-token-length))
    (is (= (apply str (repeat token-length "0")) galvotor.rbac.utils/token-pad-string))))

(deftest protocols-exist-with-their-methods
  (is (= #{:reset-cache! :ingest :lookup} (set (keys (:sigs galvotor.classifier.main/FactPathCacheService)))))
  (is (= #{:status} (set (keys (:sigs galvotor.classifier.main/ClassifierService)))))
  (is (fn? galvotor.classifier.main/lookup))
  (is (fn? galvotor.classifier.main/status)))
