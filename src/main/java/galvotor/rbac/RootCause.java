/*
 * Follows SQLException next-exception links to the last one; any other value is returned
 * unchanged.
 */
package galvotor.rbac;

import clojure.lang.AFunction;

import java.sql.SQLException;

public final class RootCause extends AFunction {
	public Object invoke(Object e) {
		while (e instanceof SQLException && ((SQLException)e).getNextException() != null)
			e = ((SQLException)e).getNextException();
		return e;
	}
}
