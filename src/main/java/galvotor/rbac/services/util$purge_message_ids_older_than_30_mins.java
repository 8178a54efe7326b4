/*
 * Clears old SAML message IDs with one DELETE whose cutoff is now() minus the period, given in
 * minutes and passed as a parameter. With a period of 30, rows created before the database time
 * minus 30 minutes are deleted, and newer ones stay.
 */
package galvotor.rbac.services;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

// Deletes the SAML message IDs older than default-message-id-period minutes; logs and returns how many.
public final class util$purge_message_ids_older_than_30_mins extends AFunction {
    static final Var const__0 = RT.var("clojure.java.jdbc", "execute!");
    static final Var const__1 = RT.var("galvotor.rbac.services.util", "default-message-id-period");
    static final Var const__2 = RT.var("clojure.tools.logging", "log*");
    static final Var const__3 = RT.var("clojure.tools.logging.impl", "get-logger");
    static final Var const__4 = RT.var("clojure.tools.logging", "*logger-factory*");
    static final Object const__5 = Namespace.find(Symbol.intern("galvotor.rbac.services.util"));
    static final Keyword const__6 = RT.keyword(null, "info");

    public Object invoke(Object db) {
        Object purged = RT.first(const__0.invoke(db, Tuple.create(
                "DELETE FROM saml_message_ids WHERE created_at < now() - ? * interval '1 minute'", const__1.getRawRoot())));
        // Logs the count at info even when nothing was deleted.
        const__2.invoke(const__3.invoke(const__4.deref(), const__5), const__6, null, "Purged " + purged + " SAML message IDs");
        return purged;
    }
}
