/*
 * When RBAC_ADMIN_PASSWORD is set and non-empty, hashes it with the supplied function and
 * re-enables the admin subject with that password. This happens only if the subject is revoked and
 * has never logged in. An info line is logged only when a row changed; otherwise the call has no
 * visible effect.
 */
package galvotor.rbac.services;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

public final class util$maybe_restore_admin_user_BANG_ extends AFunction {
    static final Var const__0 = RT.var("clojure.java.jdbc", "execute!");
    static final Var const__1 = RT.var("clojure.tools.logging", "log*");
    static final Var const__2 = RT.var("clojure.tools.logging.impl", "get-logger");
    static final Var const__3 = RT.var("clojure.tools.logging", "*logger-factory*");
    static final Object const__4 = Namespace.find(Symbol.intern("galvotor.rbac.services.util"));
    static final Keyword const__5 = RT.keyword(null, "info");

    public Object invoke(Object db, Object hashed_password) {
        String password = System.getenv("RBAC_ADMIN_PASSWORD");
        // An empty value counts as unset, so setting the variable to an empty string has no
        // effect.
        if (password != null && !password.isEmpty()) {
            // The password is hashed before the update runs, even when no row ends up changing.
            // The first update count is the number of rows matched: 0 when admin is not revoked or
            // has logged in.
            Object restored = RT.first(const__0.invoke(db, Tuple.create(
                    "UPDATE subjects SET is_revoked = false, password = ? WHERE login = ? AND is_revoked AND last_login IS NULL",
                    ((IFn) hashed_password).invoke(password), "admin")));
            // A count of 1 logs the line; a count of 0 stays silent.
            if (Numbers.isPos(restored)) {
                const__1.invoke(const__2.invoke(const__3.deref(), const__4), const__5, null,
                        "Restored the revoked admin user with the password from RBAC_ADMIN_PASSWORD");
            }
        }
        return null;
    }
}
