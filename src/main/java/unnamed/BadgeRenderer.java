/*
 * Renders a string to a new ARGB bitmap: the text is measured with a bold white paint scaled by
 * density, the bitmap is sized from that measure plus padding, then filled with a rounded box and
 * the text is drawn on top.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

/** Draws a price badge: the text in white on a rounded dark-green box, sized for the screen density. */
public final class BadgeRenderer {
    private BadgeRenderer() {
    }

    public static Bitmap render(String text, float density, Typeface typeface) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(13.0f * density);
        if (typeface != null) {
            textPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
        }
        float padding = 6.0f * density;
        float textWidth = textPaint.measureText(text);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Padding sits on both sides; at density 2, padding is 12 and text 40 px wide gives width
        // 64. The floor of 1 keeps createBitmap from getting zero.
        int width = Math.max(1, (int) Math.ceil(textWidth + 2 * padding));
        int height = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent + padding));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setColor(Color.rgb(16, 37, 31));
        float radius = 6.0f * density;
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, boxPaint);
        // Ascent is negative, so this baseline leaves padding/2 above the text and padding/2 below
        // it.
        canvas.drawText(text, padding, padding / 2 - metrics.ascent, textPaint);
        return bitmap;
    }
}
