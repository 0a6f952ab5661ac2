package org.maplibre.android.maps;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;

import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.GeoJsonSource;

// Stand-in for MapLibre's Style: keeps the images, layers (in drawing order) and sources added
// to it, to be read back by id. As on a real map, an id can be added only once.
public final class Style {
    public final String uri;
    public final LinkedHashMap<String, Bitmap> images = new LinkedHashMap<>();
    public final LinkedHashMap<String, Layer> layers = new LinkedHashMap<>();
    public final LinkedHashMap<String, GeoJsonSource> sources = new LinkedHashMap<>();

    public Style(String uri) {
        this.uri = uri;
    }

    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    public void addLayer(Layer layer) {
        if (layers.containsKey(layer.id)) {
            throw new IllegalStateException("Layer " + layer.id + " already exists");
        }
        layers.put(layer.id, layer);
    }

    public void addSource(GeoJsonSource source) {
        if (sources.containsKey(source.id)) {
            throw new IllegalStateException("Source " + source.id + " already exists");
        }
        sources.put(source.id, source);
    }

    public GeoJsonSource getSource(String id) {
        return sources.get(id);
    }

    public Layer getLayer(String id) {
        return layers.get(id);
    }

    public Bitmap getImage(String name) {
        return images.get(name);
    }
}
