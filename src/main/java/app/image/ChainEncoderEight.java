/*
 * Registers a chain of seven nodes for ChainKey with CodecRegistry during class initialization,
 * and keeps one shared INSTANCE.
 */
package app.image;

import codec.CodecRegistry;

public final class ChainEncoderEight implements N2.d_2 {
    public static final ChainEncoderEight INSTANCE = new ChainEncoderEight();

    static {
        // The innermost node wraps ChainStep(1); each enclosing level passes the previous node
        // through withPriority with 2, then 3, up to 7, before wrapping it in a new node.
        CodecRegistry.register(CodecRegistry.createNode(ChainKey.class,
                CodecRegistry.withPriority(CodecRegistry.createNode(ChainKey.class,
                        CodecRegistry.withPriority(CodecRegistry.createNode(ChainKey.class,
                                CodecRegistry.withPriority(CodecRegistry.createNode(ChainKey.class,
                                        CodecRegistry.withPriority(CodecRegistry.createNode(ChainKey.class,
                                                CodecRegistry.withPriority(CodecRegistry.createNode(ChainKey.class,
                                                        CodecRegistry.withPriority(CodecRegistry.createNode(ChainKey.class,
                                                                new ChainStep(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    /**
     * encode passes the key to CodecRegistry.check before casting data, and data of any other type
     * throws ClassCastException.
     */
    @Override
    public final void encode(Object key, Object data) {
        CodecRegistry.check(key);
        N2.e_2 target = (N2.e_2) data;
        throw null;
    }
}
