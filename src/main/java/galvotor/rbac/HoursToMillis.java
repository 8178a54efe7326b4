/*
 * Multiplies hours by 3,600,000 to get milliseconds; e.g. 2 gives 7,200,000.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.Numbers;

public final class HoursToMillis extends AFunction {
	public Object invoke(Object x) {
		return Numbers.multiply(x, 3600000L);
	}
}
