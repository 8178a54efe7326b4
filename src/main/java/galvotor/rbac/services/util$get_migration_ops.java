package galvotor.rbac.services;

// PLACEHOLDER until its issue lands.
public final class util$get_migration_ops extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("util$get_migration_ops");
    }
}
