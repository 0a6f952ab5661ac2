package unnamed;

// Stand-in for MapLibre's LayoutPropertyValue.
public final class LayoutProperty extends PropertyValue {
    public LayoutProperty(String name, Object value) {
        super(name, value);
    }
}
