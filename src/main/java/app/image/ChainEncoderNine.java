/*
 * Registers a chain of three nodes for ChainKey with CodecRegistry during class initialization,
 * and keeps one shared INSTANCE.
 */
package app.image;

import codec.CodecRegistry;

public final class ChainEncoderNine implements N2.d_2 {
    public static final ChainEncoderNine INSTANCE = new ChainEncoderNine();

    static {
        // The innermost node wraps ChainStep(3) rather than step 1; the outer levels get
        // priorities 4, then 5.
        CodecRegistry.register(CodecRegistry.createNode(ChainKey.class,
                CodecRegistry.withPriority(CodecRegistry.createNode(ChainKey.class,
                        CodecRegistry.withPriority(CodecRegistry.createNode(ChainKey.class,
                                new ChainStep(3)), 4)), 5)));
    }

    @Override
    public final void encode(Object key, Object data) {
        CodecRegistry.check(key);
        N2.e_2 target = (N2.e_2) data;
        throw null;
    }
}
