/*
 * Reports the classifier database's group count to a configured analytics endpoint. It builds the
 * db spec from config, counts the groups and logs the count at info. It then posts
 * {"total-groups": n} as JSON. A status that valid-status? rejects and any exception from the post
 * each become one warn log. The count query runs before the try, so a database failure still
 * throws.
 */
package galvotor.classifier;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// Posts {"total-groups": n} to the analytics url; a failed post is logged, not thrown.
public final class main$analytics_checkin extends AFunction {
    public static final Var const__0 = RT.var("galvotor.classifier.main", "get-total-groups");
    public static final Var const__1 = RT.var("galvotor.classifier.main", "config->db-spec");
    public static final Var const__2 = RT.var("galvotor.http.client.sync", "post");
    public static final Var const__3 = RT.var("clojure.data.json", "write-str");
    public static final Var const__4 = RT.var("galvotor.rbac.utils", "valid-status?");
    public static final Var const__5 = RT.var("clojure.tools.logging", "log*");
    public static final Var const__6 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__7 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Keyword const__8 = RT.keyword(null, "analytics");
    public static final Keyword const__9 = RT.keyword(null, "url");
    public static final Keyword const__10 = RT.keyword(null, "headers");
    public static final Keyword const__11 = RT.keyword(null, "body");
    public static final Keyword const__12 = RT.keyword(null, "status");
    public static final Keyword const__13 = RT.keyword(null, "info");
    public static final Keyword const__14 = RT.keyword(null, "warn");

    public Object invoke(Object config) {
        // The logger is keyed by the namespace name string.
        Object logger = const__6.invoke(const__7.deref(), "galvotor.classifier.main");
        Object n = const__0.invoke(const__1.invoke(config));
        const__5.invoke(logger, const__13, null, "Analytics check-in: " + n + " groups");
        // The url is (get-in config [:analytics :url]); it is not checked before posting.
        Object url = RT.get(RT.get(config, const__8), const__9);
        try {
            // Only the :status of the post's response is read.
            Object status = RT.get(const__2.invoke(url, RT.mapUniqueKeys(const__10, RT.mapUniqueKeys("Content-Type", "application/json"), const__11, const__3.invoke(RT.mapUniqueKeys("total-groups", n)))), const__12);
            // On a valid status nil is returned; otherwise the status goes into the warning.
            return RT.booleanCast(const__4.invoke(status)) ? null : const__5.invoke(logger, const__14, null, "Analytics check-in to " + url + " answered status " + status);
        } catch (Exception e) {
            // The exception is passed to log* as its throwable argument, so the stack trace
            // reaches the log.
            return const__5.invoke(logger, const__14, e, "Analytics check-in to " + url + " failed");
        }
    }
}
