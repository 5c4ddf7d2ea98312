/* Stand-in server (see StubServer): one request as received, with its parameters and body. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Request {
    public final String method;
    public final String path;
    public final String token;
    public final String body;
    public final Map<String, String> pathParams = new LinkedHashMap<>();
    /** Query, form and multipart text fields; a name sent more than once keeps every value. */
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    /** File names of multipart file parts, by field name. */
    public final Map<String, String> files = new LinkedHashMap<>();
    /** The contents of multipart file parts, by file name. */
    public final Map<String, byte[]> contents = new LinkedHashMap<>();
    /** The body parsed as JSON, or null when it is not JSON. */
    public final JsonElement json;

    private Request(String method, String path, String token, String body, JsonElement json) {
        this.method = method;
        this.path = path;
        this.token = token;
        this.body = body;
        this.json = json;
    }

    static Request read(String method, String rawPath, String rawQuery, String contentType, String token, byte[] bytes) {
        String body = new String(bytes, StandardCharsets.UTF_8);
        String type = contentType == null ? "" : contentType.toLowerCase();
        JsonElement json = null;
        String trimmed = body.trim();
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            try {
                json = JsonParser.parseString(trimmed);
            } catch (RuntimeException notJson) {
                json = null;
            }
        }
        Request r = new Request(method, URLDecoder.decode(rawPath, StandardCharsets.UTF_8), token, body, json);
        r.addPairs(rawQuery);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            r.addPairs(body);
        } else if (type.startsWith("multipart/")) {
            // read byte for byte (ISO-8859-1), so that file parts keep their bytes; text fields are UTF-8
            r.addMultipart(new String(bytes, StandardCharsets.ISO_8859_1), type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        }
        return r;
    }

    private void addPairs(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private void addMultipart(String body, String boundary) {
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                files.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                contents.put(files.get(name), value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** A parameter by name: path variable, then query/form/multipart field, then a top-level JSON field. */
    public String param(String name) {
        if (pathParams.containsKey(name)) return pathParams.get(name);
        List<String> v = params.get(name);
        if (v != null && !v.isEmpty()) return v.get(0);
        if (json != null && json.isJsonObject()) {
            JsonElement e = json.getAsJsonObject().get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    public String param(String name, String fallback) {
        String v = param(name);
        return v == null ? fallback : v;
    }

    /** The JSON body as an object (empty when the body is not a JSON object). */
    public JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }
}
