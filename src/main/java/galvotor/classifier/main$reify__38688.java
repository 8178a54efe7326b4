package galvotor.classifier;

// PLACEHOLDER until its issue lands.
public final class main$reify__38688 extends clojure.lang.RestFn {
    public main$reify__38688(clojure.lang.IPersistentMap meta) {
    }
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("main$reify__38688");
    }
}
