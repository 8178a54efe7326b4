/*
 * Multiplies seconds by 1000 for milliseconds; 1.5 seconds gives 1500.0.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.Numbers;

// (defn seconds->millis [x] (* x 1000))
public final class SecondsToMillis extends AFunction {
	public Object invoke(Object x) {
		return Numbers.multiply(x, 1000L);
	}
}
