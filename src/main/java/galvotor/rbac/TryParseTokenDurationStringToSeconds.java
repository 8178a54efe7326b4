/*
 * Turns a duration string into seconds through duration-str->seconds, with three fallbacks. Nil
 * input gives nil. An unparsable string logs a warning and gives the default max token lifetime. A
 * result above Integer.MAX_VALUE logs a warning and gives :bad-request.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Var;

public final class TryParseTokenDurationStringToSeconds extends AFunction {
	static final Var durationStrToSecondsVar = RT.var("galvotor.kitchensink.core", "duration-str->seconds");
	static final Var defaultMaxTokenLifetimeInSecondsVar = RT.var("galvotor.rbac.utils", "default-max-token-lifetime-in-seconds");
	static final Var loggerFactoryVar = RT.var("clojure.tools.logging", "*logger-factory*");
	static final Var getLoggerVar = RT.var("clojure.tools.logging.impl", "get-logger");
	static final Var logStarVar = RT.var("clojure.tools.logging", "log*");
	static final Keyword warnKeyword = RT.keyword(null, "warn");
	static final Keyword badRequestKeyword = RT.keyword(null, "bad-request");

	public Object invoke(Object durationString, Object sourceOfStringMsg) {
		if (durationString == null)
			return null;
		Object seconds;
		try {
			seconds = durationStrToSecondsVar.invoke(durationString);
		} catch (Exception e) {
			// getRawRoot reads the default's root value, ignoring thread bindings.
			Object defaultSeconds = defaultMaxTokenLifetimeInSecondsVar.getRawRoot();
			warn("Could not parse the duration " + RT.printString(durationString) + " of " + sourceOfStringMsg + "; using the default of " + defaultSeconds + " seconds");
			return defaultSeconds;
		}
		// Numbers.gt compares across number types; e.g. 2147483648 seconds gives :bad-request,
		// while exactly 2147483647 passes.
		if (Numbers.gt(seconds, Integer.MAX_VALUE)) {
			warn("The duration " + RT.printString(durationString) + " of " + sourceOfStringMsg + " is more than " + Integer.MAX_VALUE + " seconds");
			return badRequestKeyword;
		}
		return seconds;
	}

	/**
	 * Logs the message at warn under the galvotor.rbac.utils logger, with no throwable attached.
	 */
	static void warn(String message) {
		logStarVar.invoke(getLoggerVar.invoke(loggerFactoryVar.deref(), "galvotor.rbac.utils"), warnKeyword, null, message);
	}
}
