/*
 * Builds the map of setup functions from rbac-config once, then returns a one-argument function
 * that runs init-db! with the init config, that map and a db. The hash-password function is always
 * included. The four maybe-add permission functions are added only when require-special-tasks? is
 * truthy. Every call of the returned function reuses the same map, so the factory functions run
 * once per curried function, not once per db.
 */
package galvotor.rbac.services;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// The function of db that runs init-db! with the setup functions made from rbac-config.
public final class util$create_curried_init_db_BANG_ extends AFunction {
    static final Var const__0 = RT.var("galvotor.rbac.services.util", "init-db!");
    static final Keyword const__1 = RT.keyword(null, "hashed-password");
    static final Var const__2 = RT.var("galvotor.rbac.services.util", "generate-hash-password-function");
    static final Keyword const__3 = RT.keyword(null, "maybe-add-patching-permissions-fn");
    static final Var const__4 = RT.var("galvotor.rbac.services.util", "create-maybe-add-patching-permissions-fn");
    static final Keyword const__5 = RT.keyword(null, "maybe-add-vulnerability-management-permissions-fn");
    static final Var const__6 = RT.var("galvotor.rbac.services.util", "create-maybe-add-vulnerability-management-permissions-fn");
    static final Keyword const__7 = RT.keyword(null, "maybe-add-infra-assistant-permissions-fn");
    static final Var const__8 = RT.var("galvotor.rbac.services.util", "create-maybe-add-infra-assistant-permissions-fn");
    static final Keyword const__9 = RT.keyword(null, "maybe-add-workflows-permissions-fn");
    static final Var const__10 = RT.var("galvotor.rbac.services.util", "create-maybe-add-workflows-permissions-fn");

    public Object invoke(Object require_special_tasks_QMARK_, Object init_cfg, Object rbac_config) {
        // Created first, so it is present in both branches.
        IPersistentMap setup = RT.map(const__1, const__2.invoke(rbac_config));
        // nil and false skip the extra entries and leave a one-entry map.
        if (RT.booleanCast(require_special_tasks_QMARK_)) {
            setup = setup.assoc(const__3, const__4.invoke(rbac_config))
                    .assoc(const__5, const__6.invoke(rbac_config))
                    .assoc(const__7, const__8.invoke(rbac_config))
                    .assoc(const__9, const__10.invoke(rbac_config));
        }
        // Copied into an effectively final local so the inner function can capture it.
        Object setup_functions = setup;
        return new AFunction() {
            public Object invoke(Object db) {
                // init-db! takes the init config, then the setup map, then the db.
                return const__0.invoke(init_cfg, setup_functions, db);
            }
        };
    }
}
