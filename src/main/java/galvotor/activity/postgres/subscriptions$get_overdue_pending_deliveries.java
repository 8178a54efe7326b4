/*
 * Runs one fixed SQL query for deliveries that are still pending and whose updated_at is older
 * than the given age.
 */
package galvotor.activity.postgres;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

// (get-overdue-pending-deliveries db age-ms): as get-pending-deliveries, for rows not updated in the last age-ms.
public final class subscriptions$get_overdue_pending_deliveries extends AFunction {
   static final Var query = RT.var("clojure.java.jdbc", "query");

   public Object invoke(Object db, Object ageMs) {
      // age-ms scales a one-millisecond interval, so 30000 selects rows untouched for 30 seconds.
      // It is bound as a parameter, and the results are oldest-created first and capped at 1000.
      return query.invoke(db, RT.vector("SELECT d.*, s.callback_url, s.delivery_failing FROM activity_callback_deliveries d"
         + " JOIN activity_callback_subscriptions s ON s.id = d.subscription_id WHERE d.status = 'pending'"
         + " AND d.updated_at < now() - ? * interval '1 millisecond' ORDER BY d.created_at LIMIT 1000", ageMs));
   }
}
