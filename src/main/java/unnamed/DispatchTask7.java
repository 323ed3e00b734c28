/*
 * Single Runnable that performs one of many small deferred actions, chosen by caseId, on a target
 * object and an argument fixed at construction. Each case casts target and arg to the types it
 * expects, so a caseId must be paired with matching objects or run throws ClassCastException. The
 * actions cover live chat event dispatch, viewer and splash screen updates, media session and
 * controller wiring, delivery of future results, and forwarding of Android playback metrics
 * events. The three-argument constructor always selects case 19. The general constructor accepts
 * any caseId, and any value outside 0 to 28 falls to the view cross-fade at the end.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import android.content.Intent;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.session.MediaSessionService;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.live.LiveViewerActivity;
import com.dranotix.dranotix.tv.LiveAudioService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DispatchTask7 implements Runnable {
    /**
     * Selects the switch branch in run; it never changes after construction.
     */
    public final int caseId;
    /**
     * Object the action operates on; its required type depends on caseId.
     */
    public final Object target;
    /**
     * Second operand of the action, such as a view, JSON event, callback or future list; its type
     * also depends on caseId.
     */
    public final Object arg;

    /**
     * Builds the case-19 task, which null-checks the SessionParams target and then runs the given
     * Runnable.
     */
    public DispatchTask7(SessionParams x, ControllerInfo u, Runnable runnable) {
        this.caseId = 19;
        this.target = x;
        this.arg = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Locals shared by several cases: f is the default volume and i2 the default viewer count
        // and device volume in case 20, and the null liveComment is what onSegmentRemoved receives
        // when there is no comment object.
        int i = this.caseId;
        float f = 1.0f;
        String str = null;
        LiveComment liveComment = null;
        int i2 = 0;
        switch (i) {
            case 0:
                // Case 0 completes the deferred holder from the LiveData's current ObservedValue.
                RequestMetadataBuilder kk = (RequestMetadataBuilder) this.target;
                DeferredHolder x = (DeferredHolder) this.arg;
                androidx.lifecycle.LiveData fe = (androidx.lifecycle.LiveData) kk.source;
                ObservedValue ps = (ObservedValue) fe.getValue();
                // A null LiveData value means nothing has been set yet, so the holder fails with
                // an exception instead of completing with null. A present wrapper completes it
                // with its value, which may itself be null.
                if (ps == null) {
                    x.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
                    return;
                } else {
                    x.set(ps.value);
                    return;
                }
            case 1: {
                // Case 1 pushes the holder's value to the observer stored as the map entry's key.
                Map.Entry entry = (Map.Entry) this.target;
                ObservedValue holder = (ObservedValue) this.arg;
                Observer key = (Observer) entry.getKey();
                // getClass() makes a null holder throw before the observer is called.
                holder.getClass();
                key.onNext(holder.value);
                return;
            }
            case 2:
                ToastStackView vs = (ToastStackView) this.target;
                TextView textView = (TextView) this.arg;
                // Case 2 removes one toast text view from the stack container.
                vs.stackContainer.removeView(textView);
                return;
            case 3: {
                IntHolder f1 = (IntHolder) this.target;
                ResultCallback9 rz = (ResultCallback9) this.arg;
                // Case 3 decrements the counter before notifying, so anything reading it from
                // notifyChanged sees the lowered value.
                f1.value--;
                rz.notifyChanged(0);
                return;
            }
            case 4: {
                IntHolder f1 = (IntHolder) this.target;
                View view = (TextView) this.arg;
                // Resets the counter and hides the view.
                f1.value = 0;
                view.setVisibility(View.GONE);
                return;
            }
            case 5:
                // Case 5 turns one live chat JSON event into a listener call. Each event type maps
                // to a label, count, list, comment or state callback.
                LiveChatClient vt = (LiveChatClient) this.target;
                JSONObject object = (JSONObject) this.arg;
                String str2 = "live";
                LiveStreamListener listener = vt.listener;
                // Events that arrive while no listener is attached are dropped.
                if (listener != null) {
                    String optString = object.optString("type");
                    // org.json optString yields an empty string for a missing type, which matches
                    // no case and is ignored.
                    if (optString != null) {
                        // Dispatches on the string's hashCode and then confirms with equals. A
                        // hash match with a different string returns without doing anything.
                        switch (optString.hashCode()) {
                            case -1889643632:
                                if (optString.equals("guest_joined")) {
                                    CallerInfo parseUser = SocialUserParser.parseUser(object.optJSONObject("user"));
                                    listener.onLabelChanged(parseUser.displayName().concat(" joined the stage"));
                                    return;
                                }
                                return;
                            case -1753869810:
                                if (optString.equals("guest_left")) {
                                    CallerInfo parseUser2 = SocialUserParser.parseUser(object.optJSONObject("user"));
                                    // The optional removed flag picks between the removal and the
                                    // voluntary-leave wording.
                                    listener.onLabelChanged(parseUser2.displayName().concat(object.optBoolean("removed") ? " was removed from the stage" : " left the stage"));
                                    return;
                                }
                                return;
                            case -1268958287:
                                if (optString.equals("follow")) {
                                    CallerInfo parseUser3 = SocialUserParser.parseUser(object.optJSONObject("user"));
                                    listener.onLabelChanged(parseUser3.displayName().concat(" followed"));
                                    return;
                                }
                                return;
                            case -1154529463:
                                if (optString.equals("joined")) {
                                    CallerInfo parseUser4 = SocialUserParser.parseUser(object.optJSONObject("user"));
                                    listener.onLabelChanged(parseUser4.displayName().concat(" joined"));
                                    return;
                                }
                                return;
                            case -1122997398:
                                if (optString.equals("reactions")) {
                                    // A reactions event without a count is reported as 1.
                                    listener.onProgress(object.optInt("count", 1));
                                    return;
                                }
                                return;
                            case -1065084560:
                                // Only milestones whose kind is likes produce a label; other kinds
                                // are ignored.
                                if (optString.equals("milestone") && Intrinsics.areEqual(object.optString("kind"), "likes")) {
                                    long optLong = object.optLong("value");
                                    // Only exact multiples get a suffix. For example, 2000000
                                    // gives 2M, 1500000 gives 1500K (not a whole million but a
                                    // whole thousand), 3000 gives 3K, and 1500 or 999 stay as
                                    // plain digits. The initial "live" value of str2 is always
                                    // overwritten here.
                                    if (optLong >= 1000000 && optLong % ((long) 1000000) == 0) {
                                        str2 = (optLong / ((long) 1000000)) + "M";
                                    } else if (optLong < 1000 || optLong % ((long) 1000) != 0) {
                                        str2 = String.valueOf(optLong);
                                    } else {
                                        str2 = (optLong / ((long) 1000)) + "K";
                                    }
                                    StringBuilder sb5 = new StringBuilder();
                                    sb5.append("🔥 ");
                                    sb5.append(str2);
                                    sb5.append(" likes");
                                    listener.onLabelChanged(sb5.toString());
                                    return;
                                }
                                return;
                            case -613891273:
                                if (optString.equals("supporters")) {
                                    java.util.ArrayList parseLeaderboard = LeaderboardParser.parseLeaderboard(object.optJSONArray("top"));
                                    listener.onItemsLoaded(parseLeaderboard);
                                    return;
                                }
                                return;
                            case 96393:
                                // Only a failed ack is reported. ok defaults to true, so an ack
                                // without that flag is silent.
                                if (optString.equals("ack") && !object.optBoolean("ok", true)) {
                                    String optString2 = object.optString("error");
                                    // A blank or missing error text is replaced with a generic
                                    // message.
                                    if (Strings.isBlank(optString2)) {
                                        optString2 = "Couldn't send that.";
                                    }
                                    listener.onError(optString2);
                                    return;
                                }
                                return;
                            case 110997:
                                if (optString.equals("pin")) {
                                    JSONObject optJSONObject = object.optJSONObject("comment");
                                    listener.onSegmentRemoved(optJSONObject != null ? LiveCommentParser.parse(optJSONObject) : liveComment);
                                    return;
                                }
                                return;
                            case 3172656:
                                // Gift events without a gift object are ignored.
                                if (optString.equals("gift") && object.optJSONObject("gift") != null) {
                                    // qty and combo are both clamped to at least 1. combo defaults
                                    // to qty, so a plain single send has combo equal to qty.
                                    int qty = object.optInt("qty", 1);
                                    if (qty < 1) {
                                        qty = 1;
                                    }
                                    int comboRaw = object.optInt("combo", qty);
                                    int combo = comboRaw < 1 ? 1 : comboRaw;
                                    boolean milestone = object.optBoolean("comboMilestone");
                                    LiveGift gift = LiveGiftParser.parse(object.optJSONObject("gift"));
                                    CallerInfo sender = SocialUserParser.parseUser(object.optJSONObject("sender"));
                                    // The full gift record goes to onStateChanged for every gift
                                    // event, before deciding whether a text label is also shown.
                                    listener.onStateChanged(new PromoData(object.optLong("sendId"), qty, object.optInt("coins"), combo, milestone, gift, sender));
                                    // Combo gifts only announce their first send and milestones
                                    if (gift.combo && combo != qty && !milestone) {
                                        return;
                                    }
                                    // Combo gifts label the running combo count instead of the
                                    // per-send quantity. For example, qty 1 with combo 10 at a
                                    // milestone ends in " ×10". A non-combo gift with qty 3 ends
                                    // in " ×3", and qty 1 gets no suffix.
                                    if (gift.combo) {
                                        qty = combo;
                                    }
                                    listener.onLabelChanged(sender.displayName() + " sent " + gift.name + " " + gift.emoji + (qty > 1 ? StringHelpers.concatIntString(" \u00d7", qty) : ""));
                                    return;
                                }
                                return;
                            case 99162322:
                                if (optString.equals("hello")) {
                                    // The caller's own handle is stored in the static sharedToken,
                                    // which moderation events compare against later. It is only
                                    // replaced when a "you" object is present.
                                    JSONObject optJSONObject2 = object.optJSONObject("you");
                                    if (optJSONObject2 != null) {
                                        LiveChatClient.sharedToken = SocialUserParser.parseUser(optJSONObject2).handle;
                                    }
                                    JSONObject optJSONObject3 = object.optJSONObject("live");
                                    ArrayList arrayList = new ArrayList();
                                    // Entries of "recent" that are not JSON objects are skipped; a
                                    // missing array gives an empty list.
                                    JSONArray optJSONArray = object.optJSONArray("recent");
                                    if (optJSONArray != null) {
                                        int length = optJSONArray.length();
                                        for (int i3 = 0; i3 < length; i3++) {
                                            JSONObject optJSONObject4 = optJSONArray.optJSONObject(i3);
                                            if (optJSONObject4 != null) {
                                                arrayList.add(LiveCommentParser.parse(optJSONObject4));
                                            }
                                        }
                                    }
                                    ArrayList arrayList2 = arrayList;
                                    // Without a "live" object, the viewer count stays 0 and the
                                    // state stays "live". If the object exists but lacks a state,
                                    // optString yields an empty string, which replaces the
                                    // default.
                                    if (optJSONObject3 != null) {
                                        i2 = optJSONObject3.optInt("viewers");
                                    }
                                    if (optJSONObject3 != null) {
                                        String optString3 = optJSONObject3.optString("state");
                                        if (optString3 != null) {
                                            str2 = optString3;
                                        }
                                    }
                                    // muted defaults to false when absent.
                                    listener.onResultReported(i2, str2, arrayList2, object.optBoolean("muted"));
                                    // has("pinned") separates an absent key, which skips the pin
                                    // call, from a present one. A present value that is not an
                                    // object sends null.
                                    if (optJSONObject3 != null && optJSONObject3.has("pinned")) {
                                        JSONObject optJSONObject5 = optJSONObject3.optJSONObject("pinned");
                                        listener.onSegmentRemoved(optJSONObject5 != null ? LiveCommentParser.parse(optJSONObject5) : liveComment);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            case 109400031:
                                if (optString.equals("share")) {
                                    CallerInfo parseUser5 = SocialUserParser.parseUser(object.optJSONObject("user"));
                                    listener.onLabelChanged(parseUser5.displayName().concat(" shared this Live"));
                                    return;
                                }
                                return;
                            case 109757585:
                                if (optString.equals("state")) {
                                    // The raw state string is passed on, empty if the field is
                                    // missing.
                                    String optString4 = object.optString("state");
                                    listener.onNameChanged(optString4);
                                    return;
                                }
                                return;
                            case 454234273:
                                if (optString.equals("viewers")) {
                                    // viewers and comment_removed fall back to 0 when their
                                    // numeric field is missing.
                                    listener.onCountChanged(object.optInt("count"));
                                    return;
                                }
                                return;
                            case 903929472:
                                if (optString.equals("comment_removed")) {
                                    listener.onTimeUpdate(object.optLong("commentId"));
                                    return;
                                }
                                return;
                            case 950398559:
                                if (optString.equals("comment")) {
                                    JSONObject optJSONObject6 = object.optJSONObject("comment");
                                    if (optJSONObject6 != null) {
                                        listener.onSegmentAdded(LiveCommentParser.parse(optJSONObject6));
                                        return;
                                    }
                                    return;
                                }
                                return;
                            case 1091836000:
                                if (optString.equals("removed")) {
                                    listener.onCompleted();
                                    return;
                                }
                                return;
                            case 1434631203:
                                if (optString.equals("settings")) {
                                    // Checks in order: comments off, then followers only, then
                                    // slow mode when slowModeSec is above 0, else open to
                                    // everyone. For example, any other mode with slowModeSec 10
                                    // takes the slow-mode message built from 10.
                                    String optString5 = object.optString("commentsMode");
                                    if (Intrinsics.areEqual(optString5, "off")) {
                                        str = "The host turned comments off";
                                    } else if (Intrinsics.areEqual(optString5, "followers")) {
                                        str = "Only followers can comment now";
                                    } else {
                                        int optInt = object.optInt("slowModeSec");
                                        if (optInt > 0) {
                                            str = Registry.concat(optInt, "Slow mode: one comment every ", "s");
                                        } else {
                                            str = "Comments are open to everyone";
                                        }
                                    }
                                    listener.onPathReady(str);
                                    return;
                                }
                                return;
                            case 1614716783:
                                if (optString.equals("moderation_action")) {
                                    // A remove action calls onDurationChanged with the userId
                                    // whatever user it names. Mute and unmute only reach the
                                    // listener when the named handle equals the handle saved from
                                    // hello, ignoring case.
                                    String optString6 = object.optString("action");
                                    JSONObject optJSONObject7 = object.optJSONObject("user");
                                    if (optJSONObject7 != null) {
                                        str = optJSONObject7.optString("handle");
                                    }
                                    if (Intrinsics.areEqual(optString6, "remove")) {
                                        listener.onDurationChanged(object.optLong("userId"));
                                    }
                                    String str3 = LiveChatClient.sharedToken;
                                    // str stays null when the user object is missing, and
                                    // sharedToken is null before any hello carried "you".
                                    // equalsIgnoreCase(null) is false, so either case skips the
                                    // mute handling.
                                    if (str != null && str.equalsIgnoreCase(str3)) {
                                        if (Intrinsics.areEqual(optString6, "mute")) {
                                            listener.onVisibilityChanged(true);
                                            listener.onError("You've been muted in this Live.");
                                            return;
                                        } else if (Intrinsics.areEqual(optString6, "unmute")) {
                                            listener.onVisibilityChanged(false);
                                            return;
                                        } else {
                                            return;
                                        }
                                    }
                                    return;
                                }
                                return;
                            default:
                                return;
                        }
                    }
                    return;
                }
                return;
            case 6:
                LiveViewerActivity activity = (LiveViewerActivity) this.target;
                View view2 = (View) this.arg;
                // Re-checks the flag at run time, so showing the controls before this runs keeps
                // the view visible.
                if (!activity.controlsVisible) {
                    view2.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            case 7:
                LiveViewerActivity activity2 = (LiveViewerActivity) this.target;
                ExoPlayerHandle nn = (ExoPlayerHandle) this.arg;
                // Case 7 does nothing once the live has ended; otherwise it seeks to the default
                // position before preparing the player again.
                if (!activity2.liveEnded) {
                    nn.seekToDefaultPosition();
                    nn.prepare();
                    return;
                }
                return;
            case 8:
                MainActivity mainActivity = (MainActivity) this.target;
                List list = (List) this.arg;
                boolean z = MainActivity.installChecked;
                // A finishing or destroyed activity gets neither face images nor the cache write.
                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                    ViewGroup left = mainActivity.leftIconRow;
                    // If either icon row is missing, no images load, but the URL list is still
                    // cached below.
                    if (left != null) {
                        ViewGroup right = mainActivity.rightIconRow;
                        if (right != null) {
                            int i4 = 0;
                            // At most 9 URLs are shown. Indexes 0 to 4 fill left-row children 0 to
                            // 4, and indexes 5 to 8 fill right-row children 0 to 3; for example,
                            // index 7 goes to right child 2.
                            for (Object o : ListUtils.take((Iterable) list, 9)) {
                                int i5 = i4 + 1;
                                // The index is negative only after int overflow, which
                                // throwIndexOverflow reports.
                                if (i4 >= 0) {
                                    String str4 = (String) o;
                                    // First five faces go to the left row, the rest to the right row
                                    boolean z2 = i4 < 5;
                                    View childAt = (z2 ? left : right).getChildAt(z2 ? i4 : i4 - 5);
                                    // A child that is not an ImageView is skipped but still uses
                                    // up its index.
                                    ImageView imageView = childAt instanceof ImageView ? (ImageView) childAt : null;
                                    if (imageView != null) {
                                        ImageLoader2 k = ImageLoaders.imageLoader(imageView.getContext());
                                        ImageRequestBuilder ge = new ImageRequestBuilder(imageView.getContext());
                                        ge.data = str4;
                                        ge.target(imageView);
                                        // Each face is loaded into its ImageView with a circle
                                        // crop.
                                        ge.transformations = ArrayUtils.toList(new BitmapTransformation[]{new CircleCropTransformation()});
                                        ge.listener = new SimplePool(mainActivity, i4, 9);
                                        k.enqueue(ge.build());
                                    }
                                    i4 = i5;
                                } else {
                                    ListUtils.throwIndexOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                    // The whole list, not just the first 9, is saved as a JSON array under "urls"
                    // in "splash_faces_cache". apply() writes asynchronously.
                    mainActivity.getSharedPreferences("splash_faces_cache", 0).edit().putString("urls", new JSONArray((Collection<?>) list).toString()).apply();
                    return;
                }
                return;
            case 9:
                LegacyMediaController m = (LegacyMediaController) this.target;
                FormatHolder rw = (FormatHolder) this.arg;
                // Case 9 computes info from the given FormatHolder and the last known info and
                // stores it in pendingInfo, leaving lastInfo as is.
                m.pendingInfo.set(m.buildInfo(rw, m.lastInfo, 0));
                return;
            case 10:
                BitmapSink n = (BitmapSink) this.target;
                SessionToken token = (SessionToken) this.arg;
                // Case 10 creates a controller for the session token and stores it on the sink
                // before any callback is registered.
                FormatHolder rw2 = new FormatHolder(n.context, token);
                n.controller = rw2;
                ControllerCallbackHandler callback = n.callback;
                Handler handler = n.host.handler;
                // The callbacks set rejects a duplicate, so a second registration only logs a
                // warning and returns.
                if (!((Set) rw2.callbacks).add(callback)) {
                    LogUtil.warn("MediaControllerCompat", "the callback has already been registered");
                    return;
                }
                // Without a host handler, new Handler() binds to the current thread's Looper, so
                // this needs a thread that has one.
                if (handler == null) {
                    handler = new Handler();
                }
                callback.setHandler(handler);
                ControllerImpl impl = (ControllerImpl) rw2.impl;
                impl.controller.registerCallback(callback.frameworkCallback, handler);
                // Reading the extra binder and choosing between registering now and queuing happen
                // together under impl.lock.
                synchronized (impl.lock) {
                    RemoteService wb = impl.token.getExtraBinder();
                    if (wb != null) {
                        ExtraCallback extra = new ExtraCallback(callback);
                        impl.extraCallbacks.put(callback, extra);
                        callback.extraCallback = extra;
                        try {
                            // After a successful remote registration, message 13 is posted to the
                            // callback. RemoteException or SecurityException is only logged.
                            wb.registerCallback(extra);
                            callback.post(13, null);
                        } catch (RemoteException | SecurityException e) {
                            LogUtil.error("MediaControllerCompat", "Dead object in registerCallback.", e);
                        }
                    } else {
                        // No extra binder yet; register once the session becomes ready
                        callback.extraCallback = null;
                        impl.pendingCallbacks.add(callback);
                    }
                }
                return;
            case 11:
                MediaListAdapter h = (MediaListAdapter) this.target;
                MediaListListener p = (MediaListListener) this.arg;
                // Case 11 notifies the listener only while the adapter has not been released.
                if (!h.released) {
                    p.onAdapterReady(h);
                    return;
                }
                return;
            case 12:
                ImmediateFuture re = (ImmediateFuture) this.target;
                MediaRequest xz = (PendingMediaRequest) this.arg;
                try {
                    // Case 12 sends the custom action's extras on success. A null result fails
                    // checkNotNull, and cancellation, execution failure or interrupt lead to
                    // sendError.
                    ErrorCode yo = (ErrorCode) ((Future) re).get();
                    Assertions.checkNotNull("SessionResult must not be null", yo);
                    xz.sendResult(yo.extras);
                    return;
                } catch (CancellationException | ExecutionException | InterruptedException e2) {
                    LogUtil.warn("MLSLegacyStub", "Custom action failed", e2);
                    xz.sendError();
                    return;
                }
            case 13:
                BaseFuture z3 = (PlaceholderState) this.target;
                ArrayList arrayList3 = (ArrayList) this.arg;
                // Case 13 cancels the collected futures only when this future's value is a
                // CancellationException. It skips null slots and passes false, so running work is
                // not interrupted.
                if ((z3.value instanceof CancellationException)) {
                    for (int i6 = 0; i6 < arrayList3.size(); i6++) {
                        if (arrayList3.get(i6) != null) {
                            ((ListenableFuture) arrayList3.get(i6)).cancel(false);
                        }
                    }
                    return;
                }
                return;
            case 14:
                // Cases 14 to 18 each forward one android.media.metrics event to the reporter's
                // PlaybackSession, using the report method that matches the event type.
                PlaybackMetricsReporter c = (PlaybackMetricsReporter) this.target;
                TrackChangeEvent trackChangeEvent = (TrackChangeEvent) this.arg;
                c.playbackSession.reportTrackChangeEvent(trackChangeEvent);
                return;
            case 15:
                PlaybackMetricsReporter c2 = (PlaybackMetricsReporter) this.target;
                NetworkEvent networkEvent = (NetworkEvent) this.arg;
                c2.playbackSession.reportNetworkEvent(networkEvent);
                return;
            case 16:
                PlaybackMetricsReporter c3 = (PlaybackMetricsReporter) this.target;
                PlaybackErrorEvent playbackErrorEvent = (PlaybackErrorEvent) this.arg;
                c3.playbackSession.reportPlaybackErrorEvent(playbackErrorEvent);
                return;
            case 17:
                PlaybackMetricsReporter c4 = (PlaybackMetricsReporter) this.target;
                PlaybackMetrics playbackMetrics = (PlaybackMetrics) this.arg;
                c4.playbackSession.reportPlaybackMetrics(playbackMetrics);
                return;
            case 18:
                PlaybackMetricsReporter c5 = (PlaybackMetricsReporter) this.target;
                PlaybackStateEvent playbackStateEvent = (PlaybackStateEvent) this.arg;
                c5.playbackSession.reportPlaybackStateEvent(playbackStateEvent);
                return;
            case 19:
                SessionParams x2 = (SessionParams) this.target;
                Runnable runnable = (Runnable) this.arg;
                // getClass() makes a null target throw before the runnable runs.
                x2.getClass();
                runnable.run();
                return;
            case 20:
                // Case 20 installs a new player. It records the player, attaches a listener kept
                // on the params, notifies controllers, activates the compat session, and then
                // snapshots player state into playerInfo.
                SessionParams x3 = (SessionParams) this.target;
                Event player = (Event) this.arg;
                MediaSessionCore h2 = x3.legacyStub;
                x3.playerWrapper = player;
                SessionPlayerListener listener4 = new SessionPlayerListener(x3, player);
                player.addListener(listener4);
                x3.playerListener = listener4;
                try {
                    // A RemoteException from the broadcast is only logged, so the compat session
                    // is still activated and the snapshot still taken.
                    h2.broadcastCallback.onPlayerChanged(0, player);
                } catch (RemoteException e3) {
                    LogUtil.error("MediaSessionImpl", "Exception in using media1 API", e3);
                }
                ((SessionCompatImpl) h2.sessionCompat.impl).session.setActive(true);
                // Snapshot of the new player's state; unavailable commands fall back to defaults
                FieldSet fieldSet = new FieldSet(player.getPlayerError(), 0, player.createSessionPositionInfo(), player.createPositionInfo(), player.createPositionInfo(), 0, player.getPlaybackParameters(), player.getRepeatMode(), player.getShuffleModeEnabled(), player.getVideoSize(), player.getCurrentTimeline(), 0, player.isCommandAvailable(18) ? player.getPlaylistMetadata() : MediaMetadata2.EMPTY, player.isCommandAvailable(22) ? player.getVolume() : f, 1.0f, player.isCommandAvailable(21) ? player.getAudioAttributes() : RenderConfig.DEFAULT, 0, player.isCommandAvailable(28) ? player.getCurrentCues() : MediaItemList.EMPTY_AT_ZERO, player.getDeviceInfo(), player.isCommandAvailable(23) ? player.getDeviceVolume() : i2, player.isDeviceMuted(), player.getPlayWhenReady(), 1, player.getPlaybackSuppressionReason(), player.getPlaybackState(), player.isPlaying(), player.isLoading(), player.getMediaMetadata(), player.getSeekBackIncrement(), player.getSeekForwardIncrement(), player.getMaxSeekToPreviousPosition(), player.isCommandAvailable(30) ? player.getCurrentTracks() : TrackSelection.EMPTY, player.getTrackSelectionParameters());
                x3.playerInfo = fieldSet;
                // The available commands are published last, after playerInfo already holds the
                // new snapshot.
                x3.onAvailableCommandsChanged(player.getAvailableCommands());
                return;
            case 21:
                SessionParams x5 = (SessionParams) this.target;
                ((PlaceholderState) this.arg).set(x5.currentResult());
                return;
            case 22:
                ImmediateFuture re2 = (ImmediateFuture) this.target;
                ResultReceiver receiver = (ResultReceiver) this.arg;
                ErrorCode yo2;
                try {
                    // Cancellation maps to ErrorCode(1), and execution failure or interrupt to
                    // ErrorCode(-1). Either way the receiver is sent that code with its extras.
                    ErrorCode yo3 = (ErrorCode) ((Future) re2).get();
                    Assertions.checkNotNull("SessionResult must not be null", yo3);
                    yo2 = yo3;
                } catch (CancellationException e4) {
                    LogUtil.warn("MediaSessionLegacyStub", "Custom command cancelled", e4);
                    yo2 = new ErrorCode(1);
                } catch (ExecutionException | InterruptedException e5) {
                    LogUtil.warn("MediaSessionLegacyStub", "Custom command failed", e5);
                    yo2 = new ErrorCode(-1);
                }
                receiver.send(yo2.resultCode, yo2.extras);
                return;
            case 23:
                SessionParams x4 = (SessionParams) this.target;
                Intent intent = (Intent) this.arg;
                // Case 23 uses the notification controller when one exists. Otherwise it builds a
                // controller attributed to the intent component's package, or to the
                // MediaSessionService class name when the intent has no component.
                ControllerInfo u = x4.getNotificationController();
                if (u == null) {
                    String packageName = intent.getComponent() == null ? "androidx.media3.session.MediaSessionService" : intent.getComponent().getPackageName();
                    u = new ControllerInfo(new RemoteUser(-1, packageName, -1), 1009000300, 8, false, null, Bundle.EMPTY);
                }
                // A media button intent that the session does not handle is only logged at debug
                // level.
                if (!x4.onMediaButtonEvent(u, intent)) {
                    LogUtil.debug("MSessionService", "Ignored unrecognized media button intent.");
                    return;
                }
                return;
            case 24:
                MediaSessionService service = (LiveAudioService) this.target;
                MessengerIpcClient ay = (MessengerIpcClient) this.arg;
                // Stores the client on the service as its listener.
                service.setListener(ay);
                return;
            case 25:
                MediaSessionStub w = (MediaSessionStub) this.target;
                IInterface listener2 = (MediaControllerInterface) this.arg;
                ConnectedControllers d = w.manager;
                // Case 25 finds the controller by the listener's binder and removes it; unknown
                // binders are ignored.
                ControllerInfo u2 = d.getController(listener2.asBinder());
                if (u2 != null) {
                    d.removeController(u2);
                    return;
                }
                return;
            case 26:
                MediaSessionStub w2 = (MediaSessionStub) this.target;
                ControllerInfo u3 = (ControllerInfo) this.arg;
                // Case 26 asks the manager to disconnect the given controller.
                w2.manager.disconnect(u3);
                return;
            case 27:
                ((Resolver3) this.target).accept((MediaSourceEventListener) this.arg);
                return;
            case 28:
                ((ResultCallback9) this.target).invoke(this.arg);
                return;
            default:
                // Any other caseId cross-fades between two views. It hides the target and restores
                // its alpha to 1, then fades the other view in from 0 to 1 over 140 ms.
                View view3 = (View) this.target;
                View part = (View) this.arg;
                view3.setVisibility(View.GONE);
                view3.setAlpha(1.0f);
                // Alpha is set to 0 before the view becomes visible, so it does not show at full
                // opacity before the fade starts.
                part.setAlpha(0.0f);
                part.setVisibility(View.VISIBLE);
                part.animate().alpha(1.0f).setDuration(140L).start();
                return;
        }
    }

    /**
     * General constructor. The caller must pass a target and arg of the types that the chosen case
     * casts to.
     */
    public DispatchTask7(int caseId, Object target, Object arg) {
        this.caseId = caseId;
        this.target = target;
        this.arg = arg;
    }
}
