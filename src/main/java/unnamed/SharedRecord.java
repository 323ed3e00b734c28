package unnamed;

import java.util.Map;

/**
 * A record several jobs pass around: a built request (url, method, headers, body, tags) or the
 * surfaces a processing node works with (surfaceSet, primaryTarget, secondaryTarget).
 */
public final class SharedRecord {
    public ParsedUrl url;
    public String method;
    public Object headers;
    public Object body;
    public Map<Object, Object> tags;
    public Object surfaceSet;
    public Object primaryTarget;
    public Object secondaryTarget;

    public SharedRecord(ParsedUrl url, String method, Object headers, Object body, Map<Object, Object> tags) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.tags = tags;
    }

    public SharedRecord(Object surfaceSet, Object primaryTarget, Object secondaryTarget) {
        this.surfaceSet = surfaceSet;
        this.primaryTarget = primaryTarget;
        this.secondaryTarget = secondaryTarget;
    }
}
