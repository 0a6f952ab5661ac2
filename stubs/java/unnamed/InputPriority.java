package unnamed;

// Stand-in for Compose's MutatePriority as a scroll node passes it.
public enum InputPriority {
    UserInput
}
