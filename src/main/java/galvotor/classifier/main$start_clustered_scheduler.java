/*
 * Creates the clustered scheduler and stores its handle in the context.
 */
package galvotor.classifier;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// The scheduler handle, in standby over the pool of app-config, under :clustered-scheduler.
public final class main$start_clustered_scheduler extends AFunction {
    public static final Var const__0 = RT.var("galvotor.clustered-scheduler", "create-scheduler");
    public static final Var const__1 = RT.var("galvotor.classifier.main", "classifier-job-group-id");
    public static final Keyword const__2 = RT.keyword(null, "clustered-scheduler");
    public static final Keyword const__3 = RT.keyword(null, "db");
    public static final Keyword const__4 = RT.keyword(null, "datasource");

    public Object invoke(Object context, Object config, Object appConfig) {
        // The scheduler uses the same pool that init stored under app-config's :db :datasource,
        // and the group id comes from the root of classifier-job-group-id.
        return RT.assoc(context, const__2, const__0.invoke(RT.get(RT.get(appConfig, const__3), const__4), const__1.getRawRoot()));
    }
}
