/*
 * Collects the primary and secondary option constants, in that order, into one shared static
 * array.
 */
package unnamed;

public abstract class OptionGroup
{
    public static final Option[] options =
    {
        OptionConstants.primaryOption,
        OptionConstants.secondaryOption
    };
}
