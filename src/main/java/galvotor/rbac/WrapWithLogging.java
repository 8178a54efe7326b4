package galvotor.rbac;

// PLACEHOLDER until its issue lands.
public final class WrapWithLogging extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("WrapWithLogging");
    }
}
