/*
 * Runs the namespace's setup: it refers clojure.core, then requires the dependency namespaces and
 * returns require's result.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// The (ns galvotor.rbac.utils ...) form: refers clojure.core and loads the namespaces this one uses.
public final class NsLoading extends AFunction {
	static final Var refer = RT.var("clojure.core", "refer");
	static final Var require = RT.var("clojure.core", "require");

	public Object invoke() {
		// Binding Compiler.LOADER to this class's loader lets require find namespaces visible to
		// that loader for the duration of the call.
		Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
		try {
			refer.invoke(Symbol.intern("clojure.core"));
			return require.invoke(
				Symbol.intern("galvotor.kitchensink.core"),
				Symbol.intern("clojure.core.memoize"),
				Symbol.intern("clojure.tools.logging"),
				Symbol.intern("clojure.string"));
		} finally {
			// Popping in finally undoes the binding even when a require fails.
			Var.popThreadBindings();
		}
	}
}
