;; Stand-in for the maker's HTTP client: synchronous requests on java.net.http.HttpClient.
(ns galvotor.http.client.sync
  (:refer-clojure :exclude [get])
  (:require [galvotor.ssl-utils.core :as ssl])
  (:import (java.net URI)
           (java.net.http HttpClient HttpClient$Version HttpRequest HttpRequest$BodyPublishers
                          HttpResponse$BodyHandlers)))

(defn- client
  [{:keys [ssl-context ssl-cert ssl-key ssl-ca-cert]}]
  (let [ssl-context (or ssl-context
                        (when (and ssl-cert ssl-key ssl-ca-cert)
                          (ssl/pems->ssl-context ssl-cert ssl-key ssl-ca-cert)))]
    (cond-> (.version (HttpClient/newBuilder) HttpClient$Version/HTTP_1_1)
      ssl-context (.sslContext ssl-context)
      true (.build))))

(defn- request
  "Returns {:status :headers :body}, the body as an InputStream."
  [method url {:keys [headers body] :as opts}]
  (let [builder (HttpRequest/newBuilder (URI. url))]
    (doseq [[k v] headers]
      (.header builder (name k) (str v)))
    (.method builder method (if body
                              (HttpRequest$BodyPublishers/ofString (str body))
                              (HttpRequest$BodyPublishers/noBody)))
    (let [response (.send (client opts) (.build builder) (HttpResponse$BodyHandlers/ofInputStream))]
      {:status (.statusCode response)
       :headers (into {} (for [[k vs] (.map (.headers response))] [k (first vs)]))
       :body (.body response)})))

(defn get
  [url & [opts]]
  (request "GET" url opts))

(defn post
  [url & [opts]]
  (request "POST" url opts))
