/*
 * True for HTTP statuses 200 through 299 inclusive; a non-number throws.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.Numbers;

public final class ValidStatusQ extends AFunction {
	public Object invoke(Object status) {
		return Numbers.gte(status, 200L) && Numbers.lte(status, 299L);
	}
}
