/*
 * Holds resource keys for two biomes in a fixed outside namespace; both are built once when the
 * class loads, through key, so each one points into the biome registry.
 */
package com.quadaren.immersive.storms.compat;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public final class NSBiomes {

    public static final ResourceKey<Biome> DRYLANDS = key("drylands");
    public static final ResourceKey<Biome> WOODED_DRYLANDS = key("wooded_drylands");

    /**
     * Every key made here shares the same namespace and registry, so only the path tells them
     * apart.
     */
    private static ResourceKey<Biome> key(String path) {
        return ResourceKey.create(Registries.BIOME, Identifier.fromNamespaceAndPath("natures_spirit", path));
    }


    private NSBiomes() {

    }

}
