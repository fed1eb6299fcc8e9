// Stand-in for Minecraft's AttributeModifier.
package net.minecraft.world.attribute.modifier;

public record AttributeModifier<Value, Argument>(String name) {
}
