package galvotor.classifier;

// PLACEHOLDER until its issue lands.
public final class main$init_ssl_context extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("main$init_ssl_context");
    }
}
