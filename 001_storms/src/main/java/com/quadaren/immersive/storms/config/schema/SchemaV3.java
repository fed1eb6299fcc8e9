/*
 * Moves configs to schema 3 by deleting biomes.json5 from the config directory; deleteIfExists
 * does nothing if the file is already gone.
 */
package com.quadaren.immersive.storms.config.schema;

import com.quadaren.immersive.storms.ImmersiveStorms;

import java.io.IOException;
import java.nio.file.Files;

public final class SchemaV3 {

    public static void run(int originalSchemaVersion) throws IOException {
        Files.deleteIfExists(ImmersiveStorms.getConfigDir().resolve("biomes.json5"));
    }

    private SchemaV3() {

    }

}
