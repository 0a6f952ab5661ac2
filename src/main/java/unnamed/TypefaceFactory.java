/*
 * Abstract factory for typefaces built from resources, font info or font family entries. It also
 * carries static helpers that need no instance: finding a ViewModelStoreOwner up a view tree,
 * reading a Reader into a String, converting text units to pixels, applying colour, size and
 * locale spans to a Spannable, and summing element hash codes.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.LocaleList;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewParent;

import com.privolix.android.R;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public abstract class TypefaceFactory {
    public TypefaceFactory() {
        new ConcurrentHashMap();
    }

    public abstract Typeface createFromResource(Context context, Resources resources, int id, String path);

    public abstract Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style);

    /**
     * By default the call is rejected with IllegalStateException; only subclasses that override
     * this method support fallback lists.
     */
    public Typeface createFromFontInfoWithFallback(Context context, List fonts, int style) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public abstract Typeface createFromFamily(Context context, FontFamilyEntry entry, Resources resources, int style);

    public static final ViewModelStoreOwner findViewModelStoreOwner(View view) {
        View current = view;
        // Walks from the view up through its parents and returns the first tag stored under the
        // owner id that is a ViewModelStoreOwner. The walk ends with null when a parent is not a
        // View.
        while (current != null) {
            Object tag = current.getTag(R.id.view_tree_view_model_store_owner);
            ViewModelStoreOwner owner = tag instanceof ViewModelStoreOwner ? (ViewModelStoreOwner) tag : null;
            if (owner != null) {
                return owner;
            }
            ViewParent parent = ViewTreeHelpers.parentOf(current);
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    public static final String readAll(Reader reader) throws IOException {
        StringWriter writer = new StringWriter();
        // Copies in 8192-char chunks until read returns -1. An empty reader gives an empty string,
        // and the reader is not closed here.
        char[] buffer = new char[8192];
        int charsRead = reader.read(buffer);
        while (charsRead >= 0) {
            writer.write(buffer, 0, charsRead);
            charsRead = reader.read(buffer);
        }
        String result = writer.toString();
        return result;
    }

    /**
     * Converts a [TextUnit] to [Float] pixels.
     */
    public static final float convertTextUnitToPx(long sp, float referenceSizePx, Density density) {
        float sizePx;
        long type = TextUnit.getType(sp);
        // For the first unit type, a font scale above 1.05 scales the value relative to the
        // reference. For example, a 20 px reference that converts to 10, with a value of 15, gives
        // 15 / 10 * 20 = 30 px. Otherwise density converts the value directly.
        if (TextUnitType.matches(type, 4294967296L)) {
            if (density.getFontScale() > 1.05) {
                long textSp = density.toSp(referenceSizePx);
                sizePx = TextUnit.getValue(sp) / TextUnit.getValue(textSp) * referenceSizePx;
            } else {
                sizePx = density.toPx(sp);
            }
        } else if (TextUnitType.matches(type, 8589934592L)) {
            // The second unit type is a multiplier of the reference, so 1.5 with 20 px gives 30
            // px. Any other type gives NaN.
            sizePx = TextUnit.getValue(sp) * referenceSizePx;
        } else {
            sizePx = Float.NaN;
        }
        return sizePx;
    }

    public static final void setForegroundColorSpan(Spannable spannable, long color, int start, int end) {
        // A colour value of exactly 16 adds no span; any other value is converted to ARGB first.
        if (color != 16) {
            spannable.setSpan(new ForegroundColorSpan(Ranges.toArgb(color)), start, end, 33);
        }
    }

    public static final void setTextSizeSpan(Spannable spannable, long textSize, Density density, int start, int end) {
        long type = TextUnit.getType(textSize);
        // The first unit type becomes an absolute pixel size rounded to an int, and the second
        // becomes a relative size span. Any other type adds no span.
        if (TextUnitType.matches(type, 4294967296L)) {
            spannable.setSpan(new AbsoluteSizeSpan(ComposeHelpers.roundToInt(density.toPx(textSize)), false), start, end, 33);
        } else if (TextUnitType.matches(type, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(TextUnit.getValue(textSize)), start, end, 33);
        }
    }

    public static final void setLocaleSpan(Spannable spannable, LocaleSet localeSet, int start, int end) {
        // A null set adds no span. Otherwise each item's locale is copied in order, without
        // removing duplicates, into one LocaleList.
        if (localeSet != null) {
            List<LocaleItem> localeList = (List<LocaleItem>) localeSet.items;
            ArrayList<Locale> localeObjects = new ArrayList<>(CollectionSizes.sizeOf(localeSet));
            for (LocaleItem item : localeList) {
                localeObjects.add(item.locale);
            }

            Locale[] uniqueLocales = localeObjects.toArray(new Locale[0]);
            Locale[] finalUniqueLocales = Arrays.copyOf(uniqueLocales, uniqueLocales.length);

            LocaleList finalLocaleList = new LocaleList(finalUniqueLocales);
            spannable.setSpan(new LocaleSpan(finalLocaleList), start, end, 33);
        }
    }

    public static int computeHashCode(ElementSet iterable) {
        Iterator iterator = iterable.iterator();
        int hashCode = 0;
        // Null elements count as 0 and int addition wraps on overflow, so the sum does not depend
        // on iteration order. An empty set gives 0.
        while (iterator.hasNext()) {
            Object item = iterator.next();
            hashCode += (item != null ? item.hashCode() : 0);
        }

        return hashCode;
    }

    public TypefaceFactory(int i) {}
}
