/*
 * Called once by init_rbac_tk_service after database setup; returns nil.
 */
package galvotor.rbac.services;

import clojure.lang.AFunction;

// Does nothing: a seam that tests redefine.
public final class util$startup_test_hook extends AFunction {
    public Object invoke() {
        return null;
    }
}
