// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.attribute.EnvironmentAttribute;

public final class BuiltInRegistries {
	/**
	 * The root here holds one registry, not Minecraft's full set.
	 */
	public static final Registry<Registry<?>> REGISTRY = new Registry<>(ResourceKey.createRegistryKey(Identifier.parse("root")));
	public static final Registry<EnvironmentAttribute<?>> ENVIRONMENT_ATTRIBUTE = new Registry<>(Registries.ENVIRONMENT_ATTRIBUTE);

	static {
		REGISTRY.register(Registries.ENVIRONMENT_ATTRIBUTE.identifier(), ENVIRONMENT_ATTRIBUTE);
	}
}
