package galvotor.rbac;

// PLACEHOLDER until its issue lands.
public final class SafeParseInputStream extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("SafeParseInputStream");
    }
}
