/*
 * Waits up to timeoutMs for a ReentrantLock to be free, which tells the caller whether a round
 * holding the lock has finished. It returns true at once for a nil lock, and true after briefly
 * taking the lock. On a timeout or an interrupt it logs a warning and returns false.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class AwaitRegistrationIdle extends AFunction {
	static final Var loggerFactoryVar = RT.var("clojure.tools.logging", "*logger-factory*");
	static final Var getLoggerVar = RT.var("clojure.tools.logging.impl", "get-logger");
	static final Var logStarVar = RT.var("clojure.tools.logging", "log*");
	static final Keyword warnKeyword = RT.keyword(null, "warn");

	public Object invoke(Object lock, Object timeoutMs, Object serviceName) {
		if (lock == null)
			return Boolean.TRUE;
		String message;
		try {
			// The lock is held only long enough to prove it was free, then released so later
			// rounds can take it. A timeout of 0 tries once without waiting.
			if (((ReentrantLock)lock).tryLock(RT.longCast(timeoutMs), TimeUnit.MILLISECONDS)) {
				((ReentrantLock)lock).unlock();
				return Boolean.TRUE;
			}
			message = serviceName + ": a job registration round was still running after " + timeoutMs + " ms; stopping without it";
		} catch (InterruptedException e) {
			// Restoring the interrupt flag lets the caller's thread still see the interrupt after
			// this returns false.
			Thread.currentThread().interrupt();
			message = serviceName + ": interrupted while waiting for a job registration round to finish";
		}
		logStarVar.invoke(getLoggerVar.invoke(loggerFactoryVar.deref(), "galvotor.rbac.utils"), warnKeyword, null, message);
		return Boolean.FALSE;
	}
}
