/*
 * Reads a flag from the config's :feature-flags map and answers true only for an actual Boolean
 * true.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

// (defn is-feature-enabled? [config feature] (true? (get-in config [:feature-flags feature])))
public final class IsFeatureEnabledQ extends AFunction {
	static final Keyword featureFlagsKeyword = RT.keyword(null, "feature-flags");

	public Object invoke(Object config, Object feature) {
		// The identity comparison with Boolean.TRUE means truthy values such as the string "true"
		// or 1 count as disabled.
		return RT.get(RT.get(config, featureFlagsKeyword), feature) == Boolean.TRUE;
	}
}
