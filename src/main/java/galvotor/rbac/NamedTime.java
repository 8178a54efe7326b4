/*
 * Macro expander that builds a let form timing one expression, printing the name with the elapsed
 * milliseconds and returning the expression's value.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Symbol;

public final class NamedTime extends AFunction {
	static final Symbol letSymbol = Symbol.intern("clojure.core", "let");
	static final Symbol nanoTimeSymbol = Symbol.intern("java.lang.System", "nanoTime");
	static final Symbol printlnSymbol = Symbol.intern("clojure.core", "println");
	static final Symbol strSymbol = Symbol.intern("clojure.core", "str");
	static final Symbol divideSymbol = Symbol.intern("clojure.core", "/");
	static final Symbol doubleSymbol = Symbol.intern("clojure.core", "double");
	static final Symbol minusSymbol = Symbol.intern("clojure.core", "-");

	public Object invoke(Object form, Object env, Object name, Object expr) {
		// A fresh id gives unique local names, so they cannot shadow symbols used inside expr.
		long id = RT.nextID();
		Symbol start = Symbol.intern("start__" + id + "__auto__");
		Symbol value = Symbol.intern("value__" + id + "__auto__");
		// The start time is bound before expr, so its run is included; nanoseconds divided by
		// 1000000.0 give fractional milliseconds, e.g. 2500000 ns prints 2.5 msecs.
		return RT.list(letSymbol, RT.vector(start, RT.list(nanoTimeSymbol), value, expr),
			RT.list(printlnSymbol, RT.list(strSymbol, name, ": Elapsed time: ",
				RT.list(divideSymbol, RT.list(doubleSymbol, RT.list(minusSymbol, RT.list(nanoTimeSymbol), start)), 1000000.0), " msecs")),
			value);
	}
}
