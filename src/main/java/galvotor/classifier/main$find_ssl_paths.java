package galvotor.classifier;

// PLACEHOLDER until its issue lands.
public final class main$find_ssl_paths extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("main$find_ssl_paths");
    }
}
