/*
 * Registers a chain of four nodes for ChainKey with CodecRegistry during class initialization, and
 * keeps one shared INSTANCE.
 */
package app.image;

import codec.CodecRegistry;

public final class ChainEncoderTen implements N2.d_2 {
    public static final ChainEncoderTen INSTANCE = new ChainEncoderTen();

    static {
        // The innermost node wraps ChainStep(1); the outer levels get priorities 2, 3 and 4
        // through withPriority.
        CodecRegistry.register(CodecRegistry.createNode(ChainKey.class,
                CodecRegistry.withPriority(CodecRegistry.createNode(ChainKey.class,
                        CodecRegistry.withPriority(CodecRegistry.createNode(ChainKey.class,
                                CodecRegistry.withPriority(CodecRegistry.createNode(ChainKey.class,
                                        new ChainStep(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object key, Object data) {
        CodecRegistry.check(key);
        N2.e_2 target = (N2.e_2) data;
        throw null;
    }
}
