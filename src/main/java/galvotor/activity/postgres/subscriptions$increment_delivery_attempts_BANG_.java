package galvotor.activity.postgres;

// PLACEHOLDER until its issue lands.
public final class subscriptions$increment_delivery_attempts_BANG_ extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("subscriptions$increment_delivery_attempts_BANG_");
    }
}
