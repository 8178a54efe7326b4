/*
 * Removes login sessions with one DELETE that compares expiration against the database's now(), so
 * the database clock decides expiry. The count logged and returned is the first update count from
 * execute!, e.g. 3 when three rows were removed and 0 when none were.
 */
package galvotor.rbac.services;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

// Deletes the login sessions past their expiration; logs and returns how many.
public final class util$purge_expired_loginsessions_job_BANG_ extends AFunction {
    static final Var const__0 = RT.var("clojure.java.jdbc", "execute!");
    static final Var const__1 = RT.var("clojure.tools.logging", "log*");
    static final Var const__2 = RT.var("clojure.tools.logging.impl", "get-logger");
    static final Var const__3 = RT.var("clojure.tools.logging", "*logger-factory*");
    static final Object const__4 = Namespace.find(Symbol.intern("galvotor.rbac.services.util"));
    static final Keyword const__5 = RT.keyword(null, "info");

    public Object invoke(Object db) {
        Object purged = RT.first(const__0.invoke(db, Tuple.create("DELETE FROM loginsessions WHERE expiration < now()")));
        // The count is logged at info on every run, including when it is 0.
        const__1.invoke(const__2.invoke(const__3.deref(), const__4), const__5, null, "Purged " + purged + " expired login sessions");
        return purged;
    }
}
