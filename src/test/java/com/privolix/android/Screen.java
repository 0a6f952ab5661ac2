package com.privolix.android;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

/** What the tests do on the screen: find views, click, type, read the texts and wait. */
final class Screen {
    private Screen() {
    }

    // The activity's content view
    static View root(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    // The first view under view (itself included) that matches, or null
    static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // The first view of the type whose text (or hint) is text, or null
    static <T extends View> T find(View view, Class<T> type, String text) {
        return type.cast(find(view, v -> type.isInstance(v) && (text.equals(((TextView) v).getText().toString())
                || text.equals(String.valueOf(((TextView) v).getHint())))));
    }

    // Each view under view (itself included), in tree order
    private static void each(View view, Consumer<View> action) {
        find(view, v -> {
            action.accept(v);
            return false;
        });
    }

    // All views of the type under view, in tree order
    static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        each(view, v -> {
            if (type.isInstance(v)) {
                out.add(type.cast(v));
            }
        });
        return out;
    }

    // The button labelled label, or null
    static Button button(Activity activity, String label) {
        return find(root(activity), Button.class, label);
    }

    static Button button(Activity activity, int label) {
        return button(activity, activity.getString(label));
    }

    // The first button whose label starts with prefix, or null
    static Button buttonStartingWith(Activity activity, String prefix) {
        return (Button) find(root(activity), v -> v instanceof Button && ((Button) v).getText().toString().startsWith(prefix));
    }

    // The field whose hint is the string, or null
    static EditText field(Activity activity, int hint) {
        String text = activity.getString(hint);
        return (EditText) find(root(activity), v -> v instanceof EditText && text.equals(String.valueOf(((EditText) v).getHint())));
    }

    // Clicks the view and runs what that posted to the main looper; whether the click was handled
    static boolean click(View view) {
        boolean handled = view.performClick();
        shadowOf(getMainLooper()).idle();
        return handled;
    }

    static void clickStartingWith(Activity activity, String prefix) {
        click(buttonStartingWith(activity, prefix));
    }

    // Types text into the field with the hint and runs the main looper
    static void type(Activity activity, int hint, String text) {
        EditText field = field(activity, hint);
        if (field == null) {
            fail("no field " + activity.getString(hint));
        }
        field.setText(text);
        shadowOf(getMainLooper()).idle();
    }

    // Texts of the views under view, buttons in brackets
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        each(view, v -> {
            if (v instanceof Button) {
                out.add("[" + ((Button) v).getText() + "]");
            } else if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
        });
        return out;
    }

    static List<String> shown(Activity activity) {
        return texts(root(activity));
    }

    // The shown texts as one string, for checks on a part of a text
    static String shownText(Activity activity) {
        return shown(activity).toString();
    }

    static boolean shows(Activity activity, String text) {
        return shown(activity).contains(text);
    }

    // Lets background work and the main looper run: times x (50 ms sleep, then idle)
    static void settle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    // Settles until done, at most tries times; asserts nothing
    static void waitUntil(int tries, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            settle(1);
        }
    }

    // Waits (up to 10 s) until done, then asserts it
    static void await(BooleanSupplier done) throws InterruptedException {
        waitUntil(200, done);
        assertTrue(done.getAsBoolean());
    }

    static void await(Supplier<String> message, BooleanSupplier done) throws InterruptedException {
        waitUntil(200, done);
        assertTrue(message.get(), done.getAsBoolean());
    }
}
