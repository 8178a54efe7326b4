/*
 * Selects one service's enabled subscriptions that an event's subject, objects and event types
 * satisfy, oldest first. invoke builds a HoneySQL map whose :where ANDs the enabled, service,
 * subject and object conditions. It passes that map through event-types-filter, formats it with
 * honey.sql, and runs it with parse-event-types applied to every row. The row limit is one above
 * max-subscriptions, so a single extra row reveals the overflow. On overflow a warning is logged
 * and the result is cut back to the cap.
 */
package galvotor.activity.postgres;

import clojure.lang.AFunction;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// The one query of an event's matching subscriptions, asking for max-subscriptions + 1 rows to see the limit.
public final class subscriptions$find_matching_subscriptions_batch extends AFunction {
   static final Var format = RT.var("honey.sql", "format");
   static final Var query = RT.var("clojure.java.jdbc", "query");
   static final Var eventTypesFilter = RT.var("galvotor.activity.postgres.subscriptions", "event-types-filter");
   static final Var parseEventTypes = RT.var("galvotor.activity.postgres.subscriptions", "parse-event-types");
   static final Var take = RT.var("clojure.core", "take");
   static final Var loggerFactory = RT.var("clojure.tools.logging", "*logger-factory*");
   static final Var getLogger = RT.var("clojure.tools.logging.impl", "get-logger");
   static final Var logEnabled = RT.var("clojure.tools.logging.impl", "enabled?");
   static final Var log = RT.var("clojure.tools.logging", "log*");
   static final Namespace namespace = Namespace.find(Symbol.intern("galvotor.activity.postgres.subscriptions"));
   static final Keyword andKey = RT.keyword(null, "and");
   static final Keyword orKey = RT.keyword(null, "or");
   static final Keyword equalsKey = RT.keyword(null, "=");
   static final Keyword typeKey = RT.keyword(null, "type");
   static final Keyword idKey = RT.keyword(null, "id");
   static final Keyword subjectTypeKey = RT.keyword(null, "subject_type");
   static final Keyword subjectIdKey = RT.keyword(null, "subject_id");
   static final Keyword objectTypeKey = RT.keyword(null, "object_type");
   static final Keyword objectIdKey = RT.keyword(null, "object_id");
   static final Keyword createdAtKey = RT.keyword(null, "created_at");
   static final Keyword warnKey = RT.keyword(null, "warn");
   static final Keyword rowFnKey = RT.keyword(null, "row-fn");
   // Every column but the secret, which callers fetch at delivery time.
   static final Object columns = RT.vector(idKey, RT.keyword(null, "service_id"), RT.keyword(null, "callback_url"),
      RT.keyword(null, "enabled"), subjectTypeKey, subjectIdKey, objectTypeKey, objectIdKey, RT.keyword(null, "event_types"),
      RT.keyword(null, "delivery_failing"), createdAtKey);

   // [:and [:= type-column type] [:or [:= id-column nil] [:= id-column id]]]: a NULL id matches any id of the type.
   static Object typed(Keyword typeColumn, Keyword idColumn, Object type, Object id) {
      return RT.vector(andKey, RT.vector(equalsKey, typeColumn, type),
         RT.vector(orKey, RT.vector(equalsKey, idColumn, null), RT.vector(equalsKey, idColumn, id)));
   }

   /**
    * maxSubscriptions must be a number, because Numbers.inc and Numbers.gt both operate on it.
    * queryObjects is walked as a seq of maps read by :type and :id, and a nil or empty
    * queryObjects adds no object alternatives.
    */
   public Object invoke(Object db, Object serviceId, Object subjectType, Object subjectId, Object queryObjects,
                        Object whatValues, Object maxSubscriptions) {
      // The clause starts with the NULL object_type wildcard, so a subscription without an object
      // filter matches whatever objects the event has, including none.
      IPersistentVector objects = RT.vector(orKey, RT.vector(equalsKey, objectTypeKey, null));
      for(ISeq remaining = RT.seq(queryObjects); remaining != null; remaining = remaining.next()) {
         Object type = RT.get(remaining.first(), typeKey);
         // A nil :type is the event without objects: only the NULL object_type wildcard matches it.
         if(type != null) {
            // Each typed object adds one alternative to the :or, and cons on a vector appends at
            // the end. For example, objects [{:type "t" :id 7}] give [:or [:= :object_type nil]
            // (typed :object_type :object_id "t" 7)].
            objects = objects.cons(typed(objectTypeKey, objectIdKey, type, RT.get(remaining.first(), idKey)));
         }
      }
      // Subject matching follows the same pattern as objects: a NULL subject_type takes any
      // subject, otherwise the type must be equal and subject_id must be NULL or equal. With
      // max-subscriptions 50 the limit is 51.
      Object base = RT.mapUniqueKeys(
         RT.keyword(null, "select"), columns,
         RT.keyword(null, "from"), RT.vector(RT.keyword(null, "activity_callback_subscriptions")),
         RT.keyword(null, "where"), RT.vector(andKey,
            RT.vector(equalsKey, RT.keyword(null, "enabled"), Boolean.TRUE),
            RT.vector(equalsKey, RT.keyword(null, "service_id"), serviceId),
            RT.vector(orKey, RT.vector(equalsKey, subjectTypeKey, null), typed(subjectTypeKey, subjectIdKey, subjectType, subjectId)),
            objects),
         RT.keyword(null, "order-by"), RT.vector(createdAtKey),
         RT.keyword(null, "limit"), Numbers.inc(maxSubscriptions));
      // format turns the finished map into the [sql & params] vector that query expects.
      Object sqlParams = format.invoke(eventTypesFilter.invoke(base, whatValues));
      // getRawRoot hands query the parse-event-types function value, so every row comes back with
      // event_types already decoded.
      Object rows = query.invoke(db, sqlParams, RT.mapUniqueKeys(rowFnKey, parseEventTypes.getRawRoot()));
      // Exceeding the cap means the extra row arrived. For example, with a cap of 50, 51 rows come
      // back and this branch runs.
      if(Numbers.gt(RT.count(rows), maxSubscriptions)) {
         // The logger is looked up only on the overflow path, keyed by this namespace.
         Object logger = getLogger.invoke(loggerFactory.deref(), namespace);
         // The message is formatted only when warn is enabled for this logger.
         if(RT.booleanCast(logEnabled.invoke(logger, warnKey))) {
            log.invoke(logger, warnKey, null, String.format(
               "An event of service %s matches more than %s callback subscriptions; the rest are skipped", serviceId, maxSubscriptions));
         }
         // take keeps the first max-subscriptions rows in created_at order, so the most recently
         // created subscriptions are the ones dropped.
         return take.invoke(maxSubscriptions, rows);
      }
      // At or under the cap, the rows are returned exactly as query gave them.
      return rows;
   }
}
