/*
 * Static stream and array helpers: hex encoding of bytes, closing without checked errors, widening
 * int[] to long[], and copying either a whole stream or an exact byte count through an 8 KB
 * buffer.
 */
package app.image;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

public abstract class IoUtils {
    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (int index = 0; index < bytes.length; index++) {
            // %02x on a Byte formats negative values as unsigned, so (byte) -1 becomes "ff" and 10
            // becomes "0a".
            builder.append(String.format("%02x", Byte.valueOf(bytes[index])));
        }
        return builder.toString();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException exception) {
                throw exception;
            } catch (Exception ignored) {
            }
        }
    }

    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            // An int[] is widened into a new array; a long[] is returned as the same instance, and
            // any other input, including null, gives null.
            long[] longs = new long[ints.length];
            for (int index = 0; index < ints.length; index++) {
                longs[index] = ints[index];
            }
            return longs;
        }
        if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[8192];
        while (true) {
            int read = inputStream.read(buffer);
            if (read != -1) {
                // Each chunk is written as soon as it is read, until read signals end of stream
                // with -1.
                outputStream.write(buffer, 0, read);
            } else {
                return;
            }
        }
    }

    public static void copyBytes(InputStream inputStream, OutputStream outputStream, int byteCount) throws IOException {
        byte[] buffer = new byte[8192];
        int remaining = byteCount;
        while (remaining > 0) {
            int chunkSize = Math.min(remaining, 8192);
            int read = inputStream.read(buffer, 0, chunkSize);
            // Each read must fill its whole chunk, and a short read, which InputStream permits,
            // fails the copy. Example: 20000 bytes copy as 8192, 8192 and 3616. A byteCount of
            // zero or less copies nothing.
            if (read != chunkSize) {
                throw new IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.");
            }
            remaining -= read;
            outputStream.write(buffer, 0, read);
        }
    }
}
