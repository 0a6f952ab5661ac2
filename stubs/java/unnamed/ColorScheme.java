package unnamed;

// Stand-in for Material's ColorScheme: the card container and the error colour.
public class ColorScheme {
    public final long cardContainer;
    public final long error;

    public ColorScheme(long cardContainer, long error) {
        this.cardContainer = cardContainer;
        this.error = error;
    }
}
