package galvotor.classifier;

// PLACEHOLDER until its issue lands.
public final class main$register_handlers_BANG_ extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("main$register_handlers_BANG_");
    }
}
