// Stand-in for Minecraft's net.minecraft.network.codec.ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class ByteBufCodecs {
    private ByteBufCodecs() {}

    public static final StreamCodec<ByteBuf, Boolean> BOOL = codec(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    public static final StreamCodec<ByteBuf, Byte> BYTE = codec((buf, v) -> buf.writeByte(v), ByteBuf::readByte);

    /** Seven bits a byte, lowest first; the top bit says another byte follows. */
    public static final StreamCodec<ByteBuf, Long> VAR_LONG = codec((buf, v) -> {
        long rest = v;
        for (; (rest & ~0x7FL) != 0; rest >>>= 7) buf.writeByte((int) (rest & 0x7F) | 0x80);
        buf.writeByte((int) rest);
    }, buf -> {
        long value = 0;
        byte b;
        int shift = 0;
        // No byte limit here; the game's reader throws after ten bytes.
        do {
            b = buf.readByte();
            value |= (long) (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    });

    /** The UTF-8 bytes, after their count. */
    public static final StreamCodec<ByteBuf, String> STRING_UTF8 = codec((buf, v) -> {
        // No length limit here; the game's STRING_UTF8 refuses strings over 32767 characters and
        // writes the count as a VarInt.
        final byte[] bytes = v.getBytes(StandardCharsets.UTF_8);
        VAR_LONG.encode(buf, (long) bytes.length);
        buf.writeBytes(bytes);
    }, buf -> buf.readCharSequence(VAR_LONG.decode(buf).intValue(), StandardCharsets.UTF_8).toString());

    private static <B, V> StreamCodec<B, V> codec(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new StreamCodec<>() {
            @Override public void encode(B buf, V value) { encoder.accept(buf, value); }
            @Override public V decode(B buf) { return decoder.apply(buf); }
        };
    }
}
