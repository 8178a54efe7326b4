/*
 * Blocks on a dereferenceable for up to timeout ms and returns its value, throwing
 * TimeoutException when no value arrives.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.concurrent.TimeoutException;

public final class DerefOrThrow extends AFunction {
	static final Var derefVar = RT.var("clojure.core", "deref");
	/**
	 * The sentinel is private and compared by identity, so even a nil or false value is told apart
	 * from a timeout.
	 */
	static final Object timedOut = new Object();

	public Object invoke(Object blockingDereffable, Object timeout) {
		Object value = derefVar.invoke(blockingDereffable, timeout, timedOut);
		if (value == timedOut)
			throw Util.sneakyThrow(new TimeoutException("No value within the timeout of " + timeout + " ms"));
		return value;
	}
}
