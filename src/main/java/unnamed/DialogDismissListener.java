package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogFragment fragment;

    public DialogDismissListener(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Forwards only while h0 is set, otherwise the dismiss is ignored. It passes h0, not the
        // dialogInterface it received.
        DialogFragment fragment = this.fragment;
        Dialog dialog = fragment.h0;
        if (dialog != null) {
            fragment.onDismiss(dialog);
        }
    }
}
