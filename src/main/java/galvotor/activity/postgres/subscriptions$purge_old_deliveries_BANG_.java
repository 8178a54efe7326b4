/*
 * Removes finished delivery rows by age in a single DELETE.
 */
package galvotor.activity.postgres;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

// (purge-old-deliveries! db retention-days): deletes finished deliveries older than retention-days; the count.
public final class subscriptions$purge_old_deliveries_BANG_ extends AFunction {
   static final Var execute = RT.var("clojure.java.jdbc", "execute!");

   public Object invoke(Object db, Object retentionDays) {
      // Pending rows are never deleted, whatever their age. Age counts from created_at, so
      // retention-days 7 removes finished rows created more than 7 days ago.
      return RT.first(execute.invoke(db, RT.vector("DELETE FROM activity_callback_deliveries"
         + " WHERE status IN ('delivered', 'failed') AND created_at < now() - ? * interval '1 day'", retentionDays)));
   }
}
