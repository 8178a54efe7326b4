;; Stand-in for the outside servers the classifier calls: the configuration server's class list, the
;; facts endpoint and the analytics endpoint, on one local HTTP server. GET /<name> serves
;; <data-dir>/<name>.json; a POST is kept in `posts` and logged.
(ns galvotor.stand-in.servers
  (:require [clojure.java.io :as io]
            [clojure.tools.logging :as log])
  (:import (com.sun.net.httpserver HttpExchange HttpHandler HttpServer)
           (java.net InetSocketAddress)
           (java.nio.file Files)))

(defonce posts (atom []))

(defn- respond
  [^HttpExchange exchange status ^bytes body]
  (.add (.getResponseHeaders exchange) "Content-Type" "application/json")
  (.sendResponseHeaders exchange status (if (pos? (alength body)) (alength body) -1))
  (with-open [out (.getResponseBody exchange)]
    (.write out body)))

(defn start!
  "Starts the server on 127.0.0.1:port (0 picks a free port) and returns it."
  [port data-dir]
  (doto (HttpServer/create (InetSocketAddress. "127.0.0.1" (int port)) 0)
    (.createContext "/" (reify HttpHandler
                          (handle [_ exchange]
                            (let [path (.getPath (.getRequestURI exchange))
                                  file (io/file data-dir (str (subs path 1) ".json"))]
                              (cond
                                (= "POST" (.getRequestMethod exchange))
                                (let [body (slurp (.getRequestBody exchange))]
                                  (swap! posts conj {:path path :body body})
                                  (log/info "Stand-in server received POST" path body)
                                  (respond exchange 200 (.getBytes "{}")))

                                (and (.isFile file)
                                     (.startsWith (.toPath (.getCanonicalFile file))
                                                  (.toPath (.getCanonicalFile (io/file data-dir)))))
                                (respond exchange 200 (Files/readAllBytes (.toPath file)))
                                :else (respond exchange 404 (byte-array 0)))))))
    (.start)))

(defn -main
  [port data-dir]
  (start! (Long/parseLong port) data-dir)
  (log/info "Stand-in servers on port" port "serving" data-dir))
