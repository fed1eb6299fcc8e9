package com.quadaren.immersive.storms.config.data;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.function.Function;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/**
 * An unbound stream or iterable of objects from a registry, after parsed from Json or the network.
 *
 * @param <T> Type of registry object
 */
public sealed interface UnboundRegistryObjectStream<T> {

    /**
     * List the holders in <code>lookup</code> corresponding to this type
     *
     * @param lookup Registry
     * @return Stream of holders
     */
    Stream<Holder<T>> listHolders(HolderLookup<T> lookup);

    /**
     * A tag is always the left side and a key the right side. streamCodec, codec and fromEither
     * all depend on this order.
     */
    Either<TagKey<T>, ResourceKey<T>> toEither();

    /**
     * Inverse of toEither: left becomes Tag and right becomes Key.
     */
    static <T> UnboundRegistryObjectStream<T> fromEither(Either<TagKey<T>, ResourceKey<T>> either) {
        return either.map(Tag::new, Key::new);
    }

    /**
     * Bind a stream of objects to the holders in <code>lookup</code>
     *
     * @param objects Objects to bind
     * @param lookup  Lookup to search for holders
     * @param <T>     Type of the object
     * @return Stream of the bound holders
     */
    static <T> Stream<Holder<T>> bindToHolders(Stream<UnboundRegistryObjectStream<T>> objects, HolderLookup<T> lookup) {
        // Holders are concatenated in input order with no de-duplication. A key listed twice, or
        // an entry in two tags, yields the same holder more than once.
        return objects.flatMap(obj -> obj.listHolders(lookup));
    }

    static <B extends ByteBuf, T> StreamCodec<B, UnboundRegistryObjectStream<T>> streamCodec(
            ResourceKey<? extends Registry<T>> registryName
    ) {
        return ByteBufCodecs.either(
                        TagKey.streamCodec(registryName),
                        ResourceKey.streamCodec(registryName)
                )
                .map(
                        UnboundRegistryObjectStream::fromEither,
                        UnboundRegistryObjectStream::toEither
                );
    }

    static <T> Codec<UnboundRegistryObjectStream<T>> codec(
            ResourceKey<? extends Registry<T>> registryName
    ) {
        // The tag codec is tried first. TagKey.hashedCodec accepts only strings starting with "#",
        // so a plain id falls through to ResourceKey.
        return Codec.either(TagKey.hashedCodec(registryName), ResourceKey.codec(registryName))
                .xmap(
                        UnboundRegistryObjectStream::fromEither,
                        UnboundRegistryObjectStream::toEither
                );
    }

    record Key<T>(ResourceKey<T> key) implements UnboundRegistryObjectStream<T> {

        @Override
        public Stream<Holder<T>> listHolders(HolderLookup<T> lookup) {
            // A key absent from the lookup yields an empty stream, not an error. map(identity)
            // only widens the element type to Holder.
            return lookup.get(this.key())
                    .stream()
                    .map(Function.identity());
        }

        @Override
        public Either<TagKey<T>, ResourceKey<T>> toEither() {
            return Either.right(this.key);
        }
    }

    record Tag<T>(TagKey<T> tag) implements UnboundRegistryObjectStream<T> {

        @Override
        public Stream<Holder<T>> listHolders(HolderLookup<T> lookup) {
            // An unknown tag likewise yields an empty stream.
            return lookup.get(this.tag())
                    .map(HolderSet.ListBacked::stream)
                    .orElseGet(Stream::empty);
        }

        @Override
        public Either<TagKey<T>, ResourceKey<T>> toEither() {
            return Either.left(this.tag);
        }
    }
}
