package unnamed;

// Stand-in for Compose's MutableState under the name AppScope; MutableState is the implementation.
public interface AppScope extends h71 {
}
