package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

// Stand-in for fragment's DialogFragment: its dialog and the dismiss step.
public class DialogFragment implements DialogInterface.OnDismissListener {
    public Dialog dialog;

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
