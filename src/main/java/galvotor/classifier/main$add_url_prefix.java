/*
 * Mounts a Ring-style handler under a path prefix by rewriting each request before passing it on.
 */
package galvotor.classifier;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// A blank prefix gives app itself; otherwise a handler passing on the requests under the prefix.
public final class main$add_url_prefix extends AFunction {
    public static final Var const__0 = RT.var("clojure.string", "blank?");
    public static final Keyword const__1 = RT.keyword(null, "uri");
    public static final Keyword const__2 = RT.keyword(null, "context");

    public Object invoke(final Object prefix, final Object app) {
        if (RT.booleanCast(const__0.invoke(prefix))) {
            return app;
        }
        return new AFunction() {
            public Object invoke(Object request) {
                String uri = (String) RT.get(request, const__1);
                String p = (String) prefix;
                // The prefix must end at a path segment. With prefix "/api", both "/api" and
                // "/api/x" pass on as "" and "/x" with :context "/api", while "/apix" gives nil.
                // The uri and the prefix are cast to String, so both must be strings.
                return uri.startsWith(p) && (uri.length() == p.length() || uri.charAt(p.length()) == '/') ? ((IFn) app).invoke(RT.assoc(RT.assoc(request, const__1, uri.substring(p.length())), const__2, p)) : null;
            }
        };
    }
}
