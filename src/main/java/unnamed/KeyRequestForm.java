/*
 * Draws the key form: a status line picked from loadState, then one Android EditText kept in the
 * composer's remembered slot across recompositions, then three text buttons. The remembered
 * KeyField is given the latest onInput and submit on every call, so its text watcher and the
 * keyboard's Done key reach the current callbacks. While loading is true, the field, Save key and
 * Check again are disabled and only Cancel is enabled.
 */
package unnamed;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.privolix.android.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The form for a new Tankerkoenig key: the state of the last submission, a field for the key and
 * the buttons Save key, Cancel (while saving) and Check again.
 */
public final class KeyRequestForm {
    private KeyRequestForm() {
    }

    // The key field kept across compositions, with the callbacks of the latest one.
    static final class KeyField implements TextWatcher {
        final EditText view;
        /**
         * Both callbacks are set by show on every call before the view is emitted.
         */
        Function1 onInput;
        Function0 submit;

        KeyField(EditText view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable text) {
            // Passes the whole current text, not just the change, to onInput (KeyInputHandler in
            // this form).
            onInput.invoke(text.toString());
        }
    }

    public static void show(LoadState loadState, boolean loading, Function0 request, Function0 cancel, Function1 onInput, Function0 submit,
            Composer composer, int changed) {
        if (loadState == LoadState.FAILED) {
            // Each of the three branches starts a group with its own key, so the failed,
            // saving/saved and empty status layouts stay apart.
            composer.startGroup(-409187551);
            // The failure text takes the error colour of the current colour scheme.
            TextKt.Text(StringResourcesKt.stringResource(R.string.tankerkoenig_key_failed, composer), null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).error, 0L, null, 0L, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 131066);
        } else if (loadState == LoadState.LOADING || loadState == LoadState.SAVED) {
            composer.startGroup(-409187552);
            // LOADING shows the saving text and SAVED the saved text. IDLE falls to the last
            // branch and shows no status line.
            int status = loadState == LoadState.LOADING ? R.string.tankerkoenig_key_saving : R.string.tankerkoenig_key_saved;
            TextKt.Text(StringResourcesKt.stringResource(status, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.startGroup(-409187553);
        }
        composer.endNode(false);
        // Assumes the composer is a UiComposer, which supplies the Context for the view and emits
        // it. Any other composer fails this cast.
        UiComposer ui = (UiComposer) composer;
        Object remembered = composer.rememberedValue();
        KeyField field;
        // On the first call nothing is remembered, so the field is built and stored. Later calls
        // reuse the same view, keeping its text.
        if (remembered instanceof KeyField) {
            field = (KeyField) remembered;
        } else {
            EditText view = new EditText(ui.context);
            view.setHint(R.string.tankerkoenig_key_input);
            view.setSingleLine(true);
            // The visible-password variation shows the typed key as plain text instead of hiding
            // it.
            view.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            view.setImeOptions(EditorInfo.IME_ACTION_DONE);
            field = new KeyField(view);
            // A final copy of the field for the editor-action lambda.
            KeyField created = field;
            view.addTextChangedListener(created);
            // The keyboard's Done submits like the Save key button.
            view.setOnEditorActionListener((v, actionId, event) -> {
                // Returning true marks the Done action as handled.
                created.submit.invoke();
                return true;
            });
            composer.updateRememberedValue(field);
        }
        // Refreshing both callbacks on every call keeps the watcher from calling the handlers of
        // an earlier composition.
        field.onInput = onInput;
        field.submit = submit;
        // A saved key leaves the field; emptying it is no new input.
        if (loadState == LoadState.SAVED && field.view.length() > 0) {
            // The watcher is detached during setText(""). Otherwise KeyInputHandler would store ""
            // and, since the state is SAVED, reset it to IDLE, hiding the saved message.
            field.view.removeTextChangedListener(field);
            field.view.setText("");
            field.view.addTextChangedListener(field);
        }
        // While a job runs, the field cannot be edited.
        field.view.setEnabled(!loading);
        // The same view is shown again in the new layout of this composition.
        if (field.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) field.view.getParent()).removeView(field.view);
        }
        ui.emit(field.view);
        // Save key and Check again are enabled only when not loading, and Cancel only while
        // loading, so a running job can be stopped but not started again from here.
        ButtonKt.TextButton(submit, null, !loading, null, null, null, CredentialScreenContent.saveKeyButtonLabel, composer, 805306368, 506);
        ButtonKt.TextButton(cancel, null, loading, null, null, null, CredentialScreenContent.cancelButtonLabel, composer, 805306368, 506);
        ButtonKt.TextButton(request, null, !loading, null, null, null, CredentialScreenContent.checkButtonLabel, composer, 805306368, 506);
    }
}
