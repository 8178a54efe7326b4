/*
 * Walks the job-interval map and reconciles each job key with its interval value through the
 * scheduler handle.
 */
package galvotor.classifier;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.Map;

// Reconciles every job; true only when every one was stored.
public final class main$schedule_jobs_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.clustered-scheduler", "reconcile-job!");

    public Object invoke(Object handle, Object jobIntervals) {
        boolean stored = true;
        for (ISeq s = RT.seq(jobIntervals); s != null; s = s.next()) {
            Map.Entry job = (Map.Entry) s.first();
            // Calling reconcile-job! before the && keeps one failure from short-circuiting the
            // rest, so every job is attempted; an empty map gives true.
            stored = RT.booleanCast(const__0.invoke(handle, job.getKey(), job.getValue())) && stored;
        }
        return stored;
    }
}
