/*
 * Parses a string to a long, passing non-strings and unparsable strings through unchanged.
 */
package galvotor.rbac;

import clojure.lang.AFunction;

public final class ParseInteger extends AFunction {
	public Object invoke(Object val) {
		try {
			return val instanceof String ? Long.parseLong((String)val) : val;
		} catch (NumberFormatException e) {
			return val;
		}
	}
}
