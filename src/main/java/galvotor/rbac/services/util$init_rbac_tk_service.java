/*
 * Reads the :rbac section through the get-in-config function and builds the init-db configuration
 * from it. It runs the database initialisation at once, then gathers the analytics settings. It
 * returns the context extended with :db, :rbac-config and :analytics-config. Because the db setup
 * runs inside this call, a migration failure propagates out of it.
 */
package galvotor.rbac.services;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

public final class util$init_rbac_tk_service extends AFunction {
    static final Keyword const__0 = RT.keyword(null, "rbac");
    static final Keyword const__1 = RT.keyword(null, "database");
    static final Keyword const__2 = RT.keyword(null, "replication-mode");
    static final Var const__3 = RT.var("clojure.core", "keyword");
    static final Keyword const__4 = RT.keyword(null, "none");
    static final Keyword const__5 = RT.keyword(null, "ds-trust-chain");
    static final Keyword const__6 = RT.keyword(null, "encryption-key");
    static final Var const__7 = RT.var("galvotor.rbac.services.util", "create-curried-init-db!");
    static final Keyword const__8 = RT.keyword(null, "analytics");
    static final Keyword const__9 = RT.keyword(null, "url");
    static final Keyword const__10 = RT.keyword(null, "ssl-opts");
    static final Var const__11 = RT.var("galvotor.rbac.services.util", "filter-ssl-paths");
    static final Keyword const__12 = RT.keyword(null, "webserver");
    static final Keyword const__13 = RT.keyword(null, "checkin-interval");
    static final Keyword const__14 = RT.keyword(null, "analytics-checkin-interval");
    static final Var const__15 = RT.var("galvotor.rbac.services.util", "startup-test-hook");
    static final Keyword const__16 = RT.keyword(null, "db");
    static final Keyword const__17 = RT.keyword(null, "rbac-config");
    static final Keyword const__18 = RT.keyword(null, "analytics-config");

    public Object invoke(Object this_, Object context, Object get_in_config, Object require_special_tasks_QMARK_) {
        // get_in_config is called with a key path vector, e.g. [:rbac] or [:analytics :url], and
        // returns the value at that path.
        IFn config = (IFn) get_in_config;
        Object rbac_config = config.invoke(Tuple.create(const__0));
        Object db = RT.get(rbac_config, const__1);
        Object replication_mode = RT.get(rbac_config, const__2);
        // Only three keys reach init. :ds-trust-chain and :encryption-key pass as given, and
        // :replication-mode becomes a keyword, e.g. "replica" becomes :replica, or :none when
        // unset.
        Object init_cfg = RT.map(
                const__5, RT.get(rbac_config, const__5),
                const__2, replication_mode == null ? const__4 : const__3.invoke(replication_mode),
                const__6, RT.get(rbac_config, const__6));
        ((IFn) const__7.invoke(require_special_tasks_QMARK_, init_cfg, rbac_config)).invoke(db);
        // :ssl-opts come from the whole :webserver section, keeping only its SSL path keys;
        // :checkin-interval is read from [:rbac :analytics-checkin-interval].
        Object analytics_config = RT.map(
                const__8, RT.map(
                        const__9, config.invoke(Tuple.create(const__8, const__9)),
                        const__10, const__11.invoke(config.invoke(Tuple.create(const__12)))),
                const__13, config.invoke(Tuple.create(const__0, const__14)));
        // The hook runs after db init and before the context is returned.
        const__15.invoke();
        // The three entries replace any keys of the same name already in the context.
        return RT.assoc(RT.assoc(RT.assoc(context, const__16, db), const__17, rbac_config), const__18, analytics_config);
    }
}
