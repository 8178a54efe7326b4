package galvotor.activity.postgres;

// PLACEHOLDER until its issue lands.
public final class subscriptions$find_matching_subscriptions_batch extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("subscriptions$find_matching_subscriptions_batch");
    }
}
