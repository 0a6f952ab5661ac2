package unnamed;

// Stand-in for Compose's font span request of a SpanStyle: family, weight, style and synthesis.
public final class SpanRequest {
    public FontFamily fontFamily;
    public FontWeightSpec fontWeight;
    public FontStyleSpec fontStyle;
    public FontSynthesisSpec fontSynthesis;
}
