package unnamed;

// One endpoint slot of an EndpointPair.
public interface Endpoint {
}
