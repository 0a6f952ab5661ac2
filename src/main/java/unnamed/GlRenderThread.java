/*
 * Runs a GL render loop on its own thread, coordinating through the GlThreadManager monitor held
 * in lock. runRenderLoop reads the public state fields and queued events under that monitor and
 * turns them into EGL context and surface creation or release. Once it can draw, it leaves the
 * lock and calls the renderer of the object held by threadRef, then swaps buffers. Every state
 * change made under the lock is followed by notifyAll, so waiters such as requestExitAndWait
 * re-check their conditions. run names the thread, runs the loop and reports the exit to the
 * manager in a finally block.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public final class GlRenderThread extends Thread {
    public final GlThreadManager lock;
    /**
     * The loop and destroyEglContext read this as a GlRenderView or a RendererHost, and they skip
     * the renderer or factory calls once it has been cleared.
     */
    public final WeakReference threadRef;
    /**
     * requestExitAndWait stops waiting once this is true or the thread is no longer alive.
     */
    public boolean exited;
    public boolean exitRequested;
    /**
     * True from a successful eglHelper.start until destroyEglContext runs, so a second destroy
     * call does nothing.
     */
    public boolean eglContextCreated;
    /**
     * Set when a surface is scheduled for the current context and cleared by releaseEglSurface, so
     * a surface is destroyed at most once per creation.
     */
    public boolean eglReady;
    public boolean hasSurface;
    /**
     * Starts true, so the first time hasSurface is seen true the loop clears it and notifies.
     */
    public boolean surfaceLost = true;
    public boolean focused;
    /**
     * Each locked pass copies focused into this field. shouldRender refuses to draw while it is
     * true.
     */
    public boolean paused;
    /**
     * Runnables are taken one at a time from the front under the lock and run outside it. An event
     * takes the place of a frame on that pass.
     */
    public final ArrayList eventQueue = new ArrayList();
    /**
     * Starts true, so the first ready pass copies width and height and reports them through
     * onSurfaceChanged.
     */
    public boolean sizeChanged = true;
    /**
     * One-shot callback moved into the loop's finishDrawingTask. It runs right after the next
     * onDrawFrame, or at once if no frame can be drawn.
     */
    public FrameCallback pendingTask = null;
    public int width = 0;
    public int height = 0;
    /**
     * Starts true to request an initial frame and is cleared whenever a frame starts, so in
     * WHEN_DIRTY mode each frame needs a new request.
     */
    public boolean renderRequested = true;
    public RenderMode renderMode = RenderMode.WHEN_DIRTY;
    /**
     * Set after a failed surface creation or a swap error other than context loss. While it is
     * true, shouldRender is false, and it is cleared only when the surface goes away.
     */
    public boolean renderWaiting;
    /**
     * Set after every surface creation attempt, whether it succeeded or not.
     */
    public boolean finished;
    /**
     * Set when a new size is picked up. Once that frame has been swapped, a later locked pass
     * clears it and sets drawnFrame.
     */
    public boolean renderPending = false;
    public boolean drawnFrame;
    public EglHelper eglHelper;

    public GlRenderThread(WeakReference weakReference) {
        super();
        GlRenderView view = (GlRenderView) weakReference.get();
        this.lock = view.threadManager;
        this.threadRef = weakReference;
    }

    /**
     * Each pass has two phases. Under the lock it applies state changes and waits until an event
     * is queued or a frame can be drawn. Outside the lock it runs the event, or creates the
     * surface, calls the renderer and swaps. Local flags carry decisions across the gap, since the
     * lock is released in between.
     */
    public final void runRenderLoop() throws InterruptedException {
        this.eglHelper = new EglHelper(this.threadRef);
        this.eglContextCreated = false;
        this.eglReady = false;
        this.renderPending = false;
        // Set when a swap reports a lost context. The next locked pass destroys the surface and
        // the context, so both are created again before drawing.
        boolean lostEglContext = false;
        // Lags one pass behind: wantRenderNotification is promoted after the swap, and the
        // following locked phase clears renderPending and sets drawnFrame.
        boolean doRenderNotification = false;
        boolean createEglContext = false;
        boolean createEglSurface = false;
        boolean createGlInterface = false;
        boolean surfaceSizeChanged = false;
        boolean wantRenderNotification = false;
        int surfaceWidth = 0;
        int surfaceHeight = 0;
        FrameCallback finishDrawingTask = null;
        try {
            while (true) {
                Runnable event = null;
                synchronized (this.lock) {
                    while (true) {
                        if (this.exitRequested) {
                            return;
                        }
                        if (!this.eventQueue.isEmpty()) {
                            event = (Runnable) this.eventQueue.remove(0);
                            break;
                        }
                        boolean pausing = false;
                        // pausing is true only for a change into paused, when focused became true.
                        // A change out of paused just updates the field.
                        if (this.paused != this.focused) {
                            pausing = this.focused;
                            this.paused = this.focused;
                            this.lock.notifyAll();
                        }
                        if (lostEglContext) {
                            releaseEglSurface();
                            destroyEglContext();
                            lostEglContext = false;
                        }
                        if (pausing && this.eglReady) {
                            releaseEglSurface();
                        }
                        // The context survives the pause only if the view is still reachable and
                        // has preserveEglContextOnPause set.
                        if (pausing && this.eglContextCreated) {
                            GlRenderView view = (GlRenderView) this.threadRef.get();
                            if (view == null || !view.preserveEglContextOnPause) {
                                destroyEglContext();
                            }
                        }
                        // With the surface gone, the EGL surface is released once and surfaceLost
                        // is set so this block does not repeat. renderWaiting is reset so a later
                        // surface can be drawn again.
                        if (!this.hasSurface && !this.surfaceLost) {
                            if (this.eglReady) {
                                releaseEglSurface();
                            }
                            this.surfaceLost = true;
                            this.renderWaiting = false;
                            this.lock.notifyAll();
                        }
                        if (this.hasSurface && this.surfaceLost) {
                            this.surfaceLost = false;
                            this.lock.notifyAll();
                        }
                        if (doRenderNotification) {
                            this.renderPending = false;
                            this.drawnFrame = true;
                            this.lock.notifyAll();
                            doRenderNotification = false;
                        }
                        FrameCallback pending = this.pendingTask;
                        if (pending != null) {
                            this.pendingTask = null;
                            finishDrawingTask = pending;
                        }
                        if (shouldRender()) {
                            if (!this.eglContextCreated) {
                                // The finally block still runs after the throw below and releases
                                // whatever exists.
                                try {
                                    this.eglHelper.start();
                                } catch (RuntimeException e) {
                                    // EGL could not be started; the error ends the thread
                                    this.lock.notifyAll();
                                    throw e;
                                }
                                this.eglContextCreated = true;
                                this.lock.notifyAll();
                                createEglContext = true;
                            }
                            // A context with no surface schedules surface creation, the GL lookup
                            // and a size report for this pass.
                            if (this.eglContextCreated && !this.eglReady) {
                                this.eglReady = true;
                                createEglSurface = true;
                                createGlInterface = true;
                                surfaceSizeChanged = true;
                            }
                            if (this.eglReady) {
                                if (this.sizeChanged) {
                                    surfaceWidth = this.width;
                                    surfaceHeight = this.height;
                                    this.renderPending = true;
                                    this.sizeChanged = false;
                                    createEglSurface = true;
                                    surfaceSizeChanged = true;
                                }
                                this.renderRequested = false;
                                this.lock.notifyAll();
                                if (this.renderPending) {
                                    wantRenderNotification = true;
                                }
                                // Leaving the wait loop with event still null means the unlocked
                                // phase draws a frame.
                                break;
                            }
                        } else if (finishDrawingTask != null) {
                            // No frame can be drawn now, so the callback runs at once, still under
                            // the lock, instead of waiting for a frame.
                            finishDrawingTask.run();
                            finishDrawingTask = null;
                        }
                        // Releases the monitor until notified, then re-checks every condition from
                        // the top.
                        this.lock.wait();
                    }
                }
                if (event != null) {
                    event.run();
                    continue;
                }
                if (createEglSurface) {
                    // On failure renderWaiting is set, so shouldRender stays false until the
                    // surface is lost and regained. createEglSurface stays true for that later
                    // attempt.
                    if (!this.eglHelper.createSurface()) {
                        synchronized (this.lock) {
                            this.finished = true;
                            this.renderWaiting = true;
                            this.lock.notifyAll();
                        }
                        continue;
                    }
                    synchronized (this.lock) {
                        this.finished = true;
                        this.lock.notifyAll();
                        createEglSurface = false;
                    }
                }
                if (createGlInterface) {
                    GL10 gl = (GL10) ((EGLContext) this.eglHelper.context).getGL();
                    createGlInterface = false;
                }
                // onSurfaceCreated runs only after a new context has been created, and always
                // before onSurfaceChanged on the same pass.
                if (createEglContext) {
                    RendererHost host = (RendererHost) this.threadRef.get();
                    if (host != null) {
                        host.renderer.onSurfaceCreated(null);
                    }
                    createEglContext = false;
                }
                if (surfaceSizeChanged) {
                    RendererHost host = (RendererHost) this.threadRef.get();
                    if (host != null) {
                        host.renderer.onSurfaceChanged(surfaceWidth, surfaceHeight);
                    }
                    surfaceSizeChanged = false;
                }
                RendererHost host = (RendererHost) this.threadRef.get();
                if (host != null) {
                    // finishDrawingTask runs after onDrawFrame and before the swap, and only while
                    // the host is still reachable.
                    host.renderer.onDrawFrame();
                    if (finishDrawingTask != null) {
                        finishDrawingTask.run();
                        finishDrawingTask = null;
                    }
                }
                EglHelper helper = this.eglHelper;
                int eglError;
                if (!((EGL10) helper.egl).eglSwapBuffers((EGLDisplay) helper.display, (EGLSurface) helper.surface)) {
                    eglError = ((EGL10) helper.egl).eglGetError();
                } else {
                    eglError = 12288;
                }
                // 12288 is EGL_SUCCESS, 12302 is EGL_CONTEXT_LOST
                if (eglError != 12288) {
                    if (eglError != 12302) {
                        switch (eglError) {
                            case 12288:
                            case 12289:
                            case 12290:
                            case 12291:
                            case 12292:
                            case 12293:
                            case 12294:
                            case 12295:
                            case 12296:
                            case 12297:
                            case 12298:
                            case 12299:
                            case 12300:
                            case 12301:
                            case 12302:
                                break;
                            default:
                                Integer.toHexString(eglError);
                                break;
                        }
                        // A swap error other than context loss stops further drawing by setting
                        // renderWaiting until the surface is lost.
                        synchronized (this.lock) {
                            this.renderWaiting = true;
                            this.lock.notifyAll();
                        }
                    } else {
                        // The loss is handled on the next locked pass, not here, because
                        // destroying the context needs the lock.
                        lostEglContext = true;
                    }
                }
                if (wantRenderNotification) {
                    doRenderNotification = true;
                    wantRenderNotification = false;
                }
            }
        } finally {
            // Runs on exit, on an error from eglHelper.start and on interrupt, so the EGL surface
            // and context are released under the lock.
            synchronized (this.lock) {
                releaseEglSurface();
                destroyEglContext();
            }
        }
    }

    /**
     * Example: not paused, a surface present, 800 by 600, renderRequested false in WHEN_DIRTY mode
     * gives false and the loop waits. The same state in CONTINUOUS mode draws.
     */
    public final boolean shouldRender() {
        return !this.paused && this.hasSurface && this.width > 0 && this.height > 0 && (this.renderRequested || this.renderMode == RenderMode.CONTINUOUS) && !this.renderWaiting;
    }

    /**
     * Polls every 100 ms rather than waiting without limit, so it also returns once the thread
     * dies without exited being set. An interrupt is recorded again on the calling thread while
     * the waiting goes on.
     */
    public final void requestExitAndWait() {
        synchronized (this.lock) {
            this.exitRequested = true;
            this.lock.notifyAll();
            while (!this.exited && isAlive()) {
                try {
                    this.lock.wait(100L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Unbinds the context from the display before the view's factory destroys it, then terminates
     * the display. Each handle is nulled, so a repeat call skips it. Every caller here holds the
     * lock, which the notifyAll requires.
     */
    public final void destroyEglContext() {
        if (this.eglContextCreated) {
            EglHelper helper = this.eglHelper;
            EGLDisplay display = (EGLDisplay) helper.display;
            if (display != null) {
                EGL10 egl = (EGL10) helper.egl;
                EGLSurface noSurface = EGL10.EGL_NO_SURFACE;
                egl.eglMakeCurrent(display, noSurface, noSurface, EGL10.EGL_NO_CONTEXT);
            }
            if (helper.context != null) {
                GlRenderView view = (GlRenderView) ((WeakReference) helper.viewRef).get();
                if (view != null) {
                    view.eglContextFactory.destroyContext((EGL10) helper.egl, (EGLDisplay) helper.display, (EGLContext) helper.context);
                }
                helper.context = null;
            }
            EGLDisplay currentDisplay = (EGLDisplay) helper.display;
            if (currentDisplay != null) {
                ((EGL10) helper.egl).eglTerminate(currentDisplay);
                helper.display = null;
            }
            this.eglContextCreated = false;
            this.lock.notifyAll();
        }
    }

    /**
     * Destroys the surface only if one was marked ready.
     */
    public final void releaseEglSurface() {
        if (this.eglReady) {
            this.eglReady = false;
            this.eglHelper.destroySurface();
        }
    }

    @Override
    public final void run() {
        GlThreadManager lock = this.lock;
        setName("RenderThread " + getId());
        try {
            runRenderLoop();
        } catch (InterruptedException e) {
            return;
        } finally {
            lock.threadExiting(this);
        }
    }
}
