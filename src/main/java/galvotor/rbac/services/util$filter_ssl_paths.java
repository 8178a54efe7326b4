/*
 * Copies from config only the three SSL path keys whose values are non-nil, so the result is empty
 * when none of them is set.
 */
package galvotor.rbac.services;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Tuple;

// The map of those of :ssl-key, :ssl-cert and :ssl-ca-cert that are set.
public final class util$filter_ssl_paths extends AFunction {
    static final Object const__0 = Tuple.create(RT.keyword(null, "ssl-key"), RT.keyword(null, "ssl-cert"), RT.keyword(null, "ssl-ca-cert"));

    public Object invoke(Object config) {
        Object paths = PersistentArrayMap.EMPTY;
        for (ISeq keys = RT.seq(const__0); keys != null; keys = keys.next()) {
            Object path = RT.get(config, keys.first());
            // A key mapped to nil is treated as absent, e.g. {:ssl-key "k" :ssl-cert nil} gives
            // {:ssl-key "k"}.
            if (path != null) {
                paths = RT.assoc(paths, keys.first(), path);
            }
        }
        return paths;
    }
}
