/*
 * Keeps a map from fact path to the set of JSON type names seen at that path, held in an atom that
 * init stores under :cache. ingest walks each fact's value and adds one entry per nested map key.
 * reset_cache_BANG_ empties the map, and lookup reads a single path. All three find the atom
 * through service-context, so init must have run first.
 */
package galvotor.classifier;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IObj;
import clojure.lang.ISeq;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentSet;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import galvotor.classifier.main.FactPathCacheService;
import galvotor.trapperkeeper.services.Lifecycle;

import java.util.Map;

// fact-path-cache-service: an atom in its context of fact path (the fact name, then nested map
// keys) -> the set of JSON types seen there.
public final class main$reify__38799 implements Lifecycle, FactPathCacheService, IObj {
    public static final Var const__0 = RT.var("galvotor.trapperkeeper.app", "service-context");
    public static final Keyword const__1 = RT.keyword(null, "cache");
    final IPersistentMap __meta;

    public main$reify__38799(IPersistentMap meta) {
        this.__meta = meta;
    }

    public IPersistentMap meta() {
        return __meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new main$reify__38799(meta);
    }

    public Object init(Object context) {
        // Each init creates a fresh atom, so a restarted service starts with an empty cache.
        return RT.assoc(context, const__1, new Atom(PersistentArrayMap.EMPTY));
    }

    public Object start(Object context) {
        return context;
    }

    public Object stop(Object context) {
        return context;
    }

    Atom cache() {
        return (Atom) RT.get(const__0.invoke(this), const__1);
    }

    public Object reset_cache_BANG_() {
        return cache().reset(PersistentArrayMap.EMPTY);
    }

    public Object ingest(final Object facts_json_data) {
        return cache().swap(new AFunction() {
            public Object invoke(Object paths) {
                for (ISeq s = RT.seq(facts_json_data); s != null; s = s.next()) {
                    // swap may rerun this function when another update wins the race; it builds
                    // only from its paths argument, so a rerun gives the same result. Facts are
                    // read with the string keys "name" and "value", and each fact starts from the
                    // one-element path [name].
                    paths = record((IPersistentMap) paths, Tuple.create(RT.get(s.first(), "name")), RT.get(s.first(), "value"));
                }
                return paths;
            }
        });
    }

    public Object lookup(Object fact_key) {
        // The key must be the full path vector, such as ["os" "release"]; a path that was never
        // seen gives nil.
        return RT.get(cache().deref(), fact_key);
    }

    static IPersistentMap record(IPersistentMap paths, IPersistentVector path, Object value) {
        // For fact "os" with value {"family" "x", "release" {"major" "12"}}, the paths get these
        // types: ["os"] "map", ["os" "family"] "string", ["os" "release"] "map", ["os" "release"
        // "major"] "string". Only map values are descended, so array elements add no paths. Types
        // already seen at a path are kept, so a later value of another type adds to the set.
        paths = paths.assoc(path, ((IPersistentSet) RT.get(paths, path, PersistentHashSet.EMPTY)).cons(jsonType(value)));
        if (value instanceof Map) {
            for (Object entry : ((Map) value).entrySet()) {
                paths = record(paths, path.cons(((Map.Entry) entry).getKey()), ((Map.Entry) entry).getValue());
            }
        }
        return paths;
    }

    // Decoded JSON: what is none of the others is an array.
    static String jsonType(Object value) {
        // Map is tested before the numeric checks. Util.isInteger accepts Integer, Long, BigInt
        // and BigInteger, so 3 gives "integer" and 3.5 gives "float".
        return value == null ? "null" : value instanceof String ? "string" : value instanceof Boolean ? "boolean"
            : value instanceof Map ? "map" : Util.isInteger(value) ? "integer" : value instanceof Number ? "float" : "array";
    }
}
