package unnamed;

import android.graphics.Region;

// Stand-in for a mutable holder of one value; kind 23 starts holding an empty Region.
public final class ObjectBox {
    public Object value;

    public ObjectBox(int kind) {
        if (kind == 23) {
            value = new Region();
        }
    }
}
