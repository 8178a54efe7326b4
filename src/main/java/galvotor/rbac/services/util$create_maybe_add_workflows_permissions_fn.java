package galvotor.rbac.services;

// PLACEHOLDER until its issue lands.
public final class util$create_maybe_add_workflows_permissions_fn extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("util$create_maybe_add_workflows_permissions_fn");
    }
}
