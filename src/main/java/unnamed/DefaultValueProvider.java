/*
 * A no-argument function whose result is chosen by the case index fixed at construction. Most
 * cases return a fixed value or a freshly built object, some read a clock, and case 6 removes one
 * entry from the Android key store. Cases 3, 10 and 11 end in an exception. Anything thrown inside
 * invoke leaves it as the same object.
 */
package unnamed;

import android.os.SystemClock;

import com.privolix.android.MainActivity;

import java.security.KeyStore;
import java.util.LinkedHashMap;
import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    /**
     * Set once per instance, so repeated invoke calls on one instance always take the same case;
     * objects such as eu0, he1, ts1 or mu1 are still built anew on each call.
     */
    public final int caseIndex;

    public DefaultValueProvider(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    // Each index selects one default value; the unused static reads initialise their classes.
    @Override
    public final Object invoke() {
        try {
            int caseIndex = this.caseIndex;
            Unit unit = Unit.INSTANCE;
            switch (caseIndex) {
                case 0:
                    // Milliseconds since boot, boxed as a Long; case 26 reads the same clock.
                    return SystemClock.elapsedRealtime();
                case 1:
                    {
                        ProvidableCompositionLocal compositionLocal = xi.a;
                        return null;
                    }
                case 2:
                    {
                        ProvidableCompositionLocal compositionLocal = ot.a;
                        return null;
                    }
                case 3:
                    {
                        // If composeRuntimeError ever returns, the KotlinNothingValueException is
                        // thrown, so case 3 never yields a value.
                        ComposerKt.composeRuntimeError("Unexpected call to default provider");
                        throw new KotlinNothingValueException();
                    }
                case 4:
                    {
                        float value = m40.a;
                        return Boolean.TRUE;
                    }
                case 5:
                    {
                        ProvidableCompositionLocal compositionLocal = x70.d;
                        return Boolean.FALSE;
                    }
                case 6:
                    {
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        // A key store must be loaded before containsAlias or deleteEntry can be
                        // used; the null load parameter loads the platform store without an input
                        // stream.
                        keyStore.load(null);
                        // The alias check makes the call repeatable: when the entry is already
                        // gone, nothing changes and Unit is still returned.
                        if (keyStore.containsAlias("privolix-guest-tankerkoenig-v1")) {
                            keyStore.deleteEntry("privolix-guest-tankerkoenig-v1");
                        }
                        return unit;
                    }
                case 7:
                    {
                        CompositionLocal value = androidx.compose.foundation.IndicationKt.LocalIndication;
                        return zz.a;
                    }
                case 8:
                    {
                        ProvidableCompositionLocal compositionLocal = gn0.a;
                        return null;
                    }
                case 9:
                    return new eu0(0, 0);
                case 10:
                    // These IllegalStateExceptions pass through the catch below as the same
                    // objects, so callers see the plain message.
                    throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
                case 11:
                    throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
                case 12:
                    {
                        sg2 value = ix0.a;
                        return unit;
                    }
                case 13:
                    {
                        int flags = MainActivity.STABILITY;
                        return StateHelpers.mutableStateOf(Boolean.FALSE);
                    }
                case 14:
                    // Cases 14 to 21 wrap their defaults with mutableStateOf. "10" stays text, not
                    // a number.
                    return StateHelpers.mutableStateOf("");
                case 15:
                    return StateHelpers.mutableStateOf("");
                case 16:
                    return StateHelpers.mutableStateOf("");
                case 17:
                    return StateHelpers.mutableStateOf("10");
                case 18:
                    return StateHelpers.mutableStateOf(null);
                case 19:
                    return StateHelpers.mutableStateOf(null);
                case 20:
                    return StateHelpers.mutableStateOf("diesel");
                case 21:
                    return StateHelpers.mutableStateOf(Boolean.FALSE);
                case 22:
                    // Integer division turns nanoseconds into whole milliseconds, e.g.
                    // 7,250,900,000 ns gives 7250. nanoTime has an arbitrary origin, so only
                    // differences between such values carry meaning.
                    return System.nanoTime() / 1000000L;
                case 23:
                    return new he1();
                case 24:
                    {
                        q00 value = e30.a;
                        return k00.h;
                    }
                case 25:
                    {
                        ProvidableCompositionLocal compositionLocal = rp1.a;
                        return cr.c;
                    }
                case 26:
                    return SystemClock.elapsedRealtime();
                case 27:
                    // A new empty LinkedHashMap is made on every call; it keeps insertion order.
                    return new ts1(new LinkedHashMap<>());
                case 28:
                    {
                        ProvidableCompositionLocal compositionLocal = xs1.a;
                        return null;
                    }
                default:
                    // Reached for any index outside 0 to 28, negative ones included.
                    return new mu1(0);
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown, so its type and stack trace are kept.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the key store without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); the method
        // never returns normally.
        throw (T) thrown;
    }
}
