package galvotor.rbac.services;

// PLACEHOLDER until its issue lands.
public final class util$insufficient_privilege_pg_exception_QMARK_ extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("util$insufficient_privilege_pg_exception_QMARK_");
    }
}
