package unnamed;

import android.opengl.GLSurfaceView;

// Stand-in for MapLibre's GL surface view (also a RendererHost): the thread manager and EGL
// settings its render thread reads.
public class GlRenderView extends RendererHost {
    public final GlThreadManager threadManager = new GlThreadManager();
    public boolean preserveEglContextOnPause;
    public GLSurfaceView.EGLContextFactory eglContextFactory;
}
