/*
 * Turns a config into a function of db that inserts one permission type row, with action 'use',
 * only when the licence check on that config passes. The static helper holds the entitlement test
 * and the insert, and the sibling classes differ only in the strings they pass in.
 */
package galvotor.rbac.services;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

// The function of db that adds the patching permission type when the licence grants :patching.
public final class util$create_maybe_add_patching_permissions_fn extends AFunction {
    static final Var const__0 = RT.var("galvotor.license.core", "entitled?");
    static final Var const__1 = RT.var("clojure.java.jdbc", "execute!");

    // Shared by the four create-maybe-add-*-permissions-fn: the permission type is (object-type, "use").
    static AFunction maybeAddPermissionsFn(Object config, String entitlement, String object_type, String display_name) {
        return new AFunction() {
            public Object invoke(Object db) {
                // The entitlement is checked each time the returned function is called, against
                // the config captured when it was built.
                if (RT.booleanCast(const__0.invoke(config, RT.keyword(null, entitlement)))) {
                    // ON CONFLICT DO NOTHING means repeated runs leave an existing row, and its
                    // display_name, unchanged.
                    return const__1.invoke(db, Tuple.create(
                            "INSERT INTO permission_types (object_type, action, display_name) VALUES (?, 'use', ?) ON CONFLICT DO NOTHING",
                            object_type, display_name));
                }
                // When not entitled, nothing is written and nil is returned.
                return null;
            }
        };
    }

    public Object invoke(Object config) {
        return maybeAddPermissionsFn(config, "patching", "patching", "Use patching");
    }
}
