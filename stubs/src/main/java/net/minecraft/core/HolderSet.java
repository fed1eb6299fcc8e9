// Stand-in for Minecraft's HolderSet.
package net.minecraft.core;

import java.util.List;
import java.util.stream.Stream;

public interface HolderSet {
	record ListBacked<T>(List<Holder<T>> holders) {
		public Stream<Holder<T>> stream() {
			return this.holders.stream();
		}
	}
}
