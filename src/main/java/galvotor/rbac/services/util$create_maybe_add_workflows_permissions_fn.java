/*
 * Builds the db step for the workflows type through the shared helper, with entitlement and object
 * type both named workflows.
 */
package galvotor.rbac.services;

import clojure.lang.AFunction;

// The function of db that adds the workflows permission type when the licence grants :workflows.
public final class util$create_maybe_add_workflows_permissions_fn extends AFunction {
    public Object invoke(Object config) {
        return util$create_maybe_add_patching_permissions_fn.maybeAddPermissionsFn(config, "workflows", "workflows", "Use workflows");
    }
}
