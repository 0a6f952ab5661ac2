/*
 * Opens a directions link for one station when invoked. The station's coordinates become a
 * one-point list, AppHelpers.buildDirectionsUrl turns that list into a URL, and LinkOpener opens
 * the parsed Uri with the stored context. Kind 0 and every other kind run the same steps.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class OpenMapLinkAction implements Function0 {
    public final int kind;
    public final Station station;
    public final Context context;

    public OpenMapLinkAction(Station station, Context context, int kind) {
        this.kind = kind;
        this.station = station;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Station station = this.station;
                // The pair is built with longitude first and latitude second. The second argument
                // to buildDirectionsUrl is null.
                String url = AppHelpers.buildDirectionsUrl(CollectionsKt.listOf(new CoordinatePair(station.longitude, station.latitude)), null);
                Unit unit = Unit.INSTANCE;
                // When no URL can be built from the station's position, nothing is opened
                // and unit is returned.
                if (url == null) {
                    return unit;
                }
                Uri uri = Uri.parse(url);
                // getClass throws a NullPointerException if parsing yields null, and that happens
                // before any link is opened.
                uri.getClass();
                LinkOpener.open(this.context, uri);
                return unit;
            default:
                Station station2 = this.station;
                String url2 = AppHelpers.buildDirectionsUrl(CollectionsKt.listOf(new CoordinatePair(station2.longitude, station2.latitude)), null);
                Unit unit2 = Unit.INSTANCE;
                if (url2 == null) {
                    return unit2;
                }
                Uri uri2 = Uri.parse(url2);
                uri2.getClass();
                LinkOpener.open(this.context, uri2);
                return unit2;
        }
    }
}
