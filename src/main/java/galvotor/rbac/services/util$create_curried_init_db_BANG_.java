package galvotor.rbac.services;

// PLACEHOLDER until its issue lands.
public final class util$create_curried_init_db_BANG_ extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("util$create_curried_init_db_BANG_");
    }
}
