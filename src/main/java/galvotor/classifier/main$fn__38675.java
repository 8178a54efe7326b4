/*
 * Builds the status function of ClassifierService, which takes a target and a level and dispatches
 * on the target's class.
 */
package galvotor.classifier;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import galvotor.classifier.main.ClassifierService;

// The method builder of ClassifierService/status: given the MethodImplCache, returns the dispatching fn.
public final class main$fn__38675 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "-cache-protocol-fn");

    public Object invoke(Object cache) {
        final AFunction interf = new AFunction() {
            // interf calls status on the interface directly, for targets whose class implements
            // ClassifierService.
            public Object invoke(Object target, Object level) {
                return ((ClassifierService) target).status(level);
            }
        };
        AFunction f = new AFunction() {
            public Object invoke(Object target, Object level) {
                // The per-class cache answers first, so each class is resolved only once.
                IFn impl = this.__methodImplCache.fnFor(Util.classOf(target));
                if (impl == null) {
                    // On a miss, -cache-protocol-fn resolves the implementation for the target,
                    // using interf for interface implementers.
                    impl = (IFn) const__0.invoke(this, target, ClassifierService.class, interf);
                }
                return impl.invoke(target, level);
            }
        };
        // The fn depends on this cache from its first call, so it is set before returning.
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }
}
