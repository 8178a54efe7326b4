/*
 * Hands the scheduler a registration round to run once it is ready. The round is wrapped by
 * guard-registration with the lock that stop later waits on.
 */
package galvotor.classifier;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

// cs/when-ready! with a guarded round: store every job, then start scheduling; false retries.
public final class main$schedule_in_background_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.clustered-scheduler", "when-ready!");
    public static final Var const__1 = RT.var("galvotor.rbac.utils", "guard-registration");
    public static final Var const__2 = RT.var("galvotor.classifier.main", "schedule-jobs!");
    public static final Var const__3 = RT.var("galvotor.clustered-scheduler", "start-scheduling!");

    /**
     * The datasource goes only to when-ready!, and the lock goes to guard-registration; the round
     * itself uses only handle and jobIntervals.
     */
    public Object invoke(final Object handle, Object datasource, Object lock, final Object jobIntervals) {
        return const__0.invoke(handle, datasource, const__1.invoke(lock, new AFunction() {
            public Object invoke() {
                // If any job fails to store, scheduling is not started; start-scheduling! is
                // reached only after every job is stored.
                if (!RT.booleanCast(const__2.invoke(handle, jobIntervals))) {
                    return Boolean.FALSE;
                }
                const__3.invoke(handle);
                return Boolean.TRUE;
            }
        }));
    }
}
