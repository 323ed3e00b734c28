/*
 * Static helpers that talk to the app's backend with JSON over HTTP, sending the WebView's session
 * cookies, and that turn the phone's contacts into hashed entries for matching. openPostConnection
 * and readJsonResponse form the shared request path: postJson turns their failures into null,
 * while matchContacts and sendInvites let them propagate. readPhoneContacts groups and merges
 * contact rows, normalizes numbers through normalizeMsisdn and hashes the normalized digits; those
 * hashes are what matchContacts sends. These calls block on the network, so Android requires them
 * to run off the main thread.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.webkit.CookieManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MeetupApi {
    /** The one instance callers name before calling the static helpers. */
    public static final MeetupApi INSTANCE = new MeetupApi() {
    };

    /** Results go back to the caller's screen through this main-thread handler. */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Hands result to callback on the main thread. */
    public static void postResultToMain(ResultCallback9 callback, Object result) {
        mainHandler.post(new ResultDeliveryTask(callback, result, 0));
    }

    /** Toggles the viewer's like of post postId (MeetupApiTask 1): callback gets a SignInState, or null. */
    public static void likePost(int postId, ResultCallback9 callback) {
        ApiClient.EXECUTOR.execute(new MeetupApiTask(postId, 1, callback::invoke));
    }

    /** The clips tab's name for {@link #likePost}. */
    public static void toggleLike(int postId, ResultCallback9 callback) {
        likePost(postId, callback);
    }

    /** Loads one page of the viewer's list at endpoint (FeedApi.fetchBeforeAsync); a cursor asks for older posts. */
    public static void fetchMine(String endpoint, Integer cursor, ResultCallback9 callback) {
        FeedApi.fetchBeforeAsync(endpoint, cursor, callback);
    }

    /**
     * Posts body as JSON to path and returns the reply, or null when the call or its reading
     * fails or the server answers an error status (401/403 included). A refusal's server text
     * is kept in DranotixApi.statusMessage (cleared by any other failure).
     */
    public static JSONObject postJson(String path, JSONObject body) {
        // Every failure while opening, writing or reading ends up here, including the
        // IllegalStateException that readJsonResponse raises for error statuses.
        try {
            return readJsonResponse(openPostConnection(path, body));
        } catch (IOException | RuntimeException e) {
            DranotixApi.statusMessage = e instanceof IllegalStateException ? e.getMessage() : null;
            return null;
        }
    }

    /**
     * Sends the distinct hashes of all given contacts and parses the reply into a MatchResult:
     * matched entries, invited hashes as a set, a code and a link. Unlike postJson, it lets
     * IOException, JSONException and the error-status IllegalStateException reach the caller. A
     * missing matches or invited array counts as empty.
     */
    public static MatchResult matchContacts(List<ContactDetails> contacts) throws IOException, JSONException {
        ArrayList allHashes = new ArrayList();
        for (ContactDetails contact : contacts) {
            // Different contacts can carry the same hash, which is why the combined list is made
            // distinct before it is capped.
            ListUtils.addAll(allHashes, contact.hashes);
        }
        // The combined hash list goes through ListUtils helpers with a limit of 3000 before it
        // is sent.
        Collection capped = (Collection) ListUtils.take((Iterable) ListUtils.toList(ListUtils.distinct(allHashes)), 3000);
        // The request body has the form {"hashes":[...]}.
        JSONObject response = readJsonResponse(openPostConnection("/meetup/contacts/match", new JSONObject().put("hashes", new JSONArray(capped))));
        JSONArray optJSONArray = response.optJSONArray("matches");
        if (optJSONArray == null) {
            optJSONArray = new JSONArray();
        }
        IntRange intRangeF = MathUtils2.until(0, optJSONArray.length());
        ArrayList arrayList = new ArrayList(ListUtils.sizeHint(intRangeF, 10));
        Iterator it2 = intRangeF.iterator();
        while (it2.hasNext()) {
            // Each entry must be a JSON object. getJSONObject throws JSONException otherwise, and
            // that aborts the whole match.
            JSONObject jSONObjectOptJSONObject = optJSONArray.getJSONObject(((IntRangeIterator) it2).nextInt());
            String stringOptString = jSONObjectOptJSONObject.optString("hash");
            String stringL = JsonStrings.optNullable(stringOptString, "handle", jSONObjectOptJSONObject);
            String stringOptString2 = jSONObjectOptJSONObject.optString("photoThumbUrl");
            stringOptString2.getClass();
            boolean zA = Strings.isBlank(stringOptString2);
            String strOptString = null;
            // Android's org.json optString returns the text null for a JSON null value, so both
            // that text and a blank string become a real null. For example, a photoThumbUrl of
            // null is stored as null, not as the four-letter string.
            if (zA || stringOptString2.equals("null")) {
                stringOptString2 = null;
            }
            String stringOptString3 = jSONObjectOptJSONObject.optString("photoPos");
            stringOptString3.getClass();
            if (!Strings.isBlank(stringOptString3) && !stringOptString3.equals("null")) {
                strOptString = stringOptString3;
            }
            arrayList.add(new MessageDetails(stringOptString, stringL, stringOptString2, strOptString));
        }
        JSONArray optJSONArray2 = response.optJSONArray("invited");
        if (optJSONArray2 == null) {
            optJSONArray2 = new JSONArray();
        }
        IntRange intRangeF2 = MathUtils2.until(0, optJSONArray2.length());
        ArrayList arrayList2 = new ArrayList(ListUtils.sizeHint(intRangeF2, 10));
        Iterator it3 = intRangeF2.iterator();
        while (it3.hasNext()) {
            arrayList2.add(optJSONArray2.getString(((IntRangeIterator) it3).nextInt()));
        }
        // Invited entries are collected into a set, so repeated hashes collapse into one.
        Set setA0 = ListUtils.toSet(arrayList2);
        // optString yields an empty string when code is absent.
        String stringOptString4 = response.optString("code");
        String stringL2 = JsonStrings.optNullable(stringOptString4, "link", response);
        return new MatchResult(arrayList, setA0, stringOptString4, stringL2);
    }

    // Opens a JSON POST to the server, sending the WebView session cookies.
    public static HttpURLConnection openPostConnection(String str, JSONObject obj) throws IOException {
        // The path is concatenated directly onto AppBackend.url(). Every caller here passes a path
        // that begins with a slash.
        URLConnection uRLConnectionOpenConnection = new URL(AppBackend.url().concat(str)).openConnection();
        uRLConnectionOpenConnection.getClass();
        HttpURLConnection httpURLConnection = (HttpURLConnection) uRLConnectionOpenConnection;
        httpURLConnection.setRequestMethod("POST");
        // Connecting may take up to 15 s and each read up to 30 s; a timeout surfaces as an
        // IOException.
        httpURLConnection.setConnectTimeout(15000);
        httpURLConnection.setReadTimeout(30000);
        httpURLConnection.setRequestProperty("Accept", "application/json");
        httpURLConnection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
        // Using the WebView cookie jar for the backend URL means these requests carry the same
        // session as the web pages. With no cookie, the request is sent without a Cookie header.
        String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
        if (cookie != null) {
            httpURLConnection.setRequestProperty("Cookie", cookie);
        }
        // With a null body, no output stream is opened and the POST goes out empty.
        if (obj != null) {
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                String string = obj.toString();
                string.getClass();
                byte[] bytes = string.getBytes(Charsets2.utf8);
                bytes.getClass();
                outputStream.write(bytes);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseUtils.closeFinally(outputStream, th);
                }
            }
            outputStream.close();
        }
        // The exchange is completed later, when readJsonResponse asks for the response code.
        return httpURLConnection;
    }

    // Reads the body as JSON, falling back to an empty object when it can't be read or parsed.
    // For 401/403 and other statuses of 400 and above an IllegalStateException carrying the
    // server's error text is thrown.
    public static JSONObject readJsonResponse(HttpURLConnection httpURLConnection) throws IOException {
        // getResponseCode sends the request if it has not been sent yet. Because it sits outside
        // the try, its IOException propagates to the caller.
        int responseCode = httpURLConnection.getResponseCode();
        Object body;
        try {
            InputStream stream;
            // For status 400 and above the body is on the error stream, since getInputStream
            // throws for those statuses.
            if (responseCode >= 400) {
                stream = httpURLConnection.getErrorStream();
            } else {
                stream = httpURLConnection.getInputStream();
            }
            // getErrorStream can return null. getClass then throws, and the outer catch turns that
            // into a Failure, which leaves an empty body.
            stream.getClass();
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets2.utf8), 8192);
            try {
                body = IoUtils.readText(reader);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseUtils.closeFinally(reader, th);
                }
            }
            reader.close();
        } catch (Throwable th) {
            // Any read failure becomes a Failure, so the method goes on with an empty body instead
            // of throwing.
            body = new Failure(th);
        }
        String str = (String) (body instanceof Failure ? "" : body);
        Object jSONObject;
        try {
            jSONObject = new JSONObject(str);
        } catch (Throwable th) {
            jSONObject = new Failure(th);
        }
        // Empty or non-JSON text, such as an HTML error page, falls back to an empty object, so
        // the optString defaults below apply.
        JSONObject jSONObject2 = (JSONObject) (jSONObject instanceof Failure ? new JSONObject() : jSONObject);
        // 401 and 403 are checked before the general rule so they get the sign-in default. For
        // example, a 500 reply with {"error":"x"} gives the message x, and a 500 reply with no
        // error field gives Something went wrong (500).
        if (responseCode == 401 || responseCode == 403) {
            DispatchingAdapter.throwIllegalStateMessage(jSONObject2.optString("error", "Sign in with your @handle first."));
            return null;
        }
        if (responseCode >= 400) {
            DispatchingAdapter.throwIllegalStateMessage(jSONObject2.optString("error", "Something went wrong (" + responseCode + ")."));
            return null;
        }
        return jSONObject2;
    }

    /**
     * Reads every phone-number row from the device contacts and returns one ContactDetails per
     * merged person, sorted by name ignoring case. Without contacts permission the query throws
     * SecurityException. That exception, and any other failure, checked ones included, is rethrown
     * unchanged through sneakyThrow. A null cursor gives an empty list.
     */
    public static List readPhoneContacts(Context context) {
        try {
            int i = 0;
            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            // Columns are read by index: 0 is the contact id, 1 the display name and 2 the number
            // (data1).
            String[] strArr = {"contact_id", "display_name", "data1"};
            LinkedHashMap map = new LinkedHashMap();
            // Rows arrive in name order, and that order decides both the order of entries in the
            // grouping map and which row names a contact.
            Cursor cursorQuery = context.getContentResolver().query(uri, strArr, null, null, "display_name COLLATE NOCASE ASC");
            if (cursorQuery != null) {
                while (true) {
                    try {
                        if (!cursorQuery.moveToNext()) {
                            break;
                        }
                        String string = cursorQuery.getString(0);
                        // Rows with no contact id or no number are skipped.
                        if (string != null) {
                            String string2 = cursorQuery.getString(2);
                            if (string2 != null) {
                                String string3 = Strings.trim(string2).toString();
                                if (string3 != null) {
                                    StringBuilder sb = new StringBuilder();
                                    for (int i2 = 0; i2 < string3.length(); i2++) {
                                        char cCharAt = string3.charAt(i2);
                                        if (Character.isDigit(cCharAt)) {
                                            sb.append(cCharAt);
                                        }
                                    }
                                    // Numbers with fewer than six digits are dropped; for example,
                                    // 12-34 has only four.
                                    if (sb.toString().length() >= 6) {
                                        // All rows of one contact id share one ContactGroup, named
                                        // from the first row seen. A missing name becomes an empty
                                        // string.
                                        Object obj = map.get(string);
                                        if (obj == null) {
                                            String string5 = cursorQuery.getString(1);
                                            String str = string5 != null ? Strings.trim(string5).toString() : null;
                                            if (str == null) {
                                                str = "";
                                            }
                                            obj = new ContactGroup(str, new LinkedHashSet(), new LinkedHashSet());
                                            map.put(string, obj);
                                        }
                                        ContactGroup contactGroup = (ContactGroup) obj;
                                        String strNormalizePhoneNumber = normalizeMsisdn(string3);
                                        // A number that normalizes is stored as + followed by its
                                        // 254 form and is hashed from those digits without the
                                        // plus. For example, 0712 345 678 is stored as
                                        // +254712345678 and hashed from 254712345678. Other
                                        // numbers are stored trimmed and get no hash, so
                                        // matchContacts never sends them.
                                        if (strNormalizePhoneNumber != null) {
                                            contactGroup.phones.add("+" + strNormalizePhoneNumber);
                                            MessageDigest digest = MessageDigest.getInstance("SHA-256");
                                            byte[] bytes = strNormalizePhoneNumber.getBytes(Charsets2.utf8);
                                            bytes.getClass();
                                            byte[] hash = digest.digest(bytes);
                                            hash.getClass();
                                            // Each digest byte goes through ResultMapper(9), and
                                            // the results are joined with no separator.
                                            contactGroup.hashes.add(ArrayUtils.joinToString(hash, "", new ResultMapper(9), 30));
                                        } else {
                                            contactGroup.phones.add(string3);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Throwable th) {
                        // On any failure, the cursor is closed with that failure attached and the
                        // throwable is rethrown to the outer catch.
                        try {
                            throw th;
                        } finally {
                            CloseUtils.closeFinally(cursorQuery, th);
                        }
                    }
                }
                cursorQuery.close();
            }
            // arrayList keeps the merged groups in first-seen order. map2 maps each phone's
            // normalizePhoneNumber key to the group that currently owns that phone.
            ArrayList arrayList = new ArrayList();
            HashMap map2 = new HashMap();
            // Merges contacts that share a phone number; a merged entry keeps a name with letters when it can.
            groups:
            for (Object obj : map.values()) {
                obj.getClass();
                ContactGroup contactGroup2 = (ContactGroup) obj;
                String str2 = contactGroup2.name;
                LinkedHashSet linkedHashSet = contactGroup2.phones;
                Iterator it = linkedHashSet.iterator();
                ContactGroup existing;
                // Finds the first phone of this group whose key an earlier group already owns.
                // existing stays null when there is none.
                do {
                    if (!it.hasNext()) {
                        existing = null;
                        break;
                    }
                    existing = (ContactGroup) map2.get(normalizePhoneNumber((String) it.next()));
                } while (existing == null);
                // A group that shares no number is kept as it is, and all its keys are indexed.
                if (existing == null) {
                    arrayList.add(contactGroup2);
                    for (String str4 : (Iterable<String>) linkedHashSet) {
                        map2.put(normalizePhoneNumber(str4), contactGroup2);
                    }
                } else {
                    // Merging adds and indexes the phones the earlier group lacks and unions the
                    // hashes. The earlier group keeps its place in the list.
                    String str3 = existing.name;
                    LinkedHashSet linkedHashSet2 = existing.hashes;
                    LinkedHashSet linkedHashSet3 = existing.phones;
                    for (String str4 : (Iterable<String>) linkedHashSet) {
                        if (linkedHashSet3.add(str4)) {
                            map2.put(normalizePhoneNumber(str4), existing);
                        }
                    }
                    linkedHashSet2.addAll(contactGroup2.hashes);
                    // An existing name with at least one letter is kept. An empty or letterless
                    // name, such as one that is just a number, is replaced by this group's name
                    // when that name has a letter.
                    if (!Strings.isBlank(str3)) {
                        for (int i3 = 0; i3 < str3.length(); i3++) {
                            if (Character.isLetter(str3.charAt(i3))) {
                                continue groups;
                            }
                        }
                    }
                    for (int i3 = 0; i3 < str2.length(); i3++) {
                        if (Character.isLetter(str2.charAt(i3))) {
                            int iIndexOf = arrayList.indexOf(existing);
                            // The replacement shares the earlier group's phone and hash sets but
                            // takes this group's name. It is re-indexed under every phone and put
                            // into the same list slot, so the order does not change.
                            ContactGroup contactGroup3 = new ContactGroup(str2, linkedHashSet3, linkedHashSet2);
                            Iterator it3 = linkedHashSet3.iterator();
                            while (it3.hasNext()) {
                                map2.put(normalizePhoneNumber((String) it3.next()), contactGroup3);
                            }
                            arrayList.set(iIndexOf, contactGroup3);
                            break;
                        }
                    }
                }
            }
            // Ids c0, c1 and so on follow the merged order before sorting, so an id reflects query
            // order, not the final sorted position.
            ArrayList arrayList2 = new ArrayList(ListUtils.sizeHint(arrayList, 10));
            Iterator it4 = arrayList.iterator();
            while (it4.hasNext()) {
                Object next = it4.next();
                int i4 = i + 1;
                // i can only become negative through int overflow, which
                // ListUtils.throwIndexOverflow reports.
                if (i < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                ContactGroup contactGroup4 = (ContactGroup) next;
                String strM = "c" + i;
                LinkedHashSet linkedHashSet4 = contactGroup4.phones;
                String str5 = contactGroup4.name;
                // A blank name falls back to the first stored phone. Every group holds at least
                // one non-empty phone, so the sort key ends up non-blank.
                if (Strings.isBlank(str5)) {
                    str5 = (String) ListUtils.first(linkedHashSet4);
                }
                arrayList2.add(new ContactDetails(strM, str5, ListUtils.toList(linkedHashSet4), ListUtils.toList(contactGroup4.hashes)));
                i = i4;
            }
            String.CASE_INSENSITIVE_ORDER.getClass();
            return ListUtils.sortedWith(arrayList2, (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(((ContactDetails) a).name, ((ContactDetails) b).name));
        } catch (Throwable th) {
            // sneakyThrow never returns. The throw keyword here only satisfies the compiler, and
            // the original throwable propagates unchanged.
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns the key that decides whether two numbers are the same: the 254 form when
     * normalizeMsisdn accepts the number, otherwise all of its digits. For example, +254 712 345
     * 678 and 0712345678 both give 254712345678, while +1 555 0100 gives 15550100.
     */
    public static final String normalizePhoneNumber(String rawPhone) throws IOException {
        String strNormalizeMsisdn = normalizeMsisdn(rawPhone);
        if (strNormalizeMsisdn == null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < rawPhone.length(); i++) {
                char cCharAt = rawPhone.charAt(i);
                if (Character.isDigit(cCharAt)) {
                    sb.append(cCharAt);
                }
            }
            return sb.toString();
        }
        return strNormalizeMsisdn;
    }

    /**
     * Posts one hash with channel sms. An error status surfaces as an IllegalStateException from
     * readJsonResponse, and network failures as an IOException.
     */
    public static void sendInvites(String str) throws IOException, JSONException {
        JSONObject response = readJsonResponse(openPostConnection("/meetup/invites", new JSONObject().put("hashes", new JSONArray((Collection) ListUtils.listOf(str))).put("channel", "sms")));
        response.optString("code").getClass();
        response.optString("link").getClass();
        response.optInt("sent");
        response.optInt("joined");
        response.optInt("referred");
    }

    // Brings a local or international number into the 254XXXXXXXXX form; null if it doesn't fit.
    public static String normalizeMsisdn(String str) throws IOException {
        // A null argument throws NullPointerException here.
        str.getClass();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char cCharAt = str.charAt(i);
            if (Character.isDigit(cCharAt)) {
                sb.append(cCharAt);
            }
        }
        String string = sb.toString();
        // A leading 0 is replaced: 0712345678 becomes 254712345678. Nine digits starting with 7 or
        // 1 get the prefix: 712345678 becomes 254712345678. A prefix dialled together with the 0
        // loses the 0: 2540712345678 becomes 254712345678.
        if (StringMatcher.startsWith(string, "0", false)) {
            string = "254".concat(string.substring(1));
        } else if (string.length() == 9 && (StringMatcher.startsWith(string, "7", false) || StringMatcher.startsWith(string, "1", false))) {
            string = "254".concat(string);
        } else if (StringMatcher.startsWith(string, "2540", false)) {
            string = "254".concat(string.substring(4));
        }
        // The result must be 254, then 7 or 1, then eight digits: twelve digits in all. An already
        // valid 254712345678 passes through unchanged, while 0201234567 becomes 254201234567,
        // fails the match and returns null.
        Pattern pattern = Pattern.compile("^254[71]\\d{8}$");
        pattern.getClass();
        if (pattern.matcher(string).matches()) {
            return string;
        }
        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast a no-op, so the original throwable, checked or not, is
        // thrown as it is.
        throw (T) thrown;
    }
}
