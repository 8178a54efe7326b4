/*
 * Logs an error map's :msg at error level under the galvotor.rbac.utils logger, then always
 * throws.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// Throws the map as slingshot does: an ex-info with the map as its data.
public final class LogAndThrowPlus extends AFunction {
	static final Var loggerFactoryVar = RT.var("clojure.tools.logging", "*logger-factory*");
	static final Var getLoggerVar = RT.var("clojure.tools.logging.impl", "get-logger");
	static final Var logStarVar = RT.var("clojure.tools.logging", "log*");
	static final Keyword errorKeyword = RT.keyword(null, "error");
	static final Keyword msgKeyword = RT.keyword(null, "msg");

	public Object invoke(Object errorMap) {
		// The :msg value must be a string or nil; any other type fails this cast before anything
		// is logged.
		String message = (String)RT.get(errorMap, msgKeyword);
		logStarVar.invoke(getLoggerVar.invoke(loggerFactoryVar.deref(), "galvotor.rbac.utils"), errorKeyword, null, message);
		// The map must be persistent; a plain java.util.Map fails this cast after the log line is
		// written.
		throw new ExceptionInfo(message, (IPersistentMap)errorMap);
	}
}
