/*
 * Declares the health check the classifier service implements; status takes a level and returns a
 * map.
 */
package galvotor.classifier.main;

// The interface of (defprotocol ClassifierService ...), as gen-interface lays it out.
public interface ClassifierService {
    Object status(Object level);
}
