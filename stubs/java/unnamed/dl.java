package unnamed;

// okio Buffer under its short name.
public final class dl extends ByteSink {
}
