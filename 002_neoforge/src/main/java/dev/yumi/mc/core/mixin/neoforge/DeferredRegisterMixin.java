/*
 * Lets a NeoForge DeferredRegister push its queued entries into the matching vanilla built-in
 * registry at once, instead of waiting for a RegisterEvent. It reuses the register's own
 * addEntries by passing it a RegisterEvent built through RegisterEventAccessor.
 */
package dev.yumi.mc.core.mixin.neoforge;

import dev.yumi.mc.core.impl.neoforge.DeferredRegisterUndeferrer;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(DeferredRegister.class)
abstract class DeferredRegisterMixin implements DeferredRegisterUndeferrer {
	@Shadow @Final private Map<?, ?> entries;
	@Shadow @Final private Map<Identifier, Identifier> aliases;
	@Shadow private boolean seenRegisterEvent;

	@Shadow protected abstract void addEntries(RegisterEvent event);

	// Registers the pending entries directly into the built-in registry, then resets the deferred state.
	@Override
	public void yumi$registerNow() {
		DeferredRegister<?> register = (DeferredRegister<?>) (Object) this;
		ResourceKey<? extends Registry<?>> key = register.getRegistryKey();
		// The lookup is by identifier in the root registry, and a registry absent from
		// BuiltInRegistries gives null, so the entries stay queued untouched.
		Registry<?> vanillaRegistry = BuiltInRegistries.REGISTRY.getValue(key.identifier());

		if (vanillaRegistry == null) {
			return;
		}

		this.addEntries(RegisterEventAccessor.yumi$init(vanillaRegistry));
		// Emptying entries and aliases afterwards keeps the same entries from being handed to
		// addEntries again.
		this.seenRegisterEvent = false;
		this.entries.clear();
		this.aliases.clear();
	}
}
