package com.quadaren.immersive.storms.config.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.lang.reflect.Type;

/**
 * <p>Gson type adapter for {@link Codec} objects. Converts between objects and <code>JsonElement</code>s using the provided codec.</p>
 *
 * @param codec Codec used to convert objects to and from JSON
 * @param <T>   Type of object to be serialized
 */
public record CodecGsonAdapter<T>(Codec<T> codec) implements JsonDeserializer<T>, JsonSerializer<T> {

    /**
     * Gson matches an adapter registered this way on the exact type only. Subtypes of type are not
     * covered.
     */
    public static <T> void registerTypeAdapter(GsonBuilder builder, Type type, Codec<T> codec) {
        builder.registerTypeAdapter(
                type,
                new CodecGsonAdapter<>(codec)
        );
    }

    @Override
    public T deserialize(JsonElement json, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        var result = this.codec.decode(JsonOps.INSTANCE, json);
        // getPartialOrThrow returns a partial result when the codec could recover one. It throws a
        // JsonParseException with the error message only when no value was produced at all.
        return result.getPartialOrThrow(JsonParseException::new).getFirst();
    }

    @Override
    public JsonElement serialize(T src, Type type, JsonSerializationContext jsonSerializationContext) {
        var result = this.codec.encodeStart(JsonOps.INSTANCE, src);
        // Encoding errors also surface as JsonParseException, so callers see one exception type in
        // both directions.
        return result.getPartialOrThrow(JsonParseException::new);
    }
}
