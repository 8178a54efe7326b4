/*
 * Merges any number of maps left to right, where a nil value never overwrites an existing one.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

public final class MergeNonNil extends RestFn {
	static final Var mergeWithVar = RT.var("clojure.core", "merge-with");
	static final AFunction preferNonNil = new AFunction() {
		public Object invoke(Object earlier, Object later) {
			// E.g. {:a 1} then {:a nil} keeps 1, and {:a nil} then {:a 2} gives 2.
			return later == null ? earlier : later;
		}
	};

	public int getRequiredArity() {
		return 0;
	}

	protected Object doInvoke(Object maps) {
		// Prepending the combiner and applying merge-with spreads the rest arguments as its maps.
		return mergeWithVar.applyTo(RT.cons(preferNonNil, maps));
	}
}
