// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.attribute.EnvironmentAttribute;
import net.minecraft.world.level.biome.Biome;

public final class Registries {
	public static final ResourceKey<Registry<Biome>> BIOME = ResourceKey.createRegistryKey(Identifier.parse("worldgen/biome"));
	public static final ResourceKey<Registry<EnvironmentAttribute<?>>> ENVIRONMENT_ATTRIBUTE = ResourceKey.createRegistryKey(Identifier.parse("environment_attribute"));
}
