package galvotor.classifier;

// PLACEHOLDER until its issue lands.
public final class main$start_fact_cache_update extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("main$start_fact_cache_update");
    }
}
