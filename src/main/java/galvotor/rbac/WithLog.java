/*
 * Macro expander producing a do form that logs entry, evaluates the body once, logs leaving and
 * returns the body's value.
 */
package galvotor.rbac;

import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;

// (defmacro with-log [fn-name args & body]): logs at debug on entering, with the args' values, and on leaving.
public final class WithLog extends RestFn {
	static final Symbol doSymbol = Symbol.intern("do");
	static final Symbol quoteSymbol = Symbol.intern("quote");
	static final Symbol letSymbol = Symbol.intern("clojure.core", "let");
	static final Symbol debugSymbol = Symbol.intern("clojure.tools.logging", "debug");
	static final Symbol prStrSymbol = Symbol.intern("clojure.core", "pr-str");

	public int getRequiredArity() {
		// The four fixed params are the implicit form and env, then fn-name and args; everything
		// after them is the body.
		return 4;
	}

	protected Object doInvoke(Object form, Object env, Object fnName, Object args, Object body) {
		// A unique result name keeps the binding from shadowing a body symbol.
		Symbol result = Symbol.intern("result__" + RT.nextID() + "__auto__");
		// Quoting fn-name logs the symbol itself rather than evaluating it.
		Object quotedName = RT.list(quoteSymbol, fnName);
		// args is evaluated at run time and printed with pr-str; an empty body expands to (do), so
		// nil is returned.
		return RT.list(doSymbol,
			RT.list(debugSymbol, "Entering", quotedName, "with args", RT.list(prStrSymbol, args)),
			RT.list(letSymbol, RT.vector(result, RT.listStar(doSymbol, (ISeq)body)),
				RT.list(debugSymbol, "Leaving", quotedName),
				result));
	}
}
