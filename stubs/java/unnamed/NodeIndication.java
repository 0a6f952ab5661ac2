package unnamed;

// Stand-in for Compose's IndicationNodeFactory: an indication drawn by a modifier node.
public interface NodeIndication extends Indication {
}
