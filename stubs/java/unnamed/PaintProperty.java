package unnamed;

// Stand-in for MapLibre's PaintPropertyValue.
public final class PaintProperty extends PropertyValue {
    public PaintProperty(String name, Object value) {
        super(name, value);
    }
}
