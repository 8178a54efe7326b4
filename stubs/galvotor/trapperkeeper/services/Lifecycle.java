// Stand-in for the service framework's lifecycle: each phase takes the service's context and
// returns its new context.
package galvotor.trapperkeeper.services;

public interface Lifecycle {
    Object init(Object context);

    Object start(Object context);

    Object stop(Object context);
}
