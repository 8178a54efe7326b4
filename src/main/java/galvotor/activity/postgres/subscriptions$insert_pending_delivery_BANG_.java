package galvotor.activity.postgres;

// PLACEHOLDER until its issue lands.
public final class subscriptions$insert_pending_delivery_BANG_ extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("subscriptions$insert_pending_delivery_BANG_");
    }
}
