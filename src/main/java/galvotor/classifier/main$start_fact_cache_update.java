/*
 * Starts the periodic fact path cache refresh and stores the handle from interspaced under
 * :fact-cache-update. Each run fetches facts from facts-url with the configured SSL context and
 * parses the body. It then resets and refills the cache through the fact path cache service, and
 * counts the map in that service's :cache atom to enforce the limit.
 */
package galvotor.classifier;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Var;

// Through interspaced: fetch the facts, reset the cache and ingest them; more than max-fact-paths
// paths are not kept. A failed fetch keeps the old cache. Returns context with the job.
public final class main$start_fact_cache_update extends AFunction {
    public static final Var const__0 = RT.var("galvotor.rbac.utils", "seconds->millis");
    public static final Var const__1 = RT.var("galvotor.http.client.sync", "get");
    public static final Var const__2 = RT.var("galvotor.rbac.utils", "valid-status?");
    public static final Var const__3 = RT.var("galvotor.rbac.utils", "parse-input-stream");
    public static final Var const__4 = RT.var("galvotor.classifier.main", "reset-cache!");
    public static final Var const__5 = RT.var("galvotor.classifier.main", "ingest");
    public static final Var const__6 = RT.var("galvotor.trapperkeeper.app", "service-context");
    public static final Var const__7 = RT.var("clojure.tools.logging", "log*");
    public static final Var const__8 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__9 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Keyword const__10 = RT.keyword(null, "fact-path-cache-sync-seconds");
    public static final Keyword const__11 = RT.keyword(null, "facts-url");
    public static final Keyword const__12 = RT.keyword(null, "ssl-context");
    public static final Keyword const__13 = RT.keyword(null, "status");
    public static final Keyword const__14 = RT.keyword(null, "body");
    public static final Keyword const__15 = RT.keyword(null, "cache");
    public static final Keyword const__16 = RT.keyword(null, "warn");
    public static final Keyword const__17 = RT.keyword(null, "fact-cache-update");
    public static final Keyword const__18 = RT.keyword(null, "info");

    public Object invoke(Object context, Object interspaced, final Object appConfig, final Object factCacheService, final Object maxFactPaths) {
        // The interval is fact-path-cache-sync-seconds converted by seconds->millis. stop later
        // casts the returned handle to Future and cancels it.
        return RT.assoc(context, const__17, ((IFn) interspaced).invoke(const__0.invoke(RT.get(appConfig, const__10)), new AFunction() {
            public Object invoke() {
                Object url = RT.get(appConfig, const__11);
                Object logger = const__8.invoke(const__9.deref(), "galvotor.classifier.main");
                try {
                    Object response = const__1.invoke(url, RT.mapUniqueKeys(const__12, RT.get(appConfig, const__12)));
                    Object status = RT.get(response, const__13);
                    // A failing status only logs a warning; the existing cache stays in place.
                    if (!RT.booleanCast(const__2.invoke(status))) {
                        return const__7.invoke(logger, const__16, null, "Fact fetch from " + url + " answered status " + status);
                    }
                    // Parsing happens before the reset, so a malformed body leaves the old cache
                    // intact.
                    Object facts = const__3.invoke(RT.get(response, const__14));
                    // Between the reset and the ingest, lookups see an empty map; ingest then
                    // installs every path in a single swap.
                    const__4.invoke(factCacheService);
                    const__5.invoke(factCacheService, facts);
                    int pathCount = RT.count(((IDeref) RT.get(const__6.invoke(factCacheService), const__15)).deref());
                    // The comparison is strict. With max-fact-paths 100000, exactly 100000 paths
                    // stay cached, while 100001 paths empty the cache again.
                    if (Numbers.gt(pathCount, maxFactPaths)) {
                        const__4.invoke(factCacheService);
                        return const__7.invoke(logger, const__16, null, "The facts hold more than max-fact-paths (" + maxFactPaths + ") fact paths; none are cached");
                    }
                    return const__7.invoke(logger, const__18, null, "Fact path cache holds " + pathCount + " fact paths");
                } catch (Exception e) {
                    // An exception after the reset, such as a failing ingest, leaves the cache
                    // empty until a later run succeeds.
                    return const__7.invoke(logger, const__16, e, "Fact path cache update from " + url + " failed");
                }
            }
        }));
    }
}
