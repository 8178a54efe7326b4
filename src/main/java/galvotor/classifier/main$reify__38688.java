/*
 * Implements the classifier service's lifecycle and its health check. init builds a HikariCP pool
 * from the db spec and merges defaults, the classifier config section and derived values into
 * app-config. It then stores the pool, app-config and a fresh ReentrantLock in the context,
 * creates the scheduler and registers its handlers. start validates the job intervals, schedules
 * the jobs in the background under that lock and starts the periodic fact cache update. stop
 * undoes these steps in reverse and closes the pool last, while status probes the database through
 * the stored app-config.
 */
package galvotor.classifier;

import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;
import galvotor.classifier.main.ClassifierService;
import galvotor.trapperkeeper.services.Lifecycle;

import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantLock;

// classifier-service: the HikariCP pool, the clustered jobs and the fact path cache update.
public final class main$reify__38688 implements Lifecycle, ClassifierService, IObj {
    public static final Var const__0 = RT.var("galvotor.trapperkeeper.app", "get-in-config");
    public static final Var const__1 = RT.var("galvotor.trapperkeeper.app", "service-context");
    public static final Var const__2 = RT.var("galvotor.trapperkeeper.app", "interspaced");
    public static final Var const__3 = RT.var("galvotor.classifier.main", "config->db-spec");
    public static final Var const__4 = RT.var("galvotor.classifier.main", "find-ssl-paths");
    public static final Var const__5 = RT.var("galvotor.classifier.main", "init-ssl-context");
    public static final Var const__6 = RT.var("galvotor.classifier.main", "default-sync-period");
    public static final Var const__7 = RT.var("galvotor.classifier.main", "default-prune-days-threshold");
    public static final Var const__8 = RT.var("galvotor.classifier.main", "default-fact-path-cache-sync-seconds");
    public static final Var const__9 = RT.var("galvotor.classifier.main", "start-clustered-scheduler");
    public static final Var const__10 = RT.var("galvotor.classifier.main", "register-handlers!");
    public static final Var const__11 = RT.var("galvotor.classifier.main", "job-intervals");
    public static final Var const__12 = RT.var("galvotor.rbac.utils", "validate-job-intervals!");
    public static final Var const__13 = RT.var("galvotor.classifier.main", "schedule-in-background!");
    public static final Var const__14 = RT.var("galvotor.classifier.main", "start-fact-cache-update");
    public static final Var const__15 = RT.var("galvotor.classifier.main", "fact-path-cache-service");
    public static final Var const__16 = RT.var("galvotor.clustered-scheduler", "stop-scheduler");
    public static final Var const__17 = RT.var("galvotor.rbac.utils", "await-registration-idle");
    public static final Var const__18 = RT.var("galvotor.rbac.utils", "registration-stop-wait-ms");
    public static final Var const__19 = RT.var("clojure.java.jdbc", "query");
    public static final Var const__20 = RT.var("clojure.core", "merge");
    public static final Keyword const__21 = RT.keyword(null, "classifier");
    public static final Keyword const__22 = RT.keyword(null, "subprotocol");
    public static final Keyword const__23 = RT.keyword(null, "subname");
    public static final Keyword const__24 = RT.keyword(null, "user");
    public static final Keyword const__25 = RT.keyword(null, "password");
    public static final Keyword const__26 = RT.keyword(null, "synchronization-period");
    public static final Keyword const__27 = RT.keyword(null, "prune-days-threshold");
    public static final Keyword const__28 = RT.keyword(null, "fact-path-cache-sync-seconds");
    public static final Keyword const__29 = RT.keyword(null, "ssl-context");
    public static final Keyword const__30 = RT.keyword(null, "db");
    public static final Keyword const__31 = RT.keyword(null, "datasource");
    public static final Keyword const__32 = RT.keyword(null, "app-config");
    public static final Keyword const__33 = RT.keyword(null, "registration-lock");
    public static final Keyword const__34 = RT.keyword(null, "clustered-scheduler");
    public static final Keyword const__35 = RT.keyword(null, "analytics");
    public static final Keyword const__36 = RT.keyword(null, "checkin-interval");
    public static final Keyword const__37 = RT.keyword(null, "max-fact-paths");
    public static final Keyword const__38 = RT.keyword(null, "fact-cache-update");
    public static final Keyword const__39 = RT.keyword(null, "state");
    public static final Keyword const__40 = RT.keyword(null, "status");
    public static final Keyword const__41 = RT.keyword(null, "critical");
    public static final Keyword const__42 = RT.keyword(null, "running");
    public static final Keyword const__43 = RT.keyword(null, "error");
    public static final Keyword const__44 = RT.keyword(null, "db-up");
    /**
     * Metadata is the instance's only state; everything the service uses at run time lives in the
     * context map that the lifecycle passes along.
     */
    final IPersistentMap __meta;

    public main$reify__38688(IPersistentMap meta) {
        this.__meta = meta;
    }

    public IPersistentMap meta() {
        return __meta;
    }

    /**
     * Returns a new instance that carries only the new metadata; since there is no other state,
     * the old and new instances behave alike.
     */
    public IObj withMeta(IPersistentMap meta) {
        return new main$reify__38688(meta);
    }

    public Object init(Object context) {
        // An empty path asks get-in-config for the whole configuration.
        Object config = const__0.invoke(PersistentVector.EMPTY);
        Object dbSpec = const__3.invoke(config);
        HikariConfig poolConfig = new HikariConfig();
        poolConfig.setJdbcUrl("jdbc:" + RT.get(dbSpec, const__22) + ":" + RT.get(dbSpec, const__23));
        // User and password must be strings or nil; any other value fails the cast.
        poolConfig.setUsername((String) RT.get(dbSpec, const__24));
        poolConfig.setPassword((String) RT.get(dbSpec, const__25));
        HikariDataSource datasource = new HikariDataSource(poolConfig);
        Object classifier = RT.get(config, const__21);
        Object sslPaths = const__4.invoke(classifier);
        // In merge, later maps win. The defaults come first and the classifier section overrides
        // them. The derived :ssl-context and :db always replace whatever the section holds. With
        // no SSL paths, :ssl-context is nil, and requests pass it on as is.
        Object appConfig = const__20.invoke(
            RT.mapUniqueKeys(const__26, const__6.getRawRoot(), const__27, const__7.getRawRoot(), const__28, const__8.getRawRoot()),
            classifier,
            RT.mapUniqueKeys(const__29, sslPaths == null ? null : const__5.invoke(sslPaths), const__30, RT.mapUniqueKeys(const__31, datasource)));
        // The lock is shared: schedule-in-background! guards its registration rounds with it, and
        // stop waits on it.
        context = RT.assoc(RT.assoc(RT.assoc(context, const__31, datasource), const__32, appConfig), const__33, new ReentrantLock());
        context = const__9.invoke(context, config, appConfig);
        // register-handlers! receives the scheduler handle created just before and {:datasource
        // pool} as its database. The context it returns becomes init's result, so handlers exist
        // before start schedules any job.
        return const__10.invoke(RT.get(context, const__34), context, RT.get(appConfig, const__30), config, appConfig);
    }

    public Object start(Object context) {
        Object config = const__0.invoke(PersistentVector.EMPTY);
        Object appConfig = RT.get(context, const__32);
        Object analytics = RT.get(config, const__35);
        Object jobIntervals = const__11.invoke(config, RT.mapUniqueKeys(const__35, analytics, const__36, RT.get(analytics, const__36)));
        // The intervals are validated before anything is scheduled.
        const__12.invoke(jobIntervals);
        const__13.invoke(RT.get(context, const__34), RT.get(context, const__31), RT.get(context, const__33), jobIntervals);
        // max-fact-paths defaults to 100000 when app-config lacks it. The returned context carries
        // :fact-cache-update, which stop cancels.
        return const__14.invoke(context, const__2.getRawRoot(), appConfig, const__15.getRawRoot(), RT.get(appConfig, const__37, 100000L));
    }

    /**
     * The order matters. The scheduler stops first so no new runs begin. A running registration
     * round then gets up to registration-stop-wait-ms to finish, and the fact job is cancelled.
     * The pool closes last because the earlier steps may still query it.
     */
    public Object stop(Object context) {
        const__16.invoke(RT.get(context, const__34));
        const__17.invoke(RT.get(context, const__33), const__18.getRawRoot(), "classifier");
        Future job = (Future) RT.get(context, const__38);
        if (job != null) {
            // Passing false does not interrupt a fetch that is already running.
            job.cancel(false);
        }
        ((HikariDataSource) RT.get(context, const__31)).close();
        return context;
    }

    public Object status(Object level) {
        boolean up = true;
        try {
            // The probe reads the service's stored context, so status needs a completed init. Any
            // exception, including one from a missing pool, counts as down.
            const__19.invoke(RT.get(RT.get(const__1.invoke(this), const__32), const__30), Tuple.create("select 1"));
        } catch (Exception e) {
            up = false;
        }
        // At level :critical the detail map is nil. At any other level it reports {:db-up true} or
        // {:db-up false}, beside :state :running or :error.
        return RT.mapUniqueKeys(const__39, up ? const__42 : const__43, const__40, Util.equiv(level, const__41) ? null : RT.mapUniqueKeys(const__44, up));
    }
}
