// Stand-in for the app's backend (see the README, "Stand-ins"): sign-in, sign-out, the TV handle
// phone sign-in with a one-time code, device tokens and push registration.
package server;

import java.time.LocalDate;
import java.time.Period;
import java.util.Map;

/** Sign-in endpoints. The session is the "sid" cookie; a device token signs in again later. */
public final class AuthRoutes implements Routes {
    /** How long a one-time code stays good, and how many wrong tries it takes. */
    static final long OTP_TTL_MS = 10 * 60 * 1000L;
    static final int OTP_MAX_TRIES = 5;

    @Override
    public void register(Router r, Store store) {
        // The web app's own sign-in form (WebView): handle and password; creates the account on first use.
        r.post("/login", req -> {
            String handle = req.arg("handle");
            String password = req.arg("password");
            if (handle == null || handle.isEmpty()) throw new HttpError(400, "Enter your handle");
            synchronized (store) {
                Store.User u = store.userByHandle(handle);
                if (u == null) {
                    u = store.createUser(handle.startsWith("@") ? handle.substring(1) : handle, req.arg("name"));
                    u.password = password;
                } else if (u.password != null && !u.password.equals(password)) {
                    throw new HttpError(403, "Wrong handle or password");
                }
                return signedIn(store, u, Resp.ok("handle", u.handle, "dest", "/meetup"));
            }
        });
        r.post("/logout", req -> {
            synchronized (store) {
                store.sessions.remove(req.cookie(Store.SESSION_COOKIE));
            }
            return Resp.ok().header("Set-Cookie", Store.SESSION_COOKIE + "=; Path=/; Max-Age=0");
        });

        // ── TV handle: phone and one-time code ──
        r.post("/tv-handle/otp/start", req -> {
            String phone = normalizePhone(req.arg("phone"));
            if (phone == null) return Resp.json(Json.obj("ok", false, "error", "Enter a valid phone number"));
            synchronized (store) {
                Store.Session s = store.session(req.cookie(Store.SESSION_COOKIE));
                boolean fresh = s == null;
                if (fresh) s = store.newSession(null);
                sendCode(store, s, phone);
                Resp resp = Resp.ok("masked", mask(phone));
                return fresh ? resp.cookie(Store.SESSION_COOKIE, s.id) : resp;
            }
        });
        r.post("/tv-handle/otp/resend", req -> {
            synchronized (store) {
                Store.Session s = store.session(req.cookie(Store.SESSION_COOKIE));
                if (s == null || s.pendingPhone == null) {
                    return Resp.json(Json.obj("ok", false, "expired", true, "error", "Start again with your phone number"));
                }
                sendCode(store, s, s.pendingPhone);
                return Resp.ok();
            }
        });
        r.post("/tv-handle/otp/verify", req -> {
            String code = req.arg("code");
            synchronized (store) {
                Store.Session s = store.session(req.cookie(Store.SESSION_COOKIE));
                if (s == null || s.pendingPhone == null || s.otp == null || store.now() > s.otpExpiresAt) {
                    return Resp.json(Json.obj("ok", false, "expired", true, "error", "That code has expired — send a new one"));
                }
                if (code == null || !code.trim().equals(s.otp)) {
                    if (++s.otpTries >= OTP_MAX_TRIES) {
                        s.otp = null;
                        return Resp.json(Json.obj("ok", false, "expired", true, "error", "Too many tries — send a new code"));
                    }
                    return Resp.json(Json.obj("ok", false, "error", "Wrong code"));
                }
                Store.User u = store.userByPhone(s.pendingPhone);
                if (u == null) {
                    u = store.createUser(null, null);
                    u.phone = s.pendingPhone;
                    u.referredBy = req.arg("ref");
                }
                s.otp = null;
                s.pendingPhone = null;
                s.userId = u.id;
                return Resp.ok("needsPassword", false, "dest", dest(u));
            }
        });
        r.post("/tv-handle/login", req -> {
            String phone = normalizePhone(req.arg("phone"));
            String password = req.arg("password");
            synchronized (store) {
                Store.User u = phone == null ? null : store.userByPhone(phone);
                if (u == null || u.password == null || !u.password.equals(password)) {
                    return Resp.json(Json.obj("ok", false, "error", "Wrong phone number or password"));
                }
                return signedIn(store, u, Resp.ok("dest", dest(u)));
            }
        });
        r.post("/tv-handle/password", req -> {
            Store.User u = req.requireUser();
            String password = req.arg("password");
            if (password == null || password.length() < 6) {
                return Resp.json(Json.obj("ok", false, "error", "Use at least 6 characters"));
            }
            synchronized (store) {
                u.password = password;
            }
            return Resp.ok();
        });
        r.post("/tv-handle/birthday", req -> {
            Store.User u = req.requireUser();
            LocalDate d;
            try {
                d = LocalDate.of((int) req.argLong("bd_year", 0), (int) req.argLong("bd_month", 0), (int) req.argLong("bd_day", 0));
            } catch (RuntimeException e) {
                return Resp.json(Json.obj("ok", false, "error", "Enter a real date"));
            }
            if (d.isAfter(LocalDate.now()) || Period.between(d, LocalDate.now()).getYears() < 13) {
                return Resp.json(Json.obj("ok", false, "error", "You must be 13 or older"));
            }
            synchronized (store) {
                u.birthday = d.toString();
            }
            return Resp.ok();
        });
        r.post("/tv-handle/check", req -> {
            String handle = cleanHandle(req.arg("handle"));
            String error = handleError(store, handle, req.user());
            return Resp.json(Json.obj("ok", error == null, "handle", handle, "error", error));
        });
        r.post("/tv-handle/claim", req -> {
            Store.User u = req.requireUser();
            String handle = cleanHandle(req.arg("handle"));
            synchronized (store) {
                String error = handleError(store, handle, u);
                if (error != null) return Resp.json(Json.obj("ok", false, "handle", handle, "error", error));
                u.handle = handle;
                if (u.name == null) u.name = handle;
                return Resp.ok("handle", handle, "dest", "/meetup", "message", "@" + handle + " is yours");
            }
        });

        // Where this device's sign-in stands (read at start and by the TV handle screens).
        r.get("/tv-handle/state.json", req -> {
            Store.User u = req.user();
            synchronized (store) {
                Store.Session s = store.session(req.cookie(Store.SESSION_COOKIE));
                boolean pending = s != null && s.pendingPhone != null && s.otp != null && store.now() <= s.otpExpiresAt;
                return Resp.json(Json.obj("ok", true, "signedIn", u != null, "userId", u != null ? u.id : null,
                        "handle", u != null ? u.handle : null, "hasHandle", u != null && u.handle != null,
                        "displayName", u != null ? (u.name != null ? u.name : u.phone) : null,
                        "handleStatus", u != null && u.handle != null ? "active" : null,
                        "hasPassword", u != null && u.password != null, "hasBirthday", u != null && u.birthday != null,
                        "codePending", pending, "masked", pending ? mask(s.pendingPhone) : null,
                        "next", u == null ? "/tv-handle" : dest(u)));
            }
        });

        // ── Device tokens: a signed-in device asks for one, later signs in with it ──
        r.post("/tv-handle/device-token", req -> {
            Store.User u = req.requireUser();
            synchronized (store) {
                String token = store.token();
                store.deviceTokens.put(token, u.id);
                return Resp.ok("token", token);
            }
        });
        r.post("/tv-handle/device-token/revoke", req -> {
            synchronized (store) {
                Long id = store.deviceTokens.get(req.arg("token"));
                Store.User u = req.user();
                if (id == null || u != null && id != u.id) return Resp.json(Json.obj("ok", false, "error", "Unknown token"));
                store.deviceTokens.remove(req.arg("token"));
                return Resp.ok();
            }
        });
        r.post("/tv-handle/device-login", req -> {
            synchronized (store) {
                Long id = store.deviceTokens.get(req.arg("token"));
                Store.User u = id == null ? null : store.user(id);
                if (u == null) {
                    return Resp.json(Json.obj("ok", false, "tokenExpired", true, "error", "This device sign-in has expired"));
                }
                return signedIn(store, u, Resp.ok("dest", dest(u)));
            }
        });

        // ── Push tokens ──
        r.post("/push/fcm/register", req -> {
            Store.User u = req.requireUser();
            Map<String, Object> j = req.json();
            if (!(j.get("token") instanceof String)) throw new HttpError(400, "token missing");
            synchronized (store) {
                u.settings.put("fcmToken", j.get("token"));
            }
            return Resp.ok();
        });
        r.post("/push/fcm/unregister", req -> {
            Object token = req.json().get("token");
            synchronized (store) {
                for (Store.User u : store.users.values()) {
                    if (token != null && token.equals(u.settings.get("fcmToken"))) u.settings.remove("fcmToken");
                }
            }
            return Resp.ok();
        });
    }

    /** Where the app goes next: claim a handle first, else the main screen. */
    static String dest(Store.User u) {
        return u.handle == null ? "/tv-handle" : "/meetup";
    }

    static Resp signedIn(Store store, Store.User u, Resp resp) {
        return resp.cookie(Store.SESSION_COOKIE, store.newSession(u.id).id);
    }

    private static void sendCode(Store store, Store.Session s, String phone) {
        s.pendingPhone = phone;
        s.otp = store.newCode();
        s.otpExpiresAt = store.now() + OTP_TTL_MS;
        s.otpTries = 0;
        store.sentCodes.put(phone, s.otp);
        if (store.printCodes) System.err.println("SMS to " + phone + ": your code is " + s.otp);
    }

    /** Digits with an optional leading "+"; null when fewer than 7 digits. */
    static String normalizePhone(String phone) {
        if (phone == null) return null;
        String digits = phone.replaceAll("[^0-9]", "");
        if (digits.length() < 7 || digits.length() > 15) return null;
        return (phone.trim().startsWith("+") ? "+" : "") + digits;
    }

    static String mask(String phone) {
        int keep = Math.min(3, phone.length());
        return "•••• " + phone.substring(phone.length() - keep);
    }

    static String cleanHandle(String h) {
        if (h == null) return "";
        String t = h.trim();
        return t.startsWith("@") ? t.substring(1) : t;
    }

    static String handleError(Store store, String handle, Store.User me) {
        if (!handle.matches("[A-Za-z0-9_.]{3,20}")) return "3 to 20 letters, digits, _ or .";
        Store.User other = store.userByHandle(handle);
        if (other != null && (me == null || other.id != me.id)) return "@" + handle + " is taken";
        return null;
    }
}
