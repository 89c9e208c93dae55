/*
 * Singleton EntityEncoder whose static block registers with CodecRegistry a ChainStep(1) bound to
 * ChainKey, tagged 2 and bound again. encode passes the input to CodecRegistry.requireNonNull and
 * casts the context to EncodeTarget.
 */
package app.image;

import encoding.EncodeTarget;
import encoding.EntityEncoder;
import support.CodecRegistry;

public final class MetricEncoder implements EntityEncoder {
    public static final MetricEncoder INSTANCE = new MetricEncoder();

    static {
        // Runs once when the class initializes, after INSTANCE exists, because static initializers
        // run in textual order.
        CodecRegistry.register(CodecRegistry.bind(ChainKey.class, CodecRegistry.tag(CodecRegistry.bind(ChainKey.class, new ChainStep(1)), 2)));
    }

    @Override
    public final void encode(Object inputObject, Object encoderContext) {
        CodecRegistry.requireNonNull(inputObject);
        EncodeTarget encodeTarget = (EncodeTarget) encoderContext;

        throw null;
    }
}
