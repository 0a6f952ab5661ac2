/*
 * Mutable pair of endpoints; both fields start as null.
 */
package unnamed;

public final class EndpointPair {
    public Endpoint primary;
    public Endpoint secondary;
}
