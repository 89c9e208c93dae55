package app.image;

import java.io.Reader;

import kotlin.io.TextStreamsKt;

/** Hand-on for kotlin.io.TextStreamsKt.readText under the renamed name the recovered code calls. */
public final class StreamTextReader {
    private StreamTextReader() {
    }

    public static String readText(Reader reader) {
        return TextStreamsKt.readText(reader);
    }
}
