package galvotor.classifier;

// PLACEHOLDER until its issue lands.
public final class main$config__GT_db_spec extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("main$config__GT_db_spec");
    }
}
