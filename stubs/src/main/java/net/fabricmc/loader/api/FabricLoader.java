// Stand-in for the Fabric loader, with its launch.
package net.fabricmc.loader.api;

import com.google.gson.*;

import java.io.*;
import java.net.URL;
import java.nio.file.Path;
import java.util.Collections;

import net.fabricmc.api.ModInitializer;

public final class FabricLoader {
	public static FabricLoader getInstance() {
		return new FabricLoader();
	}

	public Path getConfigDir() {
		// A fixed relative path here; Fabric resolves the config folder under the game directory.
		return Path.of("config");
	}

	public static void main(String[] args) throws Exception {
		for (URL mod : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
			try (Reader reader = new InputStreamReader(mod.openStream())) {
				for (JsonElement main : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
					((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
				}
			}
		}
	}
}
