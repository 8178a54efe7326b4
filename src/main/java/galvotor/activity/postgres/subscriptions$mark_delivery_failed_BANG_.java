/*
 * Moves one delivery from pending to failed and stamps updated_at.
 */
package galvotor.activity.postgres;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

// (mark-delivery-failed! db delivery-id): the number of pending rows it marked failed, 1 or 0.
public final class subscriptions$mark_delivery_failed_BANG_ extends AFunction {
   static final Var execute = RT.var("clojure.java.jdbc", "execute!");

   public Object invoke(Object db, Object deliveryId) {
      // A delivery already delivered or failed stays as it is, and the call then yields 0.
      return RT.first(execute.invoke(db, RT.vector(
         "UPDATE activity_callback_deliveries SET status = 'failed', updated_at = now() WHERE id = ? AND status = 'pending'", deliveryId)));
   }
}
