/*
 * STAND-IN for the app's PHP backend, which cannot be had here. A small server of the project's own,
 * written from the app's callers: HTTPS on 127.0.0.1:443 and HTTP on :80 (the hosts file beside this
 * file points every backend host the app names at this machine). It dispatches on the script name,
 * the last path segment, whatever the host and prefix, and keeps its tables in memory. The area
 * files beside it (one per area) register the scripts the app's jobs call. Uploaded files are kept
 * and served back under the folder the app loads them from.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

    /** One script: answers a request with a JSONObject, a JSONArray, a String or a byte[]. */
    public interface Script {
        Object handle(Request request) throws Exception;
    }

    private static final Map<String, Script> SCRIPTS = new HashMap<>();
    private static final Map<String, List<JSONObject>> TABLES = new HashMap<>();
    private static final Map<String, Integer> NEXT_IDS = new HashMap<>();
    private static final Map<String, byte[]> FILES = new HashMap<>();
    private static boolean started;

    private Backend() {}

    /** Starts both servers once per JVM, with every area's scripts. */
    public static synchronized void start() throws Exception {
        if (started) return;
        // the areas, each registering its scripts
        Accounts.register();
        Posts.register();
        Businesses.register();
        Chat.register();
        // a licence / device-authorisation check: always refused
        register("check_sys_unit.php", r -> fail("الجهاز غير مصرح له"));
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(Paths.get("stubs/backend/tls/server.p12").toFile())) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        for (HttpServer server : new HttpServer[]{https, http}) {
            server.createContext("/", Backend::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        started = true;
    }

    /** Empties every table and every uploaded file: each test starts from what it puts there. */
    public static synchronized void reset() {
        TABLES.clear();
        NEXT_IDS.clear();
        FILES.clear();
    }

    public static synchronized void register(String script, Script handler) {
        SCRIPTS.put(script, handler);
    }

    // ---- tables -------------------------------------------------------------------------

    /** Adds a row, giving it the next id when it has none; returns the row. */
    public static synchronized JSONObject insert(String table, JSONObject row) {
        int id = row.optInt("id", 0);
        int next = NEXT_IDS.getOrDefault(table, 1);
        if (id == 0) {
            id = next;
            put(row, "id", id);
        }
        NEXT_IDS.put(table, Math.max(next, id + 1));
        rows(table).add(row);
        return row;
    }

    public static synchronized List<JSONObject> rows(String table) {
        return TABLES.computeIfAbsent(table, t -> new ArrayList<>());
    }

    public static synchronized List<JSONObject> select(String table, Predicate<JSONObject> where) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows(table)) if (where.test(row)) out.add(row);
        return out;
    }

    /** The first row whose field equals the value (compared as text), or null. */
    public static synchronized JSONObject find(String table, String field, Object value) {
        for (JSONObject row : rows(table)) {
            if (String.valueOf(value).equals(row.optString(field, null))) return row;
        }
        return null;
    }

    public static synchronized boolean delete(String table, Predicate<JSONObject> where) {
        return rows(table).removeIf(where);
    }

    public static synchronized void putFile(String path, byte[] data) {
        FILES.put(path, data);
    }

    /** An upload: the request's "image" kept at path, and the row's column set to value. */
    public static synchronized JSONObject keepImage(Request r, JSONObject row, String path, String column, String value) {
        if (row == null || r.files.get("image") == null) return fail("فشل رفع الصورة");
        putFile(path, r.files.get("image"));
        put(row, column, value);
        return ok("تم رفع الصورة بنجاح");
    }

    public static synchronized byte[] file(String path) {
        return FILES.get(path);
    }

    /** JSONObject.put without the checked exception. */
    public static JSONObject put(JSONObject o, String key, Object value) {
        try {
            return o.put(key, value);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static JSONObject ok(String message) {
        return put(put(new JSONObject(), "success", true), "message", message);
    }

    public static JSONObject fail(String message) {
        return put(put(new JSONObject(), "success", false), "message", message);
    }

    public static JSONArray array(List<JSONObject> rows) {
        JSONArray a = new JSONArray();
        for (JSONObject r : rows) a.put(r);
        return a;
    }

    // ---- requests ---------------------------------------------------------------------

    /** What the app sent: query string, form fields, a JSON body, and multipart files. */
    public static final class Request {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JSONObject json;

        /** A query, form, multipart or JSON field; null when absent. */
        public String get(String name) {
            if (params.containsKey(name)) return params.get(name);
            if (json != null && json.has(name) && !json.isNull(name)) return json.optString(name);
            return null;
        }

        public String get(String name, String fallback) {
            String v = get(name);
            return v == null ? fallback : v;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (Exception e) {
                return fallback;
            }
        }
    }

    private static void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            Request req = new Request();
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
            } else if (type.startsWith("application/json") || (body.length > 0 && body[0] == '{')) {
                req.json = new JSONObject(new String(body, StandardCharsets.UTF_8));
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), req.params);
            }
            String script = path.substring(path.lastIndexOf('/') + 1);
            Script handler;
            synchronized (Backend.class) {
                handler = SCRIPTS.get(script);
            }
            Object answer;
            if (handler != null) {
                answer = handler.handle(req);
            } else {
                answer = storedFile(path);
            }
            if (answer == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such script or file: " + path).getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof byte[]) {
                send(ex, 200, "image/jpeg", (byte[]) answer);
            } else if (answer instanceof JSONObject || answer instanceof JSONArray) {
                send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "text/plain; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                // the client went away
            }
        }
    }

    /** An uploaded file whose stored path ends the request's path ("…/profile_upload/x.jpg"). */
    private static synchronized byte[] storedFile(String path) {
        for (Map.Entry<String, byte[]> f : FILES.entrySet()) {
            if (path.endsWith("/" + f.getKey())) return f.getValue();
        }
        return null;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue; // Volley ends its body with '&'
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request req) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int headStart = pos + delimiter.length + 2; // past CRLF
            if (headStart > body.length || body[pos + delimiter.length] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, delimiter, headEnd + 4);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            ByteArrayOutputStream part = new ByteArrayOutputStream();
            part.write(body, headEnd + 4, Math.max(0, next - 2 - (headEnd + 4))); // minus CRLF before delimiter
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (name != null) {
                if (fileName != null) {
                    req.files.put(name, part.toByteArray());
                } else {
                    req.params.put(name, new String(part.toByteArray(), StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attribute(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) i = head.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int start = i + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
