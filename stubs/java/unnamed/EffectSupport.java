package unnamed;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

// Compose's effects: LaunchedEffect, DisposableEffect, rememberCoroutineScope, and the remembered
// composable lambda.
public final class EffectSupport {
    // A remembered effect: started when remembered, stopped when forgotten.
    static final class Effect implements RememberObserver {
        final UiComposer composer;
        final Function2 launched;
        final Function1 disposable;
        Job job;
        Object onDispose;

        Effect(UiComposer composer, Function2 launched, Function1 disposable) {
            this.composer = composer;
            this.launched = launched;
            this.disposable = disposable;
        }

        @Override
        public void onRemembered() {
            if (launched != null) {
                job = BuildersKt.launch(composer.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, launched);
            } else {
                onDispose = disposable.invoke(composer);
            }
        }

        @Override
        public void onForgotten() {
            if (job != null) {
                job.cancel(null);
            }
            if (onDispose instanceof DisposableHandle) {
                ((DisposableHandle) onDispose).dispose();
            } else if (onDispose instanceof Function0) {
                ((Function0) onDispose).invoke();
            }
        }

        @Override
        public void onAbandoned() {
            onForgotten();
        }
    }

    // Runs block in the composition's scope; a changed key cancels it and starts it again.
    public static void launchedEffect(UiComposer composer, Function2 block, Object key) {
        boolean changed = composer.changed(key);
        Object effect = composer.rememberedValue();
        if (changed || effect == ComposerConstants.Empty) {
            composer.updateRememberedValue(new Effect(composer, block, null));
        }
    }

    // Calls effect with the composer as its scope; a returned DisposableHandle or Function0 runs
    // when the keys change or the effect leaves the composition.
    public static void disposableEffect(Object key, Function1 effect, UiComposer composer) {
        remember(composer.changed(key), effect, composer);
    }

    public static void disposableEffect3(Object key1, Object key2, Object key3, Function1 effect, UiComposer composer) {
        remember(composer.changed(key1) | composer.changed(key2) | composer.changed(key3), effect, composer);
    }

    static void remember(boolean changed, Function1 effect, UiComposer composer) {
        Object value = composer.rememberedValue();
        if (changed || value == ComposerConstants.Empty) {
            composer.updateRememberedValue(new Effect(composer, null, effect));
        }
    }

    public static CompositionScope createCompositionScope(UiComposer composer) {
        return new CompositionScope(composer.scope.getCoroutineContext());
    }

    /**
     * Makes a new block on each call and never uses the composer, unlike Compose, which remembers
     * one block and updates its lambda.
     */
    public static ComposableBlock rememberLambda(int key, Object block, UiComposer composer) {
        return new ComposableBlock(key, block, true);
    }

    public static void requireNonNull(Object value) {
        Objects.requireNonNull(value);
    }
}
