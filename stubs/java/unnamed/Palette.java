package unnamed;

// Stand-in for Material's ColorScheme under a readable name.
public class Palette extends kq {
    public final long errorColor;

    public Palette(long container, long error) {
        super(container, error);
        this.errorColor = error;
    }
}
