/*
 * Reads the pending queue in a single query, joining each delivery to its subscription for the
 * callback url and the failing flag.
 */
package galvotor.activity.postgres;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

// (get-pending-deliveries db): the 1000 oldest pending deliveries with their subscription's callback_url and delivery_failing.
public final class subscriptions$get_pending_deliveries extends AFunction {
   static final Var query = RT.var("clojure.java.jdbc", "query");

   public Object invoke(Object db) {
      // Only the 1000 oldest by created_at are returned. A later call returns the same rows again
      // until their status leaves pending.
      return query.invoke(db, RT.vector("SELECT d.*, s.callback_url, s.delivery_failing FROM activity_callback_deliveries d"
         + " JOIN activity_callback_subscriptions s ON s.id = d.subscription_id"
         + " WHERE d.status = 'pending' ORDER BY d.created_at LIMIT 1000"));
   }
}
