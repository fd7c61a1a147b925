// Compose's effects.
package app.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/** Compose's effects: run while their place stays in the composition, again when a key changes. */
public final class Effects {
    /** Launches block on the main thread; it is cancelled when it leaves or its key changes. */
    public static void launchedEffect(EffectBlock block, Composer composer, Object key) {
        launch(composer.changed(key), block, composer);
    }

    public static void launchedEffectWithKeys(Object key1, Object key2, EffectBlock block, Composer composer) {
        launch(composer.changed(key1) | composer.changed(key2), block, composer);
    }

    static void launch(boolean changed, EffectBlock block, Composer composer) {
        if (composer.rememberedValue() == ComposerDefaults.Empty || changed) {
            Job job = BuildersKt.launch(composer.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> block.run(scope, (kotlin.coroutines.Continuation) continuation));
            composer.updateRememberedValue((DisposableHandle) () -> job.cancel((CancellationException) null));
        }
    }

    /** Runs effect (it gives its DisposableHandle) and disposes of it when it leaves or key changes. */
    public static void disposableEffect(Object key, RequestContext effect, Composer composer) {
        boolean changed = composer.changed(key);
        if (composer.rememberedValue() == ComposerDefaults.Empty || changed) {
            composer.updateRememberedValue(effect.configure(composer));
        }
    }

    /** A duration's whole milliseconds. */
    public static long millis(long duration) {
        return (long) Constants.toDouble(duration, DurationUnit.MILLISECONDS);
    }

    /** The duration of millis milliseconds. */
    public static long duration(long millis) {
        return Durations.of(millis, DurationUnit.MILLISECONDS);
    }

    /** A box with content. */
    static void contentBox(Modifier modifier, AlignmentValue alignment, Object content, Composer composer, int changed) {
        BoxKt.node(modifier, BoxKt.policy, (SuspendFunction) content, composer);
    }
}

final class ComposableLambdas {
    static Object remember(int key, Object lambda, Composer composer) {
        return lambda;
    }
}

final class CollectionErrors {
    static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}

final class Ranges {
    static float coerceIn(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
