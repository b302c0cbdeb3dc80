// Part of the backend stand-in (see BackendServer): one request's params, merged from the query string
// and a form, JSON or multipart body (its file parts apart), and its headers.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Request {

    private final HttpExchange exchange;
    private final String rest;
    private final JsonObject params = new JsonObject();
    private final Map<String, byte[]> files = new HashMap<>();

    Request(HttpExchange exchange, String rest) throws IOException {
        this.exchange = exchange;
        this.rest = rest;
        putForm(exchange.getRequestURI().getRawQuery());
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") && !body.isEmpty()) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                params.add(entry.getKey(), entry.getValue());
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            putForm(body);
        } else if (type.startsWith("multipart/form-data")) {
            putMultipart(raw, type.substring(type.indexOf("boundary=") + "boundary=".length()));
        }
    }

    /** A param as text, null when it was not sent */
    public String param(String name) {
        JsonElement value = params.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** All params (query, form or JSON body) */
    public JsonObject params() {
        return params;
    }

    /** The bytes of a file part of a multipart body, null when it was not sent */
    public byte[] file(String name) {
        return files.get(name);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    /** The part of the path after a route registered as a prefix ("user-info/baseGetById/" + rest) */
    public String rest() {
        return rest;
    }

    private void putForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.addProperty(decode(key), decode(value));
        }
    }

    /** The parts of a multipart/form-data body: file parts into files, the others into params */
    private void putMultipart(byte[] raw, String boundary) {
        // ISO-8859-1 maps each byte to one char and back, so file bytes come through unchanged
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                files.put(name.group(1), content);
            } else {
                params.addProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
