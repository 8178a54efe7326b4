package galvotor.rbac.services;

// PLACEHOLDER until its issue lands.
public final class util$generate_hash_password_function extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("util$generate_hash_password_function");
    }
}
