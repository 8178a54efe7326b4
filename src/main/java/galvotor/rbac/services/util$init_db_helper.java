package galvotor.rbac.services;

// PLACEHOLDER until its issue lands.
public final class util$init_db_helper extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("util$init_db_helper");
    }
}
