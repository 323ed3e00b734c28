// Stand-in for the app's backend (see the README, "Stand-ins"): one request.
package server;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Method, path, query, cookies, body and the signed-in user of one request. */
public final class Req {
    public final String method;
    public final String path;
    public final String rawQuery;
    public final Map<String, List<String>> headers;
    public final byte[] body;
    public final Store store;
    /** Path pieces matched by {name} and ** in the route. */
    public final Map<String, String> params = new HashMap<>();
    private Map<String, String> query;
    private Map<String, String> form;
    private Map<String, Object> json;
    private List<Part> parts;

    /** One part of a multipart/form-data body. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    public Req(String method, String path, String rawQuery, Map<String, List<String>> headers, byte[] body, Store store) {
        this.method = method;
        this.path = path;
        this.rawQuery = rawQuery;
        this.headers = headers;
        this.body = body;
        this.store = store;
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
        }
        return null;
    }

    public String param(String name) {
        return params.get(name);
    }

    public long paramLong(String name) {
        try {
            return Long.parseLong(params.get(name));
        } catch (RuntimeException e) {
            throw new HttpError(404, "bad id");
        }
    }

    public String query(String name) {
        if (query == null) query = decodePairs(rawQuery);
        return query.get(name);
    }

    public long queryLong(String name, long fallback) {
        String v = query(name);
        try {
            return v == null || v.isEmpty() ? fallback : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as a JSON object (empty when the body is not JSON). */
    public Map<String, Object> json() {
        if (json == null) {
            String t = bodyText().trim();
            try {
                json = t.startsWith("{") ? Json.parseObject(t) : new LinkedHashMap<>();
            } catch (RuntimeException e) {
                throw new HttpError(400, "bad json");
            }
        }
        return json;
    }

    /** A field of an application/x-www-form-urlencoded body. */
    public String form(String name) {
        if (form == null) {
            String type = header("Content-Type");
            form = type != null && type.startsWith("multipart/") || bodyText().trim().startsWith("{")
                    ? new HashMap<>() : decodePairs(bodyText());
        }
        return form.get(name);
    }

    /** A part of a multipart/form-data body, or null. */
    public Part part(String name) {
        List<Part> l = parts(name);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Every part of that name, in order. */
    public List<Part> parts(String name) {
        if (parts == null) parts = parseMultipart();
        List<Part> l = new java.util.ArrayList<>();
        for (Part p : parts) if (p.name.equals(name)) l.add(p);
        return l;
    }

    /**
     * A field the app sent, looked up in the JSON body, the form body, the multipart text parts and
     * the query string, in that order; null when absent.
     */
    public String arg(String name) {
        Object j = json().get(name);
        if (j != null) return j instanceof Double && (Double) j == Math.rint((Double) j) ? String.valueOf(((Double) j).longValue()) : j.toString();
        String f = form(name);
        if (f != null) return f;
        Part p = part(name);
        if (p != null && p.filename == null) return p.text();
        return query(name);
    }

    public long argLong(String name, long fallback) {
        String v = arg(name);
        try {
            return v == null || v.isEmpty() ? fallback : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public boolean argBool(String name) {
        String v = arg(name);
        return v != null && (v.equals("true") || v.equals("1") || v.equals("on"));
    }

    public String cookie(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() == null || !e.getKey().equalsIgnoreCase("Cookie")) continue;
            for (String line : e.getValue()) {
                for (String c : line.split(";")) {
                    int eq = c.indexOf('=');
                    if (eq > 0 && c.substring(0, eq).trim().equals(name)) return c.substring(eq + 1).trim();
                }
            }
        }
        return null;
    }

    /** The signed-in user: session cookie, or a device token as "Authorization: Bearer …". */
    public Store.User user() {
        return store.userForRequest(cookie(Store.SESSION_COOKIE), header("Authorization"));
    }

    /** The signed-in user, or a 401 answer. */
    public Store.User requireUser() {
        Store.User u = user();
        if (u == null) throw new HttpError(401, "Sign in first");
        return u;
    }

    public static Map<String, String> decodePairs(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                m.putIfAbsent(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                m.putIfAbsent(k, v);
            }
        }
        return m;
    }

    private List<Part> parseMultipart() {
        List<Part> m = new java.util.ArrayList<>();
        String type = header("Content-Type");
        if (type == null || !type.startsWith("multipart/")) return m;
        int b = type.indexOf("boundary=");
        if (b < 0) return m;
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            int dataEnd = next - 2;
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(body, headerEnd + 4, Math.max(0, dataEnd - headerEnd - 4));
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            String ct = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) ct = line.substring(13).trim();
            }
            if (name != null) m.add(new Part(name, filename, ct, data.toByteArray()));
            pos = next;
        }
        return m;
    }

    private static String attr(String head, String key) {
        String k = " " + key + "=\"";
        int i = head.indexOf(k);
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + k.length();
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
