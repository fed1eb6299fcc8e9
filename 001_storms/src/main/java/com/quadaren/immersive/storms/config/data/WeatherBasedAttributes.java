/*
 * Holds one environment attribute map per weather condition and returns the map that matches a
 * given WeatherCondition. Instances come either from decoding one of the two codecs or from
 * Builder. Builder keeps three mutable map builders, edits one of them or all three, and then
 * freezes them together in build. The record and Builder each have a forCondition switch, and both
 * map the three enum constants the same way, so a change to WeatherCondition must be made in both
 * switches.
 */
package com.quadaren.immersive.storms.config.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.attribute.EnvironmentAttribute;
import net.minecraft.world.attribute.EnvironmentAttributeMap;
import net.minecraft.world.attribute.modifier.AttributeModifier;

/**
 * Environment attributes that change when the weather changes
 * @param clear Attributes to apply when the weather is clear
 * @param rain Attributes to apply when it is raining
 * @param thunder Attributes to apply when it is thundering
 */
public record WeatherBasedAttributes(
        EnvironmentAttributeMap clear,
        EnvironmentAttributeMap rain,
        EnvironmentAttributeMap thunder
) {

    /**
     * All three maps are empty, so forCondition returns an empty map for every condition.
     */
    public static final WeatherBasedAttributes EMPTY = new WeatherBasedAttributes(
            EnvironmentAttributeMap.EMPTY,
            EnvironmentAttributeMap.EMPTY,
            EnvironmentAttributeMap.EMPTY
    );

    /**
     * All three fields are required, because fieldOf is not optional: decoding fails if clear,
     * rain or thunder is absent from the input.
     */
    public static final Codec<WeatherBasedAttributes> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                    EnvironmentAttributeMap.CODEC.fieldOf("clear").forGetter(WeatherBasedAttributes::clear),
                    EnvironmentAttributeMap.CODEC.fieldOf("rain").forGetter(WeatherBasedAttributes::rain),
                    EnvironmentAttributeMap.CODEC.fieldOf("thunder").forGetter(WeatherBasedAttributes::thunder)
            ).apply(instance, WeatherBasedAttributes::new)
    );


    /**
     * Has the same three required fields as CODEC, but each map is read and written with
     * EnvironmentAttributeMap.NETWORK_CODEC instead.
     */
    public static final Codec<WeatherBasedAttributes> NETWORK_CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                    EnvironmentAttributeMap.NETWORK_CODEC.fieldOf("clear").forGetter(WeatherBasedAttributes::clear),
                    EnvironmentAttributeMap.NETWORK_CODEC.fieldOf("rain").forGetter(WeatherBasedAttributes::rain),
                    EnvironmentAttributeMap.NETWORK_CODEC.fieldOf("thunder").forGetter(WeatherBasedAttributes::thunder)
            ).apply(instance, WeatherBasedAttributes::new)
    );

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The switch covers each WeatherCondition constant and has no default, so adding a constant
     * stops this from compiling until that constant is handled.
     */
    public EnvironmentAttributeMap forCondition(WeatherCondition condition) {
        return switch (condition) {
            case CLEAR -> this.clear;
            case RAINING -> this.rain;
            case THUNDERING -> this.thunder;
        };
    }

    /**
     * Each field is a separate builder, so an edit made for one condition reaches the other two
     * only through the AllWeather methods, which write to all three.
     */
    public static final class Builder {

        private final EnvironmentAttributeMap.Builder clearAttributes = EnvironmentAttributeMap.builder();
        private final EnvironmentAttributeMap.Builder rainAttributes = EnvironmentAttributeMap.builder();
        private final EnvironmentAttributeMap.Builder thunderAttributes = EnvironmentAttributeMap.builder();

        private Builder() {
        }

        /**
         * Merges data condition by condition: its clear map goes into the clear builder, rain into
         * rain and thunder into thunder.
         */
        public Builder putInAllWeather(WeatherBasedAttributes data) {
            this.clearAttributes.putAll(data.clear());
            this.rainAttributes.putAll(data.rain());
            this.thunderAttributes.putAll(data.thunder());
            return this;
        }

        /**
         * Writes the same value into all three builders, so the attribute reads the same in every
         * weather.
         */
        public <Value> Builder setAllWeather(EnvironmentAttribute<Value> attribute, Value value) {
            this.clearAttributes.set(attribute, value);
            this.rainAttributes.set(attribute, value);
            this.thunderAttributes.set(attribute, value);
            return this;
        }

        public <Value, Parameter> Builder modifyAllWeather(
                EnvironmentAttribute<Value> attribute,
                AttributeModifier<Value, Parameter> modifier,
                Parameter value
        ) {
            // Applies the same modifier and parameter to the clear, rain and thunder builders, in
            // that order.
            this.clearAttributes.modify(attribute, modifier, value);
            this.rainAttributes.modify(attribute, modifier, value);
            this.thunderAttributes.modify(attribute, modifier, value);
            return this;
        }

        /**
         * Merges attributes into the one builder that condition selects and leaves the other two
         * untouched.
         */
        public Builder putAll(EnvironmentAttributeMap attributes, WeatherCondition condition) {
            this.forCondition(condition).putAll(attributes);
            return this;
        }

        public <Value, Parameter> Builder modify(
                final EnvironmentAttribute<Value> attribute, final AttributeModifier<Value, Parameter> modifier, final Parameter value, WeatherCondition condition
        ) {
            // The type check runs before any builder is changed, so a modifier that fails it
            // leaves this builder's maps as they were.
            attribute.type().checkAllowedModifier(modifier);
            this.forCondition(condition).modify(attribute, modifier, value);
            return this;
        }

        public <Value> Builder set(final EnvironmentAttribute<Value> attribute, final Value value, WeatherCondition condition) {
            this.forCondition(condition).set(attribute, value);
            return this;
        }

        /**
         * Freezes each condition's builder into its map and passes them in the record's component
         * order: clear, rain, thunder.
         */
        public WeatherBasedAttributes build() {
            return new WeatherBasedAttributes(
                    this.clearAttributes.build(),
                    this.rainAttributes.build(),
                    this.thunderAttributes.build()
            );
        }

        /**
         * Mirrors the record's forCondition but returns the mutable builder, so the
         * single-condition methods above can edit it.
         */
        private EnvironmentAttributeMap.Builder forCondition(WeatherCondition condition) {
            return switch (condition) {
                case CLEAR -> this.clearAttributes;
                case RAINING -> this.rainAttributes;
                case THUNDERING -> this.thunderAttributes;
            };
        }
    }
}
