// Stand-in for Minecraft's EnvironmentAttributeMap, as JSON.
package net.minecraft.world.attribute;

import com.google.gson.*;
import com.mojang.serialization.Codec;

import net.minecraft.world.attribute.modifier.AttributeModifier;

/**
 * Stores entries as Gson JSON, unlike Minecraft's map of typed attribute entries, so equality here
 * compares JSON trees.
 */
public record EnvironmentAttributeMap(JsonObject entries) {
	public static final EnvironmentAttributeMap EMPTY = new EnvironmentAttributeMap(new JsonObject());
	public static final Codec<EnvironmentAttributeMap> CODEC = new Codec<>(json -> new EnvironmentAttributeMap(json.getAsJsonObject()), EnvironmentAttributeMap::entries);
	public static final Codec<EnvironmentAttributeMap> NETWORK_CODEC = CODEC;
	private static final Gson GSON = new Gson();

	public static Builder builder() {
		return new Builder(new JsonObject());
	}

	public record Builder(JsonObject entries) {
		public Builder putAll(EnvironmentAttributeMap map) {
			map.entries.asMap().forEach(this.entries::add);
			return this;
		}

		public <Value> Builder set(EnvironmentAttribute<Value> attribute, Value value) {
			this.entries.add(attribute.id().toString(), GSON.toJsonTree(value));
			return this;
		}

		public <Value, Argument> Builder modify(EnvironmentAttribute<Value> attribute, AttributeModifier<Value, Argument> modifier, Argument argument) {
			this.entries.add(attribute.id().toString(), GSON.toJsonTree(new Modified(modifier.name(), argument)));
			return this;
		}

		public EnvironmentAttributeMap build() {
			return new EnvironmentAttributeMap(this.entries.deepCopy());
		}
	}

	private record Modified(String modifier, Object argument) {
	}
}
