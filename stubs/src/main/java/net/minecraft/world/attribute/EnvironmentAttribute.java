// Stand-in for Minecraft's EnvironmentAttribute and its type.
package net.minecraft.world.attribute;

import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.world.attribute.modifier.AttributeModifier;

public record EnvironmentAttribute<Value>(Identifier id, Type<Value> type) {
	public record Type<Value>(Set<AttributeModifier<Value, ?>> allowedModifiers) {
		public void checkAllowedModifier(AttributeModifier<Value, ?> modifier) {
			if (!this.allowedModifiers.contains(modifier)) {
				throw new IllegalArgumentException("Modifier not allowed: " + modifier.name());
			}
		}
	}
}
