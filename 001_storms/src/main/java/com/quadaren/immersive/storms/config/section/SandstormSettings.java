/*
 * Fixes the location of sandstorm.json5 in the storms config folder when the class first loads;
 * the migration test seeds it.
 */
package com.quadaren.immersive.storms.config.section;

import com.quadaren.immersive.storms.ImmersiveStorms;

import java.nio.file.Path;

public final class SandstormSettings {

    public static final Path PATH = ImmersiveStorms.getConfigDir().resolve("sandstorm.json5");

    private SandstormSettings() {

    }

}
