/*
 * Looks up and initializes a class by name through Clojure's base class loader.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.RT;

// The class named by class-path, nil when there is none.
public final class GetClass extends AFunction {
	public Object invoke(Object classPath) {
		try {
			return Class.forName((String)classPath, true, RT.baseLoader());
		} catch (ClassNotFoundException e) {
			// Only a missing class gives nil; other load errors still propagate.
			return null;
		}
	}
}
