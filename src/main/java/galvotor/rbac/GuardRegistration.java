/*
 * Wraps a registration function so that each call runs it while holding the given ReentrantLock,
 * which serializes concurrent registrations.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.concurrent.locks.ReentrantLock;

public final class GuardRegistration extends AFunction {
	static final Var assertVar = RT.var("clojure.core", "*assert*");

	public Object invoke(Object lock, Object registerFn) {
		// The nil check runs only while *assert* is true, as a :pre condition would.
		if (RT.booleanCast(assertVar.deref()) && lock == null)
			throw new AssertionError("Assert failed: (some? lock)");
		return new AFunction() {
			public Object invoke() {
				try {
					((ReentrantLock)lock).lockInterruptibly();
				} catch (InterruptedException e) {
					// An interrupt while waiting rethrows InterruptedException unchecked, and
					// registerFn is not run.
					throw Util.sneakyThrow(e);
				}
				// The lock is taken before this try, so a failed acquire never unlocks, and the
				// finally releases it even when registerFn throws.
				try {
					return ((IFn)registerFn).invoke();
				} finally {
					((ReentrantLock)lock).unlock();
				}
			}
		};
	}
}
