/*
 * Runs the namespace header. It refers clojure.core and requires the JDBC, JSON, logging and
 * SQL-formatting libraries this namespace calls through its vars.
 */
package galvotor.activity.postgres;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// The (ns galvotor.activity.postgres.subscriptions ...) form: refers clojure.core and loads the namespaces this one uses.
public final class subscriptions$loading__6814__auto____3191 extends AFunction {
   static final Var refer = RT.var("clojure.core", "refer");
   static final Var require = RT.var("clojure.core", "require");

   public Object invoke() {
      // Compiler.LOADER is bound to this class's loader while the required namespaces load, so
      // they load through that loader.
      Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
      try {
         refer.invoke(Symbol.intern("clojure.core"));
         return require.invoke(
            Symbol.intern("clojure.java.jdbc"),
            Symbol.intern("clojure.data.json"),
            Symbol.intern("clojure.tools.logging"),
            Symbol.intern("honey.sql"));
      } finally {
         // Popping in finally restores the bindings even when a require throws.
         Var.popThreadBindings();
      }
   }
}
