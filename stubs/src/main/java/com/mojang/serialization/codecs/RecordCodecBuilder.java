// Stand-in for DataFixerUpper's RecordCodecBuilder, three fields.
package com.mojang.serialization.codecs;

import com.google.gson.*;
import com.mojang.serialization.*;

import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	private F read(JsonElement json) {
		JsonElement value = json.getAsJsonObject().get(this.field.name());
		// Throws on a missing key, where DataFixerUpper returns an error result.
		if (value == null) {
			throw new IllegalArgumentException("Missing field " + this.field.name());
		}
		return this.field.codec().reader().apply(value);
	}

	private JsonObject write(JsonObject json, O value) {
		json.add(this.field.name(), this.field.codec().writer().apply(this.getter.apply(value)));
		return json;
	}

	public interface Function3<A, B, C, R> {
		R apply(A a, B b, C c);
	}

	public record Instance<O>() {
		/**
		 * Only three-field groups exist here; DataFixerUpper offers one to sixteen.
		 */
		public <A, B, C> Group<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
			return new Group<>(a, b, c);
		}
	}

	public record Group<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
		public Codec<O> apply(Instance<O> instance, Function3<A, B, C, O> constructor) {
			return new Codec<>(json -> constructor.apply(this.a.read(json), this.b.read(json), this.c.read(json)),
					value -> this.c.write(this.b.write(this.a.write(new JsonObject(), value), value), value));
		}
	}
}
