package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.MapEntry;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Util;

public final class ValidateJobIntervals extends AFunction {
	public Object invoke(Object jobIntervals) {
		for (ISeq entries = RT.seq(jobIntervals); entries != null; entries = entries.next()) {
			MapEntry entry = (MapEntry)entries.first();
			if (!Util.isInteger(entry.val()) || !Numbers.isPos(entry.val()))
				throw new IllegalArgumentException("The interval of job " + RT.printString(entry.key())
					+ " must be a positive integer number of milliseconds, not " + RT.printString(entry.val()));
		}
		return null;
	}
}
