/*
 * Declares a memberless marker annotation for fields, kept at runtime so reflection can detect it,
 * and marked client-only under Fabric.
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
public @interface NoComment {}
