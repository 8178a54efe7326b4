/*
 * Wraps a Ring handler in another one-argument handler that logs at debug before and after calling
 * it and returns its response unchanged.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// Ring middleware: logs each request's method and uri, then its response's status.
public final class WrapWithLogging extends AFunction {
	static final Var loggerFactoryVar = RT.var("clojure.tools.logging", "*logger-factory*");
	static final Var getLoggerVar = RT.var("clojure.tools.logging.impl", "get-logger");
	static final Var logStarVar = RT.var("clojure.tools.logging", "log*");
	static final Keyword debugKeyword = RT.keyword(null, "debug");
	static final Keyword requestMethodKeyword = RT.keyword(null, "request-method");
	static final Keyword uriKeyword = RT.keyword(null, "uri");
	static final Keyword statusKeyword = RT.keyword(null, "status");

	public Object invoke(Object handler) {
		return new AFunction() {
			public Object invoke(Object request) {
				// One logger lookup per request serves both lines, using the factory bound at call
				// time.
				Object logger = getLoggerVar.invoke(loggerFactoryVar.deref(), "galvotor.rbac.utils");
				// Keywords print with their colon, e.g. "Request: :get /roles".
				logStarVar.invoke(logger, debugKeyword, null, "Request: " + RT.get(request, requestMethodKeyword) + " " + RT.get(request, uriKeyword));
				// If the handler throws, the response line is not logged and the exception
				// propagates.
				Object response = ((IFn)handler).invoke(request);
				// A nil response, or one without :status, logs "Response status: null".
				logStarVar.invoke(logger, debugKeyword, null, "Response status: " + RT.get(response, statusKeyword));
				return response;
			}
		};
	}
}
