/*
 * Shows that yumi$registerNow, which the mixin adds to DeferredRegister, hands the entries queued
 * so far to the built-in registry at once. main queues attributes in two batches and checks that
 * each is in BuiltInRegistries, then shows that a biome register keeps its queue.
 */
package dev.yumi.mc.core.impl.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.attribute.EnvironmentAttribute;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.launch.MixinLauncher;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.junit.jupiter.api.Test;

// main is the example, which checks what it prints; it runs through MixinLauncher.
public class RegisterNowExampleTest {
	public static void main(String[] args) throws Exception {
		DeferredRegister<EnvironmentAttribute<?>> attributes = DeferredRegister.create(Registries.ENVIRONMENT_ATTRIBUTE, "example");
		attributes.register("fog", () -> attribute("fog"));
		attributes.register("wind", () -> attribute("wind"));
		((DeferredRegisterUndeferrer) attributes).yumi$registerNow();
		// dust is added after the first call; since the registry throws on a duplicate id, the
		// second call passes only if fog and wind are not registered again.
		attributes.register("dust", () -> attribute("dust"));
		((DeferredRegisterUndeferrer) attributes).yumi$registerNow();
		for (String name : new String[] {"fog", "wind", "dust"}) {
			EnvironmentAttribute<?> held = BuiltInRegistries.ENVIRONMENT_ATTRIBUTE.getValue(Identifier.fromNamespaceAndPath("example", name));
			System.out.println(held);
			// attribute builds a new record each time, and records compare by fields, so it equals
			// the registered one.
			assertEquals(attribute(name), held);
		}

		DeferredRegister<Biome> biomes = DeferredRegister.create(Registries.BIOME, "example");
		biomes.register("dunes", Biome::new);
		((DeferredRegisterUndeferrer) biomes).yumi$registerNow();
		var entries = DeferredRegister.class.getDeclaredField("entries");
		entries.setAccessible(true);
		var queued = ((Map<?, ?>) entries.get(biomes)).keySet();
		System.out.println("Biomes, not built in, still queued: " + queued);
		// Expects dunes to stay queued, as BuiltInRegistries.REGISTRY holds only the environment
		// attribute registry.
		assertEquals(Set.of(Identifier.fromNamespaceAndPath("example", "dunes")), queued);
	}

	private static EnvironmentAttribute<Float> attribute(String name) {
		return new EnvironmentAttribute<>(Identifier.fromNamespaceAndPath("example", name), new EnvironmentAttribute.Type<>(Set.of()));
	}

	@Test
	void registerNowHandsQueuedEntriesToTheBuiltInRegistryOnly() throws Exception {
		MixinLauncher.main(new String[] {"yumi_mc_core.neoforge.mixins.json", RegisterNowExampleTest.class.getName()});
	}
}
