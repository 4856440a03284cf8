// Stands in for the app's real server (not reachable here): one request as a route sees it.
package stubserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to a served method: its parameters (query string, form-urlencoded body or the text
 * parts of a multipart body), its uploaded file parts, and the user its token param belongs to.
 */
public class Req {

    /** An uploaded file part of a multipart body. */
    public static class Upload {
        public final String field;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        public Upload(String field, String filename, String contentType, byte[] data) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private final StubServer server;
    /** The method name, e.g. "Login". */
    public final String method;
    /** "medical" or "medicaln": which base address the call came to. */
    public final String base;
    private final Map<String, String> params;
    private final Map<String, Upload> files;

    Req(StubServer server, String method, String base, Map<String, String> params, Map<String, Upload> files) {
        this.server = server;
        this.method = method;
        this.base = base;
        this.params = params;
        this.files = files;
    }

    public StubServer server() {
        return server;
    }

    /** The form or query parameter, null if absent. */
    public String p(String name) {
        return params.get(name);
    }

    /** The parameter as an int; def if absent or not a number. */
    public int i(String name, int def) {
        String v = params.get(name);
        if (v == null) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    /** All parameters, read-only. */
    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** The user whose token the "token" param carries, or null when the server never handed that token out. */
    public Map<String, Object> user() {
        return server.userByToken(p("token"));
    }

    /** The user with the "uid" param, or null. Calls without a token name the user by uid only. */
    public Map<String, Object> uidUser() {
        return server.store.first("users", "uid", p("uid"));
    }

    /** The uploaded file parts by field name (empty unless the body was multipart). */
    public Map<String, Upload> files() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(files));
    }

    /** The uploaded file part with this field name, or null. */
    public Upload file(String field) {
        return files.get(field);
    }
}
