/*
 * For each listed key present in the map, replaces its sequential value with a vector of its
 * non-nil elements.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

public final class ReplaceNilsFromValuesWithVectors extends AFunction {
	public Object invoke(Object m, Object ks) {
		for (ISeq keys = RT.seq(ks); keys != null; keys = keys.next()) {
			// Absent keys are skipped, so no new key appears.
			if (RT.contains(m, keys.first()) != Boolean.TRUE)
				continue;
			ITransientCollection values = PersistentVector.EMPTY.asTransient();
			// E.g. [1 nil 2] becomes [1 2]; a nil value becomes an empty vector, and false
			// elements stay.
			for (ISeq elements = RT.seq(RT.get(m, keys.first())); elements != null; elements = elements.next())
				if (elements.first() != null)
					values = values.conj(elements.first());
			m = RT.assoc(m, keys.first(), values.persistent());
		}
		return m;
	}
}
