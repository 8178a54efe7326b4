/*
 * Calls parse-input-stream through its var with the same one to three arguments, so the one- and
 * two-argument forms fill in nil for the rest.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import com.fasterxml.jackson.core.JsonParseException;

// parse-input-stream, but malformed JSON logs a warning and gives nil.
public final class SafeParseInputStream extends AFunction {
	static final Var parseInputStreamVar = RT.var("galvotor.rbac.utils", "parse-input-stream");
	static final Var loggerFactoryVar = RT.var("clojure.tools.logging", "*logger-factory*");
	static final Var getLoggerVar = RT.var("clojure.tools.logging.impl", "get-logger");
	static final Var logStarVar = RT.var("clojure.tools.logging", "log*");
	static final Keyword warnKeyword = RT.keyword(null, "warn");

	public Object invoke(Object stream) {
		return invoke(stream, null, null);
	}

	public Object invoke(Object stream, Object keyFn) {
		return invoke(stream, keyFn, null);
	}

	public Object invoke(Object stream, Object keyFn, Object arrayCoerceFn) {
		try {
			// Calling through the var picks up any redefinition of parse-input-stream.
			return parseInputStreamVar.invoke(stream, keyFn, arrayCoerceFn);
		} catch (Exception e) {
			// Only JSON syntax errors are caught; other failures, such as stream read errors,
			// propagate unchanged.
			if (!(e instanceof JsonParseException))
				throw e;
			// Logs a warning under the galvotor.rbac.utils logger with the parser's message, then
			// returns nil, the same result as empty input.
			logStarVar.invoke(getLoggerVar.invoke(loggerFactoryVar.deref(), "galvotor.rbac.utils"), warnKeyword, null, "Could not parse the JSON input: " + e.getMessage());
			return null;
		}
	}
}
