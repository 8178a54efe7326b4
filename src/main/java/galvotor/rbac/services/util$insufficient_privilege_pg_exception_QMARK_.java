/*
 * Walks a failure to its root cause with root-cause and checks whether that cause is a
 * SQLException with the given SQLState; any other cause, null included, gives false.
 */
package galvotor.rbac.services;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

import java.sql.SQLException;

// True when the root cause is PostgreSQL's insufficient_privilege (SQLState 42501).
public final class util$insufficient_privilege_pg_exception_QMARK_ extends AFunction {
    static final Var const__0 = RT.var("galvotor.rbac.utils", "root-cause");

    public Object invoke(Object e) {
        Object cause = const__0.invoke(e);
        return cause instanceof SQLException && "42501".equals(((SQLException) cause).getSQLState());
    }
}
