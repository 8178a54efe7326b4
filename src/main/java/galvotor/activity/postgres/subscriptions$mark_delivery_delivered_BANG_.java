/*
 * Moves one delivery from pending to delivered and stamps updated_at.
 */
package galvotor.activity.postgres;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

// (mark-delivery-delivered! db delivery-id): the number of pending rows it marked delivered, 1 or 0.
public final class subscriptions$mark_delivery_delivered_BANG_ extends AFunction {
   static final Var execute = RT.var("clojure.java.jdbc", "execute!");

   public Object invoke(Object db, Object deliveryId) {
      // Because of the status guard, a repeat call or a call after failure changes nothing and
      // yields 0.
      return RT.first(execute.invoke(db, RT.vector(
         "UPDATE activity_callback_deliveries SET status = 'delivered', updated_at = now() WHERE id = ? AND status = 'pending'", deliveryId)));
   }
}
