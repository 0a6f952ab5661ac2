package unnamed;

import java.util.Arrays;

// okio Buffer: bytes appended at the end; size counts them. Ints are written big-endian, and
// writeAll moves every byte of the source buffer here.
public class ByteSink {
    public byte[] data = new byte[32];
    public long size;

    public void writeByte(int value) {
        if (size == data.length) {
            data = Arrays.copyOf(data, data.length * 2);
        }
        data[(int) size++] = (byte) value;
    }

    public void writeInt(int value) {
        writeByte(value >>> 24);
        writeByte(value >>> 16);
        writeByte(value >>> 8);
        writeByte(value);
    }

    public long writeAll(ByteSink source) {
        long moved = source.size;
        for (int i = 0; i < moved; i++) {
            writeByte(source.data[i]);
        }
        source.size = 0;
        return moved;
    }
}
