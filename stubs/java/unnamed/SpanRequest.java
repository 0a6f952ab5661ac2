package unnamed;

// Stand-in for Compose's font span request of a SpanStyle: family, weight, style and synthesis.
public final class SpanRequest {
    public FontFamily f;
    public FontWeightSpec c;
    public FontStyleSpec d;
    public FontSynthesisSpec e;
}
