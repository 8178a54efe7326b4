/*
 * Multiplies minutes by 60,000 for milliseconds; 3 minutes gives 180,000.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.Numbers;

public final class MinutesToMillis extends AFunction {
	public Object invoke(Object x) {
		return Numbers.multiply(x, 60000L);
	}
}
