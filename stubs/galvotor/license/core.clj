;; Stand-in for the licence server: the licence grants nothing, whatever is asked.
(ns galvotor.license.core)

(defn entitled?
  [config entitlement]
  false)
