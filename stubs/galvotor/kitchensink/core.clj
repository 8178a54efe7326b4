;; Stand-in for the maker's kitchensink library: only the members this program calls.
(ns galvotor.kitchensink.core
  (:import (java.security SecureRandom)
           (java.util UUID)))

(def ^:private random (SecureRandom.))

(defn random-v7-uuid
  "A version-7 UUID: 48 bits of Unix milliseconds, the version, then random bits."
  []
  (let [hi (bit-or (bit-shift-left (System/currentTimeMillis) 16) 0x7000 (bit-and (.nextLong random) 0xfff))
        lo (bit-or (bit-and (.nextLong random) 0x3fffffffffffffff) Long/MIN_VALUE)]
    (UUID. hi lo)))

(defn random-v7-uuid->str
  []
  (str (random-v7-uuid)))

(def ^:private unit-seconds {"y" (* 365 86400) "d" 86400 "h" 3600 "m" 60 "s" 1})

(defn duration-str->seconds
  "Seconds of a duration string made of parts <n><unit>, units y (365 days), d, h, m, s."
  [s]
  (if (and (string? s) (re-matches #"(\d+[ydhms])+" s))
    (reduce +' (for [[_ n unit] (re-seq #"(\d+)([ydhms])" s)]
                 (*' (Long/parseLong n) (unit-seconds unit))))
    (throw (IllegalArgumentException. (str "Invalid duration string: " (pr-str s))))))
