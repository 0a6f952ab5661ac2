/*
 * Draws the credential settings screen as a single composable body. It shows an empty-state hint,
 * a title, then one of three panels chosen from the credential state, followed by help text, a
 * help button, a radius note, a save button and an optional error line. Every input arrives
 * through the constructor. invoke reads the state objects, builds click actions and keeps them
 * through the composer's remembered values, so each action is rebuilt only when an input it checks
 * changes. The panels are a status message with an optional delete button, a stored credential
 * card with edit and reset, or a key request form with request, cancel, input and submit handlers.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Composable content of the Tankerkoenig credential settings.
public final class TankerkoenigCredentialsContent implements Function2 {
    /**
     * Every field is final and is set once by the constructor. invoke hands the same objects to
     * several actions: settings and the ten form states from formName to formResult go to seven of
     * them (edit, reset, request, cancel, input, submit and save). loadFailed is only read here,
     * while saveFailed is also given to the save action.
     */
    public final PendingCredential pendingCredential;
    public final boolean hasUnsavedInput;
    public final boolean isSaving;
    public final Factory credentials;
    public final NativeAuthStore authStore;
    public final ScopeSource scopeSource;
    public final RoutePanel dispatchers;
    public final MutableState requestRunning;
    public final CoroutineScope scope;
    public final SoftwareKeyboardController inputControl;
    public final Context context;
    public final MutableState keyText;
    public final MutableState labelText;
    public final MutableState locationText;
    public final MutableState radiusText;
    public final MutableState latitude;
    public final MutableState longitude;
    public final MutableState fuelType;
    public final FocusManagerImpl saveConfig;
    public final Settings deleteSettings;
    public final Settings settings;
    public final MutableState formName;
    public final MutableState formEmail;
    public final MutableState formKey;
    public final MutableState formKeyVisible;
    public final MutableState formAccepted;
    public final MutableState formError;
    public final MutableState formMessage;
    public final MutableState formExpanded;
    public final MutableState formStep;
    public final MutableState formResult;
    public final MutableState requestLoadState;
    public final Settings requestSettings;
    public final MutableState requestDialog;
    public final Settings resultSettings;
    public final MutableState requestInput;
    public final MutableState requestConfirm;
    public final MutableState helpLink;
    public final MutableState saveSource;
    public final MutableState saveOption;
    public final MutableState saveExtra;
    public final MutableState saveFailed;
    public final MutableState loadFailed;
    public final MutableState consumptionText;
    public final MutableState rangeText;
    public final MutableState tankText;

    /**
     * Each argument is stored in the field of the same name; none is checked for null.
     */
    public TankerkoenigCredentialsContent(PendingCredential pendingCredential, boolean hasUnsavedInput, boolean isSaving,
            Factory credentials, NativeAuthStore authStore, ScopeSource scopeSource, RoutePanel dispatchers,
            MutableState requestRunning, CoroutineScope scope, SoftwareKeyboardController inputControl, Context context, MutableState keyText, MutableState labelText,
            MutableState locationText, MutableState radiusText, MutableState latitude, MutableState longitude, MutableState fuelType, FocusManagerImpl saveConfig,
            Settings deleteSettings, Settings settings, MutableState formName, MutableState formEmail, MutableState formKey, MutableState formKeyVisible,
            MutableState formAccepted, MutableState formError, MutableState formMessage, MutableState formExpanded, MutableState formStep, MutableState formResult,
            MutableState requestLoadState, Settings requestSettings, MutableState requestDialog, Settings resultSettings,
            MutableState requestInput, MutableState requestConfirm, MutableState helpLink, MutableState saveSource, MutableState saveOption, MutableState saveExtra,
            MutableState saveFailed, MutableState loadFailed, MutableState consumptionText, MutableState rangeText, MutableState tankText) {
        this.pendingCredential = pendingCredential;
        this.hasUnsavedInput = hasUnsavedInput;
        this.isSaving = isSaving;
        this.credentials = credentials;
        this.authStore = authStore;
        this.scopeSource = scopeSource;
        this.dispatchers = dispatchers;
        this.requestRunning = requestRunning;
        this.scope = scope;
        this.inputControl = inputControl;
        this.context = context;
        this.keyText = keyText;
        this.labelText = labelText;
        this.locationText = locationText;
        this.radiusText = radiusText;
        this.latitude = latitude;
        this.longitude = longitude;
        this.fuelType = fuelType;
        this.saveConfig = saveConfig;
        this.deleteSettings = deleteSettings;
        this.settings = settings;
        this.formName = formName;
        this.formEmail = formEmail;
        this.formKey = formKey;
        this.formKeyVisible = formKeyVisible;
        this.formAccepted = formAccepted;
        this.formError = formError;
        this.formMessage = formMessage;
        this.formExpanded = formExpanded;
        this.formStep = formStep;
        this.formResult = formResult;
        this.requestLoadState = requestLoadState;
        this.requestSettings = requestSettings;
        this.requestDialog = requestDialog;
        this.resultSettings = resultSettings;
        this.requestInput = requestInput;
        this.requestConfirm = requestConfirm;
        this.helpLink = helpLink;
        this.saveSource = saveSource;
        this.saveOption = saveOption;
        this.saveExtra = saveExtra;
        this.saveFailed = saveFailed;
        this.loadFailed = loadFailed;
        this.consumptionText = consumptionText;
        this.rangeText = rangeText;
        this.tankText = tankText;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The casts throw ClassCastException, or NullPointerException on unboxing, if the caller
        // passes anything but a Composer and a non-null Integer.
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body runs only when composer.inserting agrees, and the low two bits of changed feed
        // that check. Otherwise V is called and nothing below is emitted.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Factory credentials = this.credentials;
            // The hint flag is true only when all eight conditions hold, e.g. a non-null
            // lastResult alone turns it false even when nothing else is pending.
            CredentialUi.emptyStateHint(pendingCredential == null && !hasUnsavedInput && !isSaving
                    && !credentials.isBusy() && !credentials.isRefreshing() && credentials.currentError() == null
                    && credentials.pendingRequest() == null && credentials.lastResult() == null, composer, 0);
            x70.g(0, composer);
            // The title uses titleLarge from the typography read through LocalTypography; the same
            // local is read again below for the bodyMedium texts.
            String title = StringResourcesKt.stringResource(com.privolix.android.R.string.tankerkoenig_credential_title, composer);
            ProvidableCompositionLocal typography = TypographyKt.LocalTypography;
            TextKt.Text(title, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((Typography) composer.consume(typography)).titleLarge, composer, 0, 0,
                    65534);
            StoredCredential stored = credentials.storedCredential();
            // Usability depends on the credentials and the current value of requestRunning. This
            // flag, not the stored credential, decides the first branch.
            boolean keyUsable = CredentialUi.hasUsableKey(credentials, (Boolean) requestRunning.getValue());
            ComposerConstants empty = ComposerConstants.Empty;
            // The branches are checked in order. An unusable key shows the status panel even when
            // a stored credential exists, e.g. keyUsable false with stored non-null still lands
            // here. Only a usable key with a stored credential shows the card, and a usable key
            // with none shows the request form.
            if (!keyUsable) {
                // Every startGroup is matched by exactly one endNode(false) on the same path; keep
                // them paired and their keys distinct when adding branches.
                composer.startGroup(-123310898);
                // The status text's resource is picked by CredentialUi.statusMessageRes from the
                // credentials' state.
                String status = StringResourcesKt.stringResource(CredentialUi.statusMessageRes(credentials), composer);
                TextKt.Text(status, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                // The delete button appears only for a removable entry; otherwise an empty group
                // is opened and closed in its place.
                if (credentials.removableEntry() != null) {
                    composer.startGroup(-123178962);
                    // Deleting is disabled while the credentials are busy or a request is running.
                    boolean enabled = !credentials.isBusy() && !(Boolean) requestRunning.getValue();
                    boolean credentialsChanged = composer.changedInstance(credentials);
                    Object onDelete = composer.rememberedValue();
                    // rememberedValue returns the remembered slot. A new action is built only when
                    // a checked input changed or the slot holds ComposerConstants.Empty, then
                    // stored with updateRememberedValue. deleteSettings is not checked, so a
                    // changed deleteSettings alone keeps the old action.
                    if (credentialsChanged || onDelete == empty) {
                        onDelete = new CredentialAction(credentials, deleteSettings, 1);
                        composer.updateRememberedValue(onDelete);
                    }
                    ButtonKt.TextButton((Function0) onDelete, null, enabled, null, null, null,
                            CredentialScreenContent.deleteButtonLabel, composer, 805306368, 506);
                    composer.endNode(false);
                } else {
                    composer.startGroup(-123009826);
                    composer.endNode(false);
                }
                composer.endNode(false);
            } else if (stored != null) {
                composer.startGroup(-1112345011);
                // The single | operators make every changedInstance call run on each pass. With ||
                // the later calls would be skipped once one returned true, which would change the
                // sequence of composer calls. The edit action is rebuilt only for changes in these
                // four inputs; settings and the form states are passed in but not checked.
                boolean editChanged = composer.changedInstance(credentials) | composer.changedInstance(authStore) | composer.changedInstance(scopeSource)
                        | composer.changedInstance(dispatchers);
                Object onEdit = composer.rememberedValue();
                if (editChanged || onEdit == empty) {
                    onEdit = new StoredCredentialAction(credentials, authStore, scopeSource, dispatchers, settings,
                            formName, formEmail, formKey, formKeyVisible, formAccepted, formError, formMessage,
                            formExpanded, formStep, formResult, 2);
                    composer.updateRememberedValue(onEdit);
                }
                Function0 editClick = (Function0) onEdit;
                // Reset is checked only against scopeSource and dispatchers, so it keeps the
                // settings and form state objects it was built with until one of those two
                // changes.
                boolean resetChanged = composer.changedInstance(scopeSource) | composer.changedInstance(dispatchers);
                Object onReset = composer.rememberedValue();
                if (resetChanged || onReset == empty) {
                    onReset = new FormResetAction(scopeSource, dispatchers, settings, formName, formEmail, formKey,
                            formKeyVisible, formAccepted, formError, formMessage, formExpanded, formStep, formResult, 1);
                    composer.updateRememberedValue(onReset);
                }
                StoredCredentialCard.show(stored, credentials, editClick, (Function0) onReset, composer, 72);
                composer.endNode(false);
            } else {
                composer.startGroup(-1112339568);
                // loadState is read once and passed to the form, while loading reads
                // requestLoadState again.
                LoadState loadState = (LoadState) requestLoadState.getValue();
                // Loading is true when the credentials are busy or the state is LOADING, e.g. idle
                // credentials with a LOADING request still give true.
                boolean loading = credentials.isBusy() || (LoadState) requestLoadState.getValue() == LoadState.LOADING;
                // Request and cancel are both checked against scopeSource alone; requestSettings,
                // resultSettings and requestDialog are captured but never checked.
                boolean requestChanged = composer.changedInstance(scopeSource);
                Object onRequest = composer.rememberedValue();
                if (requestChanged || onRequest == empty) {
                    onRequest = new KeyRequestAction(scopeSource, requestSettings, settings, formName, formEmail,
                            formKey, formKeyVisible, formAccepted, formError, formMessage, formExpanded, formStep,
                            formResult, requestDialog);
                    composer.updateRememberedValue(onRequest);
                }
                Function0 requestClick = (Function0) onRequest;
                boolean cancelChanged = composer.changedInstance(scopeSource);
                Object onCancel = composer.rememberedValue();
                if (cancelChanged || onCancel == empty) {
                    onCancel = new KeyRequestCancelAction(scopeSource, requestSettings, settings, formName, formEmail,
                            formKey, formKeyVisible, formAccepted, formError, formMessage, formExpanded, formStep,
                            formResult, requestDialog, resultSettings);
                    composer.updateRememberedValue(onCancel);
                }
                Function0 cancelClick = (Function0) onCancel;
                // The input handler and the submit action check the same five inputs.
                // requestLoadState, requestInput, requestConfirm and the other captured states do
                // not trigger a rebuild.
                boolean inputChanged = composer.changedInstance(credentials) | composer.changed(requestRunning) | composer.changedInstance(scopeSource)
                        | composer.changedInstance(scope) | composer.changedInstance(inputControl);
                Object onInput = composer.rememberedValue();
                if (inputChanged || onInput == empty) {
                    onInput = new KeyInputHandler(credentials, scope, requestRunning, requestLoadState, scopeSource,
                            requestSettings, settings, formName, formEmail, formKey, formKeyVisible, formAccepted,
                            formError, formMessage, formExpanded, formStep, formResult, requestDialog, requestInput,
                            requestConfirm, inputControl);
                    composer.updateRememberedValue(onInput);
                }
                Function1 inputHandler = (Function1) onInput;
                boolean submitChanged = composer.changedInstance(credentials) | composer.changed(requestRunning)
                        | composer.changedInstance(scopeSource) | composer.changedInstance(scope) | composer.changedInstance(inputControl);
                Object onSubmit = composer.rememberedValue();
                if (submitChanged || onSubmit == empty) {
                    onSubmit = new KeyRequestSubmitAction(credentials, scope, requestRunning, requestLoadState,
                            scopeSource, requestSettings, settings, formName, formEmail, formKey, formKeyVisible,
                            formAccepted, formError, formMessage, formExpanded, formStep, formResult, requestDialog,
                            requestInput, requestConfirm, inputControl);
                    composer.updateRememberedValue(onSubmit);
                }
                KeyRequestForm.show(loadState, loading, requestClick, cancelClick, inputHandler, (Function0) onSubmit,
                        composer, 6);
                composer.endNode(false);
            }
            // The help text, help button and radius note are drawn after whichever panel was
            // chosen, on every pass that runs the body.
            TextKt.Text(StringResourcesKt.stringResource(com.privolix.android.R.string.free_key_help, composer), null, 0L, 0L, null, 0L, 0L, 0, false,
                    0, 0, ((Typography) composer.consume(typography)).bodyMedium, composer, 0, 0, 65534);
            Context context = this.context;
            // The help action is rebuilt only when the context changes; helpLink is captured but
            // not checked.
            boolean contextChanged = composer.changedInstance(context);
            Object onHelp = composer.rememberedValue();
            if (contextChanged || onHelp == empty) {
                onHelp = new LinkAction(context, helpLink, 1);
                composer.updateRememberedValue(onHelp);
            }
            ButtonKt.TextButton((Function0) onHelp, null, false, null, null, null, CredentialScreenContent.helpButtonLabel, composer,
                    805306368, 510);
            TextKt.Text(StringResourcesKt.stringResource(com.privolix.android.R.string.tankerkoenig_radius_limit, composer), null, 0L, 0L, null, 0L, 0L,
                    0, false, 0, 0, ((Typography) composer.consume(typography)).bodyMedium, composer, 0, 0, 65534);
            // Saving is allowed only while isSaving is false.
            boolean saveEnabled = !isSaving;
            // Eleven inputs are checked for the save action. saveSource, saveOption, saveExtra,
            // settings, the form states, saveFailed and the consumption, range and tank texts are
            // captured without being checked.
            boolean saveChanged = composer.changedInstance(dispatchers) | composer.changed(keyText) | composer.changed(labelText)
                    | composer.changed(locationText) | composer.changed(radiusText) | composer.changed(latitude) | composer.changed(longitude)
                    | composer.changed(fuelType) | composer.changedInstance(scopeSource) | composer.changedInstance(scope) | composer.changedInstance(saveConfig);
            Object onSave = composer.rememberedValue();
            if (saveChanged || onSave == empty) {
                onSave = new SaveSettingsAction(dispatchers, scope, saveSource, keyText, labelText, saveOption,
                        saveExtra, locationText, radiusText, latitude, longitude, fuelType, scopeSource, settings,
                        formName, formEmail, formKey, formKeyVisible, formAccepted, formError, formMessage,
                        formExpanded, formStep, formResult, saveConfig, saveFailed, consumptionText, rangeText, tankText);
                composer.updateRememberedValue(onSave);
            }
            ButtonKt.Button((Function0) onSave, null, saveEnabled, null, null, null, null,
                    CredentialScreenContent.saveButtonLabel, composer, 805306368);
            // The error line shows when either flag is set, e.g. saveFailed false with loadFailed
            // true still shows it. With both flags false, an empty group stands in its place.
            if (!(Boolean) saveFailed.getValue() && !(Boolean) loadFailed.getValue()) {
                composer.startGroup(-121674594);
                composer.endNode(false);
            } else {
                composer.startGroup(-1112306527);
                // The text is drawn in the error colour of the current colour scheme.
                TextKt.Text(StringResourcesKt.stringResource(com.privolix.android.R.string.local_settings_failed, composer), null,
                        ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).error, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                composer.endNode(false);
            }
        } else {
            // On this path no state is read, no action is built or remembered, and no text or
            // button call is made.
            composer.skipToGroupEnd();
        }
        // Both the composed and the skipped path return Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
