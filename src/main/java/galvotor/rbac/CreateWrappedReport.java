/*
 * Returns a function that calls report with req first, followed by whatever arguments it is later
 * given.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

// (defn create-wrapped-report [req report!] (partial report! req))
public final class CreateWrappedReport extends AFunction {
	static final Var partialVar = RT.var("clojure.core", "partial");

	public Object invoke(Object req, Object report) {
		return partialVar.invoke(report, req);
	}
}
