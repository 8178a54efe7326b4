package galvotor.rbac.services;

// PLACEHOLDER until its issue lands.
public final class util$startup_test_hook extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("util$startup_test_hook");
    }
}
