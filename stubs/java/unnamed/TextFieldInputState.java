package unnamed;

// Stand-in for Compose's text-field input state as the input-session collector reads it: its
// current value and IME options.
public interface TextFieldInputState {
    Object currentValue();

    Object getImeOptions();
}
