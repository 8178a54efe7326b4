/*
 * Checks every value of a job-interval map and throws IllegalArgumentException at the first one
 * that is not a positive integer.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Util;

import java.util.Map;

public final class ValidateJobIntervals extends AFunction {
	public Object invoke(Object jobIntervals) {
		for (ISeq entries = RT.seq(jobIntervals); entries != null; entries = entries.next()) {
			Map.Entry entry = (Map.Entry)entries.first();
			// Util.isInteger accepts Integer, Long, BigInt and BigInteger, so 1.5, 0 or a string
			// fails.
			if (!Util.isInteger(entry.getValue()) || !Numbers.isPos(entry.getValue()))
				throw new IllegalArgumentException("The interval of job " + RT.printString(entry.getKey())
					+ " must be a positive integer number of milliseconds, not " + RT.printString(entry.getValue()));
		}
		// Returns nil when every value passes, including for an empty or nil map.
		return null;
	}
}
