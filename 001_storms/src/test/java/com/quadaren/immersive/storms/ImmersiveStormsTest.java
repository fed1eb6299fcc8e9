/*
 * Checks the config upgrade on the one config folder that both tests share, so each test first
 * writes or deletes the files it relies on. One test starts through the loader's launch on a
 * schema 1 folder; the other calls onInitialize directly on a schema 2 folder.
 */
package com.quadaren.immersive.storms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonObject;
import com.quadaren.immersive.storms.config.schema.JsonCopyHelper;
import com.quadaren.immersive.storms.config.section.GeneralSettings;
import com.quadaren.immersive.storms.config.section.SandstormSettings;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class ImmersiveStormsTest {

    private static final Path BIOMES = ImmersiveStorms.getConfigDir().resolve("biomes.json5");
    private static final Path VERSION = ImmersiveStorms.getConfigDir().resolve("schema_version");

    @Test
    void loaderStartMigratesSchemaOneConfig() throws Exception {
        Files.createDirectories(ImmersiveStorms.getConfigDir());
        // A folder without a version file counts as schema 1, so both upgrade steps run.
        Files.deleteIfExists(VERSION);
        Files.writeString(SandstormSettings.PATH, "{ // json5\n enableSandstormSounds: false }");
        Files.writeString(GeneralSettings.PATH, "{}");
        Files.writeString(BIOMES, "{}");
        FabricLoader.main(new String[0]);
        JsonObject general = JsonCopyHelper.read(GeneralSettings.PATH);
        // Expects the false from sandstorm.json5 to appear under a new name in general.json5, with
        // no old-named key there.
        assertFalse(general.get("enableStrongWindSounds").getAsBoolean());
        assertFalse(general.has("enableSandstormSounds"));
        assertFalse(Files.exists(BIOMES));
        assertEquals("3", Files.readString(VERSION));
    }

    @Test
    void schemaTwoOnlyRemovesBiomesWhichMayBeGone() throws Exception {
        Files.createDirectories(ImmersiveStorms.getConfigDir());
        Files.writeString(VERSION, "2");
        Files.deleteIfExists(GeneralSettings.PATH);
        Files.deleteIfExists(BIOMES);
        // Both files are absent, so the schema 3 step must neither fail nor create general.json5.
        new ImmersiveStorms().onInitialize();
        assertFalse(Files.exists(GeneralSettings.PATH));
        assertEquals("3", Files.readString(VERSION));
    }
}
