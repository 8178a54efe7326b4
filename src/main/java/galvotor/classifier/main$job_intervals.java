package galvotor.classifier;

// PLACEHOLDER until its issue lands.
public final class main$job_intervals extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("main$job_intervals");
    }
}
