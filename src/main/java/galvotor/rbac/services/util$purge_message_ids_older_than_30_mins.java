package galvotor.rbac.services;

// PLACEHOLDER until its issue lands.
public final class util$purge_message_ids_older_than_30_mins extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("util$purge_message_ids_older_than_30_mins");
    }
}
