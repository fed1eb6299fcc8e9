// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class Registry<T> implements HolderLookup<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<Identifier, Holder<T>> holders = new HashMap<>();
	private final Map<TagKey<T>, HolderSet.ListBacked<T>> tags = new HashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public ResourceKey<? extends Registry<T>> key() {
		return this.key;
	}

	public Holder<T> register(Identifier id, T value) {
		Holder<T> holder = new Holder<>(value);
		if (this.holders.putIfAbsent(id, holder) != null) {
			throw new IllegalStateException("Duplicate id " + id);
		}
		return holder;
	}

	public void bindTag(TagKey<T> tag, List<Holder<T>> holders) {
		this.tags.put(tag, new HolderSet.ListBacked<>(holders));
	}

	public T getValue(Identifier id) {
		return Optional.ofNullable(this.holders.get(id)).map(Holder::value).orElse(null);
	}

	@Override
	public Optional<Holder<T>> get(ResourceKey<T> key) {
		// Matches on the identifier alone and ignores the key's registry, unlike Minecraft, whose
		// lookup keys on the whole ResourceKey.
		return Optional.ofNullable(this.holders.get(key.identifier()));
	}

	@Override
	public Optional<HolderSet.ListBacked<T>> get(TagKey<T> tag) {
		return Optional.ofNullable(this.tags.get(tag));
	}
}
