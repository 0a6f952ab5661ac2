package unnamed;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;

// Kotlin's File.readText(charset).
public final class FileIo {
    public static String readText(File file, Charset charset) {
        return FilesKt.readText(file, charset);
    }
}
