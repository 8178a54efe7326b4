package galvotor.rbac.services;

// PLACEHOLDER until its issue lands.
public final class util$purge_expired_loginsessions_job_BANG_ extends clojure.lang.RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("util$purge_expired_loginsessions_job_BANG_");
    }
}
