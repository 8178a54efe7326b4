package galvotor.classifier;

// PLACEHOLDER until its issue lands.
public final class main$schedule_jobs_BANG_ extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("main$schedule_jobs_BANG_");
    }
}
