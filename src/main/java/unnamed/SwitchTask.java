/*
 * Runs one deferred job chosen by kind, with target and data as its two object arguments and
 * position as its int argument. run casts target and data to the types the kind expects, so each
 * constructor call must pass them in matching order with a matching kind. The jobs deliver
 * activity results to a registry, notify listeners, save a bitmap to the cache directory, forward
 * a future's outcome, handle install referrer details, and send JSON or form requests whose
 * results go back through a main handler. Any throwable a job raises, checked or not, leaves run
 * unchanged through rethrow.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.RemoteException;
import android.util.Pair;

import com.dranotix.dranotix.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class SwitchTask implements Runnable {
    /**
     * Selects the job in run: 0 to 18 each have a case, and any other value falls to the default
     * load call.
     */
    public final int kind;
    /**
     * The int argument: a request code, an id placed in a request path, a page number, a referrer
     * response code or a file name, depending on kind.
     */
    public final int position;
    public final Object target;
    public final Object data;

    /**
     * Builds the kind 13 referrer job; i is the response code run switches on, and the listener
     * argument is not kept.
     */
    public SwitchTask(int i, ReferrerSetupListener listener, ReferrerClient referrerClient, Context context) {
        this.kind = 13;
        ExecutorService executor = ReferralHelper.EXECUTOR;
        this.position = i;
        this.target = referrerClient;
        this.data = context;
    }

    /**
     * Everything runs inside one try, so a failure in any case, including in a callback it
     * invokes, reaches the caller through rethrow.
     */
    @SuppressWarnings("unchecked")
    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (this.kind) {
                case 0: {
                    LegacyStubOwner owner = (LegacyStubOwner) this.target;
                    Action action = (Action) this.data;
                    owner.accept(TaskPayloadUtil.toPayload(action), this.position);
                    return;
                }
                case 1: {
                    ResultRegistry registry = (ResultRegistry) this.target;
                    Serializable value = (Serializable) ((SynchronousResult) this.data).value;
                    // position is the request code; a code with no key drops the result.
                    String key = registry.rcToKey.get(this.position);
                    if (key != null) {
                        CallbackEntry entry = registry.keyToCallback.get(key);
                        if ((entry != null ? entry.callback : null) == null) {
                            // no callback registered yet: keep the result until one is
                            registry.parsedPendingResults.remove(key);
                            registry.pendingResults.put(key, value);
                        } else {
                            ResultListener callback = entry.callback;
                            // launchedKeys.remove is true only for a key still marked launched, so
                            // a result is delivered once per launch and a repeat is ignored.
                            if (registry.launchedKeys.remove(key)) {
                                callback.onResult(value);
                            }
                        }
                    }
                    return;
                }
                case 2: {
                    ResultRegistry registry = (ResultRegistry) this.target;
                    IntentSender.SendIntentException e = (IntentSender.SendIntentException) this.data;
                    // The exception travels as an extra on an intent carrying the intent-sender
                    // request action, dispatched under this request code with result code 0.
                    registry.dispatchResult(this.position, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e));
                    return;
                }
                case 3: {
                    ProgressHolder holder = (ProgressHolder) this.target;
                    ((ProgressListener) holder.listener).onEvent(this.position, this.data);
                    return;
                }
                case 4: {
                    SessionConfig config = (SessionConfig) this.target;
                    SessionListener listener = (SessionListener) this.data;
                    listener.onComplete(config.sessionId, config.sessionOptions, this.position);
                    return;
                }
                case 5: {
                    CopyOnWriteArraySet<Subscription> listenerSet = (CopyOnWriteArraySet<Subscription>) this.target;
                    ItemApplier operation = (ItemApplier) this.data;
                    // The set's iterator walks a snapshot, so subscriptions added or removed
                    // during the loop do not disturb it; cancelled ones are skipped.
                    for (Subscription subscription : listenerSet) {
                        if (!subscription.cancelled) {
                            // -1 means no index: the listener is not told one, but the item is
                            // still marked notified and applied.
                            if (this.position != -1) {
                                subscription.listener.onIndex(this.position);
                            }
                            subscription.notified = true;
                            operation.applyItem(subscription.item);
                        }
                    }
                    return;
                }
                case 6: {
                    Context context = (MainActivity) this.target;
                    Bitmap bitmap = (Bitmap) this.data;
                    boolean installChecked = MainActivity.installChecked;
                    FileOutputStream stream;
                    try {
                        // The file is splash_faces/<position>.jpg in the cache directory, e.g.
                        // 3.jpg for position 3; mkdirs returning false for an existing folder is
                        // not treated as an error.
                        File dir = new File(context.getCacheDir(), "splash_faces");
                        dir.mkdirs();
                        stream = new FileOutputStream(new File(dir, this.position + ".jpg"));
                    } catch (Throwable ignored) {
                        // If the stream cannot be opened the face is not saved and nothing is
                        // reported.
                        return;
                    }
                    try {
                        // JPEG at quality 90, overwriting any earlier file for the same position.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                    } catch (Throwable compressError) {
                        // close the stream; saving the face is best effort, so failures are dropped
                        try {
                            CloseUtils.closeFinally(stream, compressError);
                        } catch (Throwable ignored) {
                        }
                        return;
                    }
                    try {
                        // A failed close is ignored as well.
                        stream.close();
                    } catch (Throwable ignored) {
                    }
                    return;
                }
                case 7: {
                    MediaListAdapter mediaListAdapter = (MediaListAdapter) this.target;
                    Future sessionResultFuture = (ResultFuture) this.data;
                    SessionOutcome result;
                    try {
                        // get blocks until the future completes.
                        result = (SessionOutcome) sessionResultFuture.get();
                        NullChecks.checkNotNull("SessionResult must not be null", result);
                    } catch (CancellationException e) {
                        LogUtil.warn("MCImplBase", "Session operation cancelled", e);
                        result = new SessionOutcome(1);
                    } catch (ExecutionException | InterruptedException e) {
                        LogUtil.warn("MCImplBase", "Session operation failed", e);
                        result = new SessionOutcome(-1);
                    }
                    ResultSender resultSender = mediaListAdapter.resultSender;
                    // Without a result sender nothing is sent; a RemoteException while sending is
                    // only logged.
                    if (resultSender != null) {
                        try {
                            resultSender.send(mediaListAdapter.token, this.position, result.getResultCode());
                        } catch (RemoteException e) {
                            LogUtil.warn("MCImplBase", "Error in sending");
                        }
                    }
                    return;
                }
                case 8: {
                    PlayerStubOwner owner = (PlayerStubOwner) this.target;
                    Pair state = (Pair) this.data;
                    ((StateNotifier) owner.holder.player).notifyState((Integer) state.first, (PlayerState) state.second, this.position);
                    return;
                }
                case 9: {
                    String type = (String) this.target;
                    ChatCallback chatCallback = (ChatCallback) this.data;
                    JSONObject body = new JSONObject().put("type", type);
                    MeetupApi meetupApi = MeetupApi.INSTANCE;
                    // position is the post id in the path; the body holds only the type.
                    JSONObject response = MeetupApi.postJson("/meetup/posts/" + this.position + "/save", body);
                    Boolean saved;
                    // Example: saved true or 1 gives true, 0 gives false; a saved value of another
                    // type, a null response or one without ok true gives null.
                    if (response != null && response.optBoolean("ok")) {
                        Object savedValue = response.opt("saved");
                        if (savedValue instanceof Boolean) {
                            saved = (Boolean) savedValue;
                        } else if (savedValue instanceof Number) {
                            saved = ((Number) savedValue).intValue() != 0;
                        } else {
                            saved = null;
                        }
                    } else {
                        saved = null;
                    }
                    // The outcome, possibly null, reaches the callback through the main handler.
                    MeetupApi.mainHandler.post(new DispatchTask(3, chatCallback, saved));
                    return;
                }
                case 10: {
                    String reason = (String) this.target;
                    ProfileEventHandler callback = (ProfileEventHandler) this.data;
                    MeetupApi meetupApi = MeetupApi.INSTANCE;
                    // The path is built from the user id in position and the two path pieces;
                    // details is always sent empty.
                    String path = ConcatHelper.around(this.position, "/meetup/users/", "/report");
                    JSONObject body = new JSONObject().put("reason", reason).put("details", "");
                    JSONObject response = MeetupApi.postJson(path, body);
                    // A null response counts as failure.
                    boolean ok = response != null ? response.optBoolean("ok") : false;
                    MeetupApi.mainHandler.post(new ActivityUiTask(7, callback, ok));
                    return;
                }
                case 11: {
                    String reason = (String) this.target;
                    MultiActionCallback multiActionCallback = (MultiActionCallback) this.data;
                    JSONObject body = new JSONObject().put("reason", reason).put("details", "");
                    MeetupApi meetupApi = MeetupApi.INSTANCE;
                    JSONObject response = MeetupApi.postJson("/meetup/posts/" + this.position + "/report", body);
                    // Same outcome rule as the user report: true only when the response says ok.
                    boolean ok = response != null ? response.optBoolean("ok") : false;
                    MeetupApi.mainHandler.post(new ActivityUiTask(9, multiActionCallback, ok));
                    return;
                }
                case 12: {
                    String type = (String) this.target;
                    ErrorCallback errorCallback = (ErrorCallback) this.data;
                    ExecutorService executorService = ApiClient.EXECUTOR;
                    String path = ConcatHelper.around(this.position, "/meetup/posts/", "/hide");
                    JSONObject body = new JSONObject().put("type", type);
                    JSONObject response = ApiClient.postJson(path, body);
                    // The raw response, possibly null, is posted along with the flag.
                    boolean ok = response != null && response.optBoolean("ok");
                    ApiClient.MAIN_HANDLER.post(new ResultPostTask(ok, errorCallback, response));
                    return;
                }
                case 13: {
                    ReferrerClient referrerClient = (ReferrerClient) this.target;
                    ExecutorService executor = ReferralHelper.EXECUTOR;
                    Context context = (Context) this.data;
                    // position is the referrer connection's response code: 0 reads the details
                    // first, while 2 to 4 and all other codes skip them and differ only in the
                    // flag passed to handleReferrer.
                    switch (this.position) {
                        case 0:
                            try {
                                BaseBundle bundle = referrerClient.getDetails().bundle;
                                // The click time arrives in seconds and is kept in milliseconds:
                                // 12 becomes 12000; a missing value gives 0.
                                long clickedAt = bundle.getLong("referrer_click_timestamp_seconds") * 1000L;
                                String referrer = bundle.getString("install_referrer");
                                String code;
                                // A null or blank referrer yields no code.
                                if (referrer != null && !Strings.isBlank(referrer)) {
                                    code = ReferralHelper.extractCode(ReferralHelper.parseParams(referrer));
                                    if (code == null) {
                                        // the referrer may arrive URL-encoded
                                        Object decoded;
                                        try {
                                            decoded = URLDecoder.decode(referrer, "UTF-8");
                                        } catch (Throwable e) {
                                            decoded = new Failure(e);
                                        }
                                        // A decode failure leaves decodedReferrer null, and
                                        // extractCode is then called with null.
                                        String decodedReferrer = (String) (decoded instanceof Failure ? null : decoded);
                                        code = ReferralHelper.extractCode(decodedReferrer != null ? ReferralHelper.parseParams(decodedReferrer) : null);
                                    }
                                } else {
                                    code = null;
                                }
                                if (code != null) {
                                    // Without a usable click time the current time is used, so the
                                    // saved timestamp stays positive.
                                    if (clickedAt <= 0L) {
                                        clickedAt = System.currentTimeMillis();
                                    }
                                    SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("dranotix_referral", 0);
                                    // A code is saved when none is stored yet or this click is
                                    // newer than the stored saved_at, so an older or equally old
                                    // click never replaces a saved one.
                                    if (sharedPreferences.getString("code", null) == null || sharedPreferences.getLong("saved_at", 0L) < clickedAt) {
                                        ReferralHelper.saveReferrer(clickedAt, context, code);
                                    }
                                }
                            } catch (Throwable e) {
                                // referrer details are optional
                            }
                            // Reached even when reading the details failed, since the catch above
                            // swallows every throwable.
                            ReferralHelper.handleReferrer(context, referrerClient, true);
                            return;
                        case 2:
                        case 3:
                        case 4:
                            ReferralHelper.handleReferrer(context, referrerClient, true);
                            return;
                        default:
                            ReferralHelper.handleReferrer(context, referrerClient, false);
                            return;
                    }
                }
                case 14: {
                    String[] params = new String[2];
                    ListingFilter filter = (ListingFilter) this.target;
                    ResultCallback9 results = (ResultCallback9) this.data;
                    ApiClient2 listingsApi = ApiClient2.INSTANCE;
                    // The query always starts with page and sort; sort is required and
                    // URL-encoded.
                    params[0] = "page=" + this.position;
                    params[1] = HashUtils.concat("sort=", URLEncoder.encode(filter.sort, "UTF-8"));
                    ArrayList query = ListUtils.toMutableList(params);
                    String searchText = filter.query;
                    // Each optional filter is added only when non-null and not blank, URL-encoded.
                    if (searchText != null) {
                        if ((Strings.isBlank(searchText) ? null : searchText) != null) {
                            query.add("q=" + URLEncoder.encode(searchText, "UTF-8"));
                        }
                    }
                    String category = filter.category;
                    if (category != null) {
                        if ((Strings.isBlank(category) ? null : category) != null) {
                            query.add("category=" + URLEncoder.encode(category, "UTF-8"));
                        }
                    }
                    String subcategory = filter.subcategory;
                    if (subcategory != null) {
                        if ((Strings.isBlank(subcategory) ? null : subcategory) != null) {
                            query.add("subcategory=" + URLEncoder.encode(subcategory, "UTF-8"));
                        }
                    }
                    String county = filter.county;
                    if (county != null) {
                        if ((Strings.isBlank(county) ? null : county) != null) {
                            query.add("county=" + URLEncoder.encode(county, "UTF-8"));
                        }
                    }
                    String condition = filter.condition;
                    if (condition != null) {
                        if ((Strings.isBlank(condition) ? null : condition) != null) {
                            query.add("condition=" + URLEncoder.encode(condition, "UTF-8"));
                        }
                    }
                    // Example: page 2, sort new and query red bike give
                    // /api/sella/listings?page=2&sort=new&q=red+bike, since URLEncoder turns
                    // spaces into plus signs.
                    JSONObject response = ApiClient2.getJson("/api/sella/listings?".concat(ListUtils.joinToString(query, "&", null, null, null, 62)));
                    SellaPage page;
                    if (response != null) {
                        Object parsed;
                        try {
                            parsed = ListingPageParser.parse(response);
                        } catch (Throwable e) {
                            parsed = new Failure(e);
                        }
                        // A null response and a parse failure both hand null to the callback.
                        page = (SellaPage) (parsed instanceof Failure ? null : parsed);
                    } else {
                        page = null;
                    }
                    ApiClient2.postToMain(results, page);
                    return;
                }
                case 15: {
                    String emoji = (String) this.target;
                    StatusCallback callback = (StatusCallback) this.data;
                    StatusApi statusApi = StatusApi.INSTANCE;
                    // The emoji is sent form-encoded to the path built around the status id.
                    JSONObject response = ProfileApi.postForm(ConcatHelper.around(this.position, "/meetup/status/", "/react"), "emoji=" + URLEncoder.encode(emoji, "UTF-8"));
                    boolean ok = response != null ? response.optBoolean("ok") : false;
                    StatusApi.MAIN_HANDLER.post(new ActivityUiTask(12, callback, ok));
                    return;
                }
                case 16: {
                    String body = (String) this.target;
                    StatusViewerCallback callback = (StatusViewerCallback) this.data;
                    StatusApi statusApi = StatusApi.INSTANCE;
                    JSONObject response = ProfileApi.postForm(ConcatHelper.around(this.position, "/meetup/status/", "/reply"), "body=" + URLEncoder.encode(body, "UTF-8"));
                    Long conversationId;
                    if (response != null && response.optBoolean("ok")) {
                        // optLong gives 0 when conversationId is missing or unreadable, so only a
                        // positive id reaches the callback and anything else becomes null.
                        long id = response.optLong("conversationId");
                        conversationId = id;
                        if (id <= 0L) {
                            conversationId = null;
                        }
                    } else {
                        conversationId = null;
                    }
                    StatusApi.MAIN_HANDLER.post(new ApiRequest(23, callback, conversationId));
                    return;
                }
                case 17: {
                    String sessionId = (String) this.target;
                    String event = (String) this.data;
                    StatusApi statusApi = StatusApi.INSTANCE;
                    String encodedSessionId = URLEncoder.encode(sessionId, "UTF-8");
                    String encodedEvent = URLEncoder.encode(event, "UTF-8");
                    // The response is ignored and nothing is posted back; position is sent as
                    // creativeId.
                    ProfileApi.postForm("/meetup/status/ads/event", ConcatHelper.startBuilder("sessionId=", encodedSessionId, "&creativeId=", this.position, "&event=").append(encodedEvent).append("&platform=android").toString());
                    return;
                }
                case 18: {
                    String reason = (String) this.target;
                    StatusViewerCallback callback = (StatusViewerCallback) this.data;
                    StatusApi statusApi = StatusApi.INSTANCE;
                    // Same outcome rule as the other reports: a null response counts as failure.
                    JSONObject response = ProfileApi.postForm(ConcatHelper.around(this.position, "/meetup/status/", "/report"), "reason=" + URLEncoder.encode(reason, "UTF-8"));
                    boolean ok = response != null ? response.optBoolean("ok") : false;
                    StatusApi.MAIN_HANDLER.post(new ActivityUiTask(13, callback, ok));
                    return;
                }
                default: {
                    LoadAction action = (LoadAction) this.target;
                    // Every kind outside 0 to 18 ends here, so target must be a LoadAction and
                    // data a TvAd.
                    action.load((TvAd) this.data, this.position);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The throw is only for the compiler; rethrow throws the original throwable itself,
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * The kind comes from the last argument; i becomes position, the string target and the payload
     * data.
     */
    public SwitchTask(int i, String str, ActionPayload actionPayload, int i2) {
        this.kind = i2;
        this.position = i;
        this.target = str;
        this.data = actionPayload;
    }

    /**
     * Builds the kind 0 job; the TaskPayloadUtil argument is not kept.
     */
    public SwitchTask(LegacyStubOwner owner, TaskPayloadUtil taskPayloadUtil, Action action, int i) {
        this.kind = 0;
        this.target = owner;
        this.data = action;
        this.position = i;
    }

    /**
     * The int sits between the two objects here and after them in the next constructor, so the
     * argument order decides which object becomes target.
     */
    public SwitchTask(Object obj, int i, Object obj2, int i2) {
        this.kind = i2;
        this.target = obj;
        this.position = i;
        this.data = obj2;
    }

    public SwitchTask(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.data = obj2;
        this.position = i;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is and the
        // method never returns.
        throw (T) thrown;
    }
}
