package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

// Kotlin's Charsets.UTF_8 under the names the auth store and transport read.
public final class TextCharsets {
    public static final Charset CHARSET = Charsets.UTF_8;
    public static final Charset DEFAULT = Charsets.UTF_8;
}
