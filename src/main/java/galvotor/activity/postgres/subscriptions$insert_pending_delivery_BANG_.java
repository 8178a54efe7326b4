/*
 * Queues one delivery row with status pending and zero attempts.
 */
package galvotor.activity.postgres;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

// (insert-pending-delivery! db delivery-id event-commit-id subscription-id payload): payload is stored as JSONB.
public final class subscriptions$insert_pending_delivery_BANG_ extends AFunction {
   static final Var execute = RT.var("clojure.java.jdbc", "execute!");
   static final Var writeJson = RT.var("clojure.data.json", "write-str");

   public Object invoke(Object db, Object deliveryId, Object eventCommitId, Object subscriptionId, Object payload) {
      // The payload is serialised with write-str and cast to jsonb in SQL, so any value write-str
      // accepts can be stored. The execute! result is returned whole, unlike the update functions,
      // which take its first count.
      return execute.invoke(db, RT.vector("INSERT INTO activity_callback_deliveries"
         + " (id, event_commit_id, subscription_id, payload, status, attempts) VALUES (?, ?, ?, CAST(? AS jsonb), 'pending', 0)",
         deliveryId, eventCommitId, subscriptionId, writeJson.invoke(payload)));
   }
}
