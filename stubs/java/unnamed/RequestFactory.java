package unnamed;

import kotlin.jvm.functions.Function3;

// Two roles under one name: Compose's composed/clip/materialize modifier helpers, and (as an
// instance) a position to reverse-geocode.
public final class RequestFactory {
    public final double latitude;
    public final double longitude;

    public RequestFactory(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    // The views take no composed parts or clips, so the modifier stays as it is.
    public static Combinable composed(Combinable modifier, Function3 factory) {
        return modifier;
    }

    public static Combinable withClip(Combinable modifier, Shape shape) {
        return modifier;
    }

    public static Combinable materialize(Composer composer, Combinable modifier) {
        return ComposeModifier.of(modifier);
    }
}
