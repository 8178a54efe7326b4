/*
 * Counts the roles that are not builtin with a SQL query, logs the count at info, then posts it as
 * JSON to the analytics endpoint. Neither a bad status nor an exception from the post escapes:
 * both are logged at warn and the job returns nil. The query and the first log line run outside
 * the try, so a database failure propagates to the caller.
 */
package galvotor.rbac.services;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

// Counts the custom roles and posts {"custom-roles": n} to the analytics url; a failed post is logged.
public final class util$analytics_checkin_job_BANG_ extends AFunction {
    static final Var const__0 = RT.var("clojure.java.jdbc", "query");
    static final Keyword const__1 = RT.keyword(null, "n");
    static final Var const__2 = RT.var("clojure.tools.logging", "log*");
    static final Var const__3 = RT.var("clojure.tools.logging.impl", "get-logger");
    static final Var const__4 = RT.var("clojure.tools.logging", "*logger-factory*");
    /**
     * The logger is named by the galvotor.rbac.services.util namespace object, found when the
     * class loads.
     */
    static final Object const__5 = Namespace.find(Symbol.intern("galvotor.rbac.services.util"));
    static final Keyword const__6 = RT.keyword(null, "info");
    static final Keyword const__7 = RT.keyword(null, "warn");
    static final Keyword const__8 = RT.keyword(null, "analytics");
    static final Var const__9 = RT.var("galvotor.http.client.sync", "post");
    static final Keyword const__10 = RT.keyword(null, "url");
    static final Keyword const__11 = RT.keyword(null, "ssl-opts");
    static final Keyword const__12 = RT.keyword(null, "headers");
    static final Keyword const__13 = RT.keyword(null, "body");
    static final Var const__14 = RT.var("clojure.data.json", "write-str");
    static final Keyword const__15 = RT.keyword(null, "status");
    static final Var const__16 = RT.var("galvotor.rbac.utils", "valid-status?");

    public Object invoke(Object db, Object analytics_config) {
        // Takes the :n column of the first row; an empty result yields nil.
        Object count = RT.get(RT.first(const__0.invoke(db, Tuple.create("SELECT count(*) AS n FROM roles WHERE NOT builtin"))), const__1);
        Object logger = const__3.invoke(const__4.deref(), const__5);
        const__2.invoke(logger, const__6, null, "RBAC analytics check-in: " + count + " custom roles");
        // The :analytics map supplies the :url and the :ssl-opts.
        Object analytics = RT.get(analytics_config, const__8);
        try {
            // The ssl-opts map is extended with a JSON content-type header and the body, e.g.
            // {"custom-roles":3}; a nil :ssl-opts starts from an empty map.
            Object response = const__9.invoke(RT.get(analytics, const__10), RT.assoc(RT.assoc(RT.get(analytics, const__11),
                    const__12, RT.map("Content-Type", "application/json")),
                    const__13, const__14.invoke(RT.map("custom-roles", count))));
            Object status = RT.get(response, const__15);
            // Any status outside 200 to 299 counts as a failure; valid-status? is called through
            // its var.
            if (!RT.booleanCast(const__16.invoke(status))) {
                const__2.invoke(logger, const__7, null, "RBAC analytics check-in failed with HTTP status " + status);
            }
        } catch (Exception e) {
            // Passing e attaches the stack trace to the warning.
            const__2.invoke(logger, const__7, e, "RBAC analytics check-in failed");
        }
        return null;
    }
}
