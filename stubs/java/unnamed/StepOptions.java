package unnamed;

// Stand-in for a Compose animation-step type of the shared collector (kept as a plain type).
public interface StepOptions {
}
