// Stand-in for Minecraft's HolderLookup.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface HolderLookup<T> {
	Optional<Holder<T>> get(ResourceKey<T> key);

	Optional<HolderSet.ListBacked<T>> get(TagKey<T> tag);
}
