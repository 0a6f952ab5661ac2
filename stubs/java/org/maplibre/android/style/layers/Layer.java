package org.maplibre.android.style.layers;

import java.util.LinkedHashMap;

import unnamed.PropertyValue;

// Stand-in for MapLibre's Layer: id, source id, the properties set on it (name -> value) and its
// filter in array form (e.g. ["==", ["get", "kind"], "station"]).
public abstract class Layer {
    public String id;
    public String sourceId;
    public final LinkedHashMap<String, Object> properties = new LinkedHashMap<>();
    public Object[] filter;

    protected Layer() {
    }

    protected Layer(String id, String sourceId) {
        initialize(id, sourceId);
    }

    public void initialize(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }

    // Thread check of a real map; nothing to check here.
    public static void checkThread() {
    }

    // Sets the properties, later values replacing earlier ones of the same name.
    public void setProperties(PropertyValue... values) {
        for (PropertyValue value : values) {
            properties.put(value.name, value.value);
        }
    }

    public void nativeSetFilter(Object[] filter) {
        this.filter = filter;
    }

    public String getId() {
        return id;
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    public Object[] getFilter() {
        return filter;
    }
}
