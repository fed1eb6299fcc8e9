// Stand-in for DataFixerUpper's Codec, JSON only: a reader and a writer.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.datafixers.util.*;

import java.util.function.Function;

public record Codec<A>(Function<JsonElement, A> reader, Function<A, JsonElement> writer) {
	public static final Codec<String> STRING = new Codec<>(JsonElement::getAsString, JsonPrimitive::new);

	/**
	 * Ignores ops and casts the input to JsonElement, unlike DataFixerUpper, whose ops let a codec
	 * read any format.
	 */
	public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
		return DataResult.of(() -> new Pair<>(this.reader.apply((JsonElement) input), input));
	}

	public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
		return DataResult.of(() -> (T) this.writer.apply(value));
	}

	public <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
		return new Codec<>(this.reader.andThen(to), value -> this.writer.apply(from.apply(value)));
	}

	public MapCodec<A> fieldOf(String name) {
		return new MapCodec<>(name, this);
	}

	public static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
		return new Codec<>(json -> {
			try {
				return Either.left(first.reader.apply(json));
			} catch (RuntimeException e) {
				return Either.right(second.reader.apply(json));
			}
		}, either -> either.map(first.writer, second.writer));
	}
}
