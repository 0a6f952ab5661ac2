package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

// Stand-in for fragment's DialogFragment: its dialog (h0) and the dismiss step.
public class DialogFragment implements DialogInterface.OnDismissListener {
    public Dialog h0;

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
