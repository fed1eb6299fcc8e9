/*
 * Names the three weather states that get separate attribute maps.
 */
package com.quadaren.immersive.storms.config.data;

public enum WeatherCondition {
    CLEAR,
    RAINING,
    THUNDERING
}
