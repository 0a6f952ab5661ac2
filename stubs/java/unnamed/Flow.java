package unnamed;

// Stand-in for Compose's MutableState under the name Flow; MutableState is the implementation.
public interface Flow extends h71 {
}
