package unnamed;

import java.io.Closeable;

/**
 * Being Closeable, an instance should be closed by whoever obtains it.
 */
public interface n02 extends Closeable {
    va2 a();

    long l(dl sink, long byteCount);
}
