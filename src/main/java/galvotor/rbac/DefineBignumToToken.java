/*
 * Defines bignum->token. It sets the var's metadata to arglists ([n]) and its source file, binds
 * the root to the encoding function, and returns the var.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Base64;

// (defn bignum->token [n]): the url-safe base64 text, without padding, of the BigInteger's bytes.
public final class DefineBignumToToken extends AFunction {
	static final Var bignumToTokenVar = RT.var("galvotor.rbac.utils", "bignum->token");
	static final Var urlSafeBase64EncoderVar = RT.var("galvotor.rbac.utils", "url-safe-base64-encoder");

	public Object invoke() {
		bignumToTokenVar.setMeta((IPersistentMap)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "n"))}))
			, RT.keyword(null, "file"), "galvotor/rbac/utils.clj"));
		bignumToTokenVar.bindRoot(new AFunction() {
			public Object invoke(Object n) {
				// The encoder is read from its var at each call. toByteArray gives
				// two's-complement big-endian bytes and adds a sign byte when needed, so 255
				// encodes the two bytes 0 and -1. A non-BigInteger argument fails the cast.
				return ((Base64.Encoder)urlSafeBase64EncoderVar.getRawRoot()).encodeToString(((BigInteger)n).toByteArray());
			}
		});
		return bignumToTokenVar;
	}
}
