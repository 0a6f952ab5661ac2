package unnamed;

import android.content.Context;

import com.privolix.android.MainActivity;
import com.privolix.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * The root composable that MainActivity hands to its content view. It shows the signature notice
 * when the signing certificate does not match, the deep-link result, the location button, the
 * station search with its map panel and data sources, and the settings.
 */
public final class MainContent implements qe0 {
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
        public final Dispatchers2 panel = new Dispatchers2(repository, 780_000L);
        public final ScopeSource source;
        public final Settings settings;
        public final h71 stations = r52.z(null);
        public final h71 searching = r52.z(Boolean.FALSE);
        public final h71 theme;
        public final h71 fuelMenuOpen = r52.z(Boolean.FALSE);
        public final h71 languageMenuOpen = r52.z(Boolean.FALSE);
        public final h71 locating = r52.z(Boolean.FALSE);
        // The map panel's own states, in the order RouteContentLambda takes them
        public final h71[] mapStates = new h71[22];

        public Screen(MainActivity activity) {
            scope = new LifecycleScope(activity.lifecycleRegistry, ContextCombiner.combine(new RootJob(null), MainDispatcherHolder.dispatcher.immediate));
            store = new NativeAuthStore(activity);
            factory = new Factory(new SyncScope());
            source = new ScopeSource(activity, scope, store, factory);
            settings = new Settings(source, new SettingsStore(activity), repository.settings);
            theme = r52.z(activity.getSharedPreferences(ThemeClickAction.PREFERENCES, 0).getString(ThemeClickAction.KEY, "system"));
            for (int i = 0; i < mapStates.length; i++) {
                mapStates[i] = r52.z(null);
            }
            // destinationState is the progress flag and must hold a Boolean
            mapStates[8] = searching;
        }

        // The search point: the pin set on the map, else the device position
        public LatLng2 searchPoint() {
            we1 pin = (we1) mapStates[18].getValue();
            if (pin != null && pin.f instanceof LatLng2) {
                return (LatLng2) pin.f;
            }
            return (LatLng2) repository.position.getValue();
        }
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        gt composer = (gt) composerArg;
        UiComposer ui = (UiComposer) composer;
        Context context = activity;
        Object remembered = composer.P();
        if (remembered == ComposerConstants.a) {
            remembered = new Screen(activity);
            composer.k0(remembered);
        }
        final Screen screen = (Screen) remembered;
        // The notice is one line above the rest; nothing else is held back by it.
        if (signatureMismatch) {
            n92.b(d32.e(R.string.signature_mismatch, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        DeepLinkResult linkResult = (DeepLinkResult) activity.deepLinkResult.getValue();
        if ((Boolean) activity.deepLinkInProgress.getValue()) {
            n92.b(d32.e(R.string.telegram_link_checking, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else if (linkResult != null) {
            n92.b(d32.f(R.string.telegram_link_result, new Object[]{linkResult.status.name()}, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        // The location button sets the device position, which the station search uses
        AppHelpers.Companion.launchButtonSection(() -> Boolean.TRUE, busy -> {
            screen.locating.setValue(busy);
            return xd2.a;
        }, (SuspendFunction) (position, approximate) -> {
            screen.repository.position.setValue(position);
            return xd2.a;
        }, ui, 0);
        // [route section]
        // Station search around the search point, with the radius of the settings
        LatLng2 point = screen.searchPoint();
        Integer searchError = (Integer) screen.repository.error.getValue();
        ui.button((be0) () -> {
            LatLng2 at = screen.searchPoint();
            double radius = parseRadius(((ClientSettings) screen.repository.settings.getValue()).radius);
            StationSearchParams params = new StationSearchParams(SERVER, at.latitude, at.longitude, radius);
            screen.mapStates[20].setValue(params);
            RouteHelpers.INSTANCE.searchStations(screen.scope, params, null, screen.stations, screen.searching, screen.repository.error);
            return xd2.a;
        }, point != null && !(Boolean) screen.searching.getValue(), new TextLabelContent(2, d32.e(R.string.search_stations, composer)), null);
        if (searchError != null) {
            n92.b(d32.e(searchError, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        // The map panel: the route when one is shown, else the stations found
        h71[] s = screen.mapStates;
        StationResult stations = (StationResult) screen.stations.getValue();
        new RouteContentLambda(screen.panel, false, screen.factory, false, screen.scope, s[0], screen.store, screen.source, null, null, stations,
                Collections.emptyMap(), null, s[1], s[2], s[3], s[4], s[5], s[6], screen.settings, s[7], s[8], s[9], s[10], s[11], s[12], s[13], s[14],
                s[20], s[15], s[18], s[16], s[17], s[19], s[21], 0).c(LayoutScope.INSTANCE, composer, 0);
        // Data sources of the stations found, each with its links
        if (stations != null) {
            for (Object row : stations.sources) {
                new ComposeLambda(5, row, context).c(LayoutScope.INSTANCE, composer, 0);
            }
        }
        // Settings: theme, fuel type, UI language
        new ComposeLambda(2, context, screen.theme).c(LayoutScope.INSTANCE, composer, 0);
        ui.button((be0) () -> {
            screen.fuelMenuOpen.setValue(!(Boolean) screen.fuelMenuOpen.getValue());
            return xd2.a;
        }, true, new TextLabelContent(1, ((ClientSettings) screen.repository.settings.getValue()).fuel), null);
        if ((Boolean) screen.fuelMenuOpen.getValue()) {
            new ComposeLambda((CoroutineScopeHolder) fuel -> {
                ClientSettings current = (ClientSettings) screen.repository.settings.getValue();
                screen.repository.settings.setValue(new ClientSettings((String) fuel, current.radius, current.consumption, current.range, current.tank, current.mode, current.hideLocalMaxPrice, current.points));
                return xd2.a;
            }, screen.fuelMenuOpen).c(LayoutScope.INSTANCE, composer, 0);
        }
        List<CoordinatePair> languages = new ArrayList<>();
        for (String tag : new String[]{"en", "de", "fr", "es", "it"}) {
            languages.add(new CoordinatePair(tag, java.util.Locale.forLanguageTag(tag).getDisplayLanguage(java.util.Locale.forLanguageTag(tag))));
        }
        new LicenseListLambda(languages, true, activity, Locales.currentLanguage, context, screen.languageMenuOpen).c(LayoutScope.INSTANCE, composer, 0);
        // [key section]
        // [sign-in section]
        // [account section]
        return xd2.a;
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
