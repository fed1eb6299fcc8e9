// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public class DeferredRegister<T> {
	private final ResourceKey<? extends Registry<T>> registryKey;
	private final String namespace;
	private final Map<Identifier, Supplier<? extends T>> entries = new LinkedHashMap<>();
	private final Map<Identifier, Identifier> aliases = new HashMap<>();
	private boolean seenRegisterEvent;

	private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
		this.registryKey = registryKey;
		this.namespace = namespace;
	}

	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
		return new DeferredRegister<>(registryKey, namespace);
	}

	public void register(String name, Supplier<? extends T> supplier) {
		if (this.seenRegisterEvent) {
			throw new IllegalStateException("Registered after the RegisterEvent: " + name);
		}
		// Returns nothing and overwrites a repeated name; NeoForge returns a DeferredHolder and
		// throws on duplicates.
		this.entries.put(Identifier.fromNamespaceAndPath(this.namespace, name), supplier);
	}

	public ResourceKey<? extends Registry<T>> getRegistryKey() {
		return this.registryKey;
	}

	private void addEntries(RegisterEvent event) {
		this.seenRegisterEvent = true;
		this.entries.forEach((id, supplier) -> event.register(this.registryKey, id, supplier));
	}
}
