/*
 * Turns Firebase push messages into system notifications, branching on the "type" data field.
 * "call_cancel" removes a ringing call notification, "call_incoming" posts a full-screen ringing
 * notification with answer and decline actions, "call_missed" replaces the ringing one with a
 * missed-call notice, and any other type becomes a general push. Each call's notifications are
 * identified by a tag plus callId.hashCode(), and ActiveCallId.id records the call currently
 * ringing. General pushes use a conversation notification with a dynamic shortcut on Android 11+
 * and custom RemoteViews below that. Avatars come from a blocking image load that yields a round
 * bitmap or null, with the round launcher icon as a fallback. New tokens go to TokenRegistrar.
 */
package com.dranotix.dranotix;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.IconCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.dranotix.meetup.R;
import com.dranotix.dranotix.call.CallActionReceiver;
import com.dranotix.dranotix.call.CallActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import unnamed.ActiveCallId;
import unnamed.ArrayUtils;
import unnamed.BigTextStyle;
import unnamed.BitmapTransformation;
import unnamed.CallInfo;
import unnamed.CallStyle;
import unnamed.ChatApi;
import unnamed.CircleCropTransformation;
import unnamed.DecoratedCustomViewStyle;
import unnamed.DrawableResizer;
import unnamed.Failure;
import unnamed.HashUtils;
import unnamed.ImageLoaders;
import unnamed.ImageRequest;
import unnamed.ImageRequestBuilder;
import unnamed.IntentFactory;
import unnamed.Intrinsics;
import unnamed.TokenRegistrar;
import unnamed.ListUtils;
import unnamed.Logger2;
import unnamed.MessageCompat;
import unnamed.MessagingStyleCompat;
import unnamed.NotificationAction;
import unnamed.NotificationBuilder;
import unnamed.NotificationChannels;
import unnamed.NotificationContent;
import unnamed.NotifyPendingRunnable;
import unnamed.PayloadReader;
import unnamed.PendingTags;
import unnamed.PersonCompat;
import unnamed.PhoneCall;
import unnamed.RemoteMessage;
import unnamed.ResourceUtils;
import unnamed.ShortcutBuilder;
import unnamed.ShortcutPublisher;
import unnamed.StringMatcher;
import unnamed.Strings;
import unnamed.Strings;
import unnamed.TaskDispatcher2;

// Shows incoming pushes, incoming calls and missed calls as system notifications.
public final class DranotixMessagingService extends FirebaseMessagingService {

    @Override
    public final void onNewToken(String token) {
        ExecutorService executor = TokenRegistrar.executor;
        // The new token is registered first, then syncPending runs with the same application
        // context.
        TokenRegistrar.registerToken(getApplicationContext(), token);
        TokenRegistrar.syncPending(getApplicationContext());
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Both are assigned inside the null checks below, which pick the notification value when
        // it exists.
        String title, body;

        // The notification part is parsed from the raw bundle when not yet present.
        Bundle notificationBundle = remoteMessage.bundle;
        if (remoteMessage.notification == null
                && PayloadReader.isNotificationPayload(notificationBundle)) {
            remoteMessage.notification = new NotificationContent(new PayloadReader(0, notificationBundle));
        }
        NotificationContent notification2 = remoteMessage.notification;
        // Title falls back from the notification part, to the data "title" field, to the app name,
        // so it is never null afterwards.
        if (notification2 == null || (title = notification2.title) == null) {
            title = remoteMessage.getData().get("title");
            if (title == null) {
                title = getString(R.string.app_name);
            }
        }
        Bundle notificationBundle1 = remoteMessage.bundle;
        if (remoteMessage.notification == null
                && PayloadReader.isNotificationPayload(notificationBundle1)) {
            remoteMessage.notification = new NotificationContent(new PayloadReader(0, notificationBundle1));
        }
        NotificationContent notification3 = remoteMessage.notification;
        // Body falls back to the data "body" field and then to an empty string, so later trimming
        // never sees null.
        if (notification3 == null || (body = notification3.body) == null) {
            body = remoteMessage.getData().get("body");
            if (body == null) {
                body = "";
            }
        }
        String url2 = remoteMessage.getData().get("url");
        // Pushes without a url open "/meetup/activity". The same url3 later keys the content
        // PendingIntent and the default notification tag.
        String url3 = url2 == null ? "/meetup/activity" : url2;

        String type = remoteMessage.getData().get("type");
        // A cancel posts nothing and returns whether or not it carries a callId.
        if (Intrinsics.areEqual(type, "call_cancel")) {
            String callId = remoteMessage.getData().get("callId");
            if (callId != null) {
                Log.i("PppCall", "cancel ringing notification ".concat(callId));
                // The ringing marker is cleared only when it names this call, so a cancel for an
                // older call leaves a newer ringing call marked.
                if (Intrinsics.areEqual(ActiveCallId.id, callId)) {
                    ActiveCallId.id = null;
                }
                ((NotificationManager) getSystemService("notification")).cancel("call_incoming", callId.hashCode());
                return;
            }
            return;
        }
        if (Intrinsics.areEqual(type, "call_incoming") || Intrinsics.areEqual(type, "call_missed")) {
            String callId2 = remoteMessage.getData().get("callId");
            // Call messages without a callId are dropped by the return below.
            if (callId2 != null) {
                // The caller handle comes from "peerHandle", then "handle", then the literal
                // "member". It appears without a prefix in URLs and with "@" in visible text.
                String peerHandle = remoteMessage.getData().get("peerHandle");
                if (peerHandle == null) {
                    peerHandle = remoteMessage.getData().get("handle");
                    if (peerHandle == null) peerHandle = "member";
                }
                // 64 dp converted to pixels; for example, density 2.75 gives (int) 176.0 = 176.
                int avSize = (int) (64.0f * getResources().getDisplayMetrics().density);
                Bitmap loadAvatarBitmap = null;
                String avatarUrl = remoteMessage.getData().get("avatar");
                if (avatarUrl != null) {
                    // Only avatar values starting with "http" are loaded; any other value is
                    // treated as absent. The load happens before the missed/incoming split, so
                    // both notifications can use the result.
                    if (!StringMatcher.startsWith(avatarUrl, "http", false)) {
                        avatarUrl = null;
                    }
                    if (avatarUrl != null) {
                        loadAvatarBitmap = loadAvatarBitmap(avSize, avatarUrl);
                    }
                }

                if (!Intrinsics.areEqual(type, "call_incoming")) {
                    // Missed call: remove the ringing notification and show a missed-call one.
                    ActiveCallId.clearStale(this);
                    Log.i("PppCall", "cancel ringing notification ".concat(callId2));
                    if (Intrinsics.areEqual(ActiveCallId.id, callId2)) {
                        ActiveCallId.id = null;
                    }
                    ((NotificationManager) getSystemService("notification")).cancel("call_incoming", callId2.hashCode());

                    // Request codes are callId.hashCode() plus a per-purpose offset: 0 ringer, 1
                    // answer, 2 decline, 3 chat, 4 call back. Intents for the same target within
                    // one call therefore cannot overwrite each other under FLAG_UPDATE_CURRENT.
                    // This chat intent opens "/meetup/<peerHandle>".
                    PendingIntent chatIntent = PendingIntent.getActivity(this, callId2.hashCode() + 3,
                            new Intent(this, MainActivity.class).putExtra("url", "/meetup/".concat(peerHandle))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                    int requestCode = callId2.hashCode() + 4;
                    int defaultState = CallActivity.DEFAULT_STATE;
                    PendingIntent callBackIntent = PendingIntent.getActivity(this, requestCode,
                            IntentFactory.createCallIntent(this, false, null, peerHandle, 20).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                    // The missed notice uses tag "call_missed" with the callId-based id. It never
                    // collides with a ringing notification, and a repeated missed message for one
                    // call replaces the earlier notice.
                    NotificationBuilder notificationBuilder = new NotificationBuilder(this, "calls_missed_v1");
                    notificationBuilder.notification.icon = R.drawable.ic_call;
                    notificationBuilder.color = getColor(R.color.dranotix_accent);
                    notificationBuilder.contentTitle = NotificationBuilder.truncate("@".concat(peerHandle));
                    notificationBuilder.contentText = NotificationBuilder.truncate("Missed audio call");
                    notificationBuilder.category = "missed_call";
                    notificationBuilder.setFlag(16, true);
                    notificationBuilder.contentIntent = chatIntent;
                    ArrayList actions = notificationBuilder.actions;
                    IconCompat callIcon = IconCompat.createWithResource(null, "", R.drawable.ic_call);
                    actions.add(new NotificationAction(callIcon, "Call back", callBackIntent));
                    if (loadAvatarBitmap != null) {
                        notificationBuilder.setLargeIcon(loadAvatarBitmap);
                    }
                    ((NotificationManager) getSystemService("notification")).notify("call_missed", callId2.hashCode(),
                            notificationBuilder.build());
                    return;
                }

                CallInfo callInfo = PhoneCall.currentCall;
                // Nothing is posted when this callId is already the current PhoneCall. This stops
                // a duplicate push from ringing over a call in progress.
                if (Intrinsics.areEqual(callInfo != null ? callInfo.id : null, callId2)) {
                    return;
                }

                ActiveCallId.clearStale(this);
                // Set before posting, so a later call_cancel or call_missed carrying this id
                // clears it.
                ActiveCallId.id = callId2;

                // Full-screen: opens the ringer above the lockscreen.
                int hashCode = callId2.hashCode();
                int defaultState2 = CallActivity.DEFAULT_STATE;
                // The same PendingIntent serves as both the full-screen intent and the content
                // intent, so tapping the notification also opens the ringer.
                PendingIntent fullScreenIntent = PendingIntent.getActivity(this, hashCode,
                        IntentFactory.createCallIntent(this, true, callId2, peerHandle, 16).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                PendingIntent answerIntent = PendingIntent.getActivity(this, callId2.hashCode() + 1,
                        IntentFactory.createAnswerIntent(this, true, callId2, peerHandle, true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                // Decline is a broadcast to CallActionReceiver carrying the callId, so it is
                // handled without opening an activity.
                PendingIntent declineIntent = PendingIntent.getBroadcast(this, callId2.hashCode() + 2,
                        new Intent(this, CallActionReceiver.class).setAction("com.dranotix.dranotix.call.DECLINE")
                        .putExtra("callId", callId2), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                String callerName = "@".concat(peerHandle);
                IconCompat callerIcon = loadAvatarBitmap != null ? IconCompat.createWithBitmap(loadAvatarBitmap) : null;
                PersonCompat person2 = new PersonCompat();
                person2.name = callerName;
                person2.icon = callerIcon;
                person2.key = null;
                person2.isImportant = true;

                NotificationBuilder notificationBuilder2 = new NotificationBuilder(this, "calls_ring_v1");
                notificationBuilder2.notification.icon = R.drawable.ic_call;
                notificationBuilder2.color = getColor(R.color.dranotix_accent);
                notificationBuilder2.contentTitle = NotificationBuilder.truncate("@".concat(peerHandle));
                notificationBuilder2.contentText = NotificationBuilder.truncate("Incoming audio call");
                notificationBuilder2.category = "call";
                notificationBuilder2.priority = 2;
                notificationBuilder2.setFlag(2, true);
                notificationBuilder2.setFlag(16, false);
                notificationBuilder2.timeoutMillis = 50000L;
                notificationBuilder2.fullScreenIntent = fullScreenIntent;
                notificationBuilder2.setFlag(128, true);
                notificationBuilder2.contentIntent = fullScreenIntent;

                Objects.requireNonNull(declineIntent, "declineIntent is required");
                Objects.requireNonNull(answerIntent, "answerIntent is required");
                CallStyle callStyle = new CallStyle(8, false);
                // callerName always begins with "@", so this early return is not reached with
                // names built as above.
                if (TextUtils.isEmpty(callerName)) {
                    Logger2.warn("person must have a non-empty a name");
                    return;
                }
                callStyle.actionType = 1;
                callStyle.person = person2;
                callStyle.answerIntent = answerIntent;
                callStyle.declineIntent = declineIntent;
                notificationBuilder2.setStyle(callStyle);
                if (loadAvatarBitmap != null) {
                    notificationBuilder2.setLargeIcon(loadAvatarBitmap);
                }
                Notification ringNotification = notificationBuilder2.build();
                ringNotification.flags |= 4; // FLAG_INSISTENT: the ringtone repeats until handled
                ((NotificationManager) getSystemService("notification")).notify("call_incoming", callId2.hashCode(),
                        ringNotification);
                return;
            }
            return;
        }

        // For chat URLs a TaskDispatcher2 task is queued on ChatApi's executor. It runs separately
        // from the notification built below.
        if (StringMatcher.startsWith(url3, "/meetup/chat/", false)) {
            ChatApi.executor.execute(new TaskDispatcher2(5));
        }

        // Channels are created before posting on the "dranotix" channel. On Android 8.0 and later a
        // notification on a missing channel is not shown.
        NotificationChannels.ensureChannels(this);

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("url", url3);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The request code is url3.hashCode(), so pushes to the same url share one PendingIntent,
        // and FLAG_UPDATE_CURRENT refreshes its extras.
        PendingIntent contentIntent = PendingIntent.getActivity(this, url3.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // handle is the trimmed data "handle", or null when missing or blank. Null selects the
        // plain big-text layout below.
        String handle = null;
        String rawHandle = remoteMessage.getData().get("handle");
        if (rawHandle != null) {
            String trimmedHandle = Strings.trim(rawHandle).toString();
            if (trimmedHandle.length() > 0) {
                handle = trimmedHandle;
            }
        }
        // reason is the trimmed data "reason" and is never null after this block. An empty reason
        // is later shown as "Update" or omitted.
        String reason = null;
        String rawReason = remoteMessage.getData().get("reason");
        if (rawReason != null) {
            reason = Strings.trim(rawReason).toString();
        }
        if (reason == null) {
            reason = "";
        }
        String type2 = remoteMessage.getData().get("type");
        // A mention is any type containing "_mention". It only affects the sub text on Android
        // 11+.
        boolean mention = type2 != null && StringMatcher.contains(type2, "_mention", false);

        NotificationBuilder notificationBuilder3 = new NotificationBuilder(this, "dranotix");
        notificationBuilder3.notification.icon = R.drawable.ic_notification;
        notificationBuilder3.color = getColor(R.color.dranotix_accent);
        notificationBuilder3.setFlag(16, true);
        notificationBuilder3.contentIntent = contentIntent;
        notificationBuilder3.priority = 1;
        notificationBuilder3.notification.defaults = 1;
        // Without a handle, the notification shows title and body, with the full body in big-text
        // style.
        if (handle == null) {
            notificationBuilder3.contentTitle = NotificationBuilder.truncate(title);
            notificationBuilder3.contentText = NotificationBuilder.truncate(body);
            BigTextStyle bigTextStyle = new BigTextStyle(8, false);
            bigTextStyle.bigText = NotificationBuilder.truncate(body);
            notificationBuilder3.setStyle(bigTextStyle);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+: conversation notification with a shortcut and the sender's avatar.
            int avatarSize = (int) (52.0f * getResources().getDisplayMetrics().density);
            String avatarUrl2 = remoteMessage.getData().get("avatar");
            Bitmap avatar = null;
            if (avatarUrl2 != null) {
                if (!StringMatcher.startsWith(avatarUrl2, "http", false)) {
                    avatarUrl2 = null;
                }
                if (avatarUrl2 != null) {
                    avatar = loadAvatarBitmap(avatarSize, avatarUrl2);
                }
            }
            // Body text is dropped when it is empty, equals the reason, or is a reserved generic
            // word. For example, body "Post" with reason "Liked your post" gives null, so the
            // reason is shown instead.
            String bodyText = Strings.trim(body).toString();
            if (bodyText.length() <= 0 || bodyText.equals(reason) || reservedWords.contains(bodyText)) {
                bodyText = null;
            }
            IconCompat senderIcon;
            if (avatar != null) {
                senderIcon = IconCompat.createWithBitmap(avatar);
            } else {
                senderIcon = IconCompat.createWithResource(this, R.mipmap.ic_launcher_round);
            }
            PersonCompat sender = new PersonCompat();
            sender.name = "@".concat(handle);
            sender.icon = senderIcon;
            sender.key = "handle:".concat(handle);
            sender.isImportant = false;
            // The id "push:<handle>" ties every push from one sender to one long-lived shortcut.
            // The notification references it through shortcutId below.
            String shortcutId = "push:".concat(handle);
            // Any exception from building or publishing the shortcut is swallowed, so the
            // notification is still posted without it.
            try {
                ShortcutBuilder shortcut = new ShortcutBuilder();
                shortcut.context = this;
                shortcut.id = shortcutId;
                shortcut.shortLabel = "@".concat(handle);
                shortcut.longLived = true;
                shortcut.persons = new PersonCompat[]{sender};
                shortcut.icon = senderIcon;
                Intent[] intents = new Intent[1];
                Intent shortcutIntent = new Intent(this, MainActivity.class);
                intents[0] = shortcutIntent;
                shortcutIntent.setAction("android.intent.action.VIEW");
                shortcutIntent.putExtra("url", url3);
                shortcut.intents = intents;
                if (TextUtils.isEmpty(shortcut.shortLabel)) {
                    throw new IllegalArgumentException("Shortcut must have a non-empty label");
                }
                Intent[] shortcutIntents = shortcut.intents;
                if (shortcutIntents == null || shortcutIntents.length == 0) {
                    throw new IllegalArgumentException("Shortcut must have an intent");
                }
                ShortcutPublisher.pushDynamicShortcut(this, shortcut);
            } catch (Throwable ignored) {
            }
            PersonCompat self = new PersonCompat();
            self.name = "You";
            self.icon = null;
            self.key = null;
            self.isImportant = false;
            // The style's own user is "You"; the single message below is attributed to the sender.
            MessagingStyleCompat messagingStyle = new MessagingStyleCompat(self);
            // Message text is the surviving body, else the reason, else "Update". For example,
            // body "Update" and reason "" give bodyText null and then "Update".
            String messageText = bodyText == null ? reason.length() == 0 ? "Update" : reason : bodyText;
            long now = System.currentTimeMillis();
            MessageCompat message = new MessageCompat(messageText, now, sender);
            ArrayList messages = messagingStyle.messages;
            messages.add(message);
            // A fresh style holds only this one message, so the 25-entry cap removes nothing here.
            if (messages.size() > 25) {
                messages.remove(0);
            }
            notificationBuilder3.setStyle(messagingStyle);
            notificationBuilder3.shortcutId = shortcutId;
            notificationBuilder3.category = "msg";
            notificationBuilder3.contentTitle = NotificationBuilder.truncate("@".concat(handle));
            notificationBuilder3.contentText = NotificationBuilder.truncate(bodyText == null ? reason : bodyText);
            if (avatar != null) {
                notificationBuilder3.setLargeIcon(avatar);
            }
            // The reason becomes sub text only for mentions whose body text is shown. When
            // bodyText is null the reason is already the content text, so it is not repeated.
            if (mention && bodyText != null && reason.length() > 0) {
                notificationBuilder3.subText = NotificationBuilder.truncate(reason);
            }
        } else {
            // Older versions: custom layout with the avatar and a small app badge.
            int avatarSize = (int) (52.0f * getResources().getDisplayMetrics().density);
            String avatarUrl3 = remoteMessage.getData().get("avatar");
            Bitmap avatar = null;
            if (avatarUrl3 != null) {
                if (!StringMatcher.startsWith(avatarUrl3, "http", false)) {
                    avatarUrl3 = null;
                }
                if (avatarUrl3 != null) {
                    avatar = loadAvatarBitmap(avatarSize, avatarUrl3);
                }
            }
            // Without a loaded avatar, the round launcher icon is the whole picture and no badge
            // is added. If that also fails, composedAvatar stays null and the layouts get no
            // bitmap.
            Bitmap baseBitmap = avatar != null ? avatar : createFallbackAvatar(avatarSize);
            Bitmap composedAvatar = null;
            if (baseBitmap != null) {
                composedAvatar = Bitmap.createBitmap(avatarSize, avatarSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(composedAvatar);
                canvas.drawBitmap(baseBitmap, 0.0f, 0.0f, null);
                if (avatar != null) {
                    float size = avatarSize;
                    // Example badge geometry: avatarSize 104 gives badgeSize (int) 43.68 = 43 and
                    // a launcher badge of (int)(43 − 6.24) = 36 px. The backing circle has radius
                    // 21.5, centred at 82.5, so it touches the bottom and right edges and leaves
                    // about 3.5 px around the badge.
                    float badgeSize = (int) (0.42f * size);
                    Bitmap badge = createFallbackAvatar((int) (badgeSize - 0.03f * size * 2.0f));
                    if (badge != null) {
                        float badgeRadius = badgeSize / 2.0f;
                        float center = size - badgeRadius;
                        canvas.drawCircle(center, center, badgeRadius, HashUtils.createPaint(1, -1));
                        canvas.drawBitmap(badge, center - badge.getWidth() / 2.0f,
                                center - badge.getHeight() / 2.0f, null);
                    }
                }
            }
            String bodyText = Strings.trim(body).toString();
            if (bodyText.length() <= 0 || bodyText.equals(reason) || reservedWords.contains(bodyText)) {
                bodyText = null;
            }
            // The big and collapsed views are built separately from the same data. Only the big
            // one gets the body row.
            RemoteViews bigViews = buildPushViews(this, handle, reason, composedAvatar, R.layout.notification_push_big);
            if (bodyText != null) {
                bigViews.setTextViewText(R.id.pushBody, bodyText);
                // The body row is shown only when body text survived the
                // filter.
                bigViews.setViewVisibility(R.id.pushBody, View.VISIBLE);
            }
            notificationBuilder3.setStyle(new DecoratedCustomViewStyle(8, false));
            notificationBuilder3.contentView = buildPushViews(this, handle, reason, composedAvatar,
                    R.layout.notification_push);
            notificationBuilder3.bigContentView = bigViews;
            notificationBuilder3.contentTitle = NotificationBuilder.truncate("@".concat(handle));
            notificationBuilder3.contentText = NotificationBuilder.truncate(bodyText != null ? bodyText : reason);
        }
        Notification pushNotification = notificationBuilder3.build();

        // Any failure while looking up the tag or posting is swallowed, so the pending-tag step
        // below still runs.
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
            // The tag is the non-blank data "tag", else PendingTags.tagFor(url3). The id is fixed
            // at 1, so a push replaces an earlier one with the same tag and sits beside pushes
            // with other tags.
            String tag = remoteMessage.getData().get("tag");
            if (tag != null) {
                if (Strings.isBlank(tag)) {
                    tag = null;
                }
                if (tag == null) {
                    PendingTags lock = PendingTags.lock;
                    tag = PendingTags.tagFor(url3);
                }
            } else {
                PendingTags lock2 = PendingTags.lock;
                tag = PendingTags.tagFor(url3);
            }
            notificationManager.notify(tag, 1, pushNotification);
        } catch (Throwable ignored) {
        }

        List pendingTags;
        synchronized (PendingTags.lock) {
            // The pending list is copied under PendingTags.lock, and the runnable receives the
            // copy, so later changes to the shared list do not affect it.
            pendingTags = ListUtils.toMutableList(PendingTags.pending);
        }
        if (!pendingTags.isEmpty()) {
            PendingTags.handler.post(new NotifyPendingRunnable(url3, pendingTags));
        }
    }

    // Loads the avatar as a round bitmap of the given size; null on failure.
    public final Bitmap loadAvatarBitmap(int size, String url) {
        Object bitmap;
        try {
            // The request blocks the calling thread until the image finishes;
            // FirebaseMessagingService calls onMessageReceived off the main thread. The
            // circle-crop transformation makes the result round at size × size.
            ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(this);
            imageRequestBuilder.data = url;
            imageRequestBuilder.size(size, size);
            imageRequestBuilder.allowConversionToBitmap = Boolean.FALSE;
            imageRequestBuilder.transformations = ResourceUtils.immutableList(
                    ArrayUtils.toList(new BitmapTransformation[]{new CircleCropTransformation()}));
            ImageRequest request = imageRequestBuilder.build();
            Drawable drawable = ImageLoaders.executeBlocking(ImageLoaders.get(this), request).getDrawable();
            // A non-bitmap drawable yields null, and any exception becomes a Failure that is
            // returned as null, so callers only need a null check.
            BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
            bitmap = bitmapDrawable != null ? bitmapDrawable.getBitmap() : null;
        } catch (Throwable th) {
            bitmap = new Failure(th);
        }
        return (Bitmap) (bitmap instanceof Failure ? null : bitmap);
    }

    // Generic reasons that are not shown as message text.
    public static final Set reservedWords = ArrayUtils.toSet(new String[]{"Message", "Room", "Post", "Profile", "Status", "Update"});

    /**
     * Fills the handle, reason and avatar views shared by the collapsed and big push layouts. An
     * empty reason displays "Update", and a null bitmap leaves the avatar empty.
     */
    public static final RemoteViews buildPushViews(DranotixMessagingService service, String handle, String reason, Bitmap bitmap, int layoutId) {
        RemoteViews remoteViews = new RemoteViews(service.getPackageName(), layoutId);
        remoteViews.setTextViewText(R.id.pushHandle, "@".concat(handle));
        remoteViews.setTextViewText(R.id.pushReason, reason.length() == 0 ? "Update" : reason);
        remoteViews.setImageViewBitmap(R.id.pushAvatar, bitmap);
        return remoteViews;
    }

    // Round launcher icon as a fallback avatar; null on failure.
    public final Bitmap createFallbackAvatar(int size) {
        Object obj;
        try {
            Drawable drawable = getDrawable(R.mipmap.ic_launcher_round);
            if (drawable != null) {
                // The launcher drawable is scaled to size × size and then drawn through a clamped
                // BitmapShader inside a circle of radius size/2, centred in a new bitmap, so
                // everything outside the circle stays transparent. For example, size 36 gives a
                // circle of radius 18 at (18, 18).
                Bitmap resized = DrawableResizer.resize(drawable, size, size, 4);
                Bitmap roundBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(1);
                paint.setShader(new BitmapShader(resized, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                Canvas canvas = new Canvas(roundBitmap);
                float radius = size / 2.0f;
                canvas.drawCircle(radius, radius, radius, paint);
                obj = roundBitmap;
            } else {
                obj = null;
            }
        } catch (Throwable th) {
            // Exceptions, including Bitmap.createBitmap rejecting a non-positive size, give null,
            // as does a missing launcher drawable.
            obj = new Failure(th);
        }
        return (Bitmap) (obj instanceof Failure ? null : obj);
    }
}
