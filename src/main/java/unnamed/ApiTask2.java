/*
 * Runs one backend request, chosen by mode, on whatever thread executes it, and hands the result
 * to the callback through a handler post or a posting helper. Most modes follow the same path.
 * They build a path from argument and fetch or post JSON through a shared client. They parse the
 * JSON inside a try that turns any Throwable into a Failure, then map a Failure to null or to a
 * fixed fallback before posting. Modes 0, 6 and 7 open the HttpURLConnection themselves and attach
 * the WebView cookie stored for the backend base URL. Exceptions that escape a mode's own catches
 * are rethrown unchecked by sneakyThrow instead of reaching the callback.
 */
package unnamed;

import android.webkit.CookieManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiTask2 implements Runnable {
    /**
     * Receives the result of the chosen mode. Each mode passes it on through a handler post or a
     * deliver/post helper; none invokes it directly in run.
     */
    public final ResultCallback9 callback;
    /**
     * Its meaning depends on mode. Modes 1, 3, 6 to 10 and 12 append it to a path as given. Modes
     * 0, 2, 4, 5, 11, 13 and the default URL-encode it first. Only mode 0 checks for null; every
     * other mode passes it to String.concat or URLEncoder.encode, which throw NullPointerException
     * on null.
     */
    public final String argument;
    /**
     * Values 0 to 13 each have their own case; any other value, negative ones included, falls
     * through to the token-revoke default.
     */
    public final int mode;

    public ApiTask2(int i, ResultCallback9 resultCallback9, String str) {
        this.mode = i;
        this.argument = str;
        this.callback = resultCallback9;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The outer try lets checked exceptions leave run(), which cannot declare them. Examples
        // are UnsupportedEncodingException from URLEncoder.encode and JSONException from
        // getJSONObject in modes 2 and 11.
        try {
            Object objMapFailure;
            ChatStartResult chatStartResult;
            Object objMapFailure2;
            ChatStartResult chatStartResult2;
            Object objMapCatching;
            Object objMapCatching2;
            Object objMapCatching3;
            Object objMapCatching4;
            Object objMapCatching5;
            Object objMapCatching6;
            Object objMapCatching7;
            Object objMapFailure3;
            Object objMapCatching8;
            Object objMapCatching10;
            Object objMapCatching11;
            ActivityPage activityPage;
            BrowsePage profile;
            ClipsPage clipsPage;
            FeedPage feedPage;
            FollowersPage followersPage;
            FollowersPage followingPage;
            ChatStartResult sendMediaResponse;
            Listing listing;
            // Only the default case reads z, as the value it posts when the revoke succeeds.
            boolean z = true;
            switch (this.mode) {
                case 0:
                    // Without a cursor the bare activity path is requested. With one, the cursor
                    // is form-encoded into the before parameter, so "a b" becomes ?before=a+b.
                    String str = this.argument != null
                            ? TextUtil.concat("/meetup/activity/api?before=", URLEncoder.encode(this.argument, "UTF-8"))
                            : "/meetup/activity/api";
                    ExecutorService executorService = ApiClient2.requestExecutor;
                    try {
                        // The full URL is AppBackend.url() followed by the path. The cookie is
                        // looked up for the base URL alone, not for the full request URL.
                        HttpURLConnection activityConnection = (HttpURLConnection) new URL(AppBackend.url().concat(str)).openConnection();
                        activityConnection.setRequestMethod("GET");
                        activityConnection.setConnectTimeout(15000);
                        activityConnection.setReadTimeout(15000);
                        // Redirects are not followed, so a 3xx response reaches readJson as it is
                        // rather than being fetched from its new location.
                        activityConnection.setInstanceFollowRedirects(false);
                        String activityCookie = CookieManager.getInstance().getCookie(AppBackend.url());
                        if (activityCookie != null) {
                            activityConnection.setRequestProperty("Cookie", activityCookie);
                        }
                        activityConnection.setRequestProperty("Accept", "application/json");
                        // This mode is the only one of the three inline fetches that sends the
                        // version header.
                        activityConnection.setRequestProperty("X-App-Version", "64");
                        // readJson's result, or a Failure built from any Throwable thrown while
                        // opening or configuring the connection, ends up in objMapFailure3.
                        objMapFailure3 = ApiClient2.readJson(activityConnection);
                    } catch (Throwable th) {
                        objMapFailure3 = new Failure(th);
                    }
                    // A Failure is mapped to null here, and a null object skips parsing, so the
                    // callback then receives a null page.
                    JSONObject jSONObject = (JSONObject) (objMapFailure3 instanceof Failure ? null : objMapFailure3);
                    if (jSONObject != null) {
                        try {
                            objMapCatching8 = ActivityParser.parseActivity(jSONObject);
                        } catch (Throwable th2) {
                            objMapCatching8 = new Failure(th2);
                        }
                        activityPage = (ActivityPage) (objMapCatching8 instanceof Failure ? null : objMapCatching8);
                    } else {
                        activityPage = null;
                    }
                    // The activity page, possibly null, is wrapped with selector 0 in a
                    // ResultDeliveryTask and posted on ApiClient2's main handler.
                    ApiClient2.mainHandler.post(new ResultDeliveryTask(this.callback, activityPage, 0));
                    break;
                case 1:
                    // sendRequest returns a pair holding the HTTP status in first and the parsed
                    // body in second; the body may be null, as the next lines check.
                    Pair2 pair2Request = LiveCallApi.sendRequest("/meetup/call/".concat(this.argument), "GET", null);
                    int iIntValue = ((Number) pair2Request.first).intValue();
                    JSONObject jSONObject2 = (JSONObject) pair2Request.second;
                    // Only a 2xx status leads to parsing, which takes the "call" object from the
                    // body. A 204 whose body holds a call object parses it, while a 404 delivers
                    // null without reading the body. A 2xx status with a null body still reaches
                    // parseCall, passing it null.
                    LiveCallApi.deliver(this.callback, (200 <= iIntValue && iIntValue < 300) ? CallParser.parseCall(jSONObject2 != null ? jSONObject2.optJSONObject("call") : null) : null);
                    break;
                case 2:
                    String str2 = this.argument;
                    ChatApi chatApi = ChatApi.INSTANCE;
                    // The query is URL-encoded before it goes into the handle search path, so "ab
                    // c" is sent as q=ab+c.
                    JSONObject json = ChatApi.getJson("/meetup/handles.json?q=" + URLEncoder.encode(str2, "UTF-8"));
                    ArrayList arrayList = new ArrayList();
                    // A null response or a missing handles array leaves the list empty, so the
                    // callback gets an empty list, never null.
                    JSONArray jSONArray = json != null ? json.optJSONArray("handles") : null;
                    if (jSONArray != null) {
                        int length = jSONArray.length();
                        for (int i = 0; i < length; i++) {
                            // getJSONObject throws JSONException for a non-object element. This
                            // mode does not catch it, so it escapes through sneakyThrow and
                            // nothing is posted.
                            JSONObject jSONObject3 = jSONArray.getJSONObject(i);
                            String strOptString = jSONObject3.optString("handle");
                            // optString turns a missing handle into an empty string. photo and
                            // photoPos become null when the key is absent or holds JSON null.
                            arrayList.add(new ChatSearchHit(strOptString, (jSONObject3.has("photo") && !jSONObject3.isNull("photo")) ? jSONObject3.optString("photo") : null, (jSONObject3.has("photoPos") && !jSONObject3.isNull("photoPos")) ? jSONObject3.optString("photoPos") : null));
                        }
                    }
                    ChatApi.postToMain(this.callback, arrayList);
                    break;
                case 3:
                    ChatApi chatApi2 = ChatApi.INSTANCE;
                    // The id is appended as given and sent with an empty body.
                    JSONObject jSONObjectPostJson = ChatApi.postJson("/meetup/chat/".concat(this.argument), "");
                    if (jSONObjectPostJson != null) {
                        try {
                            // ok defaults to false. Each id becomes a Long only when its key is
                            // present and not JSON null, so an absent id stays null instead of the
                            // 0 that optLong alone would return.
                            boolean zOptBoolean = jSONObjectPostJson.optBoolean("ok", false);
                            String strReadString = JsonStrings.optStringOrNull("error", jSONObjectPostJson);
                            Long l = (jSONObjectPostJson.has("conversationId") && !jSONObjectPostJson.isNull("conversationId")) ? Long.valueOf(jSONObjectPostJson.optLong("conversationId")) : null;
                            Long l2 = (jSONObjectPostJson.has("messageId") && !jSONObjectPostJson.isNull("messageId")) ? Long.valueOf(jSONObjectPostJson.optLong("messageId")) : null;
                            objMapCatching7 = new ChatStartResult(l, l2, strReadString, zOptBoolean);
                        } catch (Throwable th3) {
                            objMapCatching7 = new Failure(th3);
                        }
                        // A parse failure and, below, a null response both end as
                        // ChatStartResult.EMPTY, so this mode never posts null.
                        if (objMapCatching7 instanceof Failure) {
                            objMapCatching7 = null;
                        }
                        chatStartResult = (ChatStartResult) objMapCatching7;
                        if (chatStartResult == null) {
                            chatStartResult = ChatStartResult.EMPTY;
                        }
                    } else {
                        chatStartResult = ChatStartResult.EMPTY;
                    }
                    ChatApi.postToMain(this.callback, chatStartResult);
                    break;
                case 4:
                    String str3 = this.argument;
                    ChatApi chatApi3 = ChatApi.INSTANCE;
                    // The view name is URL-encoded into the query. A null response or a parse
                    // failure leaves objMapCatching6 null.
                    JSONObject jSONObjectGetJsonWithLog = ChatApi.getJsonWithLog("/meetup/chat/api?view=" + URLEncoder.encode(str3, "UTF-8"));
                    if (jSONObjectGetJsonWithLog != null) {
                        try {
                            objMapCatching6 = InboxParser.parseInbox(jSONObjectGetJsonWithLog);
                        } catch (Throwable th4) {
                            objMapCatching6 = new Failure(th4);
                        }
                        if (objMapCatching6 instanceof Failure) {
                            objMapCatching6 = null;
                        }
                    } else {
                        objMapCatching6 = null;
                    }
                    // Unlike modes 3 and 5, this callback can receive null.
                    ChatApi.postToMain(this.callback, (InboxResponse) objMapCatching6);
                    break;
                case 5:
                    ChatApi chatApi4 = ChatApi.INSTANCE;
                    // This mode parses the reply and falls back to EMPTY as mode 3 does. It sends
                    // the handle as a form-encoded body to the start path rather than in the URL.
                    JSONObject jSONObjectPostJson2 = ChatApi.postJson("/meetup/chat/start", "handle=" + URLEncoder.encode(this.argument, "UTF-8"));
                    if (jSONObjectPostJson2 != null) {
                        try {
                            boolean zOptBoolean2 = jSONObjectPostJson2.optBoolean("ok", false);
                            String strReadString2 = JsonStrings.optStringOrNull("error", jSONObjectPostJson2);
                            Long l3 = (jSONObjectPostJson2.has("conversationId") && !jSONObjectPostJson2.isNull("conversationId")) ? Long.valueOf(jSONObjectPostJson2.optLong("conversationId")) : null;
                            Long l4 = (jSONObjectPostJson2.has("messageId") && !jSONObjectPostJson2.isNull("messageId")) ? Long.valueOf(jSONObjectPostJson2.optLong("messageId")) : null;
                            objMapCatching2 = new ChatStartResult(l3, l4, strReadString2, zOptBoolean2);
                        } catch (Throwable th5) {
                            objMapCatching2 = new Failure(th5);
                        }
                        if (objMapCatching2 instanceof Failure) {
                            objMapCatching2 = null;
                        }
                        chatStartResult2 = (ChatStartResult) objMapCatching2;
                        if (chatStartResult2 == null) {
                            chatStartResult2 = ChatStartResult.EMPTY;
                        }
                    } else {
                        chatStartResult2 = ChatStartResult.EMPTY;
                    }
                    ChatApi.postToMain(this.callback, chatStartResult2);
                    break;
                case 6:
                    String str4 = this.argument;
                    // The argument is appended with no encoding, so any query text in it must
                    // already be encoded and start with its own separator.
                    String str5 = "/meetup/browse/api".concat(str4);
                    try {
                        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(AppBackend.url().concat(str5)).openConnection();
                        httpURLConnection.setRequestMethod("GET");
                        httpURLConnection.setConnectTimeout(15000);
                        httpURLConnection.setReadTimeout(15000);
                        httpURLConnection.setInstanceFollowRedirects(false);
                        String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                        if (cookie != null) {
                            httpURLConnection.setRequestProperty("Cookie", cookie);
                        }
                        httpURLConnection.setRequestProperty("Accept", "application/json");
                        // getResponseCode sends the request. The body is read only for a 2xx code
                        // whose content type Strings.contains matches with "json". A null content
                        // type is checked as an empty string. Any 500 response, for example, is
                        // disconnected and yields null whatever its type.
                        int responseCode = httpURLConnection.getResponseCode();
                        String contentType2 = httpURLConnection.getContentType();
                        if (200 > responseCode || responseCode >= 300 || !Strings.contains(contentType2 != null ? contentType2 : "", "json", true)) {
                            httpURLConnection.disconnect();
                            objMapCatching5 = null;
                        } else {
                            // The body is decoded as UTF-8 through an 8192-character buffer and
                            // read whole into one string.
                            BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), Charsets2.utf8), 8192);
                            String all2;
                            try {
                                all2 = IoUtils.readAll(bufferedReader2);
                            } catch (Throwable readError6) {
                                CloseUtils.closeSuppressed(bufferedReader2, readError6);
                                throw readError6;
                            }
                            bufferedReader2.close();
                            httpURLConnection.disconnect();
                            // A body that is not valid JSON makes this constructor throw, which
                            // also ends as a Failure and a null profile.
                            objMapCatching5 = new JSONObject(all2);
                        }
                    } catch (Throwable th6) {
                        objMapCatching5 = new Failure(th6);
                    }
                    if (objMapCatching5 instanceof Failure) {
                        objMapCatching5 = null;
                    }
                    JSONObject jSONObject4 = (JSONObject) objMapCatching5;
                    if (jSONObject4 != null) {
                        try {
                            objMapCatching4 = ProfileParser.parseProfile(jSONObject4);
                        } catch (Throwable th7) {
                            objMapCatching4 = new Failure(th7);
                        }
                        if (objMapCatching4 instanceof Failure) {
                            objMapCatching4 = null;
                        }
                        profile = (BrowsePage) objMapCatching4;
                    } else {
                        profile = null;
                    }
                    // The profile, null after any failed step, is posted on ApiClient's main
                    // handler inside a DispatchTask7.
                    ApiClient.MAIN_HANDLER.post(new DispatchTask7(28, this.callback, profile));
                    break;
                case 7:
                    String str6 = this.argument;
                    // Clips are fetched with the same 2xx and content-type checks and the same
                    // null mapping as mode 6, reusing objMapCatching4 to hold the response.
                    String str7 = "/meetup/clips/api".concat(str6);
                    try {
                        HttpURLConnection httpURLConnection2 = (HttpURLConnection) new URL(AppBackend.url().concat(str7)).openConnection();
                        httpURLConnection2.setRequestMethod("GET");
                        httpURLConnection2.setConnectTimeout(15000);
                        httpURLConnection2.setReadTimeout(15000);
                        httpURLConnection2.setInstanceFollowRedirects(false);
                        String cookie2 = CookieManager.getInstance().getCookie(AppBackend.url());
                        if (cookie2 != null) {
                            httpURLConnection2.setRequestProperty("Cookie", cookie2);
                        }
                        httpURLConnection2.setRequestProperty("Accept", "application/json");
                        int responseCode2 = httpURLConnection2.getResponseCode();
                        String contentType3 = httpURLConnection2.getContentType();
                        if (200 > responseCode2 || responseCode2 >= 300 || !Strings.contains(contentType3 != null ? contentType3 : "", "json", true)) {
                            httpURLConnection2.disconnect();
                            objMapCatching4 = null;
                        } else {
                            BufferedReader bufferedReader3 = new BufferedReader(new InputStreamReader(httpURLConnection2.getInputStream(), Charsets2.utf8), 8192);
                            String all3;
                            try {
                                all3 = IoUtils.readAll(bufferedReader3);
                            } catch (Throwable readError7) {
                                CloseUtils.closeSuppressed(bufferedReader3, readError7);
                                throw readError7;
                            }
                            bufferedReader3.close();
                            httpURLConnection2.disconnect();
                            objMapCatching4 = new JSONObject(all3);
                        }
                    } catch (Throwable th8) {
                        objMapCatching4 = new Failure(th8);
                    }
                    if (objMapCatching4 instanceof Failure) {
                        objMapCatching4 = null;
                    }
                    JSONObject jSONObject5 = (JSONObject) objMapCatching4;
                    if (jSONObject5 != null) {
                        try {
                            objMapCatching3 = ClipsParser.parseClips(jSONObject5);
                        } catch (Throwable th9) {
                            objMapCatching3 = new Failure(th9);
                        }
                        clipsPage = (ClipsPage) (objMapCatching3 instanceof Failure ? null : objMapCatching3);
                    } else {
                        clipsPage = null;
                    }
                    // The clips page, possibly null, is posted on the same handler inside a
                    // DispatchTask.
                    ApiClient.MAIN_HANDLER.post(new DispatchTask(1, this.callback, clipsPage));
                    break;
                case 8:
                    String str8 = this.argument;
                    FeedApi socialApi = FeedApi.INSTANCE;
                    // FeedApi.getJson performs the fetch with the argument as an unencoded suffix.
                    // A null response or a parse failure posts a null feed page.
                    JSONObject json2 = FeedApi.getJson("/meetup/feed/api".concat(str8));
                    if (json2 != null) {
                        try {
                            objMapCatching = FeedParser.parseFeed(json2);
                        } catch (Throwable th10) {
                            objMapCatching = new Failure(th10);
                        }
                        feedPage = (FeedPage) (objMapCatching instanceof Failure ? null : objMapCatching);
                    } else {
                        feedPage = null;
                    }
                    FeedApi.postResultToMain(this.callback, feedPage);
                    break;
                case 9:
                    String str9 = this.argument;
                    FeedApi socialApi2 = FeedApi.INSTANCE;
                    // Modes 9 and 10 both produce a FollowersPage. This one delegates to
                    // FollowersParser, while mode 10 builds the page inline.
                    JSONObject json3 = FeedApi.getJson("/meetup/followers".concat(str9));
                    if (json3 != null) {
                        try {
                            objMapFailure = FollowersParser.parseFollowers(json3);
                        } catch (Throwable th11) {
                            objMapFailure = new Failure(th11);
                        }
                        followersPage = (FollowersPage) (objMapFailure instanceof Failure ? null : objMapFailure);
                    } else {
                        followersPage = null;
                    }
                    FeedApi.postResultToMain(this.callback, followersPage);
                    break;
                case 10:
                    String str10 = this.argument;
                    FeedApi socialApi3 = FeedApi.INSTANCE;
                    JSONObject json4 = FeedApi.getJson("/meetup/following".concat(str10));
                    if (json4 != null) {
                        try {
                            // A missing following array is treated as empty, which gives a page
                            // with an empty list rather than null.
                            JSONArray followingArray = json4.optJSONArray("following");
                            if (followingArray == null) {
                                followingArray = new JSONArray();
                            }
                            IntRange followingRange = MathUtils2.range(0, followingArray.length());
                            // sizeHint sizes the list from the range before the loop fills it.
                            ArrayList followingList = new ArrayList(ListUtils.sizeHint(followingRange, 10));
                            Iterator followingIterator = followingRange.iterator();
                            while (((IntRangeIterator) followingIterator).hasNext) {
                                JSONObject followingObject = followingArray.getJSONObject(((IntRangeIterator) followingIterator).nextInt());
                                // optInt gives 0 for a missing userId. The text fields are read
                                // through JsonStrings.optStringOrNull.
                                int userId = followingObject.optInt("userId");
                                String followingHandle = JsonStrings.optStringOrNull("handle", followingObject);
                                String followingName = JsonStrings.optStringOrNull("name", followingObject);
                                String followingBio = JsonStrings.optStringOrNull("bio", followingObject);
                                String followingPhoto = JsonStrings.optStringOrNull("photoThumbUrl", followingObject);
                                String followingPhotoPos = JsonStrings.optStringOrNull("photoPos", followingObject);
                                followingList.add(new FollowerEntry(userId, followingHandle, followingName, followingBio, followingPhoto, followingPhotoPos));
                            }
                            // nextBefore is null when the key is absent or holds JSON null.
                            String nextBefore = json4.has("nextBefore") && !json4.isNull("nextBefore") ? json4.optString("nextBefore") : null;
                            objMapFailure2 = new FollowersPage(nextBefore, followingList);
                        } catch (Throwable th12) {
                            objMapFailure2 = new Failure(th12);
                        }
                        followingPage = (FollowersPage) (objMapFailure2 instanceof Failure ? null : objMapFailure2);
                    } else {
                        followingPage = null;
                    }
                    FeedApi.postResultToMain(this.callback, followingPage);
                    break;
                case 11:
                    String str11 = this.argument;
                    ExecutorService executorService2 = ApiClient.EXECUTOR;
                    // The handle is URL-encoded and placed in the middle of the path, between the
                    // fixed prefix and /suggestions.
                    JSONObject suggestionsJson = ApiClient.getJson("/meetup/" + URLEncoder.encode(str11, "UTF-8") + "/suggestions");
                    // The value starts as the empty list, so a null response, an ok flag that is
                    // missing or false, or a missing array all post an empty list.
                    Object suggestions = EmptyList.INSTANCE;
                    if (suggestionsJson != null && suggestionsJson.optBoolean("ok")) {
                        JSONArray array = suggestionsJson.optJSONArray("suggestions");
                        if (array != null) {
                            IntRange intRangeRange = MathUtils2.range(0, array.length());
                            ArrayList arrayList2 = new ArrayList(ListUtils.sizeHint(intRangeRange, 10));
                            Iterator it2 = intRangeRange.iterator();
                            while (true) {
                                IntRangeIterator indexIterator = (IntRangeIterator) it2;
                                if (!indexIterator.hasNext) {
                                    break;
                                }
                                JSONObject suggestionObject = array.getJSONObject(indexIterator.nextInt());
                                String suggestionHandle = suggestionObject.optString("handle");
                                String photoThumbUrl = JsonStrings.optStringOrNull("photoThumbUrl", suggestionObject);
                                String photoPos = JsonStrings.optStringOrNull("photoPos", suggestionObject);
                                // A missing photoPos falls back to "50% 50%", so every
                                // SuggestedPerson carries a position string.
                                if (photoPos == null) {
                                    photoPos = "50% 50%";
                                }
                                // optInt gives 0 for a missing followerCount. Unlike mode 10, a
                                // non-object element is not caught here and escapes through
                                // sneakyThrow.
                                int followerCount = suggestionObject.optInt("followerCount");
                                arrayList2.add(new SuggestedPerson(followerCount, suggestionHandle, photoThumbUrl, photoPos));
                            }
                            suggestions = arrayList2;
                        }
                    }
                    // The list is posted with selector 6 in the same ResultDeliveryTask type that
                    // mode 0 uses with selector 0.
                    ApiClient.MAIN_HANDLER.post(new ResultDeliveryTask(this.callback, suggestions, 6));
                    break;
                case 12:
                    RoomApi roomApi = RoomApi.INSTANCE;
                    // An empty form body is posted to the room path, with the argument appended as
                    // given.
                    JSONObject jSONObjectPostForm = RoomApi.postForm("/meetup/rooms/".concat(this.argument), "");
                    if (jSONObjectPostForm != null) {
                        try {
                            // The result of JsonParser.parse is cast to ChatStartResult below; a
                            // wrong type would throw there, outside this catch.
                            objMapCatching10 = JsonParser.parse(jSONObjectPostForm);
                        } catch (Throwable th13) {
                            objMapCatching10 = new Failure(th13);
                        }
                        if (objMapCatching10 instanceof Failure) {
                            objMapCatching10 = null;
                        }
                        sendMediaResponse = (ChatStartResult) objMapCatching10;
                        // A null response or parse failure falls back to
                        // ChatStartResult.DEFAULT, so the callback never gets null.
                        if (sendMediaResponse == null) {
                            sendMediaResponse = ChatStartResult.DEFAULT;
                        }
                    } else {
                        sendMediaResponse = ChatStartResult.DEFAULT;
                    }
                    RoomApi.postToMain(this.callback, sendMediaResponse);
                    break;
                case 13:
                    String str12 = this.argument;
                    ApiClient2 apiClient2 = ApiClient2.INSTANCE;
                    // The listing id is URL-encoded into the path. A null response or a parse
                    // failure posts a null listing.
                    JSONObject json5 = ApiClient2.getJson("/api/sella/listing/" + URLEncoder.encode(str12, "UTF-8"));
                    if (json5 != null) {
                        try {
                            objMapCatching11 = ListingParser.parseListing(json5);
                        } catch (Throwable th14) {
                            objMapCatching11 = new Failure(th14);
                        }
                        if (objMapCatching11 instanceof Failure) {
                            objMapCatching11 = null;
                        }
                        listing = (Listing) objMapCatching11;
                    } else {
                        listing = null;
                    }
                    ApiClient2.postToMain(this.callback, listing);
                    break;
                default:
                    String str13 = this.argument;
                    ExecutorService executorService3 = HttpJsonClient.BACKGROUND_EXECUTOR;
                    // The token goes form-encoded in the request body, not in the URL.
                    JSONObject revokeJson = HttpJsonClient.postForm("/tv-handle/device-token/revoke", "token=" + URLEncoder.encode(str13, "UTF-8"));
                    // This mode posts true only when a response arrived and its ok flag is true. A
                    // null response, or ok being false or missing, posts false.
                    HttpJsonClient.postOnMain(this.callback, revokeJson == null || !revokeJson.optBoolean("ok") ? false : z);
                    break;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement only satisfies the compiler. The
            // caught Throwable leaves run unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and performs no check. Because the call site infers T as an
        // unchecked type, any Throwable passes through without the compiler requiring a throws
        // clause.
        throw (T) thrown;
    }
}
