/*
 * Hosts the app's Compose UI and handles incoming VIEW deep links. attachBaseContext applies a
 * stored UI language before the activity gets its resources. onCreate handles the launch intent,
 * sets up edge-to-edge system bars, compares the signing certificate's SHA-256 hash with an
 * expected value and installs the content view. onNewIntent repeats the deep-link handling for
 * later intents. Link outcomes reach the UI through the two MutableState fields, and intentCounter
 * gives each link an increasing request id that is stored with its result.
 */
package com.privolix.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import unnamed.BaseComponentActivity;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposeContentView;
import unnamed.ContentViewDefaults;
import unnamed.Context2;
import unnamed.ContextCombiner;
import unnamed.CoroutineTask;
import unnamed.DarkModeDetector;
import unnamed.DeepLinkParser;
import unnamed.DeepLinkResult;
import unnamed.ReverseLoginStatus;
import unnamed.DeepLinkTask;
import unnamed.DefaultScrims;
import unnamed.EdgeToEdgeApi28;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeBase;
import unnamed.Lifecycle;
import unnamed.LifecycleOwners;
import unnamed.LifecycleScope;
import unnamed.Locales;
import unnamed.MainContent;
import unnamed.MainDispatcherHolder;
import unnamed.MutableState;
import unnamed.ResultKt;
import unnamed.RootJob;
import unnamed.SavedStateOwners;
import unnamed.ServiceHolder;
import unnamed.SignatureConfig;
import unnamed.SigningCompat;
import unnamed.StringUtils;
import unnamed.SystemBarStyle;
import unnamed.TelegramLinkParams;
import unnamed.TypefaceFactory;
import unnamed.WithContextHelper;

public final class MainActivity extends BaseComponentActivity {
    public static final int STABILITY = 0;
    /**
     * Holds the latest DeepLinkResult, tagged with the request id of the link it answers; it stays
     * null until a link fails to parse or a task sets it.
     */
    public final MutableState deepLinkResult = ResultKt.stateOf(null);
    /**
     * Set true once a link parses and its task is about to launch, and set false right away when
     * parsing fails.
     */
    public final MutableState deepLinkInProgress = ResultKt.stateOf(Boolean.FALSE);
    /**
     * Incremented before each VIEW link with data is parsed, so the first link gets id 1 and each
     * later link the next number, even when its parsing fails.
     */
    public long intentCounter;

    // Applies the saved UI language when it is one of the supported ones
    @Override
    public final void attachBaseContext(Context context) {
        context.getClass();
        String previousLanguage = Locales.currentLanguage;
        // Mode 0 is MODE_PRIVATE; the preference is read here because the activity's own resources
        // don't exist yet.
        SharedPreferences sharedPreferences = context.getSharedPreferences("privolix.ui_language", 0);
        String storedLanguage = sharedPreferences.getString("language", null);
        String savedLanguage = null;
        if (storedLanguage != null) {
            // A stored value outside Locales.supported is ignored as if none were saved, so the
            // system locale is used instead.
            if (Locales.supported.contains(storedLanguage)) {
                savedLanguage = storedLanguage;
            }
        }
        String language;
        if (savedLanguage == null) {
            // Without a saved choice, the first system locale's language is recorded but the
            // configuration is left unchanged.
            language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
            language.getClass();
        } else {
            language = savedLanguage;
        }
        // The chosen language is kept in shared static state, whether it came from preferences or
        // from the system.
        Locales.currentLanguage = language;
        if (savedLanguage != null) {
            Locale forLanguageTag = Locale.forLanguageTag(savedLanguage);
            // The current configuration is copied so only locale and layout direction change; a
            // right-to-left language therefore also flips layout direction.
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(forLanguageTag);
            configuration.setLayoutDirection(forLanguageTag);
            // The activity is attached to this wrapped context, so its resources resolve in the
            // saved language.
            context = context.createConfigurationContext(configuration);
            context.getClass();
        }
        super.attachBaseContext(context);
    }

    /**
     * Only ACTION_VIEW intents with a data string are handled; a null intent or any other action
     * leaves all state untouched.
     */
    public final void handleIntent(Intent intent) {
        LifecycleScope scope;
        MutableState mutableState = deepLinkInProgress;
        String action = intent != null ? intent.getAction() : null;
        if (StringUtils.areEqual(action, "android.intent.action.VIEW")) {
            String dataString = intent.getDataString();
            if (dataString != null) {
                TelegramLinkParams telegramLinkParams;
                long requestId = intentCounter + 1;
                intentCounter = requestId;
                try {
                    telegramLinkParams = DeepLinkParser.parse(dataString);
                } catch (Exception e) {
                    // Clearing the data means the same broken link is skipped if this intent is
                    // handled again, while the UI gets REVERSE_INVALID for this request id.
                    intent.setData(null);
                    ReverseLoginStatus status = ReverseLoginStatus.REVERSE_INVALID;
                    DeepLinkResult result = new DeepLinkResult(requestId, status);
                    deepLinkResult.setValue(result);
                    mutableState.setValue(false);
                    return;
                }
                mutableState.setValue(true);
                Lifecycle lifecycle = lifecycleRegistry;
                lifecycle.getClass();
                ServiceHolder serviceHolder = lifecycle.scopeRef;
                // Reuses the lifecycle's coroutine scope, creating and publishing it once if absent
                lookup:
                while (true) {
                    // If another thread publishes a scope first, compareAndSet fails and the inner
                    // loop ends once the reference is non-null, so the outer loop reads and uses
                    // that scope instead of the one built here.
                    scope = (LifecycleScope) ((AtomicReference) serviceHolder.value).get();
                    if (scope != null) {
                        break;
                    }
                    RootJob rootJob = new RootJob(null);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    Context2 context = ContextCombiner.combine(rootJob, MainDispatcherHolder.dispatcher.immediate);
                    scope = new LifecycleScope(lifecycle, context);
                    AtomicReference atomicReference = (AtomicReference) serviceHolder.value;
                    do {
                        if (atomicReference.compareAndSet(null, scope)) {
                            defaultDispatcher = Dispatchers.getDefault();
                            // Only the scope that wins the compareAndSet has this extra task
                            // launched on the main immediate dispatcher, so it starts once per
                            // published scope.
                            WithContextHelper.launch(scope, MainDispatcherHolder.dispatcher.immediate, null, new CoroutineTask(scope, null, 2), 2);
                            break lookup;
                        }
                    } while (atomicReference.get() == null);
                }
                // The task gets the intent, the request id and the parsed parameters, so whatever
                // it reports can be matched to this link.
                WithContextHelper.launch(scope, null, null, new DeepLinkTask(intent, requestId, this, telegramLinkParams, null), 3);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        boolean signatureMismatch;
        super.onCreate(bundle);
        // The launch intent is handled before the UI is built, so a link that opened the app
        // starts processing during creation.
        handleIntent(getIntent());
        int lightScrim = DefaultScrims.LIGHT;
        DarkModeDetector darkModeDetector = DarkModeDetector.INSTANCE;
        // The status bar uses zero scrims in both modes, while the navigation bar uses the light
        // and dark default scrims; both decide darkness through the same detector.
        SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, darkModeDetector);
        SystemBarStyle navigationBarStyle = new SystemBarStyle(DefaultScrims.LIGHT, DefaultScrims.DARK, darkModeDetector);
        View decorView = getWindow().getDecorView();
        decorView.getClass();
        Resources resources = decorView.getResources();
        resources.getClass();
        // Both flags come from the decor view's resources through the same detector, so they
        // always agree here.
        boolean statusBarDark = ((Boolean) darkModeDetector.apply(resources)).booleanValue();
        resources = decorView.getResources();
        resources.getClass();
        boolean navigationBarDark = ((Boolean) darkModeDetector.apply(resources)).booleanValue();
        // Picks the edge-to-edge implementation for the running API level
        int sdk = Build.VERSION.SDK_INT;
        EdgeToEdgeBase edgeToEdge;
        // Levels are checked from the newest down, so API 30 and up gets the API 30 variant, 29
        // the next, 28 the next, and older devices the base class.
        if (sdk >= 30) {
            edgeToEdge = new EdgeToEdgeApi30();
        } else if (sdk >= 29) {
            edgeToEdge = new EdgeToEdgeApi29();
        } else if (sdk >= 28) {
            edgeToEdge = new EdgeToEdgeApi28();
        } else {
            edgeToEdge = new EdgeToEdgeBase();
        }
        Window window = getWindow();
        window.getClass();
        edgeToEdge.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);
        Window window2 = getWindow();
        window2.getClass();
        edgeToEdge.adjustLayout(window2);
        // Flags a signing certificate whose SHA-256 hash differs from the expected one
        byte[] expectedHash = SignatureConfig.EXPECTED_HASH;
        try {
            PackageManager packageManager = getPackageManager();
            String packageName = getPackageName();
            // From API 28 the check is delegated to SigningCompat; earlier versions read the
            // legacy signatures array (flag 64 is GET_SIGNATURES).
            if (sdk >= 28) {
                signatureMismatch = true ^ SigningCompat.hasCertificate(packageManager, packageName, expectedHash);
            } else {
                Signature[] signatures = packageManager.getPackageInfo(packageName, 64).signatures;
                // A null or empty array counts as no mismatch, more than one signature counts as a
                // mismatch, and exactly one signature is hashed and compared.
                if (signatures != null) {
                    if (signatures.length != 0) {
                        if (signatures.length == 1) {
                            MessageDigest digest = MessageDigest.getInstance("SHA-256");
                            int length = signatures.length;
                            boolean equals;
                            if (length != 0) {
                                if (length == 1) {
                                    // MessageDigest.isEqual compares every byte of the two digests
                                    // rather than stopping at the first difference.
                                    equals = MessageDigest.isEqual(digest.digest(signatures[0].toByteArray()), expectedHash);
                                } else {
                                    throw new IllegalArgumentException("Array has more than one element.");
                                }
                            } else {
                                throw new NoSuchElementException("Array is empty.");
                            }
                            signatureMismatch = true ^ equals;
                        } else {
                            signatureMismatch = true;
                        }
                    } else {
                        signatureMismatch = false;
                    }
                } else {
                    signatureMismatch = false;
                }
            }
        } catch (Exception e) {
            // Any exception, such as a missing package or digest algorithm, also leaves the flag
            // false.
            signatureMismatch = false;
        }
        // The mismatch flag is handed to MainContent together with this activity.
        MainContent content = new MainContent(signatureMismatch, this, 0);
        ComposableLambdaHolder composableLambdaHolder = new ComposableLambdaHolder(1964298897, content, true);
        ViewGroup.LayoutParams layoutParams = ContentViewDefaults.LAYOUT_PARAMS;
        // If the content frame already holds a ComposeContentView, its content is replaced in
        // place, and the owner tags and setContentView are skipped.
        View view = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeContentView existingView = view instanceof ComposeContentView ? (ComposeContentView) view : null;
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composableLambdaHolder);
            return;
        }
        ComposeContentView composeView = new ComposeContentView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(composableLambdaHolder);
        View decorView2 = getWindow().getDecorView();
        // Owner tags are set only where none is found, so the composition can locate this activity
        // as its lifecycle, view-model store and saved-state owner.
        if (LifecycleOwners.find(decorView2) == null) {
            decorView2.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (TypefaceFactory.findViewModelStoreOwner(decorView2) == null) {
            decorView2.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (SavedStateOwners.find(decorView2) == null) {
            decorView2.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView, layoutParams);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent, including its data cleared by
        // handleIntent after a parse failure.
        setIntent(intent);
        handleIntent(intent);
    }
}
