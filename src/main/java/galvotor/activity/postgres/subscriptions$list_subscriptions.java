package galvotor.activity.postgres;

// PLACEHOLDER until its issue lands.
public final class subscriptions$list_subscriptions extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("subscriptions$list_subscriptions");
    }
}
