// Stands in for the app's real server (not reachable here): its database, kept in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The in-memory store: named tables, each a list of rows (Map of column to value), and named
 * objects (Map). Seeded at start from the JSON files under /stubdata/ on the class path (stubs/data):
 * a file holding an array becomes the table of the file's name, a file holding an object becomes
 * the object of that name. Numbers come in as Long (whole) or Double; values compare by their text,
 * so "7", 7L and 7.0 are equal. Routes run one at a time (the server locks the store around each call);
 * other threads (a test) lock the store themselves.
 */
public class Store {

    public final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> objects = new LinkedHashMap<>();

    /** The table, created empty when missing. */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The named object, created empty when missing. */
    public synchronized Map<String, Object> object(String name) {
        return objects.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Rows of the table whose column key equals value (by text). */
    public synchronized List<Map<String, Object>> where(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (eq(row.get(key), value)) {
                out.add(row);
            }
        }
        return out;
    }

    /** Rows of the table that pass the test. */
    public synchronized List<Map<String, Object>> filter(String table, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The first row whose column key equals value, or null. */
    public synchronized Map<String, Object> first(String table, String key, Object value) {
        if (value == null) {
            return null;
        }
        for (Map<String, Object> row : table(table)) {
            if (eq(row.get(key), value)) {
                return row;
            }
        }
        return null;
    }

    /** One more than the largest whole value in column idKey (1 for an empty table). */
    public synchronized long nextId(String table, String idKey) {
        long max = 0;
        for (Map<String, Object> row : table(table)) {
            Object v = row.get(idKey);
            if (v != null) {
                try {
                    max = Math.max(max, (long) Double.parseDouble(str(v)));
                } catch (NumberFormatException ignored) {
                    // not a number id
                }
            }
        }
        return max + 1;
    }

    /** Appends the row and returns it. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        table(table).add(row);
        return row;
    }

    /** Removes the rows whose column key equals value; returns how many went. */
    public synchronized int delete(String table, String key, Object value) {
        int n = 0;
        for (Iterator<Map<String, Object>> it = table(table).iterator(); it.hasNext(); ) {
            if (eq(it.next().get(key), value)) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    /** A copy of the row (one level deep), for answers that add or drop keys. */
    public static Map<String, Object> copy(Map<String, Object> row) {
        return row == null ? null : new LinkedHashMap<>(row);
    }

    /** A new row from alternating keys and values. */
    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }

    /** The value as text: whole numbers without ".0"; null stays null. */
    public static String str(Object v) {
        if (v == null) {
            return null;
        }
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d)) {
                return String.valueOf((long) d);
            }
        }
        return String.valueOf(v);
    }

    /** The value as a long; def when absent or not a number. */
    public static long num(Object v, long def) {
        if (v == null) {
            return def;
        }
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        try {
            return (long) Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The value as a double; def when absent or not a number. */
    public static double dbl(Object v, double def) {
        if (v == null) {
            return def;
        }
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        try {
            return Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Equal by text (numbers normalised). */
    public static boolean eq(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        String sa = str(a);
        String sb = str(b);
        if (sa.equals(sb)) {
            return true;
        }
        try {
            return Double.parseDouble(sa.trim()) == Double.parseDouble(sb.trim());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ---- seeding ----

    /** Loads every /stubdata/*.json found on the class path (directory or jar listing by the index below). */
    synchronized void loadSeeds() {
        for (String name : seedNames()) {
            try (InputStream in = Store.class.getResourceAsStream("/stubdata/" + name + ".json")) {
                if (in == null) {
                    continue;
                }
                JsonElement root = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
                Object v = plain(root);
                if (v instanceof List) {
                    List<Map<String, Object>> rows = table(name);
                    for (Object o : (List<?>) v) {
                        if (o instanceof Map) {
                            @SuppressWarnings("unchecked")
                            Map<String, Object> m = (Map<String, Object>) o;
                            rows.add(m);
                        }
                    }
                } else if (v instanceof Map) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> m = (Map<String, Object>) v;
                    object(name).putAll(m);
                }
            } catch (Exception e) {
                throw new IllegalStateException("stub-server: bad seed file " + name + ".json: " + e, e);
            }
        }
    }

    /** Seed file names (without .json): the listing of the /stubdata/ directory. */
    private static List<String> seedNames() {
        List<String> names = new ArrayList<>();
        URL dir = Store.class.getResource("/stubdata/");
        if (dir != null && "file".equals(dir.getProtocol())) {
            try {
                File[] files = new File(dir.toURI()).listFiles();
                if (files != null) {
                    java.util.Arrays.sort(files);
                    for (File f : files) {
                        if (f.isFile() && f.getName().endsWith(".json")) {
                            names.add(f.getName().substring(0, f.getName().length() - 5));
                        }
                    }
                }
            } catch (Exception ignored) {
                // fall through with what was found
            }
        }
        return names;
    }

    /** JSON tree to plain Java: objects to LinkedHashMap, arrays to ArrayList, whole numbers to Long. */
    public static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) {
                m.put(en.getKey(), plain(en.getValue()));
            }
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) {
                l.add(plain(x));
            }
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            String s = p.getAsString();
            if (s.matches("-?\\d+")) {
                return Long.parseLong(s);
            }
            return p.getAsDouble();
        }
        return p.getAsString();
    }
}
