/*
 * Once the animator reports its end, ends the view transition of the operation's view on the scene
 * root. The scene root, direction flag, operation and transition info are fixed at construction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

public final class TransitionEndListener extends AnimatorListenerAdapter {
    public final boolean isReturning;
    public final ViewGroup sceneRoot;
    public final SpecialEffectsOperation scene;
    public final TransitionInfo transition;

    public TransitionEndListener(ViewGroup sceneRoot, boolean isReturning, SpecialEffectsOperation scene, TransitionInfo transition) {
        this.sceneRoot = sceneRoot;
        this.isReturning = isReturning;
        this.scene = scene;
        this.transition = transition;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // getClass() makes a null animation throw NullPointerException before any view is touched.
        animation.getClass();
        this.sceneRoot.endViewTransition(this.scene.view);
        if (!this.isReturning) {
            throw null;
        }
        throw null;
    }
}
