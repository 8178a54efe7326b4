/*
 * Invoked with no arguments, it always returns nil.
 */
package galvotor.rbac;

import clojure.lang.AFunction;

// Does nothing: a seam that tests redefine.
public final class TestHook extends AFunction {
	public Object invoke() {
		return null;
	}
}
