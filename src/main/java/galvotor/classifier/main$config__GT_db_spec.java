/*
 * Builds the classifier database's JDBC spec from defaults and config.
 */
package galvotor.classifier;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// default-db-spec with (get-in config [:classifier :database]) merged over it.
public final class main$config__GT_db_spec extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "merge");
    public static final Var const__1 = RT.var("galvotor.classifier.main", "default-db-spec");
    public static final Keyword const__2 = RT.keyword(null, "classifier");
    public static final Keyword const__3 = RT.keyword(null, "database");

    public Object invoke(Object config) {
        // merge lets config keys override the defaults one key at a time. A missing :database
        // leaves default-db-spec as it is, and {:subname x} replaces only :subname.
        return const__0.invoke(const__1.getRawRoot(), RT.get(RT.get(config, const__2), const__3));
    }
}
