/*
 * Holds seven fixed button-label pieces for the Tankerkoenig key section. Each is built once when
 * the class loads and is shared by every reader of the field. Each wraps a RadioLabelContent for
 * one string resource in a ComposableLambdaHolder with its own key.
 */
package unnamed;

import com.privolix.android.R;

/**
 * Button labels of the Tankerkoenig key section, each drawing one string.
 */
public final class CredentialScreenContent {
    /**
     * The holder keys step down by one per field, from -1022413180 to -1022413186, so no two
     * labels share a key. A new label needs a key not yet used here.
     */
    public static final ComposableLambdaHolder deleteButtonLabel =
            new ComposableLambdaHolder(-1022413180, new RadioLabelContent(R.string.delete_key, 0), false);
    public static final ComposableLambdaHolder helpButtonLabel =
            new ComposableLambdaHolder(-1022413181, new RadioLabelContent(R.string.open_key_help, 0), false);
    public static final ComposableLambdaHolder saveButtonLabel =
            new ComposableLambdaHolder(-1022413182, new RadioLabelContent(R.string.save_settings, 0), false);
    public static final ComposableLambdaHolder changeButtonLabel =
            new ComposableLambdaHolder(-1022413183, new RadioLabelContent(R.string.change_key, 0), false);
    public static final ComposableLambdaHolder saveKeyButtonLabel =
            new ComposableLambdaHolder(-1022413184, new RadioLabelContent(R.string.save_key, 0), false);
    public static final ComposableLambdaHolder cancelButtonLabel =
            new ComposableLambdaHolder(-1022413185, new RadioLabelContent(R.string.cancel, 0), false);
    public static final ComposableLambdaHolder checkButtonLabel =
            new ComposableLambdaHolder(-1022413186, new RadioLabelContent(R.string.check_key, 0), false);

    /**
     * Private, so the class only serves its static fields.
     */
    private CredentialScreenContent() {
    }
}
