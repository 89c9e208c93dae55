/*
 * Registers one CodecRegistry node for ChainKey around ChainStep(1) during class initialization;
 * encode checks the key before casting data.
 */
package app.image;

import codec.CodecRegistry;

public final class ChainEncoderThree implements N2.d_2 {
    public static final ChainEncoderThree INSTANCE = new ChainEncoderThree();

    static {
        CodecRegistry.register(CodecRegistry.createNode(ChainKey.class, new ChainStep(1)));
    }

    @Override
    public final void encode(Object key, Object data) {
        CodecRegistry.check(key);
        N2.e_2 target = (N2.e_2) data;
        throw null;
    }
}
