package unnamed;

// Kotlin's IntRange as built from first, last and step.
public final class ClosedIntRange extends IntSteps {
    public ClosedIntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
