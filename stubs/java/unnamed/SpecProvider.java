package unnamed;

// Stand-in for Compose's per-index FloatAnimationSpec provider.
public interface SpecProvider {
    FloatSpec get(int index);
}
