package galvotor.activity.postgres;

// PLACEHOLDER until its issue lands.
public final class subscriptions$mark_delivery_delivered_BANG_ extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("subscriptions$mark_delivery_delivered_BANG_");
    }
}
