/*
 * Builds the lookup function of FactPathCacheService, which takes a target and a fact_key and
 * dispatches on the target's class.
 */
package galvotor.classifier;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import galvotor.classifier.main.FactPathCacheService;

// The method builder of FactPathCacheService/lookup: given the MethodImplCache, returns the dispatching fn.
public final class main$fn__38576 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "-cache-protocol-fn");

    public Object invoke(Object cache) {
        // interf calls lookup on the interface directly, for targets whose class implements
        // FactPathCacheService.
        final AFunction interf = new AFunction() {
            public Object invoke(Object target, Object fact_key) {
                return ((FactPathCacheService) target).lookup(fact_key);
            }
        };
        AFunction f = new AFunction() {
            public Object invoke(Object target, Object fact_key) {
                // The cached implementation for the target's class is used when one is present.
                IFn impl = this.__methodImplCache.fnFor(Util.classOf(target));
                if (impl == null) {
                    // An uncached class is resolved by -cache-protocol-fn, given this fn, the
                    // target, the interface and interf.
                    impl = (IFn) const__0.invoke(this, target, FactPathCacheService.class, interf);
                }
                return impl.invoke(target, fact_key);
            }
        };
        // The supplied MethodImplCache must be set before the first call, since fnFor reads it.
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }
}
