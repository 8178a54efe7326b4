/*
 * Runs the namespace header with Compiler.LOADER bound to this class's loader. It refers
 * clojure.core, requires the listed namespaces, and pops the binding in finally, so the binding
 * does not outlast the call even when a require fails.
 */
package galvotor.rbac.services;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// The (ns galvotor.rbac.services.util ...) form: refers clojure.core and loads the namespaces this one uses.
public final class util$loading__6814__auto____51579 extends AFunction {
    static final Var refer = RT.var("clojure.core", "refer");
    static final Var require = RT.var("clojure.core", "require");

    public Object invoke() {
        // The binding makes classes loaded during require resolve through the same loader that
        // loaded this class.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            refer.invoke(Symbol.intern("clojure.core"));
            // These namespaces must be loaded before the other functions here call any Var of
            // theirs.
            return require.invoke(
                Symbol.intern("galvotor.rbac.utils"),
                Symbol.intern("clojure.java.jdbc"),
                Symbol.intern("clojure.tools.logging"),
                Symbol.intern("clojure.data.json"),
                Symbol.intern("clojure.java.io"),
                Symbol.intern("clojure.string"),
                Symbol.intern("galvotor.http.client.sync"),
                Symbol.intern("galvotor.license.core"));
        } finally {
            Var.popThreadBindings();
        }
    }
}
