/*
 * Loads the salt from the first row of the salt table into the token-salt atom of
 * galvotor.rbac.utils, replacing what it held; an empty table stores nil.
 */
package galvotor.rbac.services;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

public final class util$set_salt_BANG_ extends AFunction {
    static final Var const__0 = RT.var("clojure.core", "reset!");
    static final Var const__1 = RT.var("galvotor.rbac.utils", "token-salt");
    static final Var const__2 = RT.var("clojure.java.jdbc", "query");
    static final Keyword const__3 = RT.keyword(null, "salt");

    public Object invoke(Object db) {
        return const__0.invoke(const__1.deref(), RT.get(RT.first(const__2.invoke(db, Tuple.create("SELECT salt FROM salt"))), const__3));
    }
}
