/*
 * Converts hours to minutes with Clojure arithmetic, so 1.5 gives 90.0.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.Numbers;

// (defn hours->minutes [x] (* x 60))
public final class HoursToMinutes extends AFunction {
	public Object invoke(Object x) {
		return Numbers.multiply(x, 60L);
	}
}
