/*
 * Answers whether anything exists at the path, which is turned into a string first.
 */
package galvotor.rbac;

import clojure.lang.AFunction;

import java.io.File;

// (defn file-exists? [file-path] (.exists (io/file file-path)))
public final class FileExistsQ extends AFunction {
	public Object invoke(Object filePath) {
		return new File(filePath.toString()).exists();
	}
}
