/*
 * True only for a String of at least one char; nil and other types give false.
 */
package galvotor.rbac;

import clojure.lang.AFunction;

// (defn non-empty-str? [str] (and (string? str) (pos? (count str))))
public final class NonEmptyStrQ extends AFunction {
	public Object invoke(Object str) {
		return str instanceof String && !((String)str).isEmpty();
	}
}
