/*
 * Collects static helpers and one many-interfaced instance type. The helpers keep video-editor
 * data under the app's files directory: editor_projects/<id>/project.json with cover.jpg beside
 * it, and editor_resources with one folder per resource kind plus thumbs. The load helpers turn
 * failures into an empty list or null, while duplicateProject rethrows them. The remaining helpers
 * fetch JSON over HTTP, convert strings to ImmutableBytes, read a CSeq header and classify camera
 * use cases. Instances are told apart only by kind, which picks the branch in toString and supply;
 * the other interface methods return fixed results.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.webkit.CookieManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EditorUtils implements SampleSource, ByteArrayTransform, ScrollListener2, EntryFactory, SettingSupplier, ComponentCreator, DefaultEntrySource, SharingPolicy, BrandPolicy, SurfaceSetupResult {
    /**
     * Created lazily by initInstance with kind 0, and stays null until that method runs.
     */
    public static EditorUtils instance;
    public static final EditorUtils KIND_1;
    public static final EditorUtils KIND_3;
    public static final EditorUtils KIND_5;
    public static final EditorUtils KIND_6;
    public static final EditorUtils KIND_21;
    public static final EditorUtils KIND_22;
    public static final EditorUtils KIND_24;
    public static final EditorUtils KIND_25;
    public static final EditorUtils KIND_26;
    public static final EditorUtils KIND_27;
    public static final EditorUtils KIND_28;
    public static final EditorUtils KIND_29;
    /**
     * Read only by toString and supply. The KIND_ constants are shared instances for the kinds in
     * use.
     */
    public final int kind;

    static {
        KIND_1 = new EditorUtils(1);
        KIND_3 = new EditorUtils(3);
        KIND_5 = new EditorUtils(5);
        KIND_6 = new EditorUtils(6);
        KIND_21 = new EditorUtils(21);
        KIND_22 = new EditorUtils(22);
        KIND_24 = new EditorUtils(24);
        KIND_25 = new EditorUtils(25);
        KIND_26 = new EditorUtils(26);
        KIND_27 = new EditorUtils(27);
        KIND_28 = new EditorUtils(28);
        KIND_29 = new EditorUtils(29);
    }

    public EditorUtils(final int kind1) {
        this.kind = kind1;
    }

    /**
     * Any error, such as a missing catalog.json or invalid JSON, yields EmptyList.INSTANCE instead
     * of an exception, so callers cannot tell a failure from an empty catalog.
     */
    public static List loadCatalog(Context context) {
        Object result;
        try {
            result = parseCatalog(FileIo.readText(new File(resourcesDir(context), "catalog.json")));
        } catch (Throwable e) {
            result = new Failure(e);
        }
        return (List) (result instanceof Failure ? EmptyList.INSTANCE : result);
    }

    /**
     * Creates editor_projects and the project folder as a side effect, so even a call that only
     * checks whether the cover exists leaves an empty project folder behind.
     */
    public static File coverFile(Context context, String projectId) {
        File filesDir = context.getFilesDir();
        File projectsDir = new File(filesDir, "editor_projects");
        projectsDir.mkdirs();
        File projectDir = new File(projectsDir, projectId);
        projectDir.mkdirs();
        return new File(projectDir, "cover.jpg");
    }

    /**
     * Decodes two characters per byte, high digit first, using HexDigits.valueOf for each digit.
     * For "a0", high = 10 << 4 = 160, and 160 + 0 cast to byte is −96. A string of odd length goes
     * to Failures.fail.
     */
    public static ImmutableBytes decodeHex(String hex) {
        if (hex.length() % 2 == 0) {
            int size = hex.length() / 2;
            byte[] bytes = new byte[size];
            for (int i = 0; i < size; i++) {
                int pos = i * 2;
                int high = HexDigits.valueOf(hex.charAt(pos)) << 4;
                bytes[i] = (byte) (HexDigits.valueOf(hex.charAt(pos + 1)) + high);
            }
            return new ImmutableBytes(bytes);
        }
        Failures.fail("Unexpected hex string: ".concat(hex));
        return null;
    }

    public static File resourcesDir(Context context) {
        File dir = new File(context.getFilesDir(), "editor_resources");
        dir.mkdirs();
        return dir;
    }

    /**
     * Returns null if the source project cannot be loaded. Otherwise it writes a copy under a new
     * id built as "p_" + current millis + "_" + six characters taken from a random UUID, with "
     * copy" appended to the name. Any exception is rethrown unchecked through sneakyThrow.
     */
    public static String duplicateProject(Context context, String projectId) {
        try {
            Project project = loadProject(context, projectId);
            File cover = null;
            if (project == null) {
                return null;
            }
            JSONObject json = ProjectJson.projectToJson(project);
            long now = System.currentTimeMillis();
            String uuid = UUID.randomUUID().toString();
            String newId = "p_" + now + "_" + Strings.take(6, uuid);
            json.put("id", newId);
            json.put("name", project.name + " copy");
            // The copy is parsed back from the edited JSON, so it carries the new id and name
            // while every other field matches the source.
            Project copy = ProjectJson.parseProject(json);
            saveProject(context, copy);
            File oldCover = coverFile(context, projectId);
            if (oldCover.exists()) {
                cover = oldCover;
            }
            // A cover is copied only when the source project has one; otherwise the copy has no
            // cover.jpg.
            if (cover != null) {
                FileIo.copyTo(cover, coverFile(context, newId));
            }
            return copy.id;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Keeps the source string in the utf8 field next to the encoded bytes.
     */
    public static ImmutableBytes encodeUtf8(String text) {
        ImmutableBytes bytes = new ImmutableBytes(text.getBytes(Charsets2.utf8));
        bytes.utf8 = text;
        return bytes;
    }

    /**
     * Names the file resourceId plus an extension taken from the url: the text after its last '.',
     * cut at the first '?', then lowercased. A url ending in "clip.MOV?sig=1" gives "mov". A url
     * with no dot gives "", which is rejected by the length check.
     */
    public static File resourceFile(Context context, EditorResource resource) {
        String kind = resource.kind;
        File dir = new File(resourcesDir(context), kind);
        dir.mkdirs();
        String id = resource.resourceId;
        String extension = Strings.substringBefore(Strings.substringAfterLast(resource.url, '.', ""), '?').toLowerCase(Locale.ROOT);
        int length = extension.length();
        // Only extensions of 2 to 4 characters are kept. Any other length, such as "com/file" from
        // a dotted host with no file extension, falls back to mp4 for video and mp3 for every
        // other kind.
        if (2 > length || length >= 5) {
            extension = null;
        }
        if (extension == null) {
            if (kind.equals("video")) {
                extension = "mp4";
            } else {
                extension = "mp3";
            }
        }
        String name = StringHelpers.concat3(id, ".", extension);
        return new File(dir, name);
    }

    /**
     * Sends a GET with 12-second connect and read timeouts and attaches the WebView cookies stored
     * for AppBackend.url(), if any. It returns the whole body decoded as UTF-8.
     * HttpURLConnection.getInputStream throws IOException for error status codes, and that
     * exception reaches the caller.
     */
    public static String fetchJson(String address) throws IOException {
        URLConnection connection = new URL(address).openConnection();
        HttpURLConnection http = (HttpURLConnection) connection;
        http.setRequestMethod("GET");
        http.setConnectTimeout(12000);
        http.setReadTimeout(12000);
        http.setRequestProperty("Accept", "application/json");
        String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
        if (cookie != null) {
            http.setRequestProperty("Cookie", cookie);
        }
        InputStream inputStream = http.getInputStream();
        Charset charset = Charsets2.utf8;
        InputStreamReader reader = new InputStreamReader(inputStream, charset);
        BufferedReader bufferedReader = new BufferedReader(reader, 8192);
        String body;
        // If reading fails, the reader is closed through closeFinally and the original error is
        // rethrown. On success, it is closed just below.
        try {
            body = IoUtils.readAll(bufferedReader);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseUtils.closeFinally(bufferedReader, e);
            }
        }
        bufferedReader.close();
        return body;
    }

    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE, so "cseq: 12" returns 12. The method returns −1 both
     * when the header is missing, which is logged, and when the digits do not fit in an int, since
     * toIntOrNull then gives null.
     */
    public static int parseCSeq(String message) {
        Matcher matcher = Pattern.compile("CSeq\\s*:\\s*(\\d+)", 2).matcher(message);
        if (matcher.find()) {
            String value = matcher.group(1);
            if (value != null) {
                Integer number = StringNumbers.toIntOrNull(value);
                if (number != null) {
                    return number;
                }
            }
            return -1;
        }
        Log.e("CommandParser", "cSeq not found");
        return -1;
    }

    /**
     * Checks run in order and the first match wins. A use case matching none of them is UNDEFINED.
     */
    public static CaptureType captureTypeOf(CameraUseCase useCase) {
        if (useCase instanceof PreviewUseCase) {
            return CaptureType.PREVIEW;
        }
        if (useCase instanceof ImageCaptureUseCase) {
            return CaptureType.IMAGE_CAPTURE;
        }
        if (UseCaseTypes.isVideoCapture(useCase)) {
            return CaptureType.VIDEO_CAPTURE;
        }
        if (useCase instanceof StreamSharingUseCase) {
            return CaptureType.STREAM_SHARING;
        }
        return CaptureType.UNDEFINED;
    }

    /**
     * Builds one MediaInfo per project folder, with fallbacks for missing fields: id from the
     * folder name, name "Project", updatedAt from the folder's last-modified time, and duration 0.
     * A folder whose project.json is missing or invalid is skipped instead of failing the list.
     * listFiles returns null when the folder cannot be read, and that case gives an empty list.
     */
    public static List listProjects(Context context) {
        File projectsDir = new File(context.getFilesDir(), "editor_projects");
        projectsDir.mkdirs();
        File[] projectDirs = projectsDir.listFiles(new DirectoryFilter());
        if (projectDirs != null) {
            ArrayList list = new ArrayList<>();
            for (File projectDir : projectDirs) {
                Object summary = null;
                Object result;
                try {
                    JSONObject json = new JSONObject(FileIo.readText(new File(projectDir, "project.json")));
                    String id = json.optString("id", projectDir.getName());
                    String name = json.optString("name", "Project");
                    long updatedAt = json.optLong("updatedAt", projectDir.lastModified());
                    long durationUs = json.optLong("durationUs", 0L);
                    File cover = new File(projectDir, "cover.jpg");
                    File existingCover = cover.exists() ? cover : null;
                    result = new MediaInfo(id, name, updatedAt, durationUs, existingCover);
                } catch (Throwable e) {
                    result = new Failure(e);
                }
                if (!(result instanceof Failure)) {
                    summary = result;
                }
                MediaInfo projectSummary = (MediaInfo) summary;
                if (projectSummary != null) {
                    list.add(projectSummary);
                }
            }
            // The list is ordered by ProjectComparator(1) before it is returned.
            return ListUtils.sortedWith(list, new ProjectComparator(1));
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Returns null on any read or parse failure. Like coverFile, it creates the project folder
     * even when the project does not exist.
     */
    public static Project loadProject(Context context, String projectId) {
        Object result;
        try {
            File filesDir = context.getFilesDir();
            File projectsDir = new File(filesDir, "editor_projects");
            projectsDir.mkdirs();
            File projectDir = new File(projectsDir, projectId);
            projectDir.mkdirs();
            String text = FileIo.readText(new File(projectDir, "project.json"));
            result = ProjectJson.parseProject(new JSONObject(text));
        } catch (Throwable e) {
            result = new Failure(e);
        }
        return (Project) (result instanceof Failure ? null : result);
    }

    public static ImmutableBytes copyOf(byte[] bytes) {
        ImmutableBytes empty = ImmutableBytes.EMPTY;
        int length = bytes.length;
        RangeChecks.checkOffsetAndCount(bytes.length, 0L, length);
        return new ImmutableBytes(ArrayUtils.copyOfRange(bytes, 0, length));
    }

    /**
     * Reads the resources entries first, then the tracks entries. Tracks become "audio" resources
     * with ids prefixed "music_", a category taken from mood (default "Music"), no thumbnail, and
     * zero width, height and bytes. A missing array adds nothing. A non-object element makes
     * getJSONObject throw, which fails the whole parse; loadCatalog then returns an empty list.
     */
    public static ArrayList parseCatalog(String text) throws JSONException {
        JSONObject root = new JSONObject(text);
        ArrayList list = new ArrayList<>();
        JSONArray resources = root.optJSONArray("resources");
        if (resources != null) {
            int length = resources.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = resources.getJSONObject(i);
                String id = item.optString("id");
                String kind = StringHelpers.optStringChecked(id, item, "kind", "video");
                String title = item.optString("title", "Untitled");
                String category = StringHelpers.optStringChecked(title, item, "category", "More");
                String url = item.optString("url");
                String rawThumbUrl = item.optString("thumbUrl", null);
                // A blank thumbUrl, or the literal text "null", is stored as no thumbnail.
                String thumbUrl = rawThumbUrl != null && !Strings.isBlank(rawThumbUrl) && !rawThumbUrl.equals("null") ? rawThumbUrl : null;
                double durationSec = item.optDouble("durationSec", 0.0);
                int width = item.optInt("width", 0);
                int height = item.optInt("height", 0);
                long bytes = item.optLong("bytes", 0L);
                list.add(new EditorResource(id, kind, title, category, url, thumbUrl, durationSec, width, height, bytes));
            }
        }
        JSONArray tracks = root.optJSONArray("tracks");
        if (tracks != null) {
            int length = tracks.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = tracks.getJSONObject(i);
                String title;
                list.add(new EditorResource(StringHelpers.concat("music_", item.optString("id")), "audio",
                        title = item.optString("title", "Track"), StringHelpers.optStringChecked(title, item, "mood", "Music"),
                        item.optString("url"), null,
                        item.optDouble("durationSec", 0.0), 0, 0, 0L));
            }
        }
        return list;
    }

    /**
     * Changes the given project by stamping updatedAt and calling prepareForSave, then serialises
     * it.
     */
    public static void saveProject(Context context, Project project) {
        project.updatedAt = System.currentTimeMillis();
        project.prepareForSave();
        String id = project.id;
        File filesDir = context.getFilesDir();
        File projectsDir = new File(filesDir, "editor_projects");
        projectsDir.mkdirs();
        File projectDir = new File(projectsDir, id);
        projectDir.mkdirs();
        File projectFile = new File(projectDir, "project.json");
        File parentFile = projectFile.getParentFile();
        // Written to a temporary file first, then moved over the real one.
        File tempFile = new File(parentFile, "project.json.tmp");
        String text = ProjectJson.projectToJson(project).toString();
        FileIo.writeText(tempFile, text);
        // If the rename fails, the text is copied from the temporary file into project.json and
        // the temporary file is deleted, so no .tmp file is left behind.
        if (!tempFile.renameTo(projectFile)) {
            FileIo.writeText(projectFile, FileIo.readText(tempFile));
            tempFile.delete();
        }
    }

    public static void saveCover(Context context, String projectId, Bitmap bitmap) {
        try {
            FileOutputStream stream = new FileOutputStream(coverFile(context, projectId));
            try {
                // Writes the bitmap as JPEG at quality 85. If compress throws, the stream is
                // closed through closeFinally before the error is rethrown.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            } catch (Throwable e) {
                CloseUtils.closeFinally(stream, e);
                throw e;
            }
            stream.close();
        } catch (Throwable ignored) {
            // A cover that cannot be written is skipped.
        }
    }

    /**
     * Returns null when the resource has no thumbUrl. Otherwise the thumbnail is cached at
     * thumbs/<resourceId>.jpg.
     */
    public static Bitmap loadThumbnail(Context context, EditorResource resource) {
        String thumbUrl = resource.thumbUrl;
        Object missing = null;
        if (thumbUrl == null) {
            return null;
        }
        File dir = resourcesDir(context);
        File thumbsDir = new File(dir, "thumbs");
        thumbsDir.mkdirs();
        String name = resource.resourceId.concat(".jpg");
        File thumbFile = new File(thumbsDir, name);
        // length() is 0 both for a missing file and for an empty one, so a download runs only when
        // there is no usable cached file.
        if (thumbFile.length() == 0L) {
            try {
                URLConnection connection = new URL(thumbUrl).openConnection();
                URLConnection http = (HttpURLConnection) connection;
                http.setConnectTimeout(8000);
                http.setReadTimeout(15000);
                InputStream inputStream = http.getInputStream();
                try {
                    FileOutputStream stream = new FileOutputStream(thumbFile);
                    try {
                        StreamUtils2.copy(inputStream, stream);
                    } catch (Throwable e) {
                        CloseUtils.closeFinally(stream, e);
                        throw e;
                    }
                    stream.close();
                } catch (Throwable e) {
                    CloseUtils.closeFinally(inputStream, e);
                    throw e;
                }
                inputStream.close();
            } catch (Throwable ignored) {
                // A partial download is deleted so the next call tries again instead of decoding a
                // broken file.
                thumbFile.delete();
                // A failed download is ignored; decoding below then decides the result.
            }
        }
        Object decoded;
        try {
            // BitmapFactory.decodeFile returns null for a missing or undecodable file, so a failed
            // download ends in null.
            decoded = BitmapFactory.decodeFile(thumbFile.getPath());
        } catch (Throwable e) {
            decoded = new Failure(e);
        }
        return (Bitmap) (!(decoded instanceof Failure) ? decoded : missing);
    }

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized void initInstance() {
        if (instance == null) {
            instance = new EditorUtils(0);
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public Object transform(Object value) {
        return (byte[]) value;
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public int skipData(long positionUs) {
        return 0;
    }

    /**
     * Sets buffer.flags to 4 and returns −4 on every call, without using formatInput or readFlags.
     */
    @Override
    public int readData(FormatSlot formatInput, DecoderInputBuffer buffer, int readFlags) {
        buffer.flags = 4;
        return -4;
    }

    @Override
    public TypedEntry newResult(EntryType type, EntryOptions options) {
        return new TypedEntry(type, options);
    }

    @Override
    public void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
    }

    @Override
    public void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
    }

    @Override
    public TypedEntry defaultResult() {
        return new TypedEntry(EntryType.DEFAULT, null);
    }

    /**
     * Only kinds 3 and 18 have their own names; every other kind uses Object.toString.
     */
    @Override
    public String toString() {
        final int kind = this.kind;
        switch(kind) {
            case 3: {
                return "NoDeclaredBrand";
            }
            case 18: {
                return "SharingStarted.Eagerly";
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Gathers every RegisteredHandler bound in the container into one HandlerRegistry.
     */
    @Override
    public Object createComponent(DependencyContainer container) {
        Set handlers = container.setOf(DependencyKey.of(RegisteredHandler.class));
        return new HandlerRegistry(handlers);
    }

    /**
     * Each case reads one flag value after calling SettingsProvider.SUPPLIER.get(). Kinds 24, 26
     * and 27 narrow a Long to int, which keeps only the low 32 bits. Any kind without its own
     * case, including 21 and 29, returns the featureEnabled Boolean.
     */
    @Override
    public Object supply() {
        final int kind = this.kind;
        switch(kind) {
            case 22: {
                List defaults = FlagDefaults.ALL;
                SettingsProvider.SUPPLIER.get();
                return (Long) FlagValues.intervalMillis.value();
            }
            case 24: {
                List defaults = FlagDefaults.ALL;
                SettingsProvider.SUPPLIER.get();
                return (int) ((Long) FlagValues.maxEntries.value()).longValue();
            }
            case 25: {
                List defaults = FlagDefaults.ALL;
                SettingsProvider.SUPPLIER.get();
                return (Long) FlagValues.retentionMillis.value();
            }
            case 26: {
                List defaults = FlagDefaults.ALL;
                SettingsProvider.SUPPLIER.get();
                return (int) ((Long) FlagValues.maxBatchSize.value()).longValue();
            }
            case 27: {
                List defaults = FlagDefaults.ALL;
                SettingsProvider.SUPPLIER.get();
                return (int) ((Long) FlagValues.maxRetries.value()).longValue();
            }
            case 28: {
                List defaults = FlagDefaults.ALL;
                SettingsProvider.SUPPLIER.get();
                return (Long) FlagValues.timeoutMillis.value();
            }
            default: {
                List defaults = FlagDefaults.ALL;
                SettingsProvider.SUPPLIER.get();
                return (Boolean) FlagValues.featureEnabled.value();
            }
        }
    }

    // Lets a checked exception pass through a method that does not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
