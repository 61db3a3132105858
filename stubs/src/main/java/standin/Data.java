package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModList;

/** Stand-in host (stubs/): reads the data and asset files of every resource folder on the classpath. */
public final class Data {
    private static Map<String, String> language;

    private Data() {
    }

    /** The JSON object at that resource path, or null when no resource folder has it. */
    public static JsonObject json(String path) {
        try (InputStream in = loader().getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static boolean exists(String path) {
        return loader().getResource(path) != null;
    }

    /** The resource paths of the files under that folder, in every resource folder, sorted. */
    public static List<String> list(String folder) {
        Set<String> paths = new TreeSet<>();
        try {
            for (URL url : Collections.list(loader().getResources(folder))) {
                // Only folders on disk are walked and a folder inside a jar is skipped, while the
                // game's resource manager also lists files packed in jars.
                if (!url.getProtocol().equals("file")) continue;
                Path root = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(root)) {
                    files.filter(Files::isRegularFile).forEach(file -> paths.add(folder + "/" + root.relativize(file).toString().replace('\\', '/')));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return new ArrayList<>(paths);
    }

    /** The entries of a tag, e.g. ("block", minecraft:mineable/pickaxe), joined from every resource folder. */
    public static Set<ResourceLocation> tag(String registry, ResourceLocation id) {
        Set<ResourceLocation> values = new HashSet<>();
        try {
            for (URL url : Collections.list(loader().getResources("data/" + id.getNamespace() + "/tags/" + registry + "/" + id.getPath() + ".json"))) {
                try (InputStream in = url.openStream()) {
                    JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    // Each value must be a plain id, while the game's tag files also allow #tag
                    // references, {id, required} objects and a replace flag, none of which is
                    // handled here.
                    for (JsonElement value : json.getAsJsonArray("values")) values.add(ResourceLocation.parse(value.getAsString()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return values;
    }

    /** The English names from each loaded mod's en_us.json. */
    public static Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            for (String modId : ModList.get().modIds()) {
                JsonObject json = json("assets/" + modId + "/lang/en_us.json");
                if (json != null) json.entrySet().forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString()));
            }
        }
        return language;
    }

    private static ClassLoader loader() {
        return Thread.currentThread().getContextClassLoader();
    }
}
