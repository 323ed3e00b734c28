/*
 * Runs one of several background jobs, chosen by kind, using the two long fields and a callback
 * whose type depends on that kind. Kinds 0, 1, 5 and 6 call the chat or room backend, parse the
 * JSON reply inside a try block and hand the result to the callback through postToMain. Kinds 2, 3
 * and 7 and the default pass the two longs to a progress target. Kind 4 moves a RecorderEncoder
 * toward its stopped state. Parse errors are caught as Failure values and end up as an empty
 * result or null, not as an exception.
 */
package unnamed;

import android.app.ProgressDialog;
import android.util.Log;
import android.util.Range;
import android.webkit.CookieManager;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiRequestTask implements Runnable {
    /**
     * Selects the branch of run, and so the type callback is cast to; a callback of another type
     * makes that cast throw ClassCastException.
     */
    public final int kind;
    /**
     * Used as the chat or room id in the network kinds, as the expected stop time in kind 4 (-1
     * for none) and as the done amount in kind 7.
     */
    public final long roomId;
    /**
     * Used as the since value or message or member id in the network kinds, as the fallback stop
     * time in kind 4 and as the total in kind 7.
     */
    public final long timestamp;
    public final Object callback;

    /**
     * Takes the callback typed as ResultCallback9 and stores the same four fields as the other
     * constructor, which takes its arguments in a different order.
     */
    public ApiRequestTask(long j, long j2, ResultCallback9 forwardCallback, int i) {
        this.kind = i;
        this.roomId = j;
        this.timestamp = j2;
        this.callback = forwardCallback;
    }

    public ApiRequestTask(Object obj, long j, long j2, int i) {
        this.kind = i;
        this.callback = obj;
        this.roomId = j;
        this.timestamp = j2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        long j2 = this.timestamp;
        long j3 = this.roomId;
        Object obj = this.callback;
        switch (i) {
            case 0: {
                ResultCallback9 forwardCallback = (ResultCallback9) obj;
                ChatApi chatApi = ChatApi.INSTANCE;
                // Registry.concat builds the path from roomId and the two fragments; the form body
                // carries timestamp, so timestamp 7 gives "sourceMessageId=7".
                String path = Registry.concat(j3, "/meetup/chat/", "/forward");
                StringBuilder sb = new StringBuilder("sourceMessageId=");
                sb.append(j2);
                JSONObject json = ChatApi.postJson(path, sb.toString());
                ChatStartResult result;
                if (json != null) {
                    Object parsed;
                    try {
                        boolean ok = json.optBoolean("ok", false);
                        String error = JsonStrings.optStringOrNull("error", json);
                        // An absent key and a JSON null both give a Java null, so a missing id
                        // stays distinct from 0.
                        Long conversationId = json.has("conversationId") && !json.isNull("conversationId")
                                ? Long.valueOf(json.optLong("conversationId")) : null;
                        Long messageId = json.has("messageId") && !json.isNull("messageId")
                                ? Long.valueOf(json.optLong("messageId")) : null;
                        parsed = new ChatStartResult(conversationId, messageId, error, ok);
                    } catch (Throwable th) {
                        parsed = new Failure(th);
                    }
                    // A parse failure is caught as Failure and replaced by EMPTY. The forward callback
                    // therefore never receives null.
                    result = (ChatStartResult) (!(parsed instanceof Failure) ? parsed : null);
                    if (result == null) {
                        result = ChatStartResult.EMPTY;
                    }
                } else {
                    result = ChatStartResult.EMPTY;
                }
                ChatApi.postToMain(forwardCallback, result);
                return;
            }
            case 1: {
                ResultCallback9 pollCallback = (ResultCallback9) obj;
                ChatApi chatApi2 = ChatApi.INSTANCE;
                // Polls for chat messages newer than timestamp, passed as the since query value.
                JSONObject json = ChatApi.getJson(DrawableFactory.startBuilder(j3, "/meetup/chat/", "/poll?since=").append(j2).toString());
                // Stays null when getJson returns null or parsing fails, so this poll callback can
                // receive null, while kinds 0, 5 and 6 fall back to an EMPTY result.
                Object response = null;
                if (json != null) {
                    Object parsed;
                    try {
                        JSONArray messages = json.optJSONArray("messages");
                        ArrayList arrayList = new ArrayList();
                        if (messages != null) {
                            int length = messages.length();
                            for (int i2 = 0; i2 < length; i2++) {
                                // getJSONObject throws on an element that is not an object; the
                                // catch then discards the whole batch, not just that element.
                                JSONObject message = messages.getJSONObject(i2);
                                arrayList.add(ChatMessageParser.parse(message));
                            }
                        }
                        String otherReadAt = JsonStrings.optStringOrNull("otherReadAt", json);
                        boolean typing = json.optBoolean("typing", false);
                        boolean recording = json.optBoolean("recording", false);
                        String otherDeliveredAt = JsonStrings.optStringOrNull("otherDeliveredAt", json);
                        parsed = new ChatPollResponse(arrayList, otherReadAt, typing, recording, otherDeliveredAt);
                    } catch (Throwable th2) {
                        parsed = new Failure(th2);
                    }
                    if (!(parsed instanceof Failure)) {
                        response = parsed;
                    }
                    response = (ChatPollResponse) response;
                }
                ChatApi.postToMain(pollCallback, response);
                return;
            }
            // Kinds 2 and 3 both pass roomId and timestamp straight to the UploadProgressUpdater.
            case 2:
                ((UploadProgressUpdater) obj).invoke(j3, j2);
                return;
            case 3:
                ((UploadProgressUpdater) obj).invoke(j3, j2);
                return;
            case 4:
                RecorderEncoder mediaEncoder = (RecorderEncoder) obj;
                String str = mediaEncoder.tag;
                // Categories 0, 3 and 7 leave the encoder as it is.
                switch (CodecStateUtils.stateCategory(mediaEncoder.state)) {
                    case 0:
                    case 7:
                    case 3:
                        break;
                    case 1:
                    case 2:
                        // The raw state is saved before setState(4) overwrites it, because the
                        // commit check below needs the earlier value.
                        int i3 = mediaEncoder.state;
                        mediaEncoder.setState(4);
                        Range range = mediaEncoder.range;
                        Long lower = (Long) range.getLower();
                        long jLongValue = lower;
                        // A lower bound of Long.MAX_VALUE marks that no start was recorded, so
                        // there is nothing to stop.
                        if (jLongValue == Long.MAX_VALUE) {
                            DispatchingAdapter.throwAssertion("There should be a \"start\" before \"stop\"");
                        } else {
                            // With start 5000, an expected stop of 4000 logs the warning and keeps
                            // timestamp as the stop time, while 6000 replaces it; -1 skips this
                            // check and keeps timestamp.
                            if (j3 != -1) {
                                if (j3 < jLongValue) {
                                    DebugFlags.warn(str, "The expected stop time is less than the start time. Use current time as stop time.");
                                } else {
                                    j2 = j3;
                                }
                            }
                            // If even the chosen stop time is before the start, the range is left
                            // as it is and an assertion is reported.
                            if (j2 >= jLongValue) {
                                mediaEncoder.range = Range.create(lower, j2);
                                DebugFlags.info(str, "Stop on ".concat(TimeFormatter.format(j2)));
                                // A previous state of 3 with a pendingStop commits the stop at
                                // once; otherwise stopRequested is set and a StopTask runs 1000 ms
                                // later, its handle kept in stopTask.
                                if (i3 == 3 && mediaEncoder.pendingStop != null) {
                                    mediaEncoder.commitStop();
                                } else {
                                    mediaEncoder.stopRequested = true;
                                    mediaEncoder.stopTask = ScheduledExecutors.instance().schedule(new StopTask(mediaEncoder, 1), 1000L, TimeUnit.MILLISECONDS);
                                }
                            } else {
                                DispatchingAdapter.throwAssertion("The start time should be before the stop time.");
                            }
                        }
                        break;
                    // Categories 4 and 5 go straight back to state 1 without touching the range.
                    case 4:
                    case 5:
                        mediaEncoder.setState(1);
                        break;
                    case 6:
                    case 8:
                        DispatchingAdapter.throwIllegalStateMessage("Encoder is released");
                        break;
                    default:
                        DispatchingAdapter.throwIllegalStateMessage("Unknown state: ".concat(StringHelpers.recorderStateName(mediaEncoder.state)));
                        break;
                }
                return;
            case 5: {
                ResultCallback9 pollCallback2 = (ResultCallback9) obj;
                RoomApi roomApi = RoomApi.INSTANCE;
                String string = DrawableFactory.startBuilder(j3, "/meetup/rooms/", "/poll?since=").append(j2).toString();
                Object response;
                try {
                    // This kind opens its own HttpURLConnection on the AppBackend base URL plus
                    // the poll path.
                    String url = AppBackend.url().concat(string);
                    URLConnection connection = new URL(url).openConnection();
                    HttpURLConnection httpURLConnection = (HttpURLConnection) connection;
                    httpURLConnection.setRequestMethod("GET");
                    // Connect and read each give up after 15 seconds, and the catch below turns
                    // that into a Failure.
                    httpURLConnection.setConnectTimeout(15000);
                    httpURLConnection.setReadTimeout(15000);
                    // Redirects are not followed, so a redirect status reaches readJsonOrThrow as
                    // is.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    // The request reuses the cookies that the WebView CookieManager holds for the
                    // backend URL.
                    String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                    if (cookie != null) {
                        httpURLConnection.setRequestProperty("Cookie", cookie);
                    }
                    httpURLConnection.setRequestProperty("Accept", "application/json");
                    response = RoomApi.readJsonOrThrow(httpURLConnection);
                } catch (Throwable th3) {
                    response = new Failure(th3);
                }
                // A failed request is logged with its path; its Failure then becomes a null JSON
                // object, and the callback gets RoomPollResponse.EMPTY.
                Throwable error = Outcome.exceptionOrNull(response);
                if (error != null) {
                    Log.e("RoomApi", "GET " + string + " failed", error);
                }
                JSONObject jSONObject = (JSONObject) (response instanceof Failure ? null : response);
                RoomPollResponse pollResponse;
                if (jSONObject != null) {
                    Object parsed;
                    try {
                        RoomPollResponse roomPollResponse = RoomPollResponse.EMPTY;
                        JSONArray messages = jSONObject.optJSONArray("messages");
                        ArrayList arrayList2 = new ArrayList();
                        if (messages != null) {
                            int length = messages.length();
                            for (int i4 = 0; i4 < length; i4++) {
                                JSONObject message = messages.getJSONObject(i4);
                                arrayList2.add(RoomMessageParser.parse(message));
                            }
                        }
                        parsed = new RoomPollResponse(arrayList2);
                    } catch (Throwable th4) {
                        parsed = new Failure(th4);
                    }
                    pollResponse = (RoomPollResponse) (!(parsed instanceof Failure) ? parsed : null);
                    if (pollResponse == null) {
                        pollResponse = RoomPollResponse.EMPTY;
                    }
                } else {
                    pollResponse = RoomPollResponse.EMPTY;
                }
                RoomApi.postToMain(pollCallback2, pollResponse);
                return;
            }
            case 6: {
                MemberActionCallback memberActionCallback = (MemberActionCallback) obj;
                RoomApi roomApi2 = RoomApi.INSTANCE;
                // Posts an empty form body. A null or unparsable reply becomes
                // ChatStartResult.EMPTY.
                JSONObject json = RoomApi.postForm(DrawableFactory.startBuilder(j3, "/meetup/rooms/", "/remove/").append(j2).toString(), "");
                ChatStartResult response;
                if (json != null) {
                    Object parsed;
                    try {
                        // JsonParser.parse turns the reply into the object cast to ChatStartResult
                        // below.
                        parsed = JsonParser.parse(json);
                    } catch (Throwable th5) {
                        parsed = new Failure(th5);
                    }
                    response = (ChatStartResult) (!(parsed instanceof Failure) ? parsed : null);
                    if (response == null) {
                        response = ChatStartResult.EMPTY;
                    }
                } else {
                    response = ChatStartResult.EMPTY;
                }
                RoomApi.postToMain(memberActionCallback, response);
                return;
            }
            case 7:
                ProgressDialog progressDialog = (ProgressDialog) obj;
                int i5 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // Percent done by whole-number division: 30 of 120 gives 25. The product is
                // computed in long before the cast, and the total must be nonzero, since integer
                // division by zero throws.
                progressDialog.setProgress((int) ((j3 * 100) / j2));
                return;
            default:
                ((GlobalHandlerSink) obj).onProgress(j3, j2);
                return;
        }
    }
}
