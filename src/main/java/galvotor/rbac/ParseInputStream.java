/*
 * Streams JSON from an InputStream through Jackson into Clojure data: objects become persistent
 * maps, arrays become vectors or a collection the caller picks, and numbers become longs, BigInts
 * or doubles. The public invoke reads the first token and closes the parser afterwards. parseValue
 * recurses, and each call consumes exactly the tokens of one value, so the caller's loop resumes
 * at the next sibling.
 */
package galvotor.rbac;

import clojure.lang.AFunction;
import clojure.lang.BigInt;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.io.InputStream;

public final class ParseInputStream extends AFunction {
	/**
	 * One shared factory; each call creates its own parser from it.
	 */
	static final JsonFactory jsonFactory = new JsonFactory();

	public Object invoke(Object stream) {
		return invoke(stream, null, null);
	}

	public Object invoke(Object stream, Object keyFn) {
		return invoke(stream, keyFn, null);
	}

	public Object invoke(Object stream, Object keyFn, Object arrayCoerceFn) {
		try (JsonParser parser = jsonFactory.createParser((InputStream)stream)) {
			// Input with no first token gives nil instead of an error; only the first value is
			// read.
			return parser.nextToken() == null ? null : parseValue(parser, keyFn, arrayCoerceFn);
		} catch (IOException e) {
			// Parse and read failures rethrow as the original IOException, unchecked.
			throw Util.sneakyThrow(e);
		}
	}

	// Parses the value at the parser's current token, reading up to its last token.
	static Object parseValue(JsonParser parser, Object keyFn, Object arrayCoerceFn) throws IOException {
		switch (parser.currentToken()) {
		case START_OBJECT:
			IPersistentMap map = PersistentArrayMap.EMPTY;
			while (parser.nextToken() != JsonToken.END_OBJECT) {
				String name = parser.currentName();
				// A keyFn of true interns a keyword, any other fn maps the name, and nil or false
				// keep the string; e.g. with true, "id" becomes :id.
				Object key = keyFn == Boolean.TRUE ? Keyword.intern(name) : keyFn instanceof IFn ? ((IFn)keyFn).invoke(name) : name;
				// Advances from the field name to its value before recursing.
				parser.nextToken();
				map = map.assoc(key, parseValue(parser, keyFn, arrayCoerceFn));
			}
			return map;
		case START_ARRAY:
			// arrayCoerceFn receives the array's field name, which is nil at top level or inside
			// an array, and returns the collection that elements are conj'd into, e.g. a set.
			Object coll = arrayCoerceFn == null ? PersistentVector.EMPTY : ((IFn)arrayCoerceFn).invoke(parser.currentName());
			while (parser.nextToken() != JsonToken.END_ARRAY)
				coll = RT.conj((IPersistentCollection)coll, parseValue(parser, keyFn, arrayCoerceFn));
			return coll;
		case VALUE_STRING:
			return parser.getText();
		case VALUE_NUMBER_INT:
			// Integers that fit a long stay longs; larger ones become BigInt.
			return parser.getNumberType() == JsonParser.NumberType.BIG_INTEGER ? BigInt.fromBigInteger(parser.getBigIntegerValue()) : parser.getLongValue();
		case VALUE_NUMBER_FLOAT:
			return parser.getDoubleValue();
		case VALUE_TRUE:
			return Boolean.TRUE;
		case VALUE_FALSE:
			return Boolean.FALSE;
		default:
			// JSON null and any other token give nil.
			return null;
		}
	}
}
