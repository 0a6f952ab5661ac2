package unnamed;

// Stand-in for Compose's MutableState under the name MutableUiValue; MutableState is the implementation.
public interface MutableUiValue extends h71 {
}
