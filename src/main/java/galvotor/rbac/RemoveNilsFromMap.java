/*
 * Copies a map's entries into a fresh map, keeping only those whose value is non-nil.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;

import java.util.Map;

public final class RemoveNilsFromMap extends AFunction {
	public Object invoke(Object inMap) {
		IPersistentMap kept = PersistentArrayMap.EMPTY;
		for (ISeq entries = RT.seq(inMap); entries != null; entries = entries.next()) {
			Map.Entry entry = (Map.Entry)entries.first();
			// Only nil is dropped and false is kept, e.g. {:a nil :b false} gives {:b false}.
			if (entry.getValue() != null)
				kept = kept.assoc(entry.getKey(), entry.getValue());
		}
		return kept;
	}
}
