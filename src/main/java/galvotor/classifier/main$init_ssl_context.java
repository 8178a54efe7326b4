/*
 * Turns the three PEM paths into an SSLContext.
 */
package galvotor.classifier;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// An SSLContext from the three PEM files.
public final class main$init_ssl_context extends AFunction {
    public static final Var const__0 = RT.var("galvotor.ssl-utils.core", "pems->ssl-context");
    public static final Keyword const__1 = RT.keyword(null, "ssl-cert");
    public static final Keyword const__2 = RT.keyword(null, "ssl-key");
    public static final Keyword const__3 = RT.keyword(null, "ssl-ca-cert");

    public Object invoke(Object paths) {
        // The paths are passed in cert, key, CA order. No key is checked here, so a nil path is
        // passed on as it is.
        return const__0.invoke(RT.get(paths, const__1), RT.get(paths, const__2), RT.get(paths, const__3));
    }
}
