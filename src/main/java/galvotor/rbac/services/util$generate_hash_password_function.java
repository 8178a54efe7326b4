/*
 * Reads the iteration count from config once and returns a closure that hashes each password with
 * PBKDF2-HMAC-SHA256, using a fresh salt from the shared SecureRandom in secure-random-instance.
 * Both the iteration count and the salt are written into the result, so the hash can be recomputed
 * from the stored string alone.
 */
package galvotor.rbac.services;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

// The function of a plain password giving "pbkdf2-sha256:<iterations>:<salt>:<hash>", a new salt each call.
public final class util$generate_hash_password_function extends AFunction {
    static final Keyword const__0 = RT.keyword(null, "password-hash-iterations");
    static final Var const__1 = RT.var("galvotor.rbac.utils", "secure-random-instance");

    public Object invoke(Object config) {
        // The count defaults to 10000 when the key is absent; RT.intCast throws if the value does
        // not fit an int.
        int iterations = RT.intCast(RT.get(config, const__0, 10000L));
        return new AFunction() {
            // A password that is not a String fails the cast below with a ClassCastException.
            public Object invoke(Object password) {
                byte[] salt = new byte[16];
                ((SecureRandom) const__1.deref()).nextBytes(salt);
                byte[] hash;
                try {
                    hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                            .generateSecret(new PBEKeySpec(((String) password).toCharArray(), salt, iterations, 256)).getEncoded();
                } catch (Exception e) {
                    // The checked exceptions from the algorithm lookup and the key derivation are
                    // rethrown as they are, without wrapping.
                    throw Util.sneakyThrow(e);
                }
                Base64.Encoder base64 = Base64.getEncoder();
                // With 10000 iterations the result is "pbkdf2-sha256:10000:", then 24 Base64
                // characters for the 16 salt bytes, a colon, and 44 characters for the 32 hash
                // bytes.
                return "pbkdf2-sha256:" + iterations + ":" + base64.encodeToString(salt) + ":" + base64.encodeToString(hash);
            }
        };
    }
}
