/*
 * Runs one blocking network action for a live session with the given id, chosen by kind: fetch the
 * live snapshot (0), end it and read stats (1), share it (2), or hand off to the feed API for the
 * viewer activity (any other kind). The payload is the callback, the share target or the activity,
 * matching the kind. Checked exceptions from the JSON calls are rethrown unchanged through
 * sneakyThrow.
 */
package unnamed;

import com.dranotix.dranotix.live.LiveViewerActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LiveFetchTask implements Action2 {
    public final int kind;

    public final long meetupId;
    public final Object payload;

    public LiveFetchTask(long meetupId, Object payload, int kind) {
        this.kind = kind;
        this.meetupId = meetupId;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        try {
            String message;
            JSONObject result;
            KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
            int type = this.kind;
            Object argument = this.payload;
            long liveId = this.meetupId;
            switch (type) {
                case 0: {
                    // Kind 0 delivers exactly one Result to the callback. It is a failure for a
                    // followers-only live or a missing live, and a snapshot otherwise.
                    LiveViewerCallback liveViewerCallback = (LiveViewerCallback) argument;
                    ExecutorService executorService = LiveCallApi.executor;
                    result = LiveCallApi.fetchJson(6, "/meetup/live/" + liveId + "/api");
                    JSONObject live = null;
                    if (result != null) {
                        live = result.optJSONObject("live");
                    }
                    // A followers-only reply without a "live" object fails with the server's
                    // "error" text and the parsed "host" user. A blank error, or the literal text
                    // "null", falls back to the default message.
                    if (live == null && result != null && result.optBoolean("followersOnly")) {
                        String optStringSafely = result.optString("error");
                        optStringSafely.getClass();
                        if (Strings.isBlank(optStringSafely) || optStringSafely.equals("null")) {
                            optStringSafely = null;
                        }
                        if (optStringSafely == null) {
                            optStringSafely = "This Live is for followers only.";
                        }
                        LiveCallApi.deliver(liveViewerCallback, new Result(new Failure(new FailureException(optStringSafely, SocialUserParser.parseUser(result.optJSONObject("host"))))));
                    } else if (live == null) {
                        if (result != null) {
                            message = result.optString("error");
                            if (message == null) {
                                message = "This Live has ended.";
                            } else {
                                if (Strings.isBlank(message) || message.equals("null")) {
                                    message = null;
                                }
                                if (message == null) {
                                    message = "This Live has ended.";
                                }
                            }
                        } else {
                            message = "This Live has ended.";
                        }
                        LiveCallApi.deliver(liveViewerCallback, new Result(new Failure(new Exception(message))));
                    } else {
                        // A non-null live implies a non-null result here. Entries in "recent" that
                        // are not JSON objects are skipped, so an array of 3 items with 1
                        // non-object yields 2 comments.
                        ArrayList entries = new ArrayList();
                        JSONArray recent = result.optJSONArray("recent");
                        if (recent != null) {
                            int length = recent.length();
                            for (int index = 0; index < length; index++) {
                                JSONObject entry = recent.optJSONObject(index);
                                if (entry != null) {
                                    entries.add(LiveCommentParser.parse(entry));
                                }
                            }
                        }
                        LiveCallApi.deliver(liveViewerCallback, new Result(new LiveSnapshot(LiveMetadataParser.parse(live), entries)));
                    }
                    return kotlinUnit;
                }
                case 1: {
                    SwitchCallback callback = (SwitchCallback) argument;
                    ExecutorService executorService2 = LiveCallApi.executor;
                    result = LiveCallApi.fetchJson(4, "/meetup/live/" + liveId + "/end");
                    // The callback receives the parsed "stats" object, or null when the response
                    // or its "stats" field is absent.
                    Object map = null;
                    if (result != null) {
                        JSONObject statsJson = result.optJSONObject("stats");
                        if (statsJson != null) {
                            map = LiveStatsJsonParser.parse(statsJson);
                        }
                    }
                    LiveCallApi.deliver(callback, map);
                    return kotlinUnit;
                }
                case 2: {
                    String target = (String) argument;
                    ExecutorService executorService3 = LiveCallApi.executor;
                    // Posts the share target as a JSON body and delivers nothing to any callback.
                    LiveCallApi.send(Registry.concat(liveId, "/meetup/live/", "/share"), "POST", new JSONObject().put("target", target));
                    return kotlinUnit;
                }
                default: {
                    LiveViewerActivity liveViewerActivity = (LiveViewerActivity) argument;
                    int noValue = LiveViewerActivity.NO_VALUE;
                    // The long id is narrowed to int for this call.
                    FeedApi.requestAsyncMode0((int) liveId, new LiveViewerCallback(liveViewerActivity, 4));
                    return kotlinUnit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
