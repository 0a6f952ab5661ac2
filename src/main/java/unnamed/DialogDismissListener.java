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
        // Forwards only while the fragment's dialog is set, otherwise the dismiss is ignored. It
        // passes that dialog, not the dialogInterface it received.
        DialogFragment fragment = this.fragment;
        Dialog dialog = fragment.dialog;
        if (dialog != null) {
            fragment.onDismiss(dialog);
        }
    }
}
