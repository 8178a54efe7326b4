/*
 * Divides by 1000 and truncates, so 1999 millis gives 1 second.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.Numbers;

public final class MillisToSeconds extends AFunction {
	public Object invoke(Object x) {
		return Numbers.quotient(x, 1000L);
	}
}
