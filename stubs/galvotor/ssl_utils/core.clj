;; Stand-in for the maker's SSL utilities: an SSLContext from PEM files, with java.security.
(ns galvotor.ssl-utils.core
  (:require [clojure.java.io :as io]
            [clojure.string :as str])
  (:import (java.security KeyFactory KeyStore)
           (java.security.cert Certificate CertificateFactory)
           (java.security.spec PKCS8EncodedKeySpec)
           (java.util Base64)
           (javax.net.ssl KeyManagerFactory SSLContext TrustManagerFactory)))

(defn- certs
  [path]
  (with-open [in (io/input-stream path)]
    (vec (.generateCertificates (CertificateFactory/getInstance "X.509") in))))

(defn- private-key
  "The PKCS#8 private key of a PEM file, RSA or EC."
  [path]
  (let [spec (PKCS8EncodedKeySpec. (.decode (Base64/getMimeDecoder) (str/replace (slurp path) #"-----[^-]+-----" "")))]
    (some #(try (.generatePrivate (KeyFactory/getInstance %) spec) (catch Exception _ nil)) ["RSA" "EC"])))

(defn pems->ssl-context
  [cert key ca-cert]
  (let [password (char-array 0)
        key-store (doto (KeyStore/getInstance "PKCS12")
                    (.load nil nil)
                    (.setKeyEntry "key" (private-key key) password (into-array Certificate (certs cert))))
        trust-store (doto (KeyStore/getInstance "PKCS12") (.load nil nil))
        _ (doseq [[i ca] (map-indexed vector (certs ca-cert))]
            (.setCertificateEntry trust-store (str "ca-" i) ca))
        kmf (doto (KeyManagerFactory/getInstance (KeyManagerFactory/getDefaultAlgorithm)) (.init key-store password))
        tmf (doto (TrustManagerFactory/getInstance (TrustManagerFactory/getDefaultAlgorithm)) (.init trust-store))]
    (doto (SSLContext/getInstance "TLS")
      (.init (.getKeyManagers kmf) (.getTrustManagers tmf) nil))))
