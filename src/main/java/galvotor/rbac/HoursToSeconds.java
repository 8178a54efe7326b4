/*
 * Converts hours to seconds by multiplying by 3600; e.g. 2 hours gives 7200.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.Numbers;

// (defn hours->seconds [x] (* x 3600))
public final class HoursToSeconds extends AFunction {
	public Object invoke(Object x) {
		return Numbers.multiply(x, 3600L);
	}
}
