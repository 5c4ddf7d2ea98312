/*
 * Stand-in server (see StubServer): tables of records kept in memory, seeded from every
 * *.json file of the data folder ({"table": [record, ...], ...}). A seed field that names one of the
 * server's own files ("files/<name>", see the data folder's files/) is loaded as its full address.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final String dataDir;
    private final String url;
    private long nextId = 1000;

    Store(String dataDir, String url) throws IOException {
        this.dataDir = dataDir;
        this.url = url;
        reset();
    }

    /** Drops every record and loads the seed files again. */
    public synchronized void reset() throws IOException {
        tables.clear();
        File[] files = new File(dataDir).listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) return;
        Arrays.sort(files);
        for (File f : files) {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> t : seed.entrySet()) {
                for (JsonElement e : t.getValue().getAsJsonArray()) {
                    JsonObject record = e.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> field : record.entrySet()) {
                        if (field.getValue().isJsonPrimitive() && field.getValue().getAsString().startsWith("files/")) {
                            field.setValue(new JsonPrimitive(url + field.getValue().getAsString()));
                        }
                    }
                    table(t.getKey()).add(record);
                }
            }
        }
    }

    /** The live list of a table's records (created empty when absent). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) if (test.test(o)) out.add(o);
        return out;
    }

    /** The first record whose field equals value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject o : table(table)) {
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** Adds a record, giving it an "id" when it has none; returns it. */
    public synchronized JsonObject insert(String table, JsonObject record) {
        if (!record.has("id")) record.addProperty("id", String.valueOf(nextId++));
        table(table).add(record);
        return record;
    }

    public synchronized boolean remove(String table, String field, String value) {
        return table(table).removeIf(o -> o.has(field) && o.get(field).getAsString().equals(value));
    }

    /** The records as a JSON array. */
    public static JsonArray array(List<JsonObject> records) {
        JsonArray a = new JsonArray();
        for (JsonObject o : records) a.add(o);
        return a;
    }
}
