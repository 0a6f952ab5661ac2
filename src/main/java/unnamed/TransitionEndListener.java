package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

public final class TransitionEndListener extends AnimatorListenerAdapter {
    public final boolean isReturning;
    public final ViewGroup sceneRoot;
    public final w02 scene;
    public final x00 transition;

    public TransitionEndListener(ViewGroup sceneRoot, boolean isReturning, w02 scene, x00 transition) {
        this.sceneRoot = sceneRoot;
        this.isReturning = isReturning;
        this.scene = scene;
        this.transition = transition;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // getClass() makes a null animation fail here, before sceneRoot is touched.
        animation.getClass();
        this.sceneRoot.endViewTransition(this.scene.view);
        if (!this.isReturning) {
            throw null;
        }
        throw null;
    }
}
