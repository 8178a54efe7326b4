/*
 * Hashes a token with the current salt, which is read at each call by dereferencing token-salt's
 * value.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.RT;
import clojure.lang.Var;

// (defn token->hash [token] (memoized-token->hash token @token-salt))
public final class TokenToHash extends AFunction {
	static final Var memoizedTokenToHashVar = RT.var("galvotor.rbac.utils", "memoized-token->hash");
	static final Var tokenSaltVar = RT.var("galvotor.rbac.utils", "token-salt");

	public Object invoke(Object token) {
		// token-salt's value must implement IDeref, such as an atom or delay holding the salt
		// string.
		return memoizedTokenToHashVar.invoke(token, ((IDeref)tokenSaltVar.deref()).deref());
	}
}
