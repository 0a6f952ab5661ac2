package unnamed;

// Stand-in for Compose's modifier-node interface that receives events through J.
public interface uw1 {
    void J(sw1 event);
}
