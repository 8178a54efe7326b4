/*
 * Binds the ClassifierService var to an empty map only on first load.
 */
package galvotor.classifier;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

// (defonce ClassifierService {}): the protocol var gets its empty map unless it already has a root.
public final class main$fn__38672 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.classifier.main", "ClassifierService");

    public Object invoke() {
        // A var that already has a root keeps its value, and the function then returns nil.
        if (const__0.hasRoot()) {
            return null;
        }
        const__0.bindRoot(PersistentArrayMap.EMPTY);
        return const__0;
    }
}
