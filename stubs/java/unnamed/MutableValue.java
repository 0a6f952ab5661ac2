package unnamed;

// Stand-in for Compose's MutableState under the name MutableValue; MutableState is the implementation.
public interface MutableValue extends h71, StateValue<Object> {
}
