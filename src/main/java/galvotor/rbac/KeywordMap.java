/*
 * Rebuilds a map with every key passed through clojure.core/keyword, keeping the values.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Map;

public final class KeywordMap extends AFunction {
	static final Var keywordVar = RT.var("clojure.core", "keyword");

	public Object invoke(Object inMap) {
		// Keys that become the same keyword collapse into one entry, the later in seq order
		// winning; e.g. "a" and :a both become :a.
		IPersistentMap keyworded = PersistentArrayMap.EMPTY;
		for (ISeq entries = RT.seq(inMap); entries != null; entries = entries.next()) {
			Map.Entry entry = (Map.Entry)entries.first();
			keyworded = keyworded.assoc(keywordVar.invoke(entry.getKey()), entry.getValue());
		}
		return keyworded;
	}
}
