/*
 * Declares a field annotation carrying one string, kept at runtime for reflective lookup and
 * marked client-only under Fabric.
 */
package com.quadaren.immersive.storms.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Environment(EnvType.CLIENT)
public @interface OptionName {
    /**
     * There is no default, so every use must supply this string.
     */
    String value();
}
