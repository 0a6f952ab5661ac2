package unnamed;

import com.privolix.android.MainActivity;
import com.privolix.android.R;

/**
 * The root composable that MainActivity hands to its content view: it shows the signature notice
 * when the signing certificate does not match, and the screen pieces below it.
 */
public final class MainContent implements qe0 {
    public final boolean signatureMismatch;
    public final MainActivity activity;
    public final int kind;

    public MainContent(boolean signatureMismatch, MainActivity activity, int kind) {
        this.signatureMismatch = signatureMismatch;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        gt composer = (gt) composerArg;
        // The notice is one line above the rest; nothing else is held back by it.
        if (signatureMismatch) {
            n92.b(d32.e(R.string.signature_mismatch, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return xd2.a;
    }
}
