/*
 * Routes the results of chat-thread requests back into ChatThreadActivity. Each instance holds the
 * activity and a kind; invoke casts its one argument to the type that kind expects, then updates
 * activity fields, views, toasts or navigation. Some cases chain further work: case 6 submits a
 * status request answered by a kind-16 instance, and case 15 starts an unread-count fetch answered
 * by kind 0. Most cases read activity.binding or activity.adapter and throw through
 * Intrinsics.throwUninitialized while that field is still null, so the screen's views must be set
 * up first.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.chat.ChatVideoPlayerActivity;
import com.dranotix.dranotix.profile.ProfileActivity;
import com.dranotix.dranotix.status.StatusViewerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

/**
 * Result callbacks for ChatThreadActivity; {@code kind} selects which handler runs.
 */
public final class ChatThreadAction implements ResultCallback9 {
    /**
     * Values 0 to 19 select the matching case; any other value falls to the default, which handles
     * a block or unblock result.
     */
    public final int kind;
    public final ChatThreadActivity activity;
    /**
     * Cases 6 and 15 build new instances this way to chain a follow-up request to this activity.
     */
    public ChatThreadAction(ChatThreadActivity activity, int kind) { this.kind = kind; this.activity = activity; }
    /**
     * Each case casts p1 to the type its caller delivers, so pairing a kind with another result
     * type throws ClassCastException. Every path returns KotlinUnit.INSTANCE unless a missing binding or
     * adapter throws.
     */
    @Override
    public final Object invoke(Object p1) {
        ChatThreadActivity activity = this.activity;
        switch(kind) {
            case 0:
            {
                // Case 0 takes the unread count; a null count leaves the badge as it is.
                Integer count = (Integer) p1;
                if (count != null) {
                    ChatScreenViews b2 = activity.binding;
                    if (b2 != null) {
                        b2.bottomNavBinding.navView.setUnreadBadge(count);
                    } else {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    SimpleDateFormat sDF = activity.TIME_FORMAT;
                }
                return KotlinUnit.INSTANCE;
            }
            case 1:
            {
                ChatStartResult r = (ChatStartResult) p1;
                SimpleDateFormat sDF = activity.TIME_FORMAT;
                r.getClass();
                // Case 1: on success the toast confirms the archive and the screen closes; on
                // failure the server's error text is preferred over the fixed fallback.
                if (r.success) {
                    BiometricLoginHelper.showToast(activity, "Conversation archived.");
                    activity.finish();
                } else {
                    BiometricLoginHelper.showToast(activity, r.error != null ? r.error : "Couldn't archive.");
                }
                return KotlinUnit.INSTANCE;
            }
            case 2:
            {
                ChatStartResult result = (ChatStartResult) p1;
                SimpleDateFormat sDF = activity.TIME_FORMAT;
                result.getClass();
                if (result.success) {
                    // Case 2 keeps the screen open and reloads the thread after a successful
                    // delete, unlike case 4, which closes it.
                    activity.reloadThread();
                } else {
                    BiometricLoginHelper.showToast(activity, result.error != null ? result.error : "Couldn't delete — try again.");
                }
                return KotlinUnit.INSTANCE;
            }
            case 3:
            {
                ChatStartResult result = (ChatStartResult) p1;
                SimpleDateFormat sDF = activity.TIME_FORMAT;
                result.getClass();
                String str;
                // Case 3 always shows exactly one toast, the confirmation or the error, and
                // changes nothing else.
                if (result.success) {
                    str = "Report submitted — our team will review it.";
                } else {
                    str = result.error != null ? result.error : "Couldn't submit report.";
                }
                BiometricLoginHelper.showToast(activity, str);
                return KotlinUnit.INSTANCE;
            }
            case 4:
            {
                ChatStartResult result = (ChatStartResult) p1;
                SimpleDateFormat sDF = activity.TIME_FORMAT;
                result.getClass();
                if (result.success) {
                    // Case 4 closes the screen on success.
                    activity.finish();
                } else {
                    BiometricLoginHelper.showToast(activity, result.error != null ? result.error : "Couldn't delete.");
                }
                return KotlinUnit.INSTANCE;
            }
            case 5:
            {
                GifResult gif = (GifResult) p1;
                SimpleDateFormat sDF = activity.TIME_FORMAT;
                gif.getClass();
                // Case 5 reports a sticker-creation result with a toast only.
                String str = gif.success ? "Saved to your stickers" : (gif.error != null ? gif.error : "Couldn't create that sticker — try again.");
                BiometricLoginHelper.showToast(activity, str);
                return KotlinUnit.INSTANCE;
            }
            case 6:
            {
                StatusPreview prev = (StatusPreview) p1;
                SimpleDateFormat sDF = activity.TIME_FORMAT;
                prev.getClass();
                String str = prev.expiresAt;
                // Case 6 refuses a status whose expiry has passed. A null expiresAt, or one
                // parseMillis returns null for, is treated as still live; an expiry equal to the
                // current time counts as expired, since 1000 <= 1000.
                if (str != null) {
                    Long m = TextFormatter.parseMillis(str);
                    if (m != null && ((long)m) <= System.currentTimeMillis()) {
                        BiometricLoginHelper.showToast(activity, "Status unavailable");
                        return KotlinUnit.INSTANCE;
                    }
                }
                StatusApi statusApi = StatusApi.INSTANCE;
                int id = prev.statusId;
                // The request runs on StatusApi.EXECUTOR, and its result comes back through a new
                // kind-16 instance, which opens the viewer or reports the status as unavailable.
                ChatThreadAction cb = new ChatThreadAction(activity, 16);
                StatusApi.EXECUTOR.execute(new MeetupApiTask(id, 8, cb::invoke));
                return KotlinUnit.INSTANCE;
            }
            case 7:
            {
                Sticker s = (Sticker) p1;
                SimpleDateFormat sDF = activity.TIME_FORMAT;
                s.getClass();
                // Case 7 replaces any pending attachment with the sticker; setSendEnabled then
                // receives whether the typed text is non-blank.
                activity.attachment = new StickerAttachment(s);
                activity.showAttachment();
                ChatScreenViews binding = activity.binding;
                if (binding != null) {
                    Editable et = binding.messageInput.getText();
                    activity.setSendEnabled(et != null && !Strings.isBlank(et));
                    activity.updateInputState();
                    activity.updateActionButtons();
                    return KotlinUnit.INSTANCE;
                } else {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
            }
            case 8:
            {
                // Case 8 stores the peer's online flag, then redraws the peer status.
                activity.peerOnline = (Boolean) p1;
                activity.updatePeerStatus();
                return KotlinUnit.INSTANCE;
            }
            case 9:
            {
                // Case 9 removes one media item by position; unboxing a null Integer here would
                // throw NullPointerException.
                int index = (Integer) p1;
                PendingAttachment att = activity.attachment;
                MediaAttachment eA = (att instanceof MediaAttachment) ? (MediaAttachment) att : null;
                // A pending attachment that is not a MediaAttachment is cleared outright.
                if (eA == null) {
                    activity.clearAttachment();
                } else {
                    ArrayList current = ListUtils.toMutableList((Collection) eA.items);
                    // Because index is an int, remove(int) removes by position; an out-of-range
                    // index removes nothing. Example: items [a, b] with index 1 leave [a]; with
                    // index 5 they stay [a, b].
                    if (index >= 0 && index < current.size()) current.remove(index);
                    // Removing the last item clears the attachment rather than keeping an empty
                    // MediaAttachment; otherwise a new MediaAttachment keeps the original isVideo
                    // flag.
                    if (current.isEmpty()) {
                        activity.clearAttachment();
                    } else {
                        activity.attachment = new MediaAttachment(current, eA.isVideo);
                        activity.showAttachment();
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            case 10:
            {
                Uri uri = (Uri) p1;
                SimpleDateFormat sDF = activity.TIME_FORMAT;
                uri.getClass();
                String str = uri.toString();
                str.getClass();

                // Case 10 hands the video's URI as a string under the "video_url" extra.
                Intent i = new Intent(activity, ChatVideoPlayerActivity.class).putExtra("video_url", str);
                i.getClass();
                activity.startActivity(i);
                return KotlinUnit.INSTANCE;
            }
            case 11:
            {
                String route = (String) p1;
                SimpleDateFormat sDF = activity.TIME_FORMAT;
                route.getClass();
                // Case 11: the "chat" route only closes this screen; any other route is left in
                // the static pendingRoute before closing, so it outlives this activity.
                if (route.equals("chat")) {
                    activity.finish();
                    return KotlinUnit.INSTANCE;
                }
                ChatThreadActivity.pendingRoute = route;
                activity.finish();
                return KotlinUnit.INSTANCE;
            }
            case 12:
            {
                String h = (String) p1;
                SimpleDateFormat sDF = activity.TIME_FORMAT;
                h.getClass();

                // Case 12 opens the profile for the handle passed in the "handle" extra.
                Intent i = new Intent(activity, ProfileActivity.class).putExtra("handle", h);
                i.getClass();
                activity.startActivity(i);
                return KotlinUnit.INSTANCE;
            }
            case 13:
            {
                String text = (String) p1;
                SimpleDateFormat sDF = activity.TIME_FORMAT;
                text.getClass();
                ChatScreenViews binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitialized("binding"); 
                    throw null;
                }
                
                // Case 13 inserts text over the current selection. getSelectionStart and
                // getSelectionEnd return -1 when the field has no selection, so both clamp to 0
                // and the text goes at the start.
                int start = Math.max(binding2.messageInput.getSelectionStart(), 0);
                
                ChatScreenViews binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitialized("binding"); 
                    throw null;
                }
                int end = Math.max(binding3.messageInput.getSelectionEnd(), 0);
                
                ChatScreenViews binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitialized("binding"); 
                    throw null;
                }
                Editable editableText = binding4.messageInput.getText();
                if (editableText != null) {
                    // min and max order the range, so a backward selection works: start 5 and end
                    // 2 replace characters 2 to 5; equal ends insert without deleting.
                    editableText.replace(Math.min(start, end), Math.max(start, end), text);
                }
                return KotlinUnit.INSTANCE;
            }
            case 14:
            {
                List list = (List) p1;
                SimpleDateFormat sDF = activity.TIME_FORMAT;
                list.getClass();
                // Case 14 shows cached messages only while the live thread has not loaded; once
                // case 15 sets threadLoaded, late cached data is ignored. Empty lists are ignored
                // too, as are results arriving after the activity is finishing or destroyed.
                if (activity.isFinishing() || activity.isDestroyed() || activity.threadLoaded || list.isEmpty()) {
                    return KotlinUnit.INSTANCE;
                }
                ChatScreenViews binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitialized("binding"); 
                    throw null;
                }
                binding5.loadingView.setVisibility(View.GONE);
                MessageAdapter adapter = activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitialized("adapter"); 
                    throw null;
                }
                SimpleDateFormat adapterFormat = MessageAdapter.TIME_FORMAT;
                // No read or delivered markers are passed for cached messages.
                adapter.setMessages(null, null, list);
                ChatScreenViews binding6 = activity.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitialized("binding"); 
                    throw null;
                }
                // Posting puts ChatThreadTask kind 2 on the list's message queue, so it runs after
                // this handler returns.
                binding6.messageList.post(new ChatThreadTask(activity, 2));
                return KotlinUnit.INSTANCE;
            }
            case 15:
            {
                ChatThreadResult res = (ChatThreadResult) p1;
                SimpleDateFormat sDF = activity.TIME_FORMAT;
                res.getClass();
                
                CallTarget tgt = res.conversation;
                List msgs = res.messages;
                
                // threadLoaded is set before the success check, so even a failed load stops later
                // cached results from case 14 replacing the screen.
                activity.threadLoaded = true;
                ChatScreenViews b4 = activity.binding;
                if (b4 == null) {
                    Intrinsics.throwUninitialized("binding"); 
                    throw null;
                }
                b4.loadingView.setVisibility(View.GONE);
                
                // A failed load, or one without a conversation, shows the error and closes the
                // screen.
                if (!res.ok || tgt == null) {
                    BiometricLoginHelper.showToast(activity, res.error != null ? res.error : "Couldn't load this conversation.");
                    activity.finish();
                    return KotlinUnit.INSTANCE;
                }
                
                String pk = tgt.handle;
                activity.target = tgt;
                // restricted takes the result's blocked flag and blocked takes iBlocked; the
                // default case later toggles these same two fields.
                activity.restricted = res.blocked;
                activity.blocked = res.iBlocked;
                activity.muted = tgt.muted;
                
                String rawAvatarUrl = tgt.avatarUrl;
                
                CharSequence title;
                // With a handle, the title gets a verified badge at 14f and the header opens
                // ClickHandler3 kind 14 for that handle; without one, the header's listener is
                // removed and it is made non-clickable.
                if (pk != null) {
                    ExecutorService badgeExecutor = VerifiedBadges.executor;
                    title = VerifiedBadges.appendBadge(activity, tgt.displayName(), pk, 14.0f);
                } else {
                    title = tgt.displayName();
                }
                
                ChatScreenViews b5 = activity.binding;
                if (b5 == null) {
                    Intrinsics.throwUninitialized("binding"); 
                    throw null;
                }
                b5.titleText.setText(title);
                
                // The leading "@" is dropped so the fallback initial comes from the name itself,
                // e.g. "@ana" gives "ana".
                String stripped = Strings.removePrefix(tgt.displayName(), "@");
                
                ChatScreenViews b6 = activity.binding;
                if (pk != null) {
                    if (b6 == null) {
                        Intrinsics.throwUninitialized("binding"); 
                        throw null;
                    }
                    b6.headerView.setOnClickListener(new ClickHandler3(14, activity, pk));
                } else {
                    if (b6 == null) {
                        Intrinsics.throwUninitialized("binding"); 
                        throw null;
                    }
                    b6.headerView.setOnClickListener(null);
                    
                    ChatScreenViews b7 = activity.binding;
                    if (b7 != null) {
                        b7.headerView.setClickable(false);
                    } else {
                        Intrinsics.throwUninitialized("binding"); 
                        throw null;
                    }
                }
                
                ChatScreenViews b7 = activity.binding;
                if (rawAvatarUrl != null) {
                    if (b7 == null) {
                        Intrinsics.throwUninitialized("binding"); 
                        throw null;
                    }
                    b7.avatarImage.setVisibility(View.VISIBLE);
                    
                    ChatScreenViews b8 = activity.binding;
                    if (b8 == null) {
                        Intrinsics.throwUninitialized("binding"); 
                        throw null;
                    }
                    b8.avatarInitial.setVisibility(View.GONE);
                    
                    BitmapTransformation decorated = AvatarResolver.transformationFor(tgt.avatarStyle);
                    
                    ChatScreenViews b9 = activity.binding;
                    if (b9 == null) {
                        Intrinsics.throwUninitialized("binding"); 
                        throw null;
                    }
                    ImageView avatarView = b9.avatarImage;
                    
                    String absoluteUrl = rawAvatarUrl;
                    if (!StringMatcher.startsWith(rawAvatarUrl, "http://", false) && !StringMatcher.startsWith(rawAvatarUrl, "https://", false)) {
                        absoluteUrl = AppBackend.url().concat(rawAvatarUrl);
                    }
                    
                    ImageLoader2 loader = ImageLoaders.get(avatarView.getContext());
                    ImageRequestBuilder builder = new ImageRequestBuilder(avatarView.getContext());
                    builder.data = absoluteUrl;
                    // filterNotNull drops a null style transformation; the placeholder shows
                    // while the photo loads.
                    builder.transformations = ResourceUtils.immutableList(ArrayUtils.filterNotNull(new BitmapTransformation[] { decorated }));
                    loader.enqueue(DrawableFactory.buildWithPlaceholder(builder, avatarView, R.drawable.bg_image_placeholder));
                } else {
                    if (b7 == null) {
                        Intrinsics.throwUninitialized("binding"); 
                        throw null;
                    }
                    b7.avatarImage.setVisibility(View.GONE);
                    
                    ChatScreenViews b8 = activity.binding;
                    if (b8 == null) {
                        Intrinsics.throwUninitialized("binding"); 
                        throw null;
                    }
                    b8.avatarInitial.setVisibility(View.VISIBLE);
                    
                    ChatScreenViews b9 = activity.binding;
                    if (b9 == null) {
                        Intrinsics.throwUninitialized("binding"); 
                        throw null;
                    }
                    TextView initialTv = b9.avatarInitial;
                    
                    // Without an avatar URL the initial is the first character upper-cased in
                    // Locale.ROOT; an empty name gives "?", e.g. "@" strips to "" and shows "?".
                    String first = Strings.take(1, stripped);
                    initialTv.setText(first.toUpperCase(Locale.ROOT).length() == 0 ? "?" : first.toUpperCase(Locale.ROOT));
                }
                
                MessageAdapter adapter = activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitialized("adapter"); 
                    throw null;
                }
                // peerId is set before the messages are handed to the adapter.
                adapter.peerId = tgt.userId;
                // The adapter gets the conversation's last read and last delivered ids along with
                // the messages.
                adapter.setMessages(tgt.lastReadId, tgt.lastDeliveredId, msgs);
                
                activity.onMessagesLoaded(msgs);
                
                ExecutorService cacheExecutor = ChatCache.executor;
                long tid = activity.threadId;
                Context appCtx = activity.getApplicationContext();
                // The messages go to ChatCache.executor with the application context, so the
                // queued BackgroundTask2 (kind 3) holds no reference to the activity.
                ChatCache.executor.execute(new BackgroundTask2(appCtx, tid, msgs, 3));
                
                ChatScreenViews b10 = activity.binding;
                if (b10 == null) {
                    Intrinsics.throwUninitialized("binding"); 
                    throw null;
                }
                // ChatThreadTask kind 0 is posted to the list, so it runs after the new messages
                // are set.
                b10.messageList.post(new ChatThreadTask(activity, 0));
                
                activity.updateComposer();
                // Unless skipUnreadFetch is set, an unread-count fetch starts, and its result
                // reaches case 0 to update the badge.
                if (!activity.skipUnreadFetch) {
                    ChatThreadAction cb = new ChatThreadAction(activity, 0);
                    FeedApi.fetchAsync(cb);
                }
                return KotlinUnit.INSTANCE;
            }
            case 16:
            {
                StatusGroup rep = (StatusGroup) p1;
                SimpleDateFormat sDF = activity.TIME_FORMAT;
                // Case 16 answers the status request from case 6. The activity may have closed
                // while it ran, so nothing is started then; a null group means the status could
                // not be fetched.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return KotlinUnit.INSTANCE;
                }
                if (rep == null) {
                    BiometricLoginHelper.showToast(activity, "Status unavailable");
                    return KotlinUnit.INSTANCE;
                }
                
                int tab = StatusViewerActivity.DEFAULT_INDEX;
                // The viewer intent gets a one-element list and start index 0.
                Intent i = ConcurrencyUtils.buildStatusIntent(0, activity, ListUtils.listOf(rep));
                activity.startActivity(i);
                return KotlinUnit.INSTANCE;
            }
            case 17:
            {
                long pos = (Long) p1;
                // Case 17 reacts only when the given id matches the audio playing now: progress
                // returns to 0 and the play icon comes back. Other ids change nothing, and
                // unboxing a null Long would throw.
                if (pos == activity.playingAudioId) {
                    ChatScreenViews b5 = activity.binding;
                    if (b5 == null) {
                        Intrinsics.throwUninitialized("binding"); 
                        throw null;
                    }
                    b5.voiceProgress.setProgress(0);
                    ChatScreenViews b6 = activity.binding;
                    if (b6 != null) {
                        b6.voicePlayButton.setImageResource(R.drawable.ic_play_triangle);
                    } else {
                        Intrinsics.throwUninitialized("binding"); 
                        throw null;
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            case 18:
            {
                StickerResult res = (StickerResult) p1;
                SimpleDateFormat sDF = activity.TIME_FORMAT;
                res.getClass();
                // Case 18: a sent sticker logs a "chat_send" analytics event with type "sticker"
                // before the messages refresh.
                if (res.success) {
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                    String str2 = "sticker";
                    Bundle bundle = new Bundle();
                    bundle.putString("type", str2);
                    analytics.logEvent("chat_send", bundle);
                    activity.refreshMessages(true);
                    return KotlinUnit.INSTANCE;
                }
                String err = res.errorMessage;
                BiometricLoginHelper.showToast(activity, err != null ? err : "Couldn't send that sticker.");
                return KotlinUnit.INSTANCE;
            }
            case 19:
            {
                ChatStartResult res = (ChatStartResult) p1;
                SimpleDateFormat sDF = activity.TIME_FORMAT;
                res.getClass();
                if (res.success) {
                    // Case 19 flips muted only after the server confirms, and the toast text
                    // follows the new value.
                    activity.muted = !activity.muted;
                    BiometricLoginHelper.showToast(activity, activity.muted ? "Muted — you won't be notified for this chat." : "Unmuted.");
                } else {
                    BiometricLoginHelper.showToast(activity, res.error != null ? res.error : "Couldn't complete that action.");
                }
                return KotlinUnit.INSTANCE;
            }
            default:
            {
                ChatStartResult res = (ChatStartResult) p1;
                SimpleDateFormat sDF = activity.TIME_FORMAT;
                res.getClass();
                if (res.success) {
                    boolean wasBlocked = activity.blocked;
                    // Default case: blocked flips. restricted becomes false only when unblocking
                    // while restricted was false; otherwise it becomes true. Example: blocking
                    // (wasBlocked false) sets restricted true; unblocking with restricted false
                    // keeps it false.
                    activity.blocked = !wasBlocked;
                    activity.restricted = wasBlocked && !activity.restricted ? false : true;
                    BiometricLoginHelper.showToast(activity, activity.blocked ? "User blocked." : "User unblocked.");
                    // Unblocking reloads the whole thread; blocking only refreshes the composer.
                    if (!activity.blocked) {
                        activity.reloadThread();
                    } else {
                        activity.updateComposer();
                    }
                } else {
                    BiometricLoginHelper.showToast(activity, res.error != null ? res.error : "Couldn't complete that action.");
                }
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
