package unnamed;

import kotlin.text.CharsKt;

// Kotlin's Char.isWhitespace.
public final class CharUtils {
    public static boolean isAsciiControl(char c) {
        return CharsKt.isWhitespace(c);
    }
}
