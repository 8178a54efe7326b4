/*
 * Picks the three SSL settings out of a larger map.
 */
package galvotor.classifier;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

// The three PEM paths when all are set, else nil.
public final class main$find_ssl_paths extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "ssl-cert");
    public static final Keyword const__1 = RT.keyword(null, "ssl-key");
    public static final Keyword const__2 = RT.keyword(null, "ssl-ca-cert");

    public Object invoke(Object paths) {
        Object sslCert = RT.get(paths, const__0), sslKey = RT.get(paths, const__1), sslCaCert = RT.get(paths, const__2);
        // All three values must be truthy; one nil or false makes the whole result nil. The
        // returned map holds only these three keys and drops anything else in paths.
        return RT.booleanCast(sslCert) && RT.booleanCast(sslKey) && RT.booleanCast(sslCaCert)
            ? RT.mapUniqueKeys(const__0, sslCert, const__1, sslKey, const__2, sslCaCert) : null;
    }
}
