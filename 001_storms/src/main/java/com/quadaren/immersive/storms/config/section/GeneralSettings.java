/*
 * Fixes the location of general.json5 in the storms config folder when the class first loads; the
 * migration tests read it back.
 */
package com.quadaren.immersive.storms.config.section;

import com.quadaren.immersive.storms.ImmersiveStorms;

import java.nio.file.Path;

public final class GeneralSettings {

    public static final Path PATH = ImmersiveStorms.getConfigDir().resolve("general.json5");

    private GeneralSettings() {

    }

}
