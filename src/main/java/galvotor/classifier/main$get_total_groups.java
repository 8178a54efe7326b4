package galvotor.classifier;

// PLACEHOLDER until its issue lands.
public final class main$get_total_groups extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("main$get_total_groups");
    }
}
