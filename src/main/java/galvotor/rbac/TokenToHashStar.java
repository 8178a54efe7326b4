/*
 * Derives a deterministic hex digest from a token and a salt string, throwing any crypto error
 * unchecked.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.Util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HexFormat;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

// A 160-bit PBKDF2WithHmacSHA1 key of the token and the salt's UTF-8 bytes, as lower-case hex.
public final class TokenToHashStar extends AFunction {
	public Object invoke(Object token, Object salt) {
		try {
			// 10000 iterations and a 160-bit length give 20 bytes, hence 40 hex chars; both
			// arguments must be Strings.
			PBEKeySpec spec = new PBEKeySpec(((String)token).toCharArray(), ((String)salt).getBytes(StandardCharsets.UTF_8), 10000, 160);
			return HexFormat.of().formatHex(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded());
		} catch (GeneralSecurityException e) {
			throw Util.sneakyThrow(e);
		}
	}
}
