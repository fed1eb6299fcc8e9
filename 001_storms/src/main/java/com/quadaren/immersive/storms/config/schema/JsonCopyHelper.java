/*
 * Gson helpers for reading config files and moving single values between or within objects; the
 * moving helpers leave everything as it was when the source name is absent.
 */
package com.quadaren.immersive.storms.config.schema;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class JsonCopyHelper {

    /**
     * Parses leniently, as the files are json5; a missing file reads as an empty object.
     */
    public static JsonObject read(Path path) throws IOException {
        // Throws IllegalStateException when the top level is not an object, such as an array.
        return Files.exists(path) ? JsonParser.parseString(Files.readString(path)).getAsJsonObject() : new JsonObject();
    }

    public static void copyBooleanProperty(JsonObject from, JsonObject to, String name) {
        if (from.has(name)) {
            to.addProperty(name, from.get(name).getAsBoolean());
        }
    }

    public static void rename(JsonObject object, String from, String to) {
        if (object.has(from)) {
            // remove hands back the element, so the value moves unchanged; an existing entry under
            // the new name is replaced.
            object.add(to, object.remove(from));
        }
    }

    private JsonCopyHelper() {

    }

}
