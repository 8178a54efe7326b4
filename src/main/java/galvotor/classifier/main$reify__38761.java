/*
 * Does its work only in init; start and stop hand the context back untouched. Migration ops built
 * from "classifier/migrations" and the config's db spec run on a future thread. init blocks in
 * deref-or-throw until they finish or the timeout passes, then returns the context unchanged.
 */
package galvotor.classifier;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;
import galvotor.trapperkeeper.services.Lifecycle;

// initdb: init applies the classifier migrations, waiting at most database-initialization-timeout ms.
public final class main$reify__38761 implements Lifecycle, IObj {
    public static final Var const__0 = RT.var("galvotor.trapperkeeper.app", "get-in-config");
    public static final Var const__1 = RT.var("galvotor.rbac.utils", "deref-or-throw");
    public static final Var const__2 = RT.var("clojure.core", "future-call");
    public static final Var const__3 = RT.var("galvotor.rbac.services.util", "get-migration-ops");
    public static final Var const__4 = RT.var("galvotor.classifier.main", "config->db-spec");
    public static final Var const__5 = RT.var("galvotor.classifier.main", "database-initialization-timeout");
    public static final Keyword const__6 = RT.keyword(null, "none");
    final IPersistentMap __meta;

    public main$reify__38761(IPersistentMap meta) {
        this.__meta = meta;
    }

    public IPersistentMap meta() {
        return __meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new main$reify__38761(meta);
    }

    public Object init(Object context) {
        // The whole configuration is read once and captured by the future's function.
        final Object config = const__0.invoke(PersistentVector.EMPTY);
        const__1.invoke(const__2.invoke(new AFunction() {
            public Object invoke() {
                // The ops are called with no arguments in sequence order. An op that throws ends
                // the future with that exception, and the remaining ops do not run.
                Object ops = const__3.invoke(Tuple.create("classifier/migrations"), const__4.invoke(config), const__6);
                for (ISeq s = RT.seq(ops); s != null; s = s.next()) {
                    ((IFn) s.first()).invoke();
                }
                return null;
            }
        }), const__5.getRawRoot());
        return context;
    }

    public Object start(Object context) {
        return context;
    }

    public Object stop(Object context) {
        return context;
    }
}
