/*
 * Singleton EntityEncoder whose static block registers a ChainStep(1) bound to ChainKey with
 * CodecRegistry. encode passes the input to CodecRegistry.requireNonNull and casts the context to
 * EncodeTarget.
 */
package app.image;

import encoding.EncodeTarget;
import encoding.EntityEncoder;
import support.CodecRegistry;

public final class TimestampEncoder implements EntityEncoder {
    public static final TimestampEncoder INSTANCE = new TimestampEncoder();

    static {
        // Executes once, on first initialization of this class, after INSTANCE is constructed.
        CodecRegistry.register(CodecRegistry.bind(ChainKey.class, new ChainStep(1)));
    }

    @Override
    public final void encode(Object inputObject, Object encoderContext) {
        CodecRegistry.requireNonNull(inputObject);
        EncodeTarget encodeTarget = (EncodeTarget) encoderContext;

        throw null;
    }
}
