package unnamed;

// Stand-in for Compose's text-field input state as the input-session collector reads it: m() the
// current value, b the IME options.
public interface v82 {
    Object m();

    Object getB();
}
