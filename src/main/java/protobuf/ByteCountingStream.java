package protobuf;

import java.io.OutputStream;

/**
 * Keeps nothing; counts the bytes written to it.
 */
public final class ByteCountingStream extends OutputStream {

    public long count;

    @Override
    public final void write(int b) {
        count++;
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        // Adds len only; b and off are never read or checked.
        count += len;
    }
}
