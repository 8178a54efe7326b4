/*
 * Pulls the key name out of a schema map key, so callers can list plain keys.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.IRecord;
import clojure.lang.Keyword;
import clojure.lang.RT;

// A keyword key itself, the :k of an optional/required key wrapper, nil for a schema type used as a key.
public final class GetSchemaKey extends AFunction {
	/**
	 * Read from a wrapper record with RT.get, so any record with a :k field works.
	 */
	static final Keyword kKeyword = RT.keyword(null, "k");

	public Object invoke(Object k) {
		return k instanceof Keyword ? k : k instanceof IRecord ? RT.get(k, kKeyword) : null;
	}
}
