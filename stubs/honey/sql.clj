;; Stand-in for HoneySQL (not served here): `format` of the clauses and operators that
;; galvotor.activity.postgres.subscriptions/find-matching-subscriptions-batch builds, values as ? parameters.
(ns honey.sql
  (:refer-clojure :exclude [format])
  (:require [clojure.string :as str]))

(defn- join
  "Joins the SQL of [sql & params] parts with sep, keeping their parameters in order."
  [sep parts]
  (into [(str/join sep (map first parts))] (mapcat rest parts)))

(defn- wrap
  [before [sql & params] after]
  (into [(str before sql after)] params))

(defn- expr
  "A keyword is a column, a vector is [op & args], anything else is a parameter."
  [x]
  (if-not (vector? x)
    (if (keyword? x) [(name x)] ["?" x])
    (let [[op a b] x]
      (case op
        (:and :or) (wrap "(" (join (str " " (str/upper-case (name op)) " ") (map expr (remove nil? (rest x)))) ")")
        :array (wrap "ARRAY[" (join ", " (map expr a)) "]")
        (if (and (= := op) (nil? b))
          (wrap "" (expr a) " IS NULL")
          (join (str " " (name op) " ") [(expr a) (expr b)]))))))

(defn format
  "[sql & params] of a query map with :select, :from, :where, :order-by and :limit."
  [{:keys [select from where order-by limit]}]
  (join " " (cond-> [[(str "SELECT " (str/join ", " (map name select)))]
                     [(str "FROM " (str/join ", " (map name from)))]]
              where (conj (wrap "WHERE " (expr where) ""))
              order-by (conj [(str "ORDER BY " (str/join ", " (map name order-by)))])
              limit (conj ["LIMIT ?" limit]))))
