package unnamed;

import android.content.Context;
import android.view.Surface;
import android.view.TextureView;

// Stand-in for MapLibre's TextureViewMapRenderer: the surface callbacks of a map renderer, which
// draws nothing here.
public class TextureRenderer {
    public final Context context;
    public final String localIdeographFontFamily;
    public TextureView textureView;
    public boolean opaque;

    public TextureRenderer(Context context, String localIdeographFontFamily) {
        this.context = context;
        this.localIdeographFontFamily = localIdeographFontFamily;
    }

    public void onSurfaceCreated(Surface surface) {
    }

    public void onSurfaceChanged(int width, int height) {
    }

    public void onDrawFrame() {
    }
}
