package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.Trace;
import android.util.Base64;
import android.view.Surface;
import android.webkit.CookieManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.net.ssl.SSLSocket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Cloud backup client for editor projects and renders, plus small platform helpers. */
public final class CloudApi implements SocketAdapterFactory, MessageInfoFactory, VersionSource, DurationMapper,
        WallClock, TimeProvider, CodecAdapterFactory, ProtocolSupport, SettingSupplier, RemoteVersionSource,
        CoroutineContext.Key {
    /**
     * Kind 1 matches no case in toString or supply, so this instance takes the default branch of
     * both.
     */
    public static final CloudApi DEFAULT_INSTANCE = new CloudApi(1);
    /**
     * Capture request kinds (Timer2.createRequest): identity tokens only, so their kind numbers
     * (100 up) match no branch. The API 35 kinds need API 35; the extended ones any level.
     */
    public static final CloudApi KIND_DEFAULT = new CloudApi(100);
    public static final CloudApi KIND_EXTENDED = new CloudApi(101);
    public static final CloudApi KIND_EXTENDED_ALT = new CloudApi(102);
    public static final CloudApi KIND_API35 = new CloudApi(103);
    public static final CloudApi KIND_API35_ALT = new CloudApi(104);
    /** The context key of a DataStore's nested-update element (NestedDataStore): an identity token too. */
    public static final CloudApi KIND_5 = new CloudApi(105);
    /**
     * Six constants share kind 4. They are distinct objects, but the only code that reads kind is
     * toString and supply, and neither has a case for 4.
     */
    public static final CloudApi SOCKET_FACTORY = new CloudApi(4);
    public static final CloudApi MESSAGE_INFO_FACTORY = new CloudApi(4);
    public static final CloudApi VERSION_SOURCE = new CloudApi(4);
    public static final CloudApi CLOCK = new CloudApi(4);
    public static final CloudApi CODEC_ADAPTER_FACTORY = new CloudApi(4);
    public static final CloudApi DURATION_MAPPER = new CloudApi(4);
    /**
     * Kinds 5 and 6 also match no case, so these two take the same default branches as the kind 4
     * instances.
     */
    public static final CloudApi PROTOCOL_SUPPORT = new CloudApi(5);
    public static final CloudApi REMOTE_VERSION_SOURCE = new CloudApi(6);
    /**
     * Kinds 22 to 27 each select their own case in supply. Kind 29, like any other unlisted kind,
     * reaches supply's default branch.
     */
    public static final CloudApi ENABLED_FLAG = new CloudApi(22);
    public static final CloudApi UPLOAD_LIMIT = new CloudApi(23);
    public static final CloudApi TOTAL_BYTES = new CloudApi(24);
    public static final CloudApi CACHE_BYTES = new CloudApi(25);
    public static final CloudApi PROJECT_LIMIT = new CloudApi(26);
    public static final CloudApi SECONDARY_LIMIT = new CloudApi(27);
    public static final CloudApi DEFAULT_LIMIT = new CloudApi(29);


    /**
     * Read only by toString and supply. It is final and fixed at construction.
     */
    public final int kind;

    /**
     * Ignores all three arguments and fixes kind 9, which supply handles through its default
     * branch.
     */
    public CloudApi(byte[] bytes, Descriptor[] descriptors, LinkedHashSet set) {
        kind = 9;
    }

    public CloudApi(int kind) {
        this.kind = kind;
    }

    /**
     * Download one project from the user's cloud: its files first (so the
     * timeline can play), then the project record + cover. Returns the
     * project id, already saved in this device's catalog. Blocking.
     */
    public static String downloadProject(Context ctx, String remoteId,
            ProgressTextUpdater2 onProgressUi) throws IOException, JSONException, CloudException {
        try {
            // Steps with no byte count pass a fraction of -1. The transfer loop below passes
            // now/total, which stays between 0 and 1.
            onProgressUi.invoke("Fetching project…", -1f);
            // Mask 6 has bit 2 set, so openApiConnection issues a GET whatever method is passed.
            // The remote id is appended to the path as it is.
            JSONObject res = readResponse(openApiConnection(6, "/meetup/editor/cloud/projects/".concat(remoteId), null));
            // By this point readResponse has already thrown for 401, 403, 402, 413 and 5xx. Other
            // statuses, such as 404, return their body, and any body without "ok": true stops the
            // download here.
            if (!res.optBoolean("ok"))
                throw new CloudException("server", "That project is not in the cloud any more.");
            // A reply with no "files" array reads as empty, so a project with no media still gets
            // parsed and saved.
            JSONArray arr = res.optJSONArray("files");
            if (arr == null)
                arr = new JSONArray();
            List<RemoteFile> files = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject f = arr.getJSONObject(i);
                String fhash = f.optString("hash");
                String fext = JsonStrings.optStringOrDefault(fhash, f, "ext", "");
                String furl = f.optString("url");
                long fbytes = f.optLong("bytes");
                files.add(new RemoteFile(fbytes, fhash, fext, furl));
            }
            // The sum of declared sizes drives the single progress bar. It is floored at 1 so the
            // percent division can never divide by zero; for example, if every file declares 0
            // bytes, total becomes 1.
            long total = 0L;
            for (RemoteFile f : files)
                total += f.byteSize;
            if (total < 1L)
                total = 1L;
            // Hash -> downloaded file, so the project JSON can be rewritten to
            // local media paths in one pass.
            final Map<String, File> local = new HashMap<>();
            File dir = new File(ctx.getFilesDir(), "editor_media");
            dir.mkdirs();
            long doneBytes = 0L;
            // One bar for the whole download; per-file detail lives in the text.
            for (RemoteFile f : files) {
                String hash = f.hash;
                String fext = f.extension;
                long bytes = f.byteSize;
                // Files land named by content digest, so an already-downloaded
                // file is reused in place.
                String name2 = StringUtils.concatThreeStrings(hash, ".", fext);
                File target = new File(dir, name2);
                // A name that does not resolve to a file directly in the media
                // folder is not stored; its clips keep the cloud:// marker.
                if (!isDirectChild(dir, target))
                    continue;
                // A file is reused only when its local length equals the declared size and that
                // size is positive. For example, a declared 5,000 bytes with a 5,000-byte file
                // already on disk is counted as done without a request, while a declared size of 0
                // is always fetched again.
                if (target.length() == bytes && bytes > 0L) {
                    local.put(hash, target);
                    doneBytes += bytes;
                    continue;
                }
                // The label shows six characters of the hash, an ellipsis and the extension: hash
                // "a1b2c3d4" with ext "mp4" reads "a1b2c3….mp4".
                String shortHash = Strings.prefix(6, hash);
                String name = StringUtils.concatThreeStrings(shortHash, "….", fext);
                String str = f.url;
                // The file URL is used exactly as the server sent it. It gets none of the cookie
                // or Accept headers that openConnection2 adds.
                URLConnection openConnection = new URL(str).openConnection();
                openConnection.getClass();
                HttpURLConnection con = (HttpURLConnection) openConnection;
                con.setConnectTimeout(15000);
                // 15 s to connect and 10 minutes per read, so large media can stream slowly
                // without the call failing.
                con.setReadTimeout(600000);
                String pathPrefix = StringUtils.concatPair(target.getPath(), ".part");
                File part = new File(pathPrefix);
                // Stream to disk, then rename, so a failed file never lands
                // under its final name.
                InputStream in = con.getInputStream();
                try {
                    FileOutputStream it = new FileOutputStream(part);
                    try {
                        // A 256 KiB buffer. The progress callback runs once per chunk read, on the
                        // calling thread.
                        byte[] buf = new byte[262144];
                        long fileBytes = 0L;
                        while (true) {
                            int n = in.read(buf);
                            if (n < 0)
                                break;
                            it.write(buf, 0, n);
                            fileBytes += n;
                            long now = doneBytes + fileBytes;
                            // Worked example: total 2,000,000, doneBytes 1,000,000 and fileBytes
                            // 500,000 give now 1,500,000, pct 75 and a fraction of 0.75.
                            long pct = 100L * now / total;
                            StringBuilder sb = new StringBuilder("Downloading ");
                            sb.append(name);
                            sb.append("  ·  ");
                            sb.append(pct);
                            sb.append("%");
                            onProgressUi.invoke(sb.toString(), (float) now / total);
                        }
                    } catch (Throwable th) {
                        // The output stream is closed through closeFinally before the original
                        // throwable is rethrown. The outer catch then does the same for the input
                        // stream.
                        CloseUtils.closeFinally(it, th);
                        throw th;
                    }
                    it.close();
                } catch (Throwable th2) {
                    CloseUtils.closeFinally(in, th2);
                    throw th2;
                }
                in.close();
                // The rename happens only after both streams are closed, so whatever exists under
                // the final name was fully written.
                part.renameTo(target);
                local.put(hash, target);
                // Progress advances by the server-declared size, not by the bytes actually read,
                // so the next file's percentages start from the declared total.
                doneBytes += bytes;
            }
            onProgressUi.invoke("Opening…", -1f);
            // "projectJson" holds JSON inside a string. If it is missing, optString returns an
            // empty string, the JSONObject constructor throws JSONException, and that exception
            // reaches the caller through sneakyThrow.
            JSONObject pjson = new JSONObject(res.optString("projectJson"));
            Project project = ProjectJson.parseProject(pjson);
            String id = project.id;
            Iterator it2 = project.tracks.iterator();
            while (it2.hasNext()) {
                Track track = (Track) it2.next();
                for (Clip clip : track.clips) {
                    SourceRef source = clip.source;
                    if (source == null)
                        continue;
                    String uri = source.uri;
                    if (!StringUtil.startsWith(uri, "cloud://", false))
                        continue;
                    String h = Strings.removePrefix(uri, "cloud://");
                    // Unknown hash => keep the cloud:// marker.
                    String hash2 = Strings.substringBeforeLast(h, '.');
                    // Files skipped by the isDirectChild check are not in the map, so their clips
                    // keep the marker.
                    File file = local.get(hash2);
                    if (file == null)
                        continue;
                    String uriString = Uri.fromFile(file).toString();
                    clip.source = SourceRef.withUri(source, uriString);
                }
            }
            // Rewritten JSON + any shipped cover, in this device's catalog.
            EditorUtils.saveProject(ctx, project);
            JSONObject jSONObjectOptJSONObject = res.optJSONObject("project");
            String optString = jSONObjectOptJSONObject == null ? null : jSONObjectOptJSONObject.optString("coverUrl", null);
            if (optString != null) {
                // A blank coverUrl, or the literal string "null", means there is no cover.
                String it3 = Strings.isBlank(optString) || optString.equals("null") ? null : optString;
                if (it3 != null) {
                    try {
                        ImageRequestBuilder request = new ImageRequestBuilder(ctx);
                        request.data = it3;
                        request.allowHardware = Boolean.FALSE;
                        Drawable d = ImageLoader2.get(ctx).execute(request.build()).drawable;
                        Bitmap bmp = d == null ? null : DrawableResizer.resize(d, 0, 0, 7);
                        if (bmp != null) {
                            EditorUtils.saveCover(ctx, id, bmp);
                        }
                    } catch (Throwable th3) {
                        // A missing cover does not fail the download.
                    }
                }
            }
            SharedPreferences prefs = ctx.getSharedPreferences("editor_cloud", 0);
            SharedPreferences.Editor edit = prefs.edit();
            // Stores the project's updatedAt under backedUp.<id>. uploadProject writes the same
            // key, so both directions mark the project as in sync at that timestamp.
            edit.putLong(StringUtils.concatStrings("backedUp.", id), project.updatedAt).apply();
            return id;
        } catch (Throwable thrown) {
            // Because sneakyThrow rethrows the original object, checked exceptions such as
            // IOException, JSONException and CloudException reach the caller unchanged, even
            // though the catch is for Throwable.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Re-read the cloud status so the space bars can't drift stale.
     * Blocking.
     */
    public static CloudStatus refreshStatus(Context ctx) throws IOException, CloudException {
        // Mask 6 makes this a GET.
        JSONObject res = readResponse(openApiConnection(6, "/meetup/editor/cloud/status", null));
        CloudStatus status = parseStatus(res);
        SharedPreferences prefs = ctx.getSharedPreferences("editor_cloud", 0);
        SharedPreferences.Editor edit = prefs.edit();
        // A null handle passed to putString removes the stored "handle" key instead of storing a
        // value.
        edit.putBoolean("premium", status.premium).putBoolean("watermark", status.watermark)
                .putString("handle", status.handle).apply();
        return status;
    }

    /**
     * Builds one multipart text field. For example, boundary "B", name "width" and value "1920"
     * give the bytes --B, CRLF, Content-Disposition: form-data; name="width", CRLF CRLF, 1920,
     * CRLF.
     */
    public static final byte[] buildFormField(String boundary, String name, String value) {
        StringBuilder sbBuildFiveStrings = StringUtils.buildFiveStrings("--", boundary,
                "\r\nContent-Disposition: form-data; name=\"", name, "\"\r\n\r\n");
        String strConcatStrings = StringBuilders.appendToString(sbBuildFiveStrings, value, "\r\n");
        Charset utf = Charsets2.utf8;
        byte[] bytes = strConcatStrings.getBytes(utf);
        bytes.getClass();
        return bytes;
    }

    /** Send one exported file as a cloud render. Blocking. */
    public static RenderInfo uploadRender(Context ctx, File file, String name, String projId,
            int w, int h, long dur, UploadProgressListener onBytes) {
        try {
            long nanoTime = System.nanoTime();
            // The boundary is a fixed prefix joined with System.nanoTime(), so each upload uses a
            // new boundary.
            String boundary = StringUtils.appendLong(nanoTime, "----mutin-");
            String name2 = file.getName();
            name2.getClass();
            // A file name ending in .gif sends mime image/gif with the filename render.gif; any
            // other name is sent as render.mp4 with video/mp4.
            boolean isGif = StringUtil.endsWith(name2, ".gif", true);
            // A null project id is sent as an empty projectId field, not left out.
            String str = projId == null ? "" : projId;
            byte[] headBuffer = buildFormField(boundary, "name", name);
            headBuffer = ByteArrays.concat(headBuffer, buildFormField(boundary, "projectId", str));
            String strValueOf = String.valueOf(w);
            headBuffer = ByteArrays.concat(headBuffer, buildFormField(boundary, "width", strValueOf));
            String strValueOf2 = String.valueOf(h);
            headBuffer = ByteArrays.concat(headBuffer, buildFormField(boundary, "height", strValueOf2));
            String strValueOf3 = String.valueOf(dur);
            headBuffer = ByteArrays.concat(headBuffer, buildFormField(boundary, "durationMs", strValueOf3));
            headBuffer = ByteArrays.concat(headBuffer, buildFormField(boundary, "platform", "android"));
            String mime = isGif ? "image/gif" : "video/mp4";
            StringBuilder sbBuildFiveStrings = StringUtils.buildFiveStrings("--", boundary,
                    "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"render.",
                    isGif ? "gif" : "mp4", "\"\r\nContent-Type: ");
            String fieldHeader = StringBuilders.appendToString(sbBuildFiveStrings, mime, "\r\n\r\n");
            byte[] field = fieldHeader.getBytes(Charsets2.utf8);
            field.getClass();
            byte[] head2 = ByteArrays.concat(headBuffer, field);
            // The closing delimiter is the boundary followed by two dashes, which ends the
            // multipart body.
            String str2 = "\r\n--" + boundary + "--\r\n";
            byte[] tail = str2.getBytes(Charsets2.utf8);
            tail.getClass();
            String path = "/meetup/editor/cloud/renders";
            // Mask 4 lacks bit 2, so the "POST" argument is kept.
            HttpURLConnection con = openApiConnection(4, path, "POST");
            con.setReadTimeout(600000);
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "multipart/form-data; boundary=".concat(boundary));
            // Fixed-length streaming needs the exact body size, declared before writing: head
            // bytes, plus the file length, plus tail bytes. The file must therefore keep the same
            // size until it has been sent, or the stream length will not match.
            long length = file.length() + head2.length + tail.length;
            con.setFixedLengthStreamingMode(length);
            OutputStream stream = con.getOutputStream();
            try {
                stream.write(head2);
                byte[] buf = new byte[262144];
                FileInputStream fileInputStream = new FileInputStream(file);
                long fileSent = 0;
                try {
                    while (true) {
                        int n = fileInputStream.read(buf);
                        if (n < 0)
                            break;
                        stream.write(buf, 0, n);
                        fileSent += (long) n;
                        // The listener receives the running count of file bytes only; the form
                        // head and tail are not counted.
                        onBytes.onProgress(fileSent);
                    }
                } catch (Throwable th) {
                    CloseUtils.closeFinally(fileInputStream, th);
                    throw th;
                }
                fileInputStream.close();
                stream.write(tail);
            } catch (Throwable th2) {
                CloseUtils.closeFinally(stream, th2);
                throw th2;
            }
            stream.close();
            // The output is closed before the response is read.
            JSONObject res = readResponse(con);
            if (!res.optBoolean("ok")) {
                String error = res.optString("error", "Upload failed.");
                throw new CloudException("server", Objects.requireNonNull(error));
            }
            // A status object in the reply is optional. When present, it updates the stored
            // premium, watermark and handle values.
            JSONObject status = res.optJSONObject("status");
            if (status != null) {
                CloudStatus parsed = parseStatus(status);
                SharedPreferences prefs = ctx.getSharedPreferences("editor_cloud", 0);
                prefs.edit().putBoolean("premium", parsed.premium).putBoolean("watermark", parsed.watermark)
                        .putString("handle", parsed.handle).apply();
            }
            // getJSONObject throws JSONException when "render" is absent, and sneakyThrow passes
            // that exception to the caller.
            JSONObject render = res.getJSONObject("render");
            render.getClass();
            return parseRender(render);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Produces the same field layout as buildFormField. uploadProject uses it for the hash and ext
     * fields.
     */
    public static final byte[] buildFormField2(String boundary, String name, String value) {
        StringBuilder sbBuildFiveStrings = StringUtils.buildFiveStrings("--", boundary,
                "\r\nContent-Disposition: form-data; name=\"", name, "\"\r\n\r\n");
        String strConcatStrings = StringBuilders.appendToString(sbBuildFiveStrings, value, "\r\n");
        Charset utf = Charsets2.utf8;
        byte[] bytes = strConcatStrings.getBytes(utf);
        bytes.getClass();
        return bytes;
    }

    /** Parses one cloud render record. */
    public static RenderInfo parseRender(JSONObject o) {
        String id = o.optString("id", "");
        String pid = JsonStrings.optStringOrDefault(id, o, "projectId", "");
        // An empty project id, or the string "null", becomes null. For example,
        // {"projectId":"null"} gives a render with no project.
        String projectId = pid.length() <= 0 || pid.equals("null") ? null : pid;
        String name = o.optString("name", "Render");
        String url = JsonStrings.optStringOrDefault(name, o, "url", "");
        long bytes = o.optLong("bytes", 0);
        int width = o.optInt("width", 0);
        int height = o.optInt("height", 0);
        long durationMs = o.optLong("durationMs", 0);
        String platform = o.optString("platform", "android");
        platform.getClass();
        long createdAt = o.optLong("createdAt", 0);
        return new RenderInfo(id, projectId, name, url, bytes, width, height, durationMs, platform, createdAt);
    }

    /** Parses the account's cloud status, including the premium plan offer. */
    public static CloudStatus parseStatus(JSONObject res) {
        // A missing "plus" object is replaced with an empty one, so every plan field falls back to
        // its default.
        JSONObject plusRaw = res.optJSONObject("plus");
        JSONObject plusObj = plusRaw == null ? new JSONObject() : plusRaw;
        List<String> features;
        JSONArray arr = plusObj.optJSONArray("features");
        if (arr != null) {
            features = new ArrayList<>(arr.length());
            for (int i = 0; i < arr.length(); i++) {
                features.add(arr.optString(i));
            }
        } else {
            // Without a features array, the plan's feature list is the shared empty list.
            features = EmptyList.INSTANCE;
        }
        String tier = res.optString("tier", "free");
        tier.getClass();
        // An explicit "premium" key wins. Without one, the tier decides: "premium" or "plus" gives
        // true, and any other tier, including a missing one, gives false.
        boolean premium = res.optBoolean("premium",
                Equality.areEqual(res.optString("tier"), "premium") || Equality.areEqual(res.optString("tier"), "plus"));
        long usedBytes = res.optLong("usedBytes", 0);
        long quotaBytes = res.optLong("quotaBytes", 0);
        int projects = res.optInt("projects", 0);
        String productId = plusObj.optString("productId", "editor_premium");
        productId.getClass();
        // The plan's quota is read from plus.quotaBytes, which is separate from the account's own
        // quotaBytes above.
        long kes = plusObj.optLong("quotaBytes", 0);
        String priceText = plusObj.optString("priceText", "KES 199 / month");
        priceText.getClass();
        PlusPlan plus = new PlusPlan(productId, kes, priceText, features);
        long freeBytes = res.optLong("freeBytes", 0);
        String handle = res.optString("handle", "");
        handle.getClass();
        // A blank handle, or the string "null", becomes null, which callers then store as a
        // removed preference.
        String handle2 = Strings.isBlank(handle) || handle.equals("null") ? null : handle;
        // Without a "watermark" key, the value is the opposite of the explicit "premium" key. If
        // that key is also missing, it counts as false, so watermark becomes true.
        boolean watermark = res.optBoolean("watermark", !res.optBoolean("premium", false));
        CloudStatus status = new CloudStatus(tier, premium, usedBytes, quotaBytes, projects, plus, freeBytes, handle2, watermark);
        return status;
    }

    /**
     * Reads a cloud API response as JSON and maps auth, quota, size and
     * server failures to {@link CloudException}. An unreadable or non-JSON
     * body reads as an empty object.
     */
    public static JSONObject readResponse(HttpURLConnection con) throws IOException, CloudException {
        // Calling getResponseCode sends the request if it has not been sent yet.
        int code = con.getResponseCode();
        String text;
        try {
            InputStream stream;
            // Replies with status 400 or higher carry their body on the error stream.
            if (code >= 400) {
                stream = con.getErrorStream();
            } else {
                stream = con.getInputStream();
            }
            // getErrorStream can return null. getClass then throws, and the catch below turns that
            // into an empty body.
            stream.getClass();
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets2.utf8), 8192);
            try {
                text = IoUtils.readText(reader);
            } catch (Throwable th) {
                CloseUtils.closeFinally(reader, th);
                throw th;
            }
            reader.close();
        } catch (Throwable readFailure) {
            // Any failure while reading yields an empty text, which then parses as an empty
            // object.
            text = "";
        }
        JSONObject body;
        try {
            // A body that is not JSON, such as an HTML error page, becomes an empty object, so the
            // status checks below still run.
            body = new JSONObject(text);
        } catch (Throwable parseFailure) {
            body = new JSONObject();
        }
        // Status checks run only after parsing, so that a 402 can carry the server's status into
        // the quota exception.
        if (code == 401 || code == 403) {
            throw new CloudException("auth", "Sign in with your @handle to use cloud saves.");
        }
        if (code == 402) {
            JSONObject statusRaw = body.optJSONObject("status");
            CloudStatus status = statusRaw != null ? parseStatus(statusRaw) : null;
            throw new CloudException("quota", "Your cloud storage is full.", status);
        }
        if (code == 413) {
            throw new CloudException("server", "That file is bigger than the server accepts in one upload.");
        }
        // Statuses not handled here, such as 404 or 409, return their body as it is. Callers that
        // care check its "ok" flag.
        if (code >= 500) {
            throw new CloudException("server",
                    Objects.requireNonNull(body.optString("error", "Something went wrong on our side.")));
        }
        return body;
    }

    /**
     * Pull the project list and the live status in one call.
     * Blocking.
     */
    public static Pair2 listProjects(Context ctx) throws IOException, JSONException, CloudException {
        String path = "/meetup/editor/cloud/projects";
        // Mask 6 makes this a GET.
        JSONObject res = readResponse(openApiConnection(6, path, null));
        JSONArray itemsJson = res.optJSONArray("projects");
        if (itemsJson == null) {
            itemsJson = new JSONArray();
        }
        JSONObject statusRaw = res.optJSONObject("status");
        // The status is always parsed and stored, even when the reply has none. An empty object
        // gives tier "free", premium false, watermark true and a null handle, and those values
        // overwrite the stored ones.
        CloudStatus status = parseStatus(statusRaw == null ? new JSONObject() : statusRaw);
        SharedPreferences prefs = ctx.getSharedPreferences("editor_cloud", 0);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("premium", status.premium).putBoolean("watermark", status.watermark)
                .putString("handle", status.handle).apply();
        List<ProjectSummary> items = new ArrayList<>();
        for (int i = 0; i < itemsJson.length(); i++) {
            JSONObject o = itemsJson.getJSONObject(i);
            o.getClass();
            String id = o.optString("id", "");
            id.getClass();
            String name = StringUtils.optStringOrDefault(id, o, "name", "Project");
            long durationMs = o.optLong("durationMs", 0);
            String platform = o.optString("platform", "android");
            platform.getClass();
            String coverUrl = o.optString("coverUrl", null);
            // A blank coverUrl, or the string "null", becomes null.
            String str = coverUrl != null && (!Strings.isBlank(coverUrl)) && (!coverUrl.equals("null")) ? coverUrl : null;
            long bytes = o.optLong("bytes", 0);
            int files = o.optInt("files", 0);
            long updatedAt = o.optLong("updatedAt", 0);
            items.add(new ProjectSummary(id, name, durationMs, platform, str, bytes, files, updatedAt));
        }
        // The first element is the project list and the second is the status.
        return new Pair2(items, status);
    }

    /**
     * Pull the account's cloud renders with the status the listing carries,
     * if any. Blocking.
     */
    public static Pair2 listRenders(Context ctx) throws IOException, JSONException, CloudException {
        String path = "/meetup/editor/cloud/renders";
        // Mask 6 makes this a GET.
        JSONObject res = readResponse(openApiConnection(6, path, null));
        JSONArray itemsJson = res.optJSONArray("renders");
        if (itemsJson == null) {
            itemsJson = new JSONArray();
        }
        List<RenderInfo> items = new ArrayList<>();
        for (int i = 0; i < itemsJson.length(); i++) {
            JSONObject o = itemsJson.getJSONObject(i);
            o.getClass();
            items.add(parseRender(o));
        }
        JSONObject statusRaw = res.optJSONObject("status");
        // Stays null when the reply has no status, and the stored preferences are then left as
        // they were.
        CloudStatus status = null;
        if (statusRaw != null) {
            status = parseStatus(statusRaw);
            SharedPreferences prefs = ctx.getSharedPreferences("editor_cloud", 0);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("premium", status.premium).putBoolean("watermark", status.watermark)
                    .putString("handle", status.handle).apply();
        }
        return new Pair2(items, status);
    }

    /**
     * Copy the media behind a Uri into the app's media store, named by a
     * digest of the Uri and its size, and return the local file Uri. Files
     * already in the store are reused; on any failure the original Uri is
     * returned.
     */
    public static Uri resolveLocalUri(Context ctx, Uri uri, String fileName, ExportCallback onProgressUi) {
        // Already in our store (cloned drafts, prior imports): reuse in place.
        if (Equality.areEqual(uri.getScheme(), "file")) {
            // A file Uri with no path is checked as an empty string, which cannot start with the
            // store's path.
            String path = uri.getPath();
            if (path == null) {
                path = "";
            }
            File media = new File(ctx.getFilesDir(), "editor_media");
            media.mkdirs();
            String strConcatPair = media.getPath();
            strConcatPair.getClass();
            // This is a plain prefix test on path strings. For example, a path under
            // <filesDir>/editor_media is returned untouched, with no copy. mkdirs runs here as a
            // side effect.
            if (StringUtil.startsWith(path, strConcatPair, false)) {
                return uri;
            }
            String path2 = uri.getPath();
            if (path2 == null) {
                path2 = "";
            }
            // Files under editor_resources are reused in place too. This folder is not created
            // when it is missing.
            File resources = new File(ctx.getFilesDir(), "editor_resources");
            String strConcatPair2 = resources.getPath();
            strConcatPair2.getClass();
            if (StringUtil.startsWith(path2, strConcatPair2, false)) {
                return uri;
            }
        }
        try {
            // The source size feeds the file name and the progress bar; 0 when unknown.
            long total;
            try {
                // A null descriptor, a failure to open it, or a failure in getStatSize all leave
                // the size unknown. getStatSize itself returns -1 when it cannot tell the size;
                // the progress step below needs total to be above 0, so unknown sizes never report
                // percentages.
                ParcelFileDescriptor descriptor = ctx.getContentResolver().openFileDescriptor(uri, "r");
                if (descriptor == null) {
                    total = 0L;
                } else {
                    try {
                        total = descriptor.getStatSize();
                    } catch (Throwable statFailure) {
                        CloseUtils.closeFinally(descriptor, statFailure);
                        throw statFailure;
                    }
                    descriptor.close();
                }
            } catch (Throwable flakyOpen) {
                total = 0L;
            }
            // Extension: the given file name, else the MIME type, else the Uri's last segment.
            String rawExt = null;
            if (fileName != null) {
                rawExt = Strings.substringAfterLast(fileName, '.', "");
                int nameLen = rawExt.length();
                // Only extensions of 2 to 4 characters are accepted. "clip.mp4" gives "mp4" and
                // "photo.jpeg" gives "jpeg", but "x.m" and "movie.quicktime" are rejected, which
                // moves the lookup on to the MIME type.
                if (2 > nameLen || nameLen >= 5) {
                    rawExt = null;
                }
            }
            if (rawExt == null) {
                String type = ctx.getContentResolver().getType(uri);
                if (type != null) {
                    // "image/jpeg" becomes "jpg". "video/mp4" gives "mp4", while a subtype of 5 or
                    // more characters is ignored.
                    String mimeExt = Strings.substringAfter(type, '/');
                    if (mimeExt.equals("jpeg")) {
                        mimeExt = "jpg";
                    }
                    int mimeLen = mimeExt.length();
                    if (2 <= mimeLen && mimeLen < 5) {
                        rawExt = mimeExt;
                    }
                }
                if (rawExt == null) {
                    String lastPath = uri.getLastPathSegment();
                    if (lastPath != null) {
                        String pathExt = Strings.substringAfterLast(lastPath, '.', "");
                        int pathLen = pathExt.length();
                        if (2 <= pathLen && pathLen < 5) {
                            rawExt = pathExt;
                        }
                    }
                    if (rawExt == null) {
                        // When none of the three sources gives a usable extension, the file is
                        // stored as .bin.
                        rawExt = "bin";
                    }
                }
            }
            String lowerCase = rawExt.toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            MessageDigest md = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            sb.append(uri);
            sb.append("|");
            sb.append(total);
            byte[] bytes2 = sb.toString().getBytes(Charsets2.utf8);
            bytes2.getClass();
            byte[] bytes3 = md.digest(bytes2);
            bytes3.getClass();
            String strJoinBytes = ByteArrays.joinBytes(bytes3, "", new ResultMapper(14), 30);
            File media2 = new File(ctx.getFilesDir(), "editor_media");
            media2.mkdirs();
            String fileName2 = strJoinBytes + "." + lowerCase;
            File target = new File(media2, fileName2);
            // An existing non-empty file with that name is returned without copying. An empty one
            // is copied again.
            if (target.exists() && target.length() != 0) {
                return Uri.fromFile(target);
            }
            String path3 = target.getPath();
            File part = new File(path3 + ".part");
            InputStream open = ctx.getContentResolver().openInputStream(uri);
            open.getClass();
            InputStream it = open;
            try {
                FileOutputStream output = new FileOutputStream(part);
                try {
                    byte[] buf = new byte[262144];
                    long copied = 0L;
                    while (true) {
                        int n = it.read(buf);
                        if (n < 0)
                            break;
                        output.write(buf, 0, n);
                        copied += (long) n;
                        if (total > 0L && onProgressUi != null) {
                            // Worked example: 524,288 of 1,048,576 bytes gives 50. The value is
                            // capped at 99 while copying, so 100 arrives only after the rename
                            // succeeds.
                            long j = (copied * 100) / total;
                            onProgressUi.onProgress(MathUtils2.coerceIn((int) j, 0, 99));
                        }
                    }
                } catch (Throwable writeFailure) {
                    CloseUtils.closeFinally(output, writeFailure);
                    throw writeFailure;
                }
                output.close();
            } catch (Throwable copyFailure) {
                CloseUtils.closeFinally(it, copyFailure);
                throw copyFailure;
            }
            it.close();
            // A failed rename throws, and the outer catch then returns the original Uri. The .part
            // file stays on disk.
            if (!part.renameTo(target)) {
                throw new IllegalStateException("rename");
            }
            if (onProgressUi != null) {
                onProgressUi.onProgress(100);
            }
            return Uri.fromFile(target);
        } catch (Throwable th) {
            // An unreadable Uri is kept as it is.
            return uri;
        }
    }

    /** Formats a byte count as whole megabytes, or gigabytes with one decimal from 1 GiB up. */
    public static String formatBytes(long bytes) {
        // Worked example: 1,610,612,736 bytes gives "1.5 GB" and 524,288,000 bytes gives "500 MB".
        // String.format uses the default locale, so the decimal separator can differ.
        double size = bytes;
        if (bytes >= 1073741824L) {
            return String.format("%.1f GB", size / 1.073741824E09);
        }
        return String.format("%.0f MB", size / 1.048576E06);
    }

    /**
     * Open a connection to the cloud API with the WebView's session cookie,
     * sending {@code body} as JSON when given.
     */
    public static HttpURLConnection openConnection2(String path, String method, JSONObject body) throws IOException {
        // The backend base URL is joined directly to the path, so every path here starts with a
        // slash.
        URLConnection openConnection = new URL(AppBackend.url().concat(path)).openConnection();
        openConnection.getClass();
        HttpURLConnection con = (HttpURLConnection) openConnection;
        con.setRequestMethod(method);
        con.setConnectTimeout(15000);
        // A 30 s read timeout is the default. The upload methods raise it to 10 minutes on their
        // own connections.
        con.setReadTimeout(30000);
        con.setRequestProperty("Accept", "application/json");
        con.setRequestProperty("X-Requested-With", "XMLHttpRequest");
        // The session comes from WebView cookies for the backend; without one the server's 401 or 403
        // surfaces as an "auth" CloudException.
        String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
        if (cookie != null) {
            con.setRequestProperty("Cookie", cookie);
        }
        // When a body is given, it is written and its stream closed before returning, so the
        // caller only reads the response. The method must then be one that allows a body, such as
        // the POST and PUT used here.
        if (body != null) {
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/json");
            OutputStream stream = con.getOutputStream();
            try {
                String json = body.toString();
                byte[] bytes = json.getBytes(Charsets2.utf8);
                stream.write(bytes);
            } catch (Throwable th) {
                CloseUtils.closeFinally(stream, th);
                throw th;
            }
            stream.close();
            return con;
        }
        return con;
    }

    /** Opens a body-less API connection; bit 2 of {@code defaultsMask} selects GET. */
    public static HttpURLConnection openApiConnection(int defaultsMask, String path, String method) throws IOException {
        // Worked example: mask 6 & 2 = 2 selects "GET", while mask 4 & 2 = 0 keeps the method
        // argument, for instance "POST". That method is null in the GET calls of this class.
        return openConnection2(path, (defaultsMask & 2) != 0 ? "GET" : method, null);
    }

    /**
     * Upload a draft's local media that the cloud is missing, then the
     * project record with its sources rewritten to cloud:// markers.
     * Returns the fresh status when the server sends one. Blocking.
     */
    public static CloudStatus uploadProject(Context ctx, String id, ProgressTextUpdater2 onProgressUi) throws IOException, NoSuchAlgorithmException, JSONException, CloudException {
        try {
            // A draft id with no saved project stops the upload before any request is made.
            Project project = EditorUtils.loadProject(ctx, id);
            if (project == null)
                throw new CloudException("server", "That draft is missing.");
            onProgressUi.invoke("Checking files…", -1f);
            // Local media referenced by the timeline, keyed by source uri so
            // each clip can be rewritten to a cloud:// marker right after.
            Map<String, LocalFile> localBySource = new LinkedHashMap<>();
            Iterator trackIterator = project.tracks.iterator();
            while (trackIterator.hasNext()) {
                Track track = (Track) trackIterator.next();
                for (Clip clip : track.clips) {
                    SourceRef source = clip.source;
                    if (source == null)
                        continue;
                    String uri = source.uri;
                    // Each distinct source Uri is hashed once. The LinkedHashMap keeps the order
                    // in which sources are first seen on the timeline.
                    if (localBySource.containsKey(uri))
                        continue;
                    Uri parsed = Uri.parse(uri);
                    // Only files we can actually read off disk; remote and
                    // stock URIs stay as they are.
                    File file = null;
                    // Only file: Uris whose path exists are uploaded. content:, http: and other
                    // schemes keep their source unchanged in the cloud copy.
                    if (Equality.areEqual(parsed.getScheme(), "file")) {
                        String path = parsed.getPath();
                        if (path != null) {
                            File candidate = new File(path);
                            if (candidate.exists()) {
                                file = candidate;
                            }
                        }
                    }
                    // Empty files are skipped, so their clips keep their local Uri.
                    if (file == null || file.length() <= 0)
                        continue;
                    // The hash covers the whole file content, read through a 1 MiB buffer, so two
                    // sources with identical bytes get the same hash.
                    MessageDigest digest = MessageDigest.getInstance("MD5");
                    byte[] buf = new byte[1048576];
                    FileInputStream input = new FileInputStream(file);
                    try {
                        while (true) {
                            int n = input.read(buf);
                            if (n < 0)
                                break;
                            digest.update(buf, 0, n);
                        }
                    } catch (Throwable hashFailure) {
                        CloseUtils.closeFinally(input, hashFailure);
                        throw hashFailure;
                    }
                    input.close();
                    byte[] bytes = digest.digest();
                    bytes.getClass();
                    String strJoinBytes = ByteArrays.joinBytes(bytes, "", new DispatchFunction(25), 30);
                    String fileExtension2 = FileUtils.getExtension(file).toLowerCase(Locale.ROOT);
                    fileExtension2.getClass();
                    // A file with no extension is sent and marked as .bin.
                    String extension = Strings.isBlank(fileExtension2) ? "bin" : fileExtension2;
                    localBySource.put(uri, new LocalFile(strJoinBytes, extension, file));
                }
            }
            Collection<LocalFile> localFiles = localBySource.values();
            localFiles.getClass();
            List<String> hashes = new ArrayList<>(ListUtils.sizeHint(localFiles, 10));
            for (LocalFile localFile : localFiles) {
                hashes.add(localFile.hash);
            }
            // The sorted, distinct hashes go to the check call now, and are sent again later as
            // the project's full "files" list.
            List distinct = ListUtils.sorted(ListUtils.distinct(hashes));
            JSONObject checkBody = new JSONObject().put("hashes", new JSONArray((Collection) distinct));
            HttpURLConnection con = openConnection2("/meetup/editor/cloud/files/check", "POST", checkBody);
            JSONObject check = readResponse(con);
            Set<String> missing = new HashSet<>();
            // Without a "missing" array, nothing is uploaded and the project record is still
            // saved.
            JSONArray missingJson = check.optJSONArray("missing");
            if (missingJson != null) {
                int length = missingJson.length();
                for (int i = 0; i < length; i++) {
                    missing.add(missingJson.optString(i));
                }
            }
            // Only files the server is missing, each hash uploaded once.
            List<LocalFile> missingFiles = new ArrayList<>();
            for (LocalFile localFile : localBySource.values()) {
                if (missing.contains(localFile.hash)) {
                    missingFiles.add(localFile);
                }
            }
            // The set's add returns false for a hash already seen, so two sources with the same
            // content produce a single upload.
            Set<String> seenHashes = new HashSet<>();
            List<LocalFile> uniqueFiles = new ArrayList<>();
            for (LocalFile localFile : missingFiles) {
                if (seenHashes.add(localFile.hash)) {
                    uniqueFiles.add(localFile);
                }
            }
            // The comparator sets only the order of uploads. Which files are sent is already
            // decided.
            List toUpload = ListUtils.sortedWith(uniqueFiles, new KeyframeComparator(16));
            // Progress is weighted by bytes across all files.
            long total = 0L;
            for (LocalFile lf : (List<LocalFile>) toUpload) {
                total += lf.file.length();
            }
            // Floored at 1 so the percent division never divides by zero, for example when the
            // server is missing nothing.
            if (total < 1L)
                total = 1L;
            long doneBytes = 0L;
            // One bar for the whole upload; per-file detail lives in the text.
            for (LocalFile lf : (List<LocalFile>) toUpload) {
                File file = lf.file;
                String name = file.getName();
                String hash = lf.hash;
                String fext = lf.extension;
                // A new boundary is made for each file's request.
                String boundary = StringUtils.appendLong(System.nanoTime(), "----mutin-");
                // The form sends fields hash and ext, then the file part named <hash>.<ext> with
                // type application/octet-stream.
                byte[] byteBuf = ByteArrays.concat(buildFormField2(boundary, "hash", hash),
                        buildFormField2(boundary, "ext", fext));
                StringBuilder fieldBuilder = StringUtils.buildFiveStrings("--", boundary,
                        "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"", hash, ".");
                String fieldHeader = StringBuilders.appendToString(fieldBuilder, fext,
                        "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                byte[] field = fieldHeader.getBytes(Charsets2.utf8);
                field.getClass();
                byte[] head = ByteArrays.concat(byteBuf, field);
                String trailerStr = "\r\n--" + boundary + "--\r\n";
                byte[] tail = trailerStr.getBytes(Charsets2.utf8);
                tail.getClass();
                String path = "/meetup/editor/cloud/files";
                // Mask 4 keeps "POST".
                HttpURLConnection conn = openApiConnection(4, path, "POST");
                conn.setReadTimeout(600000);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=".concat(boundary));
                // The exact body length is declared up front, as in uploadRender. The file must
                // not change size during the upload.
                conn.setFixedLengthStreamingMode(file.length() + head.length + tail.length);
                OutputStream stream = conn.getOutputStream();
                try {
                    stream.write(head);
                    byte[] buf = new byte[262144];
                    FileInputStream input = new FileInputStream(file);
                    long fileBytes = 0;
                    try {
                        while (true) {
                            int n = input.read(buf);
                            if (n < 0)
                                break;
                            stream.write(buf, 0, n);
                            fileBytes += n;
                            long now = fileBytes + doneBytes;
                            long pct = (now * 100) / total;
                            // Worked example: total 4,000,000, doneBytes 3,000,000 and fileBytes
                            // 200,000 give pct 80 and a fraction of 0.8.
                            onProgressUi.invoke("Uploading " + name + "  ·  " + pct + "%", (float) now / total);
                        }
                    } catch (Throwable readFailure) {
                        CloseUtils.closeFinally(input, readFailure);
                        throw readFailure;
                    }
                    input.close();
                    stream.write(tail);
                } catch (Throwable writeFailure) {
                    CloseUtils.closeFinally(stream, writeFailure);
                    throw writeFailure;
                }
                stream.close();
                // The reply body is ignored. A failing status still throws, which stops the loop
                // before the project PUT.
                readResponse(conn);
                // Progress advances by the file's length on disk, which is the same figure used to
                // compute total.
                doneBytes = file.length() + doneBytes;
            }
            onProgressUi.invoke("Saving project…", -1f);
            // Rewrite the clip sources to cloud markers on a round-tripped
            // copy; the live project on this device never sees them.
            Project cloudProject = ProjectJson.parseProject(ProjectJson.projectToJson(project));
            Iterator it3 = cloudProject.tracks.iterator();
            while (it3.hasNext()) {
                Track w1 = (Track) it3.next();
                for (Clip clip2 : w1.clips) {
                    SourceRef source2 = clip2.source;
                    if (source2 == null)
                        continue;
                    LocalFile it4 = localBySource.get(source2.uri);
                    if (it4 == null)
                        continue;
                    String extension3 = it4.extension;
                    String strConcatStrings = "cloud://" + it4.hash + "." + extension3;
                    clip2.source = SourceRef.withUri(source2, strConcatStrings);
                }
            }
            // Project durations are in microseconds and the server takes milliseconds: 12,345,678
            // µs becomes 12,345 ms.
            JSONObject body = new JSONObject().put("name", project.name)
                    .put("durationMs", project.durationUs / 1000L)
                    .put("platform", "android")
                    .put("projectJson", ProjectJson.projectToJson(cloudProject).toString())
                    .put("files", new JSONArray((Collection) distinct));
            File cover = EditorUtils.coverFile(ctx, id);
            if (!cover.exists()) {
                cover = null;
            }
            if (cover != null) {
                byte[] bytesReadBytes = FileUtils.readBytes(cover);
                // Flag 2 is Base64.NO_WRAP, so the encoded cover is sent as one unbroken line
                // inside the JSON.
                String strEncodeToString = Base64.encodeToString(bytesReadBytes, 2);
                body.put("coverJpegBase64", strEncodeToString);
            }

            String path2 = "/meetup/editor/cloud/projects/".concat(id);
            // A PUT to the project's path, with the JSON body written by openConnection2.
            HttpURLConnection con2 = openConnection2(path2, "PUT", body);
            JSONObject res = readResponse(con2);
            SharedPreferences prefs = ctx.getSharedPreferences("editor_cloud", 0);
            SharedPreferences.Editor edit = prefs.edit();
            // This is written only after readResponse has returned without throwing, so a failed
            // save leaves the backup mark unchanged.
            edit.putLong("backedUp.".concat(id), project.updatedAt).apply();
            JSONObject statusRaw = res.optJSONObject("status");
            if (statusRaw != null) {
                // The status is returned to the caller but not stored in the preferences here.
                return parseStatus(statusRaw);
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Worked example: sender handle "studio" and gift name "rose" give the key "studio:rose".
     */
    public static final String pairKey(PromoData promoData) {
        // The key is the sender's handle, a colon and the gift's name.
        return promoData.caller.handle + ":" + promoData.gift.name;
    }

    /** Names of the given protocols, leaving out HTTP/1.0. */
    public static ArrayList toProtocolNames(List protocols) {
        protocols.getClass();
        Iterable<Object> iterable = protocols;
        ArrayList<Object> kept = new ArrayList<>();
        for (Object element : iterable) {
            // Every element is cast to Protocol, so the list must hold only Protocol values;
            // HTTP_1_0 is dropped.
            if ((Protocol) element != Protocol.HTTP_1_0) {
                kept.add(element);
            }
        }
        // The capacity hint is taken from the size of the filtered list.
        ArrayList names = new ArrayList(ListUtils.sizeHint(kept, 10));
        Iterator iterator2 = kept.iterator();
        while (iterator2.hasNext()) {
            names.add(((Protocol) iterator2.next()).protocolName);
        }
        return names;
    }

    /** Encodes the protocol names, each prefixed by its length. */
    public static byte[] encodeStrings(List strings) {
        strings.getClass();
        Buffer2 buf = new Buffer2();
        List protocolNames = toProtocolNames(strings);
        for (Object obj : protocolNames) {
            String s = (String) obj;
            // Each name is written as a length byte followed by its UTF-8 text: names "ab" and
            // "cde" give 2, a, b, 3, c, d, e. The length counts chars, which equals the byte count
            // only for ASCII names.
            buf.appendByte(s.length());
            buf.writeUtf8(s);
        }
        // Reads out every byte written to the buffer.
        return buf.readByteArray(buf.size);
    }

    /**
     * Create codec by name.
     *
     * @param config Configuration naming the codec to create.
     * @return Newly created {@link MediaCodec}.
     * @throws IOException if failure is reported by MediaCodec.
     */
    public static MediaCodec createCodec(CodecConfig config) throws IOException {
        String name = config.codecInfo.name;
        // The trace section is labelled with the codec name, so traces show which codec took the
        // time to create.
        Trace.beginSection("createCodec:" + name);
        MediaCodec codec = MediaCodec.createByCodecName(name);
        Trace.endSection();
        return codec;
    }

    public static boolean isDalvik() {
        // The literal is the receiver, so a missing java.vm.name property gives false instead of
        // throwing.
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        // Matches by the prefix of the socket's runtime class name; the socket itself is not
        // otherwise examined.
        return StringUtil.startsWith(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public RawMessageInfo getTypeAdapter(Class cls) {
        // Only Delegate subclasses get message info; any other class is logged and gets null.
        if (Delegate.class.isAssignableFrom(cls)) {
            try {
                Class<? extends Delegate> messageClass = cls.asSubclass(Delegate.class);
                // The call goes through the type's default instance, and its result is cast to
                // RawMessageInfo.
                return (RawMessageInfo) Delegate.defaultInstanceOf(messageClass).dynamicMethod(3, null);
            } catch (Exception e) {
                Errors.rethrow("Unable to get message info for ".concat(cls.getName()), e);
                // Reached only if Errors.rethrow returns without throwing.
                return null;
            }
        }
        Logger2.warn("Unsupported message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public int findIdentifier(Context context, String str, boolean z) {
        return ModuleVersions.findIdentifier(context, str, z);
    }

    @Override
    public long identity(long durationUs) {
        // Durations come back unchanged, so this mapper is the identity.
        return durationUs;
    }

    @Override
    public boolean supports(Class cls) {
        // Uses the same Delegate test that decides whether getTypeAdapter returns info.
        return Delegate.class.isAssignableFrom(cls);
    }

    @Override
    public SocketAdapter newSocketHandler(SSLSocket sslSocket) throws NoSuchMethodException {
        // First search all superclasses for a class with a simplename of 'OpenSSLSocketImpl'
        Class socketClass;
        Class superClass = socketClass = sslSocket.getClass();
        // Walks up from the socket's own class until a class with the simple name
        // OpenSSLSocketImpl is found. The adapter is built on that ancestor, not on the socket's
        // own class.
        while (!superClass.getSimpleName().equals("OpenSSLSocketImpl")) {
            superClass = superClass.getSuperclass();
            if (superClass == null) {
                // Running past the root of the hierarchy means no such ancestor exists, and this
                // raises an assertion error.
                ContextLoader.throwAssertionError("No OpenSSLSocketImpl superclass of socket of type ", socketClass);
                return null;
            }
        }
        return new OpenSslSocketAdapter(superClass);
    }

    @Override
    public long nowNanos() {
        return System.currentTimeMillis();
    }

    @Override
    public RenderHost intercept(CodecConfig config) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(config);
            Trace.beginSection("configureCodec");
            // When the config has no output surface, null is passed to configure.
            Surface surface = config.surface;
            // Flag 8: configure without an output surface where the codec allows it (API 35+).
            int configFlags = surface == null && config.codecInfo.detachedSurfaceSupported
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? 8 : 0;
            codec.configure(config.mediaFormat, surface, config.mediaCrypto, configFlags);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            // The started codec is wrapped together with the config's extras.
            return new AudioCallbackExecutor(codec, config.extras);
        } catch (IOException | RuntimeException e) {
            // On failure the codec is released, so a created but unconfigured or unstarted codec
            // is not kept open. It is null here if createCodec itself failed.
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    @Override
    public int findType(Context context, String str) {
        return ModuleVersions.findType(context, str);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 13:
                // Only kind 13 has a fixed text; every other kind uses Object's toString.
                return "Metadata{mIsReversedHorizontal=false, mIsReversedVertical=false, mLocation=null}";
            default:
                return super.toString();
        }
    }

    @Override
    public Object supply() {
        switch (kind) {
            case 22: {
                // Kind 22 boxes the feature store's enabled flag as a Boolean.
                FeatureStore store = (FeatureStore) ServiceLocator.INSTANCE.holder.holder;
                boolean booleanValue = (Boolean) FeatureStore.enabledFlag.get();
                return new Boolean(booleanValue);
            }
            case 23: {
                List flags = FlagsHolder.flags;
                FlagsProvider.INSTANCE.get();
                // Kinds 23, 26, 27 and the default branch cast their Long flag to int, so values
                // above Integer.MAX_VALUE wrap around. Kinds 24 and 25 return the Long unchanged.
                return (int) ((Long) Flags.uploadLimit.get()).longValue();
            }
            case 24: {
                List flags = FlagsHolder.flags;
                FlagsProvider.INSTANCE.get();
                return (Long) Flags.totalBytes.get();
            }
            case 25: {
                List flags = FlagsHolder.flags;
                FlagsProvider.INSTANCE.get();
                return (Long) Flags.cacheBytes.get();
            }
            case 26: {
                List flags = FlagsHolder.flags;
                FlagsProvider.INSTANCE.get();
                return (int) ((Long) Flags.projectLimit.get()).longValue();
            }
            case 27: {
                List flags = FlagsHolder.flags;
                SecondaryFlagsProvider.INSTANCE.get();
                return (int) ((Long) SecondaryFlags.limit.get()).longValue();
            }
            // Reached by kind 29 and by every kind without its own case, such as 1, 4, 5, 6, 9 and
            // 100 to 105.
            default: {
                List flags = FlagsHolder.flags;
                FlagsProvider.INSTANCE.get();
                return (int) ((Long) Flags.defaultLimit.get()).longValue();
            }
        }
    }

    /** Whether {@code file} resolves to an entry directly inside {@code dir}. */
    private static boolean isDirectChild(File dir, File file) throws IOException {
        // Canonical paths resolve ".." and symbolic links. For example, a hash of "../x" resolves
        // to a parent outside the media folder and gives false. getCanonicalFile can throw
        // IOException, which ends the whole download.
        File parent = file.getCanonicalFile().getParentFile();
        return parent != null && parent.equals(dir.getCanonicalFile());
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so any throwable, checked or not, is thrown
        // as it is. The RuntimeException return type lets callers write "throw sneakyThrow(e)",
        // although the method never returns.
        throw (T) thrown;
    }
}
