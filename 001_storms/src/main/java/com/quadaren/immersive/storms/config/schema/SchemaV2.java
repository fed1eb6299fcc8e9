/*
 * Moves config files to schema 2. It copies the enableSandstormSounds flag from the sandstorm
 * config into the general config, renames it there to enableStrongWindSounds, and then writes both
 * files back.
 */
package com.quadaren.immersive.storms.config.schema;

import com.google.gson.JsonObject;
import com.quadaren.immersive.storms.ImmersiveStorms;
import com.quadaren.immersive.storms.config.section.GeneralSettings;
import com.quadaren.immersive.storms.config.section.SandstormSettings;

import java.io.IOException;
import java.nio.file.Files;

public final class SchemaV2 {

    public static void run(int originalSchemaVersion) throws IOException {
        JsonObject sandstormConfig = JsonCopyHelper.read(SandstormSettings.PATH);
        JsonObject generalConfig = JsonCopyHelper.read(GeneralSettings.PATH);

        // The copy runs before the rename, so the value arrives under its old name and is then
        // moved to the new one.
        JsonCopyHelper.copyBooleanProperty(sandstormConfig, generalConfig, "enableSandstormSounds");
        JsonCopyHelper.rename(generalConfig, "enableSandstormSounds", "enableStrongWindSounds");

        // Creates the config directory before the two writes, so they do not fail if the directory
        // is missing.
        Files.createDirectories(ImmersiveStorms.getConfigDir());
        Files.writeString(SandstormSettings.PATH, sandstormConfig.toString());
        Files.writeString(GeneralSettings.PATH, generalConfig.toString());
    }

    private SchemaV2() {

    }

}
