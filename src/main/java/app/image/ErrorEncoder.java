/*
 * Singleton EntityEncoder. Its static block registers a three-level chain: ChainStep(1) is bound
 * to ChainKey, then tagged 2 and then 3, with a bind at each level. encode checks the input
 * through CodecRegistry.requireNonNull and casts the context to EncodeTarget.
 */
package app.image;

import encoding.EncodeTarget;
import encoding.EntityEncoder;
import support.CodecRegistry;

public final class ErrorEncoder implements EntityEncoder {
    public static final ErrorEncoder INSTANCE = new ErrorEncoder();

    static {
        // Executes once, when the class is first initialized, after INSTANCE has already been
        // constructed.
        CodecRegistry.register(CodecRegistry.bind(ChainKey.class, CodecRegistry.tag(CodecRegistry.bind(ChainKey.class, CodecRegistry.tag(CodecRegistry.bind(ChainKey.class, new ChainStep(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object inputObject, Object encoderContext) {
        CodecRegistry.requireNonNull(inputObject);
        EncodeTarget encodeTarget = (EncodeTarget) encoderContext;

        throw null;
    }
}
