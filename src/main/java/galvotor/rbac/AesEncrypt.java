/*
 * Encrypts a byte array with a 16-byte AES key through the JDK Cipher and returns the ciphertext
 * bytes.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.Util;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesEncrypt extends AFunction {
	public Object invoke(Object key, Object value) {
		// The length check runs before any cipher work, so only 128-bit keys reach Cipher.
		if (((byte[])key).length != 16)
			throw new IllegalArgumentException("An AES key must be 16 bytes long, not " + ((byte[])key).length);
		try {
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec((byte[])key, "AES"));
			return cipher.doFinal((byte[])value);
		} catch (GeneralSecurityException e) {
			// sneakyThrow rethrows the checked exception unwrapped, without declaring it.
			throw Util.sneakyThrow(e);
		}
	}
}
