package unnamed;

// ln 2, to turn a natural log into a base-2 log.
public final class MathConstants {
    public static final double LOG_BASE = Math.log(2.0);
}
