/*
 * Returns nil when called, doing nothing and touching no shared state.
 */
package galvotor.rbac;

import clojure.lang.AFunction;

// A top-level form of galvotor.rbac.utils whose source nothing tells. Nothing reads what it would define.
public final class InitForm9 extends AFunction {
	public Object invoke() {
		return null;
	}
}
