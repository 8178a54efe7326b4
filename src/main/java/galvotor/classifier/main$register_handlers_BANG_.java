/*
 * Registers three no-argument jobs on the clustered scheduler handle, which runs them later.
 * Synchronization fetches the class list over HTTP and rewrites the classes table in one
 * transaction. Prune drops rows that were soft-deleted longer ago than a day threshold. Check-in
 * passes the full config to analytics-checkin. Registering the jobs has no other effect.
 */
package galvotor.classifier;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

// The handlers of :synchronize-classes, :prune and :analytics-checkin. Returns context.
public final class main$register_handlers_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.clustered-scheduler", "register-handler!");
    public static final Var const__1 = RT.var("galvotor.http.client.sync", "get");
    public static final Var const__2 = RT.var("galvotor.rbac.utils", "valid-status?");
    public static final Var const__3 = RT.var("galvotor.rbac.utils", "parse-input-stream");
    public static final Var const__4 = RT.var("clojure.java.jdbc", "db-transaction*");
    public static final Var const__5 = RT.var("clojure.java.jdbc", "execute!");
    public static final Var const__6 = RT.var("clojure.data.json", "write-str");
    public static final Var const__7 = RT.var("galvotor.classifier.main", "analytics-checkin");
    public static final Var const__8 = RT.var("clojure.tools.logging", "log*");
    public static final Var const__9 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__10 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Keyword const__11 = RT.keyword(null, "synchronize-classes");
    public static final Keyword const__12 = RT.keyword(null, "prune");
    public static final Keyword const__13 = RT.keyword(null, "analytics-checkin");
    public static final Keyword const__14 = RT.keyword(null, "classes-url");
    public static final Keyword const__15 = RT.keyword(null, "ssl-context");
    public static final Keyword const__16 = RT.keyword(null, "status");
    public static final Keyword const__17 = RT.keyword(null, "body");
    public static final Keyword const__18 = RT.keyword(null, "prune-days-threshold");
    public static final Keyword const__19 = RT.keyword(null, "warn");

    /**
     * defaultApp is the jdbc db spec that all the SQL runs against; the classifier service passes
     * {:datasource pool}. appConfig supplies the URL, the SSL context and the prune threshold.
     */
    public Object invoke(Object handle, Object context, final Object defaultApp, final Object config, final Object appConfig) {
        // Every stored class not listed is marked deleted; the listed ones are upserted undeleted.
        const__0.invoke(handle, const__11, new AFunction() {
            public Object invoke() {
                Object url = RT.get(appConfig, const__14);
                Object logger = const__9.invoke(const__10.deref(), "galvotor.classifier.main");
                try {
                    Object response = const__1.invoke(url, RT.mapUniqueKeys(const__15, RT.get(appConfig, const__15)));
                    Object status = RT.get(response, const__16);
                    // A failing status only logs a warning. The table stays untouched and nothing
                    // is thrown back to the scheduler.
                    if (!RT.booleanCast(const__2.invoke(status))) {
                        return const__8.invoke(logger, const__19, null, "Class list fetch from " + url + " answered status " + status);
                    }
                    // Classes are read with the string keys "name", "environment" and
                    // "parameters", so parsing must keep JSON keys as strings; a missing key
                    // yields nil.
                    final Object classes = const__3.invoke(RT.get(response, const__17));
                    // The single transaction keeps readers from seeing every class marked deleted
                    // partway through a run, and a failing insert rolls the whole update back.
                    return const__4.invoke(defaultApp, new AFunction() {
                        public Object invoke(Object transaction) {
                            // Rows that are already deleted keep their timestamp, so a class that
                            // stays absent across runs is pruned counting from its first deletion
                            // time.
                            const__5.invoke(transaction, Tuple.create("UPDATE classes SET deleted = now() WHERE deleted IS NULL"));
                            for (ISeq s = RT.seq(classes); s != null; s = s.next()) {
                                Object c = s.first();
                                // The conflict target needs a unique key on (name, environment).
                                // Parameters travel as JSON text cast to jsonb. When the list
                                // repeats a pair, the later entry's parameters are kept, and an
                                // empty list leaves every class deleted.
                                const__5.invoke(transaction, Tuple.create("INSERT INTO classes (name, environment, parameters) VALUES (?, ?, ?::jsonb)"
                                    + " ON CONFLICT (name, environment) DO UPDATE SET parameters = EXCLUDED.parameters, deleted = NULL",
                                    RT.get(c, "name"), RT.get(c, "environment"), const__6.invoke(RT.get(c, "parameters"))));
                            }
                            return null;
                        }
                    });
                } catch (Exception e) {
                    // Any exception from the fetch, the parse or the transaction is logged with
                    // its stack and then swallowed.
                    return const__8.invoke(logger, const__19, e, "Class synchronization from " + url + " failed");
                }
            }
        });
        const__0.invoke(handle, const__12, new AFunction() {
            public Object invoke() {
                // NULL never satisfies the comparison, so live classes stay. With
                // prune-days-threshold 30, a class marked deleted 31 days ago is removed and one
                // marked 29 days ago stays. The delete runs without an explicit transaction.
                return const__5.invoke(defaultApp, Tuple.create("DELETE FROM classes WHERE deleted < now() - ? * interval '1 day'", RT.get(appConfig, const__18)));
            }
        });
        const__0.invoke(handle, const__13, new AFunction() {
            public Object invoke() {
                return const__7.invoke(config);
            }
        });
        return context;
    }
}
