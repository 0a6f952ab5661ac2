package unnamed;

// Base of SourceWrapper.
public abstract class WrapperBase {
}
