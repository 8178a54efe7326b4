(ns galvotor.activity.postgres.subscriptions-test
  (:require [clojure.java.io :as io]
            [clojure.java.jdbc :as jdbc]
            [clojure.test :refer [deftest is]]
            [clojure.tools.logging]
            [galvotor.activity.postgres.subscriptions :as subs]
            [galvotor.test-db :as test-db])
  (:import (java.util UUID)))

(defn- migrated-db
  []
  (doto (test-db/fresh-db!)
    (jdbc/execute! [(slurp (io/resource "activity/migrations/001-callback-subscriptions.sql"))])))

(defn- subscribe!
  "Inserts a subscription of service svc (enabled, all filters NULL unless given); returns its id."
  [db url & {:keys [service enabled subject-type subject-id object-type object-id event-types]
             :or {service "svc" enabled true}}]
  (:id (first (jdbc/query db ["INSERT INTO activity_callback_subscriptions (service_id, callback_url, enabled, subject_type,
                                 subject_id, object_type, object_id, event_types) VALUES (?, ?, ?, ?, ?, ?, ?, CAST(? AS jsonb))
                               RETURNING id"
                              service url enabled subject-type subject-id object-type object-id event-types]))))

(defn- deliver!
  [db subscription-id]
  (let [id (UUID/randomUUID)]
    (subs/insert-pending-delivery! db id (UUID/randomUUID) subscription-id {:n 1})
    id))

(defn- delivery
  [db id]
  (first (jdbc/query db ["SELECT status, attempts, payload::text FROM activity_callback_deliveries WHERE id = ?" id])))

(deftest list-subscriptions-all-or-one-service-oldest-first
  (let [db (migrated-db)]
    (subscribe! db "a" :event-types "[\"x\"]")
    (subscribe! db "b" :service "other")
    (is (= [["a" ["x"]] ["b" nil]] (map (juxt :callback_url :event_types) (subs/list-subscriptions db))))
    (is (= ["b"] (map :callback_url (subs/list-subscriptions db :service-id "other"))))))

(deftest find-matching-subscriptions-batch-applies-every-rule
  (let [db (migrated-db)
        urls #(set (map :callback_url (subs/find-matching-subscriptions-batch db "svc" %1 %2 %3 %4 10)))]
    (subscribe! db "any")
    (subscribe! db "user" :subject-type "user")
    (subscribe! db "user-1" :subject-type "user" :subject-id "1")
    (subscribe! db "node" :object-type "node")
    (subscribe! db "node-a" :object-type "node" :object-id "a")
    (subscribe! db "create" :event-types "[\"create\", \"update\"]")
    (subscribe! db "disabled" :enabled false)
    (subscribe! db "other" :service "other")
    (is (= #{"any" "user" "user-1" "node" "node-a" "create"}
           (urls "user" "1" [{:type "host" :id "h"} {:type "node" :id "a"}] #{"create" "x"})))
    (is (= #{"any" "user" "node"} (urls "user" "2" [{:type "node" :id "b"}] #{"delete"})))
    ;; nil :type sentinel: only NULL object_type; empty what-values: only NULL event_types
    (is (= #{"any"} (urls "group" "1" [{:type nil :id nil}] #{})))))

(deftest find-matching-subscriptions-batch-cuts-at-max-with-a-warning
  (let [db (migrated-db)
        logged (atom [])]
    (doseq [url ["1" "2" "3"]] (subscribe! db url))
    (with-redefs [clojure.tools.logging/log* (fn [_ level _ msg] (swap! logged conj [level msg]))]
      (is (= 3 (count (subs/find-matching-subscriptions-batch db "svc" "u" "1" [] #{} 3))))
      (is (empty? @logged) "exactly max-subscriptions rows is no cut")
      (is (= ["1" "2"] (map :callback_url (subs/find-matching-subscriptions-batch db "svc" "u" "1" [] #{} 2)))))
    (is (= [:warn] (map first @logged)))
    (is (re-find #"svc.* 2 " (second (first @logged))))))

(deftest a-delivery-goes-from-pending-to-delivered-once
  (let [db (migrated-db)
        id (deliver! db (subscribe! db "https://hook"))]
    (is (= [[id "https://hook" 0]] (map (juxt :id :callback_url :attempts) (subs/get-pending-deliveries db))))
    (is (= {:status "pending" :attempts 0 :payload "{\"n\": 1}"} (delivery db id)))
    (is (= 1 (subs/increment-delivery-attempts! db id)))
    (is (= 1 (subs/mark-delivery-delivered! db id)))
    (is (= 0 (subs/mark-delivery-delivered! db id)))
    (is (= 0 (subs/increment-delivery-attempts! db id)))
    (is (= 0 (subs/mark-delivery-failed! db id)))
    (is (= {:status "delivered" :attempts 1} (dissoc (delivery db id) :payload)))
    (is (empty? (subs/get-pending-deliveries db)))))

(deftest mark-delivery-failed-only-once
  (let [db (migrated-db)
        id (deliver! db (subscribe! db "u"))]
    (is (= [1 0] [(subs/mark-delivery-failed! db id) (subs/mark-delivery-failed! db id)]))
    (is (= "failed" (:status (delivery db id))))))

(deftest overdue-deliveries-are-the-pending-ones-not-updated-for-age-ms
  (let [db (migrated-db)
        subscription (subscribe! db "u")
        [old recent done] (repeatedly 3 #(deliver! db subscription))]
    (jdbc/execute! db ["UPDATE activity_callback_deliveries SET updated_at = now() - interval '1 hour' WHERE id <> ?" recent])
    (subs/mark-delivery-delivered! db done)
    (jdbc/execute! db ["UPDATE activity_callback_deliveries SET updated_at = now() - interval '1 hour' WHERE id = ?" done])
    (is (= [old] (map :id (subs/get-overdue-pending-deliveries db 60000))))))

(deftest purge-deletes-old-finished-deliveries-and-keeps-pending
  (let [db (migrated-db)
        subscription (subscribe! db "u")
        [pending delivered failed recent] (repeatedly 4 #(deliver! db subscription))]
    (run! #(subs/mark-delivery-delivered! db %) [delivered recent])
    (subs/mark-delivery-failed! db failed)
    (jdbc/execute! db ["UPDATE activity_callback_deliveries SET created_at = now() - interval '40 days' WHERE id <> ?" recent])
    (is (= 2 (subs/purge-old-deliveries! db 30)))
    (is (= #{pending recent} (set (map :id (jdbc/query db ["SELECT id FROM activity_callback_deliveries"])))))))

(deftest deleting-a-subscription-deletes-its-deliveries
  (let [db (migrated-db)
        subscription (subscribe! db "u")]
    (deliver! db subscription)
    (jdbc/execute! db ["DELETE FROM activity_callback_subscriptions WHERE id = ?" subscription])
    (is (empty? (jdbc/query db ["SELECT id FROM activity_callback_deliveries"])))))
