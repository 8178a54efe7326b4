/*
 * Builds the schedule map for the background jobs from config. Synchronisation runs on the
 * converted synchronization-period and prune runs on the fixed prune-interval. The analytics
 * check-in runs on checkin-interval exactly as given. Each job appears in the map only when its
 * setting enables it.
 */
package galvotor.classifier;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

// Job key -> interval ms, leaving out the jobs their settings disable.
public final class main$job_intervals extends AFunction {
    public static final Var const__0 = RT.var("galvotor.rbac.utils", "seconds->millis");
    public static final Var const__1 = RT.var("galvotor.classifier.main", "default-sync-period");
    public static final Var const__2 = RT.var("galvotor.classifier.main", "default-prune-days-threshold");
    public static final Var const__3 = RT.var("galvotor.classifier.main", "prune-interval");
    public static final Keyword const__4 = RT.keyword(null, "classifier");
    public static final Keyword const__5 = RT.keyword(null, "synchronization-period");
    public static final Keyword const__6 = RT.keyword(null, "prune-days-threshold");
    public static final Keyword const__7 = RT.keyword(null, "checkin-interval");
    public static final Keyword const__8 = RT.keyword(null, "analytics");
    public static final Keyword const__9 = RT.keyword(null, "url");
    public static final Keyword const__10 = RT.keyword(null, "synchronize-classes");
    public static final Keyword const__11 = RT.keyword(null, "prune");
    public static final Keyword const__12 = RT.keyword(null, "analytics-checkin");

    public Object invoke(Object config, Object analyticsConfig) {
        Object classifier = RT.get(config, const__4);
        // A missing period falls back to default-sync-period, and a period of 0 leaves
        // synchronize-classes out of the map.
        Object period = RT.get(classifier, const__5, const__1.getRawRoot());
        Object checkinInterval = RT.get(analyticsConfig, const__7);
        IPersistentMap intervals = PersistentArrayMap.EMPTY;
        // Numbers.isZero needs a number, so a non-numeric or nil period throws here rather than
        // being skipped.
        if (!Numbers.isZero(period)) {
            intervals = intervals.assoc(const__10, const__0.invoke(period));
        }
        // prune-days-threshold only switches prune on or off. A non-zero value does not change the
        // interval, which is always prune-interval converted by seconds->millis.
        if (!Numbers.isZero(RT.get(classifier, const__6, const__2.getRawRoot()))) {
            intervals = intervals.assoc(const__11, const__0.invoke(const__3.getRawRoot()));
        }
        // The check-in needs both a truthy checkin-interval and a truthy url at [:analytics :url]
        // in analyticsConfig.
        if (RT.booleanCast(checkinInterval) && RT.booleanCast(RT.get(RT.get(analyticsConfig, const__8), const__9))) {
            // Unlike the other two jobs, this interval skips seconds->millis and is stored
            // unchanged.
            intervals = intervals.assoc(const__12, checkinInterval);
        }
        return intervals;
    }
}
