package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

// Kotlin's Charsets.UTF_8.
public final class Encodings {
    public static final Charset UTF8 = Charsets.UTF_8;
}
