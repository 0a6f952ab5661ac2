package unnamed;

// Stand-in for Compose's AnimationSpec under its short name.
public interface nc2 {
}
