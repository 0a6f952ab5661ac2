package unnamed;

// Stand-in for Compose's MutableState: a value that can be read and written; SnapshotMutableState
// is the implementation. Kotlin reads and writes it as `value` (StateValue, its typed form).
public interface MutableState extends State, StateValue {
    @Override
    Object getValue();

    @Override
    void setValue(Object value);
}
