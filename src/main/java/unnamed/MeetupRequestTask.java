/*
 * Performs one blocking network call on whatever thread runs it, chosen by the request code, and
 * hands the outcome to the callback through the posting helpers of the API objects. Codes 0 to 10
 * each map to one endpoint, and any other value requests a device token. Each branch turns a
 * missing body, a bad status or a parse failure into null, false or an EMPTY value rather than an
 * error, so the callback receives something on those paths. Exceptions that escape a branch are
 * rethrown from run unchanged.
 */
package unnamed;

import android.webkit.CookieManager;

import com.dranotix.dranotix.profile.ProfileEditActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// Runs one background API request, picked by requestCode, and passes the result to the callback.
public final class MeetupRequestTask implements Runnable {
    public final ResultCallback9 callback;
    public final int requestCode;

    public MeetupRequestTask(int i, ResultCallback9 resultCallback9) {
        this.requestCode = i;
        this.callback = resultCallback9;
    }

    @Override
    public void run() {
        try {
            switch (this.requestCode) {
                case 0:
                    ResultCallback9 resultCallback9 = this.callback;
                    // list stays null, which the callback sees as failure, unless the status is
                    // 2xx and the body has a calls array.
                    List list = null;
                    Pair2 request = LiveCallApi.sendRequest("/meetup/calls", "GET", null);
                    int intValue = ((Number) request.first).intValue();
                    JSONObject component2 = (JSONObject) request.second;
                    // A null body, or a calls key that is missing or not an array, leaves this
                    // null.
                    JSONArray optJSONArray = component2 != null ? component2.optJSONArray("calls") : null;
                    // For example, status 204 with a calls array is parsed, while 404, or 200
                    // without the array, delivers null.
                    if (200 <= intValue && intValue < 300 && optJSONArray != null) {
                        List<CallRecord> calls = new ArrayList();
                        // Walks indices 0 to length minus one; entries that are not objects or
                        // have no non-blank id are skipped rather than failing the whole list.
                        Iterator it = MathUtils2.until(0, optJSONArray.length()).iterator();
                        while (it.hasNext()) {
                            JSONObject optJSONObject = optJSONArray.optJSONObject(((IntRangeIterator) it).nextInt());
                            CallRecord callRecord = null;
                            if (optJSONObject != null) {
                                String optString = optJSONObject.optString("id");
                                String stringOrNull = Strings.isBlank(optString) ? null : optString;
                                if (stringOrNull != null) {
                                    boolean optBoolean = optJSONObject.optBoolean("outgoing");
                                    String optString2 = optJSONObject.optString("outcome");
                                    // The literal string null counts as blank, and a missing
                                    // outcome becomes completed.
                                    String stringOrNull2 = Strings.isBlank(optString2) || optString2.equals("null") ? null : optString2;
                                    if (stringOrNull2 == null) {
                                        stringOrNull2 = "completed";
                                    }
                                    String optString3 = optJSONObject.optString("at");
                                    // A blank or null timestamp stays null, and optInt gives a
                                    // duration of 0 when the key is absent.
                                    String stringOrNull3 = !Strings.isBlank(optString3) && !optString3.equals("null") ? optString3 : null;
                                    CallRecord callRecord2 = new CallRecord(stringOrNull, optBoolean, stringOrNull2, stringOrNull3, optJSONObject.optInt("durationSec"), SocialUserParser.parseUser(optJSONObject.optJSONObject("peer")));
                                    callRecord = callRecord2;
                                }
                            }
                            if (callRecord != null) {
                                calls.add(callRecord);
                            }
                        }
                        list = calls;
                    }
                    // deliver gets null after any of the failures above, and otherwise the list,
                    // which may be empty.
                    LiveCallApi.deliver(resultCallback9, list);
                    return;
                case 1:
                    ResultCallback9 resultCallback92 = this.callback;
                    FeedApi siteApi = FeedApi.INSTANCE;
                    Integer num = null;
                    JSONObject json = FeedApi.getJson("/meetup/activity/count.json");
                    // A missing n key delivers null instead of 0, so callers can tell absence from
                    // a zero count.
                    if (json != null && json.has("n")) {
                        num = Integer.valueOf(json.optInt("n"));
                    }
                    FeedApi.postResultToMain(resultCallback92, num);
                    return;
                case 2:
                    ResultCallback9 resultCallback93 = this.callback;
                    FeedApi siteApi2 = FeedApi.INSTANCE;
                    Integer num2 = null;
                    JSONObject json2 = FeedApi.getJson("/meetup/unread.json");
                    if (json2 != null && json2.has("unread")) {
                        num2 = Integer.valueOf(json2.optInt("unread"));
                    }
                    FeedApi.postResultToMain(resultCallback93, num2);
                    return;
                case 3:
                    ResultCallback9 resultCallback94 = this.callback;
                    FeedApi siteApi3 = FeedApi.INSTANCE;
                    Object logoutResult;
                    try {
                        // Sends an empty POST to the logout path, with 15-second connect and read
                        // timeouts.
                        URLConnection urlConnection = new URL(AppBackend.url() + "/logout").openConnection();
                        HttpURLConnection connection = (HttpURLConnection) urlConnection;
                        connection.setRequestMethod("POST");
                        connection.setConnectTimeout(15000);
                        connection.setReadTimeout(15000);
                        // Output must be enabled before getOutputStream, otherwise
                        // HttpURLConnection refuses to give a stream.
                        connection.setDoOutput(true);
                        // With no cookie stored for the backend URL, the request goes out without
                        // a Cookie header.
                        String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                        if (cookie != null) {
                            connection.setRequestProperty("Cookie", cookie);
                        }
                        OutputStream outputStream = connection.getOutputStream();
                        try {
                            outputStream.write(new byte[0]);
                        } catch (Throwable writeError) {
                            // The stream is closed before the write error is rethrown to the outer
                            // catch.
                            CloseUtils.closeFinally(outputStream, writeError);
                            throw writeError;
                        }
                        outputStream.close();
                        int responseCode = connection.getResponseCode();
                        connection.disconnect();
                        // Any 2xx or 3xx status counts as success: 302 yields true, 404 false.
                        logoutResult = 200 <= responseCode && responseCode < 400;
                    } catch (Throwable th) {
                        logoutResult = new Failure(th);
                    }
                    // Any exception in the block above, from opening the connection to reading the
                    // status, is delivered as false.
                    final boolean booleanValue = (Boolean) (logoutResult instanceof Failure ? Boolean.FALSE : logoutResult);
                    // The result is posted through FeedApi's mainHandler rather than passed to the
                    // callback directly.
                    FeedApi.mainHandler.post(new StickerFetchTask(resultCallback94, booleanValue, 1));
                    return;
                case 4:
                    ResultCallback9 resultCallback95 = this.callback;
                    Object profileResult;
                    try {
                        URLConnection urlConnection = new URL(AppBackend.url() + "/meetup/profile/api").openConnection();
                        HttpURLConnection connection = (HttpURLConnection) urlConnection;
                        connection.setRequestMethod("GET");
                        connection.setConnectTimeout(15000);
                        connection.setReadTimeout(15000);
                        // Redirects are not followed, so a redirect status such as 302 falls
                        // outside 200 to 299 and yields EMPTY.
                        connection.setInstanceFollowRedirects(false);
                        String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                        if (cookie != null) {
                            connection.setRequestProperty("Cookie", cookie);
                        }
                        connection.setRequestProperty("Accept", "application/json");
                        // getResponseCode sends the request; status and content type are checked
                        // before any body is read.
                        int responseCode = connection.getResponseCode();
                        String contentType = connection.getContentType();
                        // Needs a 2xx status and a content type containing json in any letter
                        // case; a missing content type is compared as an empty string and so
                        // fails.
                        if (200 > responseCode || responseCode >= 300
                                || !Strings.contains(contentType == null ? "" : contentType, "json", true)) {
                            connection.disconnect();
                            profileResult = ProfileEditResult.EMPTY;
                        } else {
                            InputStream inputStream = connection.getInputStream();
                            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charsets2.utf8), 8192);
                            String body;
                            try {
                                body = IoUtils.readText(reader);
                            } catch (Throwable readError) {
                                CloseUtils.closeFinally(reader, readError);
                                throw readError;
                            }
                            // The reader and connection are released only after a full read; a
                            // read error closes the reader and goes to the outer catch.
                            reader.close();
                            connection.disconnect();
                            profileResult = ProfileEditActivity.parse(new JSONObject(body));
                        }
                    } catch (Throwable th3) {
                        profileResult = new Failure(th3);
                    }
                    // Network, read and JSON errors all end as EMPTY, so the callback never
                    // receives an exception from this branch.
                    ProfileEditResult profileEditResult = (ProfileEditResult) (Result.exceptionOrNull(profileResult) != null ? ProfileEditResult.EMPTY : profileResult);
                    ApiResponseParser.MAIN_HANDLER.post(new ResultDeliveryTask(resultCallback95, profileEditResult, 7));
                    return;
                case 5:
                    ResultCallback9 resultCallback96 = this.callback;
                    RoomApi roomApi = RoomApi.INSTANCE;
                    // Starts as EMPTY, so a null body from getJson is delivered as EMPTY too.
                    RoomsResult roomsResult = RoomsResult.EMPTY;
                    JSONObject json3 = RoomApi.getJson("/meetup/rooms/api");
                    if (json3 != null) {
                        Object parsedRooms;
                        try {
                            parsedRooms = RoomsResponseParser.parseRoomsAndInvites(json3);
                        } catch (Throwable th4) {
                            parsedRooms = new Failure(th4);
                        }
                        // A parse failure and a null parser result both fall back to EMPTY.
                        RoomsResult roomsResult2 = (RoomsResult) (!(parsedRooms instanceof Failure) ? parsedRooms : null);
                        roomsResult = roomsResult2 == null ? RoomsResult.EMPTY : roomsResult2;
                    }
                    RoomApi.postToMain(resultCallback96, roomsResult);
                    return;
                case 6:
                    ResultCallback9 resultCallback97 = this.callback;
                    ApiClient2 apiClient2 = ApiClient2.INSTANCE;
                    CategoryList categoryList = null;
                    JSONObject json4 = ApiClient2.getJson("/api/sella/filters");
                    if (json4 != null) {
                        Object parsedCategories;
                        try {
                            parsedCategories = CategoryParser.parse(json4);
                        } catch (Throwable th5) {
                            parsedCategories = new Failure(th5);
                        }
                        // Unlike the rooms branch, a failure here leaves categoryList null instead
                        // of giving an empty value.
                        if (!(parsedCategories instanceof Failure)) {
                            categoryList = (CategoryList) parsedCategories;
                        }
                    }
                    ApiClient2.postToMain(resultCallback97, categoryList);
                    return;
                case 7:
                    ResultCallback9 resultCallback98 = this.callback;
                    StatusApi statusApi = StatusApi.INSTANCE;
                    StatusPrivacy statusPrivacy = null;
                    JSONObject json5 = ProfileApi.getJson("/meetup/status/privacy");
                    // The body must carry ok set to true; a missing ok reads as false and delivers
                    // null.
                    if (json5 != null && json5.optBoolean("ok")) {
                        List privacyDefaults = StatusPrivacy.MODE_KEYS;
                        statusPrivacy = StatusPrivacyParser.parse(json5);
                    }
                    StatusApi.MAIN_HANDLER.post(new BackgroundTask(1, resultCallback98, statusPrivacy));
                    return;
                case 8:
                    ResultCallback9 resultCallback99 = this.callback;
                    StatusApi statusApi2 = StatusApi.INSTANCE;
                    Integer num3 = null;
                    JSONObject json6 = ProfileApi.getJson("/meetup/status/unseen-count");
                    // As with the activity count, an absent key yields null rather than 0.
                    if (json6 != null && json6.has("count")) {
                        num3 = Integer.valueOf(json6.optInt("count"));
                    }
                    StatusApi.MAIN_HANDLER.post(new BackgroundTask(0, resultCallback99, num3));
                    return;
                case 9:
                    ResultCallback9 resultCallback910 = this.callback;
                    GifResult gifResult = GifResult.EMPTY;
                    JSONObject json7 = ProfileApi.getJson("/meetup/stickers/library");
                    if (json7 != null) {
                        Object parsedGifs;
                        try {
                            parsedGifs = StickerParser.parseList(json7);
                        } catch (Throwable th6) {
                            parsedGifs = new Failure(th6);
                        }
                        // Same fallback as the rooms branch: a failure or a null result becomes
                        // EMPTY.
                        GifResult gifResult2 = (GifResult) (!(parsedGifs instanceof Failure) ? parsedGifs : null);
                        gifResult = gifResult2 == null ? GifResult.EMPTY : gifResult2;
                    }
                    StickerApi.deliver(resultCallback910, gifResult);
                    return;
                case 10:
                    ResultCallback9 resultCallback911 = this.callback;
                    Object stateResult;
                    try {
                        URLConnection urlConnection = new URL(AppBackend.url() + "/tv-handle/state.json").openConnection();
                        HttpURLConnection connection = (HttpURLConnection) urlConnection;
                        connection.setRequestMethod("GET");
                        connection.setConnectTimeout(15000);
                        connection.setReadTimeout(15000);
                        connection.setInstanceFollowRedirects(false);
                        String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                        if (cookie != null) {
                            connection.setRequestProperty("Cookie", cookie);
                        }
                        connection.setRequestProperty("Accept", "application/json");
                        // Status and body handling is left to readJsonResponse; anything it throws
                        // is captured as a failure and treated as no state.
                        stateResult = HttpJsonClient.readJsonResponse(connection);
                    } catch (Throwable th7) {
                        stateResult = new Failure(th7);
                    }
                    // A failed fetch and a failed parse both end as EMPTY, so the callback
                    // receives a DeviceState on both paths.
                    JSONObject stateJson = (JSONObject) (stateResult instanceof Failure ? null : stateResult);
                    DeviceState deviceState;
                    if (stateJson != null) {
                        Object parsedState;
                        try {
                            parsedState = DeviceStateParser.fromJson(stateJson);
                        } catch (Throwable th8) {
                            parsedState = new Failure(th8);
                        }
                        deviceState = (DeviceState) (!(parsedState instanceof Failure) ? parsedState : null);
                        if (deviceState == null) {
                            deviceState = DeviceState.EMPTY;
                        }
                    } else {
                        deviceState = DeviceState.EMPTY;
                    }
                    HttpJsonClient.postOnMain(resultCallback911, deviceState);
                    return;
                // Reached by every request code other than 0 through 10, negative ones included.
                default:
                    ResultCallback9 resultCallback912 = this.callback;
                    String token = null;
                    // The label is form-encoded, so its space is sent as a plus sign.
                    JSONObject tokenJson = HttpJsonClient.postForm("/tv-handle/device-token", "label=" + URLEncoder.encode("Android app", "UTF-8"));
                    if (tokenJson != null && tokenJson.optBoolean("ok")) {
                        String optToken = tokenJson.optString("token");
                        // A blank token, or a response without ok set to true, delivers null.
                        if (optToken != null && !Strings.isBlank(optToken)) {
                            token = optToken;
                        }
                    }
                    HttpJsonClient.postOnMain(resultCallback912, token);
                    return;
            }
        } catch (Throwable throwable) {
            // Checked exceptions, such as an encoding error, escape run unwrapped even though
            // Runnable.run declares none.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
