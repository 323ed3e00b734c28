// Stand-in for the app's backend (see the README, "Stand-ins"): path and method to handler.
package server;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes by method and path. A pattern's {name} matches one segment, a last "**" matches the rest
 * (possibly empty). The first matching route in registration order answers.
 */
public final class Router {
    private static final class Route {
        final String method;
        final String[] segs;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segs = split(pattern);
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public Router get(String pattern, Handler h) {
        return add("GET", pattern, h);
    }

    public Router post(String pattern, Handler h) {
        return add("POST", pattern, h);
    }

    public Router put(String pattern, Handler h) {
        return add("PUT", pattern, h);
    }

    public Router delete(String pattern, Handler h) {
        return add("DELETE", pattern, h);
    }

    /** Any method. */
    public Router any(String pattern, Handler h) {
        return add("*", pattern, h);
    }

    public Router add(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h));
        return this;
    }

    /** The handler for the request (filling its params), or null. */
    Handler find(Req req) {
        String[] segs = split(req.path);
        for (Route r : routes) {
            if (!r.method.equals("*") && !r.method.equals(req.method)) continue;
            if (match(r.segs, segs, req)) return r.handler;
        }
        return null;
    }

    private static boolean match(String[] pat, String[] segs, Req req) {
        java.util.Map<String, String> got = new java.util.HashMap<>();
        for (int i = 0; i < pat.length; i++) {
            String p = pat[i];
            if (p.equals("**") && i == pat.length - 1) {
                got.put("**", String.join("/", java.util.Arrays.copyOfRange(segs, Math.min(i, segs.length), segs.length)));
                req.params.clear();
                req.params.putAll(got);
                return true;
            }
            if (i >= segs.length) return false;
            if (p.startsWith("{") && p.endsWith("}")) {
                got.put(p.substring(1, p.length() - 1), segs[i]);
            } else if (!p.equals(segs[i])) {
                return false;
            }
        }
        if (pat.length != segs.length) return false;
        req.params.clear();
        req.params.putAll(got);
        return true;
    }

    private static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/");
    }
}
