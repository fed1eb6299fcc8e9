/*
 * Tests WeatherBasedAttributes through a Gson adapter made from its codec and through its builder,
 * and tests UnboundRegistryObjectStream's decoding, binding against a registry and network round
 * trip. FOG and WIND share one attribute type whose only allowed modifier is ADD.
 */
package com.quadaren.immersive.storms.config.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.JsonOps;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.attribute.EnvironmentAttribute;
import net.minecraft.world.attribute.EnvironmentAttributeMap;
import net.minecraft.world.attribute.modifier.AttributeModifier;
import net.minecraft.world.level.biome.Biome;

import org.junit.jupiter.api.Test;

class ConfigDataTest {

    private static final AttributeModifier<Float, Float> ADD = new AttributeModifier<>("add");
    private static final EnvironmentAttribute<Float> FOG = new EnvironmentAttribute<>(Identifier.parse("fog"), new EnvironmentAttribute.Type<>(Set.of(ADD)));
    private static final EnvironmentAttribute<Float> WIND = new EnvironmentAttribute<>(Identifier.parse("wind"), FOG.type());

    @Test
    void gsonAdapterReadsAndWritesWeatherBasedAttributes() {
        GsonBuilder builder = new GsonBuilder();
        CodecGsonAdapter.registerTypeAdapter(builder, WeatherBasedAttributes.class, WeatherBasedAttributes.CODEC);
        Gson gson = builder.create();
        // In the expected text, all three weather keys appear even when empty, and WIND's id is
        // written as minecraft:wind because Identifier.parse gives an id without a colon the
        // minecraft namespace.
        String json = "{\"clear\":{},\"rain\":{\"minecraft:wind\":2.0},\"thunder\":{}}";
        WeatherBasedAttributes data = WeatherBasedAttributes.builder().set(WIND, 2f, WeatherCondition.RAINING).build();
        assertEquals(json, gson.toJson(data));
        assertEquals(data, gson.fromJson(json, WeatherBasedAttributes.class));
        // Leaving out the rain key must make reading fail rather than fall back to a default.
        assertThrows(JsonParseException.class, () -> gson.fromJson("{\"clear\":{},\"thunder\":{}}", WeatherBasedAttributes.class));
    }

    @Test
    void registryObjectStreamReadsBindsAndSendsTagsAndKeys() {
        var codec = UnboundRegistryObjectStream.codec(Registries.BIOME);
        // Two tag references and two plain ids; #ns:none and ns:none name nothing that the
        // registry below will hold.
        var objects = Stream.of("#ns:dry", "ns:dunes", "ns:none", "#ns:none")
                .map(id -> codec.decode(JsonOps.INSTANCE, new JsonPrimitive(id)).getPartialOrThrow(IllegalStateException::new).getFirst())
                .toList();
        Registry<Biome> registry = new Registry<>(Registries.BIOME);
        var dunes = registry.register(Identifier.parse("ns:dunes"), new Biome());
        var mesa = registry.register(Identifier.parse("ns:mesa"), new Biome());
        registry.bindTag(TagKey.create(Registries.BIOME, Identifier.parse("ns:dry")), List.of(mesa, dunes));
        // Expected: #ns:dry expands in the tag's listed order to mesa then dunes, ns:dunes adds
        // dunes, and both unknown names add nothing rather than failing.
        assertEquals(List.of(mesa, dunes, dunes), UnboundRegistryObjectStream.bindToHolders(objects.stream(), registry).toList());

        var streamCodec = UnboundRegistryObjectStream.<ByteBuf, Biome>streamCodec(Registries.BIOME);
        ByteBuf buffer = Unpooled.buffer();
        objects.forEach(object -> streamCodec.encode(buffer, object));
        // All four objects, the unknown ones too, must read back equal and in order; limit(4) is
        // needed because Stream.generate never ends, and a fifth decode would read past the
        // written data.
        assertEquals(objects, Stream.generate(() -> streamCodec.decode(buffer)).limit(4).toList());
    }

    @Test
    void builderFillsEachWeatherAndRejectsModifiersThatTheTypeDoesNotAllow() {
        // Wind is 1 in every weather, then 2 for rain only; fog gets ADD 1 in every weather.
        var builder = WeatherBasedAttributes.builder().setAllWeather(WIND, 1f).set(WIND, 2f, WeatherCondition.RAINING).modifyAllWeather(FOG, ADD, 1f);
        // FOG's type allows only ADD, so another modifier is rejected as soon as it is added,
        // before build.
        assertThrows(IllegalArgumentException.class, () -> builder.modify(FOG, new AttributeModifier<>("multiply"), 2f, WeatherCondition.RAINING));
        WeatherBasedAttributes data = builder.modify(FOG, ADD, 2f, WeatherCondition.THUNDERING).build();
        assertEquals(EnvironmentAttributeMap.builder().set(WIND, 1f).modify(FOG, ADD, 1f).build(), data.forCondition(WeatherCondition.CLEAR));
        assertEquals(EnvironmentAttributeMap.builder().set(WIND, 2f).modify(FOG, ADD, 1f).build(), data.forCondition(WeatherCondition.RAINING));
        assertEquals(EnvironmentAttributeMap.builder().set(WIND, 1f).modify(FOG, ADD, 2f).build(), data.forCondition(WeatherCondition.THUNDERING));
    }
}
