/*
 * A closable source whose read fills a Buffer, with a Timeout.
 */
package unnamed;

import java.io.Closeable;

public interface ByteSource extends Closeable {
    Timeout timeout();

    long read(Buffer sink, long byteCount);
}
