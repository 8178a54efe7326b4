/*
 * Builds a new map with every keyword key lowercased and every value kept.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;

import java.util.Map;

public final class DowncaseKeys extends AFunction {
	public Object invoke(Object m) {
		IPersistentMap downcased = PersistentArrayMap.EMPTY;
		for (ISeq entries = RT.seq(m); entries != null; entries = entries.next()) {
			Map.Entry entry = (Map.Entry)entries.first();
			// The symbol text keeps any namespace, so :A/B becomes :a/b. When two keys lowercase
			// alike, such as :Id and :ID, the later entry in seq order wins. Non-keyword keys fail
			// the cast, and nil gives an empty map.
			downcased = downcased.assoc(Keyword.intern(((Keyword)entry.getKey()).sym.toString().toLowerCase()), entry.getValue());
		}
		return downcased;
	}
}
