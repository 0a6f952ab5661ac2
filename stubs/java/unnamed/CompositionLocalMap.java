package unnamed;

// Stand-in for Compose's CompositionLocalMap; ParamsState is the implementation.
public interface CompositionLocalMap {
}
