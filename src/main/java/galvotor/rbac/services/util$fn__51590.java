/*
 * Puts this namespace's symbol into the set held in *loaded-libs*, using commute with conj; that
 * set is what require consults to see whether a namespace is already loaded.
 */
package galvotor.rbac.services;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// Registers the namespace: (commute @#'*loaded-libs* conj 'galvotor.rbac.services.util).
public final class util$fn__51590 extends AFunction {
    static final Var commute = RT.var("clojure.core", "commute");
    static final Var loadedLibs = RT.var("clojure.core", "*loaded-libs*");
    static final Var conj = RT.var("clojure.core", "conj");

    public Object invoke() {
        return commute.invoke(loadedLibs.deref(), conj.getRawRoot(), Symbol.intern("galvotor.rbac.services.util"));
    }
}
