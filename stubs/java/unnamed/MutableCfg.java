package unnamed;

// Stand-in for Compose's MutableState under the name MutableCfg; MutableState is the implementation.
public interface MutableCfg extends h71 {
}
