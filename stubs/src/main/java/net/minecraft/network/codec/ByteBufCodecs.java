// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import com.mojang.datafixers.util.Either;

import io.netty.buffer.*;

import java.nio.charset.StandardCharsets;

public final class ByteBufCodecs {
	/**
	 * Writes an int byte count; Minecraft writes a VarInt length and caps the string size.
	 */
	public static final StreamCodec<ByteBuf, String> STRING_UTF8 = new StreamCodec<>(
			buffer -> buffer.readCharSequence(buffer.readInt(), StandardCharsets.UTF_8).toString(),
			(buffer, value) -> buffer.writeInt(ByteBufUtil.utf8Bytes(value)).writeCharSequence(value, StandardCharsets.UTF_8));

	public static <L, R> StreamCodec<ByteBuf, Either<L, R>> either(StreamCodec<ByteBuf, L> left, StreamCodec<ByteBuf, R> right) {
		return new StreamCodec<>(
				buffer -> buffer.readBoolean() ? Either.left(left.decode(buffer)) : Either.right(right.decode(buffer)),
				(buffer, value) -> {
					buffer.writeBoolean(value.left().isPresent());
					value.left().ifPresent(side -> left.encode(buffer, side));
					value.right().ifPresent(side -> right.encode(buffer, side));
				});
	}
}
