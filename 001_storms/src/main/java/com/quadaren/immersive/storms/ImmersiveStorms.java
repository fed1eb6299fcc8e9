/*
 * Upgrades the storms config folder at startup: onInitialize finds the schema the files on disk
 * follow, runs each upgrade step still needed, oldest first, then stores 3 so later starts run
 * none. getConfigDir is the root that the settings classes and the tests build their file paths
 * from.
 */
package com.quadaren.immersive.storms;

import com.quadaren.immersive.storms.config.schema.SchemaV2;
import com.quadaren.immersive.storms.config.schema.SchemaV3;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public final class ImmersiveStorms implements ModInitializer {

    public static Path getConfigDir() {
        return FabricLoader.getInstance().getConfigDir().resolve("storms");
    }

    /**
     * Brings the config up to schema 3. No stored version means schema 1; no folder, a fresh install.
     */
    @Override
    public void onInitialize() {
        Path versionFile = getConfigDir().resolve("schema_version");
        try {
            // For example, a stored "2" runs only SchemaV3, and each step is given the original
            // number; text that is not an integer makes parseInt throw NumberFormatException,
            // which the catch below does not wrap.
            int original = Files.exists(versionFile) ? Integer.parseInt(Files.readString(versionFile).trim())
                    : Files.isDirectory(getConfigDir()) ? 1 : 3;
            if (original < 2) {
                SchemaV2.run(original);
            }
            if (original < 3) {
                SchemaV3.run(original);
            }
            // Needed on a fresh install, where no folder exists yet to hold the version file.
            Files.createDirectories(getConfigDir());
            Files.writeString(versionFile, "3");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
