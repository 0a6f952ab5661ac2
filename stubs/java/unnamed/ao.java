package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

// Kotlin's Charsets.UTF_8 under its short name.
public final class ao {
    public static final Charset a = Charsets.UTF_8;
}
