package galvotor.classifier;

// PLACEHOLDER until its issue lands.
public final class main$add_url_prefix extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("main$add_url_prefix");
    }
}
