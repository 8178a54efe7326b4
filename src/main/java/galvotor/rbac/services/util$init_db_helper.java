/*
 * Runs the permission-type steps in a fixed order (patching, vulnerability management, infra
 * assistant, workflows), each only when setup_functions holds a function under its key.
 */
package galvotor.rbac.services;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Tuple;

// Calls each of the maybe-add-*-permissions-fn present in the setup functions with db.
public final class util$init_db_helper extends AFunction {
    static final Object const__0 = Tuple.create(
            RT.keyword(null, "maybe-add-patching-permissions-fn"),
            RT.keyword(null, "maybe-add-vulnerability-management-permissions-fn"),
            RT.keyword(null, "maybe-add-infra-assistant-permissions-fn"),
            RT.keyword(null, "maybe-add-workflows-permissions-fn"));

    public Object invoke(Object init_cfg, Object setup_functions, Object db) {
        for (ISeq keys = RT.seq(const__0); keys != null; keys = keys.next()) {
            Object f = RT.get(setup_functions, keys.first());
            // A missing key is skipped silently, so callers may supply any subset; each function
            // itself decides, through the licence check, whether to write.
            if (f != null) {
                ((IFn) f).invoke(db);
            }
        }
        return null;
    }
}
