/*
 * Brings the RBAC database into a usable state. On a primary it first runs every pending migration
 * from rbac/migrations. On every node it then loads the token salt and stores the configured
 * encryption key. On a primary only, it finally adds the licensed permission types and may restore
 * the admin user. Migrations run first so that the later queries see the migrated schema.
 */
package galvotor.rbac.services;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

public final class util$init_db_BANG_ extends AFunction {
    static final Keyword const__0 = RT.keyword(null, "replication-mode");
    static final Keyword const__1 = RT.keyword(null, "replica");
    static final Var const__2 = RT.var("galvotor.rbac.services.util", "get-migration-ops");
    static final Var const__3 = RT.var("galvotor.rbac.services.util", "insufficient-privilege-pg-exception?");
    static final Var const__4 = RT.var("clojure.tools.logging", "log*");
    static final Var const__5 = RT.var("clojure.tools.logging.impl", "get-logger");
    static final Var const__6 = RT.var("clojure.tools.logging", "*logger-factory*");
    static final Object const__7 = Namespace.find(Symbol.intern("galvotor.rbac.services.util"));
    static final Keyword const__8 = RT.keyword(null, "error");
    static final Var const__9 = RT.var("galvotor.rbac.services.util", "set-salt!");
    static final Var const__10 = RT.var("clojure.core", "reset!");
    static final Var const__11 = RT.var("galvotor.rbac.services.util", "encryption-key-atom");
    static final Keyword const__12 = RT.keyword(null, "encryption-key");
    static final Var const__13 = RT.var("galvotor.rbac.services.util", "init-db-helper");
    static final Var const__14 = RT.var("galvotor.rbac.services.util", "maybe-restore-admin-user!");
    static final Keyword const__15 = RT.keyword(null, "hashed-password");

    public Object invoke(Object init_cfg, Object setup_functions, Object db) {
        Object replication_mode = RT.get(init_cfg, const__0);
        // Only :replica skips the writes; any other mode, nil included, is treated as a primary.
        boolean replica = Util.equiv(replication_mode, const__1);
        if (!replica) {
            try {
                // Ops run one at a time, so the first failure stops the rest, while the migrations
                // already applied stay committed.
                for (ISeq ops = RT.seq(const__2.invoke(Tuple.create("rbac/migrations"), db, replication_mode)); ops != null; ops = ops.next()) {
                    ((IFn) ops.first()).invoke();
                }
            } catch (Throwable e) {
                // A privilege error gets an extra error log. Every failure, privilege or not, is
                // rethrown, so init-db! ends before the salt and the key are set.
                if (RT.booleanCast(const__3.invoke(e))) {
                    const__4.invoke(const__5.invoke(const__6.deref(), const__7), const__8, e,
                            "The RBAC database user lacks the privileges to apply the RBAC migrations");
                }
                throw Util.sneakyThrow(e);
            }
        }
        // set-salt! and the key reset run on replicas as well, because they only read the db or
        // change in-memory state.
        const__9.invoke(db);
        // A missing :encryption-key resets the atom to nil.
        const__10.invoke(const__11.deref(), RT.get(init_cfg, const__12));
        if (!replica) {
            const__13.invoke(init_cfg, setup_functions, db);
            // :hashed-password must be a one-argument function, because maybe-restore-admin-user!
            // calls it with the plain password.
            const__14.invoke(db, RT.get(setup_functions, const__15));
        }
        return null;
    }
}
