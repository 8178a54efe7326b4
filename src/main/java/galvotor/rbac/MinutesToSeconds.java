/*
 * Multiplies minutes by sixty for seconds, so 2.5 minutes gives 150.0 seconds.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.Numbers;

// (defn minutes->seconds [x] (* x 60))
public final class MinutesToSeconds extends AFunction {
	public Object invoke(Object x) {
		return Numbers.multiply(x, 60L);
	}
}
