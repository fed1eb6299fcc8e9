/*
 * Exposes RegisterEvent's constructor as a static invoker, so a RegisterEvent for one registry can
 * be built outside NeoForge's normal event dispatch.
 */
package dev.yumi.mc.core.mixin.neoforge;

import net.minecraft.core.Registry;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(RegisterEvent.class)
public interface RegisterEventAccessor {
	@Invoker("<init>")
	static RegisterEvent yumi$init(Registry<?> registry) {
		throw new IllegalStateException("Mixin injection failed.");
	}
}
