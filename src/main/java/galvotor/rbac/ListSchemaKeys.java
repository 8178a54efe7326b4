/*
 * Lists a schema's plain key names, dropping keys for which get-schema-key gives nil.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

public final class ListSchemaKeys extends AFunction {
	static final Var keepVar = RT.var("clojure.core", "keep");
	static final Var getSchemaKeyVar = RT.var("galvotor.rbac.utils", "get-schema-key");

	public Object invoke(Object schema) {
		// getRawRoot reads get-schema-key's root value at each call.
		return keepVar.invoke(getSchemaKeyVar.getRawRoot(), RT.keys(schema));
	}
}
