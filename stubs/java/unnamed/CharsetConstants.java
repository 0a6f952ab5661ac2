package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

// Kotlin's Charsets.UTF_8.
public final class CharsetConstants {
    public static final Charset DEFAULT = Charsets.UTF_8;
}
