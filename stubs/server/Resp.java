// Stand-in for the app's backend (see the README, "Stand-ins"): an answer.
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Status, content type, body and extra headers of one answer. */
public final class Resp {
    public int status;
    public String contentType;
    public byte[] body;
    public final List<String[]> headers = new ArrayList<>();

    public Resp(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** 200 with the value written as JSON. */
    public static Resp json(Object value) {
        return json(200, value);
    }

    public static Resp json(int status, Object value) {
        return new Resp(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    /** {"ok":true} plus the given pairs. */
    public static Resp ok(Object... kv) {
        java.util.Map<String, Object> m = Json.obj("ok", true);
        m.putAll(Json.obj(kv));
        return json(m);
    }

    public static Resp text(int status, String contentType, String text) {
        return new Resp(status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    public static Resp bytes(String contentType, byte[] data) {
        return new Resp(200, contentType, data);
    }

    public static Resp status(int status) {
        return new Resp(status, null, new byte[0]);
    }

    public static Resp redirect(String location) {
        return status(302).header("Location", location);
    }

    public Resp header(String name, String value) {
        headers.add(new String[]{name, value});
        return this;
    }

    /** Sets a cookie for the whole site (no Secure flag: the stand-in speaks plain http). */
    public Resp cookie(String name, String value) {
        return header("Set-Cookie", name + "=" + value + "; Path=/; HttpOnly");
    }
}
