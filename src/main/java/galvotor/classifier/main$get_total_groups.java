/*
 * Counts the rows of the groups table in the given database.
 */
package galvotor.classifier;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

// The number of rows of groups.
public final class main$get_total_groups extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.jdbc", "query");
    public static final Keyword const__1 = RT.keyword(null, "count");

    public Object invoke(Object db) {
        // count(*) returns one row whose column is keyed :count, so first and then :count yields
        // the number.
        return RT.get(RT.first(const__0.invoke(db, Tuple.create("SELECT count(*) FROM groups"))), const__1);
    }
}
