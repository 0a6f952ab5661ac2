package unnamed;

// The options in OptionGroup order.
public final class OptionConstants {
    public static final Option primaryOption = Option.PRIMARY;
    public static final Option secondaryOption = Option.SECONDARY;
}
