package galvotor.rbac.services;

// PLACEHOLDER until its issue lands.
public final class util$filter_ssl_paths extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("util$filter_ssl_paths");
    }
}
