/*
 * Declares the three cache operations: empty the cache, add parsed facts, and read one fact path's
 * type set.
 */
package galvotor.classifier.main;

// The interface of (defprotocol FactPathCacheService ...), as gen-interface lays it out.
public interface FactPathCacheService {
    Object reset_cache_BANG_();

    Object ingest(Object facts_json_data);

    Object lookup(Object fact_key);
}
