package unnamed;

// Stand-in for Compose's MutableState type (short name); MutableState is the implementation.
public interface h71 extends z12 {
    void setValue(Object value);
}
