/*
 * Compares two values' string forms case-insensitively; both must be non-nil.
 */
package galvotor.rbac;

import clojure.lang.AFunction;

public final class LcEq extends AFunction {
	public Object invoke(Object x, Object y) {
		return x.toString().toLowerCase().equals(y.toString().toLowerCase());
	}
}
