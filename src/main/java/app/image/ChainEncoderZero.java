/*
 * Registers a chain of three nodes for ChainKey with CodecRegistry during class initialization,
 * and keeps one shared INSTANCE.
 */
package app.image;

import codec.CodecRegistry;

public final class ChainEncoderZero implements N2.d_2 {
    public static final ChainEncoderZero INSTANCE = new ChainEncoderZero();

    static {
        // The innermost node wraps ChainStep(1); the two outer levels get priorities 2, then 3,
        // through withPriority.
        CodecRegistry.register(CodecRegistry.createNode(ChainKey.class,
                CodecRegistry.withPriority(CodecRegistry.createNode(ChainKey.class,
                        CodecRegistry.withPriority(CodecRegistry.createNode(ChainKey.class,
                                new ChainStep(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object key, Object data) {
        CodecRegistry.check(key);
        N2.e_2 target = (N2.e_2) data;
        throw null;
    }
}
