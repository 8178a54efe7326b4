package galvotor.rbac.services;

// PLACEHOLDER until its issue lands.
public final class util$set_salt_BANG_ extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("util$set_salt_BANG_");
    }
}
