package unnamed;

// Compose's semantics block that sets Role.Button.
public final class SemanticsBlocks {
    public static final Object ROLE_BUTTON = "Role.Button";
}
