package galvotor.activity.postgres;

// PLACEHOLDER until its issue lands.
public final class subscriptions$event_types_filter extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("subscriptions$event_types_filter");
    }
}
