package unnamed;

// Stand-in for Compose's CompositionLocalMap under its short name; ParamsState is the implementation.
public interface sg1 {
}
