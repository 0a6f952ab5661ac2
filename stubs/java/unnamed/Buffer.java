package unnamed;

// okio Buffer.
public final class Buffer extends ByteSink {
}
