/*
 * Builds the reset-cache! function of FactPathCacheService, which dispatches on the target's class
 * and remembers each class's implementation.
 */
package galvotor.classifier;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import galvotor.classifier.main.FactPathCacheService;

// The method builder of FactPathCacheService/reset-cache!: given the MethodImplCache, returns the dispatching fn.
public final class main$fn__38552 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "-cache-protocol-fn");

    public Object invoke(Object cache) {
        // interf calls the interface method directly and serves targets whose class implements
        // FactPathCacheService.
        final AFunction interf = new AFunction() {
            public Object invoke(Object target) {
                return ((FactPathCacheService) target).reset_cache_BANG_();
            }
        };
        AFunction f = new AFunction() {
            public Object invoke(Object target) {
                // The per-class cache is tried first, so repeat calls on one class skip the
                // protocol lookup.
                IFn impl = this.__methodImplCache.fnFor(Util.classOf(target));
                if (impl == null) {
                    // On a cache miss, -cache-protocol-fn resolves the implementation for this
                    // target, passing interf as the interface path.
                    impl = (IFn) const__0.invoke(this, target, FactPathCacheService.class, interf);
                }
                return impl.invoke(target);
            }
        };
        // The cache has to be set before the fn is returned, because fnFor reads it on the first
        // call.
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }
}
