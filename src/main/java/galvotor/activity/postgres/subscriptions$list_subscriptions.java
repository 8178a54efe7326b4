/*
 * Reads subscriptions with the same column list as the matching query, optionally narrowed to one
 * service, and decodes event_types on every row. The keyword arguments after db arrive as a seq of
 * key/value pairs. That seq is turned into a map before :service-id is read from it.
 */
package galvotor.activity.postgres;

import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

// (list-subscriptions db & {:keys [service-id]}): the subscription rows, all or one service's, oldest first.
public final class subscriptions$list_subscriptions extends RestFn {
   static final Var keywordArguments = RT.var("clojure.core", "seq-to-map-for-destructuring");
   static final Var query = RT.var("clojure.java.jdbc", "query");
   static final Var parseEventTypes = RT.var("galvotor.activity.postgres.subscriptions", "parse-event-types");
   static final Keyword serviceIdKey = RT.keyword(null, "service-id");
   static final Keyword rowFnKey = RT.keyword(null, "row-fn");
   static final String selectSubscriptions = "SELECT id, service_id, callback_url, enabled, subject_type, subject_id, object_type,"
      + " object_id, event_types, delivery_failing, created_at FROM activity_callback_subscriptions";

   /**
    * db is the only fixed argument; everything after it reaches doInvoke as one seq.
    */
   public int getRequiredArity() {
      return 1;
   }

   protected Object doInvoke(Object db, Object keywordArgs) {
      // With no keyword arguments the seq is nil, and the lookup yields nil.
      Object serviceId = RT.get(keywordArguments.invoke(keywordArgs), serviceIdKey);
      // A missing or nil :service-id lists every service. A given one is bound as a parameter and
      // is never spliced into the SQL text.
      Object sqlParams = serviceId == null
         ? RT.vector(selectSubscriptions + " ORDER BY created_at")
         : RT.vector(selectSubscriptions + " WHERE service_id = ? ORDER BY created_at", serviceId);
      // Rows get the same event_types decoding as in the matching query.
      return query.invoke(db, sqlParams, RT.mapUniqueKeys(rowFnKey, parseEventTypes.getRawRoot()));
   }
}
