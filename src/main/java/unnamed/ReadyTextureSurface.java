/*
 * TextureRenderer bound to a given TextureView and opacity that runs a caller-supplied callback
 * each time a surface is created.
 */
package unnamed;

import android.content.Context;
import android.view.Surface;
import android.view.TextureView;

public final class ReadyTextureSurface extends TextureRenderer {
    public final Runnable onSurfaceReady;

    public ReadyTextureSurface(Context context, TextureView textureView, String id, boolean opaque, Runnable onSurfaceReady) {
        super(context, id);
        this.onSurfaceReady = onSurfaceReady;
        this.textureView = textureView;
        this.opaque = opaque;
    }

    @Override
    public final void onSurfaceCreated(Surface surface) {
        // The callback runs before the base class handles the new surface.
        onSurfaceReady.run();
        super.onSurfaceCreated(surface);
    }
}
