/*
 * Returns a fixed message that explains a certificate signing error and names the setting to
 * change.
 */
package galvotor.rbac;

import clojure.lang.AFunction;

public final class UntrustedCertExplanation extends AFunction {
	public Object invoke() {
		return "The server's certificate was not signed by the configured CA. Point the CA certificate setting (ssl-ca-cert) at the certificate of the CA that signed it.";
	}
}
