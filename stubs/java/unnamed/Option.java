package unnamed;

// The two options of an OptionGroup.
public enum Option {
    PRIMARY,
    SECONDARY
}
