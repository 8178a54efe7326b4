/*
 * Walks an exception's cause chain outward to find data attached by ex-info.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;

// The data of the first ExceptionInfo in e and its chain of causes.
public final class GetSlingshotError extends AFunction {
	public Object invoke(Object e) {
		for (Throwable cause = (Throwable)e; cause != null; cause = cause.getCause())
			if (cause instanceof ExceptionInfo)
				return ((ExceptionInfo)cause).getData();
		// Nil when no link in the chain carries ex-info data; a nil e also gives nil.
		return null;
	}
}
