package unnamed;

// Stand-in for MapLibre's PropertyFactory: the circle paint properties the map layers set.
public final class PropertyFactory {
    public static PropertyValue circleRadius(Float radius) {
        return new PaintProperty("circle-radius", radius);
    }

    public static PropertyValue circleColor(int color) {
        return new PaintProperty("circle-color", ColorUtils.colorToRgbaString(color));
    }

    public static PropertyValue circleStrokeWidth(Float width) {
        return new PaintProperty("circle-stroke-width", width);
    }

    public static PropertyValue circleStrokeColor(int color) {
        return new PaintProperty("circle-stroke-color", ColorUtils.colorToRgbaString(color));
    }
}
