/*
 * Builds a function of db for the infra assistant type by passing its own entitlement, object type
 * and display name to the shared helper in the patching class.
 */
package galvotor.rbac.services;

import clojure.lang.AFunction;

// The function of db that adds the infra assistant permission type when the licence grants :infra-assistant.
public final class util$create_maybe_add_infra_assistant_permissions_fn extends AFunction {
    public Object invoke(Object config) {
        return util$create_maybe_add_patching_permissions_fn.maybeAddPermissionsFn(config, "infra-assistant", "infra_assistant", "Use infra assistant");
    }
}
