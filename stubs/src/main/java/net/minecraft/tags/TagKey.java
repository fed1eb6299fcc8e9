// Stand-in for Minecraft's TagKey.
package net.minecraft.tags;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.Registry;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, Identifier location) {
	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
		return new TagKey<>(registry, location);
	}

	public static <T> Codec<TagKey<T>> hashedCodec(ResourceKey<? extends Registry<T>> registry) {
		return Codec.STRING.xmap(id -> {
			// Throws on an id without a leading #, where Minecraft's codec returns an error
			// result.
			if (!id.startsWith("#")) {
				throw new IllegalArgumentException("Not a tag id: " + id);
			}
			return create(registry, Identifier.parse(id.substring(1)));
		}, tag -> "#" + tag.location());
	}

	public static <T> StreamCodec<ByteBuf, TagKey<T>> streamCodec(ResourceKey<? extends Registry<T>> registry) {
		return Identifier.STREAM_CODEC.map(id -> create(registry, id), TagKey::location);
	}
}
