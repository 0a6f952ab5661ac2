package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.EditText;

import com.privolix.android.MainActivity;
import com.privolix.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The root composable that MainActivity hands to its content view. It shows the signature notice
 * when the signing certificate does not match, the location button, the route search, the station
 * search with its map panel and data sources, the settings with the Tankerkoenig key, and the
 * account: sign-in, the Telegram deep link's result, linking and sign-out.
 */
public final class MainContent implements Function2 {
    public static final String SERVER = "https://api.service.example";

    public final boolean signatureMismatch;
    public final MainActivity activity;
    public final int kind;

    public MainContent(boolean signatureMismatch, MainActivity activity, int kind) {
        this.signatureMismatch = signatureMismatch;
        this.activity = activity;
        this.kind = kind;
    }

    /** The state holders of the screen, created once and remembered across re-runs. */
    public static final class Screen {
        public final LifecycleScope scope;
        public final NativeAuthStore store;
        public final Factory factory;
        public final RouteRepository repository = new RouteRepository();
        public final RoutePanel panel = new RoutePanel(repository, 780_000L);
        public final ScopeSource source;
        public final Settings settings;
        public final MutableState stations = StateHelpers.mutableStateOf(null);
        public final MutableState searching = StateHelpers.mutableStateOf(Boolean.FALSE);
        public final MutableState theme;
        public final MutableState fuelMenuOpen = StateHelpers.mutableStateOf(Boolean.FALSE);
        public final MutableState languageMenuOpen = StateHelpers.mutableStateOf(Boolean.FALSE);
        public final MutableState locating = StateHelpers.mutableStateOf(Boolean.FALSE);
        // Price rows (SearchResult) of the last station search
        public final MutableState prices = StateHelpers.mutableStateOf(null);
        // Settings job: the radius typed, the load outcome, the key section's states (unused ones share one)
        public final MutableState radiusText = StateHelpers.mutableStateOf(null);
        public final MutableState settingsLoadFailed = StateHelpers.mutableStateOf(Boolean.FALSE);
        public final MutableState saveFailed = StateHelpers.mutableStateOf(Boolean.FALSE);
        public final MutableState keyRunning = StateHelpers.mutableStateOf(Boolean.TRUE);
        public final MutableState keyLoadState = StateHelpers.mutableStateOf(LoadState.IDLE);
        public final MutableState keyInput = StateHelpers.mutableStateOf("");
        public final MutableState keyJob = StateHelpers.mutableStateOf(null);
        public final MutableState unused = StateHelpers.mutableStateOf(null);
        // Where a free Tankerkoenig API key is requested
        public final MutableState keyHelp = StateHelpers.mutableStateOf("https://creativecommons.tankerkoenig.de/");
        // Consumption, range and tank as typed (filled with the values loaded)
        public final MutableState consumptionText = StateHelpers.mutableStateOf(null), rangeText = StateHelpers.mutableStateOf(null), tankText = StateHelpers.mutableStateOf(null);
        public EditText radiusInput;
        // The account the settings were loaded for, the session the key was looked up for ("?" before the first)
        public String settingsAccount = "?";
        public Object keyCheckedFor = "?";
        // A stored theme choice shows at once
        public final SharedPreferences.OnSharedPreferenceChangeListener themeListener = (p, k) -> Screen.this.theme.setValue(p.getString(ThemeClickAction.KEY, "system"));
        // Route job: whether the route's header is expanded
        public final MutableState routeExpanded = StateHelpers.mutableStateOf(Boolean.TRUE);
        // The map panel's own states, in the order RouteContentLambda takes them
        public final MutableState[] mapStates = new MutableState[22];
        // Sign-in section: the Google sign-in configuration, what the account load (LogoutRevocationCoroutine) keeps, the deep-link result shown
        public final AddressSource google = new AddressSource();
        public final SettingsHolder handled = new SettingsHolder();
        public final GenerationCounter[] counters = {new GenerationCounter(), new GenerationCounter(), new GenerationCounter()};
        public final MutableState[] accountFlags = new MutableState[11];
        { java.util.Arrays.setAll(accountFlags, i -> ResultKt.stateOf(Boolean.FALSE)); }
        public Object shownLinkResult;
        public boolean accountObserved;

        public Screen(MainActivity activity) {
            scope = new LifecycleScope(activity.lifecycleRegistry, ContextCombiner.combine(new RootJob(null), MainDispatcherHolder.dispatcher.immediate));
            store = new NativeAuthStore(activity);
            factory = new Factory(new SyncScope());
            source = new ScopeSource(activity, scope, store, factory);
            settings = new Settings(source, new SettingsStore(activity), repository.settings);
            theme = StateHelpers.mutableStateOf(activity.getSharedPreferences(ThemeClickAction.PREFERENCES, 0).getString(ThemeClickAction.KEY, "system"));
            for (int i = 0; i < mapStates.length; i++) {
                mapStates[i] = StateHelpers.mutableStateOf(null);
            }
            // destinationState is the progress flag and must hold a Boolean
            mapStates[8] = searching;
        }

        // The search point: the pin set on the map, else the device position
        public GeoPosition searchPoint() {
            CoordinatePair pin = (CoordinatePair) mapStates[18].getValue();
            if (pin != null && pin.first instanceof GeoPosition) {
                return (GeoPosition) pin.first;
            }
            return (GeoPosition) repository.position.getValue();
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        UiComposer ui = (UiComposer) composer;
        Context context = activity;
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerConstants.Empty) {
            remembered = new Screen(activity);
            composer.updateRememberedValue(remembered);
        }
        final Screen screen = (Screen) remembered;
        // The notice is one line above the rest; nothing else is held back by it.
        if (signatureMismatch) {
            TextKt.Text(StringResourcesKt.stringResource(R.string.signature_mismatch, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        // While a Telegram link is claimed; its result shows in the sign-in section
        if ((Boolean) activity.deepLinkInProgress.getValue()) {
            TextKt.Text(StringResourcesKt.stringResource(R.string.telegram_link_checking, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        // The location button sets the device position, which the station search uses
        AppHelpers.Companion.launchButtonSection(() -> Boolean.TRUE, busy -> {
            screen.locating.setValue(busy);
            return Unit.INSTANCE;
        }, (Function2) (position, approximate) -> {
            screen.repository.position.setValue(position);
            return Unit.INSTANCE;
        }, ui, 0);
        // [route section]
        // Route search: start (empty: the device position), one stop and the destination; then the
        // route's header and, expanded, its stations to add as stops
        MutableState[] rs = screen.mapStates;
        ui.textField(rs[7], R.string.route_start);
        ui.textField(rs[9], R.string.route_stop);
        ui.textField(rs[0], R.string.route_destination);
        boolean routeBusy = (Boolean) rs[8].getValue();
        ui.button((Function0) () -> {
            new SearchSubmitAction(screen.factory, false, screen.panel, screen.scope, rs[0], screen.settings, screen.store, screen.source,
                    rs[7], rs[8], rs[9], rs[10], rs[11], rs[12], rs[13], rs[14], rs[20], rs[15]).invoke(rs[0].getValue());
            return Unit.INSTANCE;
        }, !routeBusy, new TextLabelContent(2, StringResourcesKt.stringResource(R.string.plan_route, composer)), null);
        for (Integer inputError : screen.repository.inputErrors().values()) {
            ui.text(StringResourcesKt.stringResource(inputError, composer), null, 0L, null);
        }
        for (Object routeNote : new Object[]{routeBusy ? screen.repository.message.getValue() : null, screen.repository.detourError.getValue()}) {
            if (routeNote != null) {
                ui.text((String) routeNote, null, 0L, null);
            }
        }
        Response routeShown = screen.panel.route();
        boolean routeOpen = (Boolean) screen.routeExpanded.getValue();
        if (routeShown != null) {
            ui.button((Function0) () -> {
                screen.routeExpanded.setValue(!routeOpen);
                return Unit.INSTANCE;
            }, true, new RouteTitleContent(routeOpen), null);
            for (SearchResult routeStation : routeOpen ? routeShown.stations : Collections.<SearchResult>emptyList()) {
                ui.button((Function0) () -> {
                    RouteHelpers.addStop(screen.scope, screen.panel, screen.store, SERVER, routeStation, rs[8]);
                    return Unit.INSTANCE;
                }, !routeBusy, StringResourcesKt.stringResource(R.string.add_stop, new Object[]{RouteMap.stationLabel(routeStation.station)}, composer), null);
            }
        }
        // Station search around the search point, with the radius of the settings
        GeoPosition point = screen.searchPoint();
        Integer searchError = (Integer) screen.repository.error.getValue();
        ui.button((Function0) () -> {
            GeoPosition at = screen.searchPoint();
            double radius = parseRadius(((ClientSettings) screen.repository.settings.getValue()).radius);
            StationSearchParams params = new StationSearchParams(SERVER, at.latitude, at.longitude, radius);
            // Signed in, the search adds the account's (PRO) stations; the map focuses on a search that found them
            CredentialsHolder session = (CredentialsHolder) screen.factory.account.getAccount().getValue();
            return RouteHelpers.INSTANCE.searchStations(screen.scope, params, session == null ? null : session.token, screen.stations, screen.prices,
                    screen.searching, screen.repository.error).invokeOnCompletion(e -> {
                        if (screen.repository.error.getValue() == null) {
                            screen.mapStates[20].setValue(params);
                        }
                        return Unit.INSTANCE;
                    });
        }, point != null && !(Boolean) screen.searching.getValue(), new TextLabelContent(2, StringResourcesKt.stringResource(R.string.search_stations, composer)), null);
        if (searchError != null) {
            TextKt.Text(StringResourcesKt.stringResource(searchError, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        // The map panel: the route when one is shown, else the stations found
        MutableState[] s = screen.mapStates;
        StationResult stations = (StationResult) screen.stations.getValue();
        // Price badges: each station's price for the chosen fuel
        java.util.Map<String, String> badges = new java.util.HashMap<>();
        List<SearchResult> rows = (List<SearchResult>) screen.prices.getValue();
        for (SearchResult row : rows == null ? Collections.<SearchResult>emptyList() : rows) {
            if (row.price.fuel.equals(((ClientSettings) screen.repository.settings.getValue()).fuel)) {
                badges.put(row.station.id, row.price.price);
            }
        }
        new RouteContentLambda(screen.panel, false, screen.factory, false, screen.scope, s[0], screen.store, screen.source, null, null, stations,
                badges, null, s[1], s[2], s[3], s[4], s[5], s[6], screen.settings, s[7], s[8], s[9], s[10], s[11], s[12], s[13], s[14],
                s[20], s[15], s[18], s[16], s[17], s[19], s[21], 0).invoke(LayoutScope.INSTANCE, composer, 0);
        // Data sources of the stations found, each with its links
        if (stations != null) {
            for (Object row : stations.sources) {
                new ComposeLambda(5, row, context).invoke(LayoutScope.INSTANCE, composer, 0);
            }
        }
        // Settings: theme, fuel type, UI language
        // Settings are kept per back end and account: loaded at start and again when the account changes
        Object settingsProfile = screen.factory.account.currentProfile();
        org.json.JSONObject settingsOwner = settingsProfile instanceof org.json.JSONObject ? ((org.json.JSONObject) settingsProfile).optJSONObject("account") : null;
        String settingsAccount = settingsOwner == null ? null : settingsOwner.optString("id", null);
        if (!java.util.Objects.equals(settingsAccount, screen.settingsAccount)) {
            screen.settingsAccount = settingsAccount;
            loadSettings(screen, settingsAccount);
        }
        // An address error switches the app to manual location
        if (screen.repository.error.getValue() != null) {
            new CoroutineTask(context, screen.repository.error, null, 4).invokeSuspend(Unit.INSTANCE);
        }
        activity.getSharedPreferences(ThemeClickAction.PREFERENCES, 0).registerOnSharedPreferenceChangeListener(screen.themeListener);
        new ComposeLambda(2, context, screen.theme).invoke(LayoutScope.INSTANCE, composer, 0);
        ui.button((Function0) () -> {
            screen.fuelMenuOpen.setValue(!(Boolean) screen.fuelMenuOpen.getValue());
            return Unit.INSTANCE;
        }, true, new TextLabelContent(1, ((ClientSettings) screen.repository.settings.getValue()).fuel), null);
        if ((Boolean) screen.fuelMenuOpen.getValue()) {
            new ComposeLambda((Function1) fuel -> {
                ClientSettings current = (ClientSettings) screen.repository.settings.getValue();
                ClientSettings chosen = new ClientSettings((String) fuel, current.radius, current.consumption, current.range, current.tank, current.mode, current.hideLocalMaxPrice, current.points);
                screen.repository.settings.setValue(chosen);
                // Stored once the settings are loaded (the version they were loaded with)
                SettingsVersion version = screen.settings.store.current;
                screen.saveFailed.setValue(version == null || !screen.settings.store.write(version, chosen));
                return Unit.INSTANCE;
            }, screen.fuelMenuOpen).invoke(LayoutScope.INSTANCE, composer, 0);
        }
        // The search radius in km, stored with the key section's Save settings
        ClientSettings shownSettings = (ClientSettings) screen.repository.settings.getValue();
        if (screen.radiusInput == null) {
            screen.radiusInput = new EditText(context);
            screen.radiusInput.setHint(R.string.search_radius);
            screen.radiusInput.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
            screen.radiusInput.addTextChangedListener(new android.text.TextWatcher() {
                public void beforeTextChanged(CharSequence t, int a, int b, int c) {
                }

                public void onTextChanged(CharSequence t, int a, int b, int c) {
                }

                public void afterTextChanged(android.text.Editable t) {
                    screen.radiusText.setValue(t.toString());
                }
            });
        }
        // Until the user types, the field shows the radius loaded
        if (screen.radiusText.getValue() == null && !shownSettings.radius.contentEquals(screen.radiusInput.getText())) {
            screen.radiusInput.setText(shownSettings.radius);
            screen.radiusText.setValue(null);
        }
        if (screen.radiusInput.getParent() instanceof ViewGroup) {
            ((ViewGroup) screen.radiusInput.getParent()).removeView(screen.radiusInput);
        }
        ui.emit(screen.radiusInput);
        List<CoordinatePair> languages = new ArrayList<>();
        for (String tag : new String[]{"en", "de"}) {
            languages.add(new CoordinatePair(tag, java.util.Locale.forLanguageTag(tag).getDisplayLanguage(java.util.Locale.forLanguageTag(tag))));
        }
        new LicenseListLambda(languages, true, activity, Locales.currentLanguage, context, screen.languageMenuOpen).invoke(LayoutScope.INSTANCE, composer, 0);
        // [key section]
        // Consumption, range and tank fields; the route mode (the code knows only "fastest") and the
        // hide-local-max-price chips change the settings shown; Save settings stores them all
        ui.textField(screen.consumptionText, R.string.consumption);
        ui.textField(screen.rangeText, R.string.range_remaining);
        ui.textField(screen.tankText, R.string.tank_capacity);
        ClientSettings cs = shownSettings;
        ChipKt.FilterChip("fastest".equals(cs.mode), (Function0) () -> {
            screen.repository.settings.setValue(new ClientSettings(cs.fuel, cs.radius, cs.consumption, cs.range, cs.tank, "fastest", cs.hideLocalMaxPrice, cs.points));
            return Unit.INSTANCE;
        }, context.getString(R.string.route_mode_fastest), null, true, null, null, null, null, composer, 0, 0);
        ChipKt.FilterChip(cs.hideLocalMaxPrice, (Function0) () -> {
            screen.repository.settings.setValue(new ClientSettings(cs.fuel, cs.radius, cs.consumption, cs.range, cs.tank, cs.mode, !cs.hideLocalMaxPrice, cs.points));
            return Unit.INSTANCE;
        }, context.getString(R.string.hide_local_max_price), null, true, null, null, null, null, composer, 0, 0);
        // The stored key is looked up at start and when the session changes; meanwhile the section shows the check
        Object keySession = screen.factory.account.getAccount().getValue();
        if (!java.util.Objects.equals(keySession, screen.keyCheckedFor)) {
            screen.keyCheckedFor = keySession;
            screen.keyRunning.setValue(Boolean.TRUE);
            TankerkoenigKeys.load(screen.scope, screen.source, stored -> {
                if (keySession == screen.keyCheckedFor) {
                    screen.factory.setStoredCredential(stored);
                    screen.keyRunning.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            });
        }
        MutableState u0 = screen.unused;
        new TankerkoenigCredentialsContent(null, false, false, screen.factory, screen.store, screen.source, screen.panel, screen.keyRunning,
                screen.scope, new SoftwareKeyboardController(activity), context, u0, u0, u0, screen.radiusText, u0, u0, u0, new FocusManagerImpl(activity), screen.settings, screen.settings,
                u0, u0, u0, u0, u0, u0, u0, u0, u0, u0, screen.keyLoadState, screen.settings, screen.keyJob, screen.settings, screen.keyInput, u0, screen.keyHelp, u0, u0, u0,
                screen.saveFailed, screen.settingsLoadFailed, screen.consumptionText, screen.rangeText, screen.tankText).invoke(composer, 0);
        // [sign-in section]
        // The account: loaded on every resume and after a deep-link result, which LogoutRevocationCoroutine shows first (J4, J5)
        SyncScope auth = screen.factory.account;
        Factory signIn = screen.factory;
        java.util.function.Function<DeepLinkResult, kotlinx.coroutines.Job> loadAccount = result -> kotlinx.coroutines.BuildersKt.launch(screen.scope,
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> {
                    MutableState[] f = screen.accountFlags;
                    return new LogoutRevocationCoroutine(result, auth, screen.handled, false, activity.lifecycleRegistry, activity, screen.counters[0],
                            screen.counters[1], screen.store, new CoroutineDispatchers(), new SubscriptionRepository(), screen.counters[2],
                            f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10]).invoke(c);
                });
        // A result is shown once resumed and after the resume's load (a load clears messages); a stored link shows by loading again
        Runnable showResult = () -> {
            DeepLinkResult result = (DeepLinkResult) activity.deepLinkResult.getValue();
            if (result != null && result != screen.shownLinkResult && !(Boolean) activity.deepLinkInProgress.getValue()
                    && activity.lifecycleRegistry.getState().isAtLeast(LifecycleState.RESUMED)) {
                screen.shownLinkResult = result;
                loadAccount.apply(result).invokeOnCompletion(e -> {
                    if (result.status == ReverseLoginStatus.REVOKED) {
                        auth.setPendingJob(loadAccount.apply(null));
                    }
                    return Unit.INSTANCE;
                });
            }
        };
        if (!screen.accountObserved) {
            screen.accountObserved = true;
            activity.lifecycleRegistry.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
                    if (event == LifecycleEvent.ON_RESUME) {
                        auth.setPendingJob(loadAccount.apply(null));
                        auth.getPendingJob().invokeOnCompletion(e -> {
                            showResult.run();
                            return Unit.INSTANCE;
                        });
                    }
                }
            });
        }
        showResult.run();
        // Signed out: sign in by e-mail code, Google or Telegram, or with a Telegram link that came back (J9-J11)
        if (auth.getAccount().getValue() == null) {
            PendingAuth pending = (PendingAuth) auth.getLink().getValue();
            Integer authError = (Integer) auth.getErrorMessage().getValue();
            boolean idle = !(Boolean) signIn.getBusy().getValue();
            Function0 none = () -> Unit.INSTANCE;
            java.util.function.BiConsumer<Integer, Function0> button = (label, click) -> ButtonKt.TextButton(click, null, idle, null, null, null,
                    ComposableLambdaHolder.remember(label, new ButtonLabelContent(label), composer), composer, 805306368, 506);
            // Finishing signs in (StartupTask) with the pending attempt, or without one (false) with the Telegram link that came back
            java.util.function.Function<Boolean, Object> finish = current -> new LaunchAction(signIn, screen.scope, screen.store, none, activity,
                    activity.lifecycleRegistry, screen.google, current ? (IoDispatcher) auth.getLink().getValue() : null, null, none).invoke();
            // The ways in that the server offers; until its methods are loaded each shows, and a proven attempt finishes at once
            java.util.function.Predicate<java.util.function.Predicate<NativeAuthMethods>> offers = way -> {
                NativeAuthMethods methods = (NativeAuthMethods) auth.getServerInfo().getValue();
                return methods == null || methods.nativeEnabled && way.test(methods);
            };
            java.util.function.BooleanSupplier telegramLink = () -> auth.getServerInfo().getValue() != null && offers.test(m -> m.telegramLinking);
            Function0 proven = () -> telegramLink.getAsBoolean() ? Unit.INSTANCE : finish.apply(true);
            if (authError != null) {
                TextKt.Text(StringResourcesKt.stringResource(authError, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }
            if (pending == null) {
                if (offers.test(m -> m.email)) {
                    ui.textField((MutableState) auth.getEmail(), R.string.email_address);
                    button.accept(1, () -> ActionRunner.launch(signIn, screen.scope, screen.store, none, true,
                            new IdentityLinker(SERVER, screen.store, signIn, activity, activity.lifecycleRegistry, screen.google, null, 1), 0));
                }
                if (offers.test(m -> m.google)) {
                    button.accept(23, () -> ActionRunner.launch(signIn, screen.scope, screen.store, none, true,
                            new IdentityLinker(SERVER, screen.store, signIn, activity, activity.lifecycleRegistry, screen.google, null, 0), 0));
                }
                if (offers.test(m -> m.telegramSignIn)) {
                    button.accept(22, () -> ActionRunner.launch(signIn, screen.scope, screen.store, none, true, new LinkResolveContinuation(SERVER, screen.store, auth), 0));
                }
            } else if (pending.provider.equals("email") && pending.stage.equals("started")) {
                ui.textField((MutableState) auth.getDeviceId(), R.string.email_code);
                button.accept(21, () -> ActionRunner.launch(signIn, screen.scope, screen.store, proven, true,
                        (rq, gen, c) -> new ProofVerificationCoroutine(pending.origin, pending, signIn, screen.store).invoke(rq, gen, c), 0));
            } else if (pending.provider.equals("google") && pending.stage.equals("started")) {
                button.accept(4, () -> new ModeLauncher(signIn, new LaunchContext(screen.scope), screen.store, proven::invoke, activity,
                        new LaunchOptions(), screen.google, pending, pending.origin, 0).invoke());
            } else if (pending.telegramDeepLink != null) {
                button.accept(10, () -> {
                    activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(pending.telegramDeepLink)));
                    return Unit.INSTANCE;
                });
                button.accept(17, () -> finish.apply(true));
            } else if (pending.stage.equals("proof_verified") && telegramLink.getAsBoolean()) {
                // Proven: a new Telegram link for the attempt, the one that came back, or finishing without one
                button.accept(0, () -> new CallableAction(screen.scope, signIn, pending.origin, screen.store, pending, new RouteKey("start"), none, none).invoke());
                if (auth.getSession().getValue() != null) {
                    button.accept(27, () -> new CallableAction(screen.scope, signIn, pending.origin, screen.store, pending, new RouteKey("claim"), none, none).invoke());
                }
                button.accept(26, () -> finish.apply(true));
            } else {
                button.accept(2, () -> finish.apply(true));
            }
            if (pending != null) {
                button.accept(3, () -> ActionRunner.launch(signIn, screen.scope, screen.store, () -> {
                    auth.setLink(null);
                    auth.setLinkParams(null);
                    return Unit.INSTANCE;
                }, true, (rq, gen, c) -> SignInSupportKt.refreshLink(screen.store, auth, null, null, gen, null, c), 0));
            }
            if (auth.getSession().getValue() != null && offers.test(m -> m.telegramReverseLinking)) {
                button.accept(5, () -> finish.apply(false));
                button.accept(6, () -> ActionRunner.launch(signIn, screen.scope, screen.store, () -> {
                    auth.setSession(null);
                    return Unit.INSTANCE;
                }, true, (rq, gen, c) -> SignInSupportKt.editState(screen.store, gen,
                        st -> st == null ? null : new AuthState(st.origin, st.sessionToken, st.pending, st.telegramLink, null, st.pendingLogouts), c), 0));
            }
        }
        // [account section]
        // Signed in: the account's identities, linking another identity, the time zone, deletion and sign-out (J6, J14, J15)
        CredentialsHolder session = (CredentialsHolder) auth.getAccount().getValue();
        Integer logoutWarning = (Integer) auth.getWarning().getValue();
        if (logoutWarning != null) {
            TextKt.Text(StringResourcesKt.stringResource(logoutWarning, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        if (session != null) {
            boolean free = !(Boolean) signIn.getBusy().getValue();
            Function0 none = () -> Unit.INSTANCE;
            Function0 reload = () -> {
                auth.setPendingJob(loadAccount.apply(null));
                return Unit.INSTANCE;
            };
            kotlin.jvm.functions.Function0<kotlin.Unit> done = () -> kotlin.Unit.INSTANCE;
            java.util.function.BiConsumer<Integer, Function0> button = (label, click) -> ButtonKt.TextButton(click, null, free, null, null, null,
                    ComposableLambdaHolder.remember(label, new ButtonLabelContent(label), composer), composer, 805306368, 506);
            Object profile = auth.getProfile().getValue();
            org.json.JSONObject owner = profile instanceof org.json.JSONObject ? ((org.json.JSONObject) profile).optJSONObject("account") : null;
            org.json.JSONArray identities = owner == null ? null : owner.optJSONArray("identities");
            StringBuilder names = new StringBuilder();
            for (int i = 0; identities != null && i < identities.length(); i++) {
                names.append(i == 0 ? "" : ", ").append(identities.optJSONObject(i).optString("label"));
            }
            if (owner != null && !owner.isNull("time_zone")) {
                names.append(" (").append(owner.optString("time_zone")).append(')');
            }
            TextKt.Text(StringResourcesKt.stringResource(R.string.account_signed_in, new Object[]{names.toString()}, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            Integer accountError = (Integer) auth.getErrorMessage().getValue();
            if (accountError != null) {
                TextKt.Text(StringResourcesKt.stringResource(accountError, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }
            // Linking: an e-mail code, a claimed Telegram link to finish, a link that came back to claim, a link to open, or a new one
            Object attempt = auth.getAttemptState().getValue();
            TelegramLinkParams back = (TelegramLinkParams) auth.getSession().getValue();
            TelegramLink link = (TelegramLink) auth.getLinkParams().getValue();
            Function0 telegram = () -> ActionRunner.launch(signIn, screen.scope, screen.store, none, true,
                    new IdentityLinker(SERVER, screen.store, signIn, activity, activity.lifecycleRegistry, screen.google, null, 2), 0);
            if (attempt instanceof PendingLink) {
                ui.textField((MutableState) auth.getDeviceId(), R.string.email_code);
                button.accept(21, () -> ActionRunner.launch(signIn, screen.scope, screen.store, none, true,
                        new LinkResolveContinuation(auth, screen.store, session, (PendingLink) attempt, done), 0));
            } else if (back != null && back.claimedLink != null) {
                button.accept(17, () -> ActionRunner.launch(signIn, screen.scope, screen.store, none, true,
                        new LinkResolveContinuation(auth, screen.store, session, back, done), 0));
            } else if (back != null) {
                button.accept(27, telegram);
            } else if (link != null) {
                button.accept(10, () -> {
                    activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link.deepLink)));
                    return Unit.INSTANCE;
                });
            } else {
                ui.textField((MutableState) auth.getEmail(), R.string.email_address);
                button.accept(13, () -> new CallableAction(signIn, screen.scope, screen.store, none, SERVER, activity, activity.lifecycleRegistry, screen.google, 1).invoke());
                button.accept(11, () -> new CallableAction(signIn, screen.scope, screen.store, none, SERVER, activity, activity.lifecycleRegistry, screen.google, 0).invoke());
                button.accept(14, telegram);
            }
            if (attempt != null || link != null) {
                button.accept(18, () -> {
                    signIn.setRequestId(signIn.getRequestId() + 1);
                    auth.setAttemptState(null);
                    auth.setLinkParams(null);
                    return Unit.INSTANCE;
                });
            }
            // The device's time zone goes to the account; the reload shows it
            ui.button((Function0) () -> ActionRunner.launch(signIn, screen.scope, screen.store, reload, true,
                    (r, g, c) -> new NativeAuthApi(0, session.endpoint).setTimeZone(session.token, java.time.ZoneId.systemDefault().getId(), c), 0),
                    free, new TextLabelContent(2, StringResourcesKt.stringResource(R.string.send_time_zone, composer)), null);
            // Deleting ("deleted" or "requested") signs this device out
            MutableState[] f = screen.accountFlags;
            button.accept(7, () -> ActionRunner.launch(signIn, screen.scope, screen.store, () -> ActionRunner.launch(signIn, screen.scope, screen.store, none, true,
                    (r, g, c) -> AccountActions.INSTANCE.signOut(auth, screen.store, new CoroutineDispatchers(), new SubscriptionRepository(), screen.counters[2],
                            f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], c), 0),
                    true, (r, g, c) -> new NativeAuthApi(0, session.endpoint).deleteAccount(session.token, c), 0));
            // Sign-out queues the session's logout, revokes it and reloads the (then signed-out) account
            button.accept(20, () -> {
                long id = auth.getActiveRequestId() + 1;
                auth.setActiveRequestId(id);
                return kotlinx.coroutines.BuildersKt.launch(screen.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (x, c) -> new LogoutFlow(auth, id, activity, session.endpoint, session.token, screen.store, new AccountRepository()).invoke(c))
                        .invokeOnCompletion(e -> {
                            reload.invoke();
                            return kotlin.Unit.INSTANCE;
                        });
            });
        }
        return Unit.INSTANCE;
    }

    // Loads the settings of the session's back end and the account (CoroutineTask case 5) off the main thread
    private static void loadSettings(Screen screen, String account) {
        CredentialsHolder session = (CredentialsHolder) screen.factory.account.getAccount().getValue();
        Credentials owner = session == null ? null : new Credentials(session.endpoint, session.token,
                account == null ? null : new SubscriptionInfo(account, 0L, null, null, null));
        kotlinx.coroutines.Dispatchers.getIO().dispatch(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, () -> {
            SettingsResult result = (SettingsResult) new CoroutineTask(screen.settings.store, owner, null, 5).invokeSuspend(Unit.INSTANCE);
            screen.repository.settings.setValue(result.settings);
            screen.consumptionText.setValue(result.settings.consumption);
            screen.rangeText.setValue(result.settings.range);
            screen.tankText.setValue(result.settings.tank);
            screen.settingsLoadFailed.setValue(!result.ok);
        });
    }

    // The radius setting is a number of kilometres; anything else searches 5 km
    private static double parseRadius(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 5.0;
        }
    }
}
