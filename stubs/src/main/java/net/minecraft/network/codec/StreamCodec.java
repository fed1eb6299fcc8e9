// Stand-in for Minecraft's StreamCodec.
package net.minecraft.network.codec;

import java.util.function.*;

public record StreamCodec<B, V>(Function<B, V> decoder, BiConsumer<B, V> encoder) {
	public V decode(B buffer) {
		return this.decoder.apply(buffer);
	}

	public void encode(B buffer, V value) {
		this.encoder.accept(buffer, value);
	}

	public <O, C extends B> StreamCodec<C, O> map(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
		return new StreamCodec<>(buffer -> to.apply(this.decode(buffer)), (buffer, value) -> this.encode(buffer, from.apply(value)));
	}
}
