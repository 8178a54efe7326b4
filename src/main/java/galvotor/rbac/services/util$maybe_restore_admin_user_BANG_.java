package galvotor.rbac.services;

// PLACEHOLDER until its issue lands.
public final class util$maybe_restore_admin_user_BANG_ extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("util$maybe_restore_admin_user_BANG_");
    }
}
