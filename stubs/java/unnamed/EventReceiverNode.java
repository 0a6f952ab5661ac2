package unnamed;

// Stand-in for Compose's modifier-node interface that receives events through onEvent.
public interface EventReceiverNode {
    void onEvent(NodeEvent event);
}
