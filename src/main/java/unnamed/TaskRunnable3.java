/*
 * Runs one of several tasks on whatever thread executes it, chosen by kind: building an
 * androidx.media3 session notification, connecting a media controller to a session service,
 * uploading a sticker photo as a multipart POST, exporting a video with an overlay and an end
 * card, applying the result of a font download, and reading then uploading a chat photo. The four
 * Object fields are set once by a constructor, and their meaning depends on kind. The kind 5
 * branch reads bytes and then posts a new instance with kind 6 to the UI thread, where the default
 * branch starts the upload. Any Throwable, checked or not, leaves run unchanged through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;
import androidx.media3.session.MediaSessionService;

import com.google.common.primitives.ImmutableIntArray;
import com.google.common.util.concurrent.ListenableFuture;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/**
 * Runnable that performs one of several background or UI tasks, selected by {@link #kind}.
 */
public final class TaskRunnable3 implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 5 each have their own branch. Any other value,
     * including the 6 that the kind 5 branch creates, takes the default branch.
     */
    public final int kind;

    /**
     * Meaning depends on kind. For 0 it is forwarded to TaskRunnable4. For 1 it goes into
     * ControllerInfo. For 2 it becomes the removeBg form value, "1" or "0". For 3 it decides
     * whether the export runs at all. For 4 it says whether the font download succeeded. For 5 and
     * the default branch it is forwarded to the next task.
     */
    public final boolean flag;

    /**
     * Fourth argument slot. For kind 1 it holds the request, for 2 the photo part's Content-Type,
     * for 3 the handle, for 4 the renderFonts holder, and for 5 and 6 the photo name.
     */
    public final Object extra2;

    /**
     * Third argument slot. For kind 0 it holds the custom layout, for 2 the upload filename, for 3
     * the video file, for 4 the editor activity, and for 5 and 6 the MIME type.
     */
    public final Object extra1;

    /**
     * Second argument slot. For kind 2 it holds the photo bytes, for 3 the completion callback,
     * for 4 the font entry, for 5 the content Uri, and for 6 the bytes read from it, which may be
     * null.
     */
    public final Object payload;

    /**
     * Object the branch acts on: the notification holder, service registry, sticker callback,
     * editor activity, text payload or composer host, depending on kind.
     */
    public final Object target;

    /**
     * General constructor that stores each argument in the slot of the same name. The kind 5
     * branch uses it to build the kind 6 follow-up.
     */
    public TaskRunnable3(int kind, Object target, Object payload, Object extra1, Object extra2, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.flag = flag;
    }

    /**
     * Builds a kind 4 task. The parameters land in different slots from their order: p goes to
     * target, entry to payload, activity to extra1 and ref to extra2, which is the layout that
     * case 4 casts back.
     */
    public TaskRunnable3(ObjectRef ref, FontEntry entry, TextPayload p, TimelineEditorActivity activity, boolean z) {
        this.kind = 4;
        this.flag = z;
        this.target = p;
        this.payload = entry;
        this.extra1 = activity;
        this.extra2 = ref;
    }

    /**
     * Builds a kind 3 task. The dst file goes into extra1, and run treats it as the video to hand
     * back unchanged or to overlay and export.
     */
    public TaskRunnable3(TimelineEditorActivity activity, boolean addWatermark, ExportCallback onDone, File dst, String handle) {
        this.kind = 3;
        this.target = activity;
        this.flag = addWatermark;
        this.payload = onDone;
        this.extra1 = dst;
        this.extra2 = handle;
    }

    /**
     * Builds a kind 2 task. The value passed as name is stored in extra2, and run writes it as the
     * Content-Type of the photo part, while fileName becomes the part's filename.
     */
    public TaskRunnable3(ResultCallback9 resultCallback, String fileName, String name, boolean autoRemoveBg, byte[] bytes) {
        this.kind = 2;
        this.target = resultCallback;
        this.payload = bytes;
        this.flag = autoRemoveBg;
        this.extra1 = fileName;
        this.extra2 = name;
    }

    /**
     * Dispatches on the copied fields. Each branch casts the slots to the types that its matching
     * constructor stored, so a mismatched kind fails with ClassCastException, which is rethrown.
     */
    @Override
    public final void run() {
        // Wraps every branch so that checked exceptions from I/O or transcoding leave run
        // unchanged, even though Runnable.run declares none.
        try {
            int i = this.kind;
            boolean z = this.flag;
            Object extra2 = this.extra2;
            Object extra1 = this.extra1;
            Object payload = this.payload;
            Object target = this.target;
            switch (i) {
                case 0:
                    // The holder's state object carries the Context (primary), the
                    // NotificationManager (secondary), the pending artwork callback (tertiary) and
                    // the small icon id (value). Its intents pool builds command intents and
                    // counts request codes, and its runner performs the final posting step.
                    MediaNotificationManager holder = (MediaNotificationManager) target;
                    MediaSession2 session = (MediaSession2) payload;
                    ImmutableList2 customLayout = (ImmutableList2) extra1;
                    NotificationCallback getMediaButtonPreferences = (NotificationCallback) extra2;
                    MessengerIpcClient messengerIpcClient = holder.state;
                    SimplePool simplePool = holder.intents;
                    Context context = (Context) messengerIpcClient.primary;
                    NotificationManager notificationManager = (NotificationManager) messengerIpcClient.secondary;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Notification channels exist only from API 26. The default channel is created
                    // only when getChannel finds none, so later runs reuse it. On API 26 and 27
                    // legacy settings are applied to it before it is registered.
                    if (sdkInt >= 26 && NotificationHelper.getChannel(notificationManager) == null) {
                        NotificationChannel defaultChannel = NotificationHelper.createDefaultChannel(context.getString(R.string.default_notification_channel_name));
                        if (sdkInt <= 27) {
                            NotificationHelper.applyLegacyChannelSettings(defaultChannel);
                        }
                        notificationManager.createNotificationChannel(defaultChannel);
                    }
                    PlayerControl player = session.getPlayer();
                    MediaSessionImpl notificationRequest = session.params;
                    NotificationBuilder notificationBuilder = new NotificationBuilder(context, "default_channel_id");
                    MediaStyle mediaStyle = new MediaStyle(session);
                    CommandSet availableSessionCommands = player.getAvailableCommands();
                    // Decides between the play and the pause variant of the single button for
                    // command 1, taking the request's playWhenReady into account.
                    boolean shouldShowPlayButton = AtomTypeNames.shouldShowPlay(player, notificationRequest.playWhenReady);
                    // hasCommandCode and hasCommandCode2 report whether the custom buttons claim
                    // slot codes 2 and 3. When they do, the custom button replaces the built-in
                    // previous or next button, and the code takes the first claimed buttons to sit
                    // at the front of the list.
                    ColumnBatch actionFactoryAndMediaButtonSlots = Dispatcher.getActionFactoryAndMediaButtonSlots(customLayout, true, true);
                    boolean hasCommandCode = Dispatcher.hasCommand(2, actionFactoryAndMediaButtonSlots);
                    boolean hasCommandCode2 = Dispatcher.hasCommand(3, actionFactoryAndMediaButtonSlots);
                    ArgBuilder builder = new ArgBuilder(4);
                    int slotIndex;
                    if (hasCommandCode) {
                        builder.add((Dispatcher) actionFactoryAndMediaButtonSlots.get(0));
                        slotIndex = 1;
                    } else {
                        // The built-in previous button appears when either command 7 or command 6
                        // is available, and it always sends command 6.
                        int[] previousCommands = {7, 6};
                        if (availableSessionCommands.flags.containsAny(previousCommands)) {
                            DispatcherBuilder previousButton = new DispatcherBuilder(57413);
                            previousButton.setCommand(6);
                            previousButton.title = context.getString(R.string.media3_controls_seek_to_previous_description);
                            builder.add(previousButton.build());
                        }
                        // slotIndex counts how many custom buttons have been placed so far. The
                        // loop at the end appends the rest in their original order.
                        slotIndex = 0;
                    }
                    // Both the play and the pause variant send command 1. Only the icon and the
                    // title differ, and neither is added unless command 1 is available.
                    if (availableSessionCommands.contains(1)) {
                        if (shouldShowPlayButton) {
                            DispatcherBuilder playButton = new DispatcherBuilder(57399);
                            playButton.setCommand(1);
                            playButton.title = context.getString(R.string.media3_controls_play_description);
                            builder.add(playButton.build());
                        } else {
                            DispatcherBuilder pauseButton = new DispatcherBuilder(57396);
                            pauseButton.setCommand(1);
                            pauseButton.title = context.getString(R.string.media3_controls_pause_description);
                            builder.add(pauseButton.build());
                        }
                    }
                    // The built-in next button appears when command 9 or command 8 is available,
                    // and it sends command 8.
                    if (hasCommandCode2) {
                        builder.add((Dispatcher) actionFactoryAndMediaButtonSlots.get(slotIndex));
                        slotIndex++;
                    } else {
                        int[] nextCommands = {9, 8};
                        if (availableSessionCommands.flags.containsAny(nextCommands)) {
                            DispatcherBuilder nextButton = new DispatcherBuilder(57412);
                            nextButton.setCommand(8);
                            nextButton.title = context.getString(R.string.media3_controls_seek_to_next_description);
                            builder.add(nextButton.build());
                        }
                    }
                    // Example: three custom buttons, both slot codes claimed, play available. The
                    // order becomes custom0, play/pause, custom1, custom2, so there are four
                    // buttons.
                    for (; slotIndex < actionFactoryAndMediaButtonSlots.size; slotIndex++) {
                        builder.add((Dispatcher) actionFactoryAndMediaButtonSlots.get(slotIndex));
                    }
                    ColumnBatch commandButtons = builder.build();
                    // Up to three action positions for the compact view, with -1 marking an empty
                    // entry. The defaults array records positions by slot: previous, play/pause,
                    // next.
                    int[] compactViewIndices = new int[3];
                    int[] defaultCompactViewIndices = new int[3];
                    Arrays.fill(compactViewIndices, -1);
                    Arrays.fill(defaultCompactViewIndices, -1);
                    boolean hasCustomCompactIndex = false;
                    // Each button adds exactly one action in order, so buttonPosition is also that
                    // action's index in notificationBuilder.actions, which the compact indices
                    // refer to.
                    for (int buttonPosition = 0; buttonPosition < commandButtons.size; buttonPosition++) {
                        Dispatcher commandButton = (Dispatcher) commandButtons.get(buttonPosition);
                        CustomCommandDescriptor customCommand = commandButton.customCommand;
                        int commandCode = commandButton.commandCode;
                        CharSequence title = commandButton.title;
                        int iconResId = commandButton.iconResId;
                        ImmutableIntArray sessionCommandGroup = commandButton.sessionCommands;
                        ArrayList actions = notificationBuilder.actions;
                        // A custom command becomes an explicit intent to the service's own class,
                        // carrying the action name and extras. The pool's request code is
                        // pre-incremented for each one, so every custom action gets a distinct
                        // PendingIntent. With FLAG_UPDATE_CURRENT, a shared request code would let
                        // a later button overwrite an earlier one's extras.
                        if (customCommand != null) {
                            MediaSessionService mediaSessionService = (MediaSessionService) simplePool.service;
                            Assertions.checkArgument(customCommand.type == 0);
                            IconCompat customIcon = IconCompat.createWithResource(mediaSessionService, iconResId);
                            String action = customCommand.action;
                            Bundle bundle = customCommand.extras;
                            Intent customIntent = new Intent("androidx.media3.session.CUSTOM_NOTIFICATION_ACTION");
                            customIntent.setData(notificationRequest.uri);
                            customIntent.setComponent(new ComponentName(mediaSessionService, mediaSessionService.getClass()));
                            customIntent.putExtra("androidx.media3.session.EXTRAS_KEY_CUSTOM_NOTIFICATION_ACTION", action);
                            customIntent.putExtra("androidx.media3.session.EXTRAS_KEY_CUSTOM_NOTIFICATION_ACTION_EXTRAS", bundle);
                            PendingIntent customPendingIntent = PendingIntent.getService(mediaSessionService, ++simplePool.requestCode, customIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                            actions.add(new NotificationAction(customIcon, title, customPendingIntent));
                        } else {
                            // A non-custom button must carry a player command code. The assertion
                            // fails for one built without it.
                            Assertions.checkState(commandCode != -1);
                            IconCompat commandIcon = IconCompat.createWithResource(context, iconResId);
                            long command = commandCode;
                            MediaSessionService mediaSessionService2 = (MediaSessionService) simplePool.service;
                            // Map the player command to the media key code it is sent as.
                            int keyCode = command == 8 || command == 9 ? 87 : (command == 6 || command == 7) ? 88 : command == 3 ? 86 : command == 12 ? 90 : command == 11 ? 89 : command == 1 ? 85 : 0;
                            // Commands 8 and 9 share a key code, as do 6 and 7. Any unmapped
                            // command yields 0.
                            Intent commandIntent = simplePool.createCommandIntent(session, keyCode);
                            // On API 26 and later, a play/pause button for a player that has not
                            // ended uses the foreground-capable helper. Every other button gets a
                            // service PendingIntent whose request code is the key code, so buttons
                            // with equal key codes share a request code.
                            PendingIntent commandPendingIntent = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && command == 1 && !session.getPlayer().isEnded()) ? NotificationHelper.getForegroundPendingIntent(mediaSessionService2, keyCode, commandIntent) : PendingIntent.getService(mediaSessionService2, keyCode, commandIntent, PendingIntent.FLAG_IMMUTABLE);
                            actions.add(new NotificationAction(commandIcon, title, commandPendingIntent));
                        }
                        // An explicit COMPACT_VIEW_INDEX of 0, 1 or 2 puts this button in that
                        // compact slot. Otherwise the first session command picks a default slot:
                        // 2 goes to slot 0, 1 to slot 1 and 3 to slot 2. A later button with the
                        // same slot overwrites an earlier one.
                        int compactIndex = commandButton.extras.getInt("androidx.media3.session.command.COMPACT_VIEW_INDEX", -1);
                        if (compactIndex >= 0 && compactIndex < 3) {
                            compactViewIndices[compactIndex] = buttonPosition;
                            hasCustomCompactIndex = true;
                        } else if (sessionCommandGroup.get(0) == 2) {
                            defaultCompactViewIndices[0] = buttonPosition;
                        } else if (sessionCommandGroup.get(0) == 1) {
                            defaultCompactViewIndices[1] = buttonPosition;
                        } else if (sessionCommandGroup.get(0) == 3) {
                            defaultCompactViewIndices[2] = buttonPosition;
                        }
                    }
                    // Without explicit compact view indices, fall back to previous / play-pause / next.
                    if (!hasCustomCompactIndex) {
                        // Moves the default entries to the front in slot order. For example,
                        // defaults {-1, 0, 2} become {0, 2, -1}.
                        int filled = 0;
                        for (int slot = 0; slot < 3; slot++) {
                            int defaultIndex = defaultCompactViewIndices[slot];
                            if (defaultIndex != -1) {
                                compactViewIndices[filled] = defaultIndex;
                                filled++;
                            }
                        }
                    }
                    // Cuts the array at the first -1. {0, 2, -1} becomes {0, 2}. For explicit
                    // indices {1, -1, 4}, the gap drops the last entry, leaving {1}.
                    for (int slot = 0; slot < 3; slot++) {
                        if (compactViewIndices[slot] == -1) {
                            compactViewIndices = Arrays.copyOf(compactViewIndices, slot);
                            break;
                        }
                    }
                    mediaStyle.actionIndices = compactViewIndices;
                    // Title and text come from the metadata only when command 18 is available.
                    // Both are passed through truncate.
                    if (player.isCommandAvailable(18)) {
                        MediaMetadata2 mediaMetadata = player.getMediaMetadata();
                        notificationBuilder.contentTitle = NotificationBuilder.truncate(mediaMetadata.title);
                        notificationBuilder.contentText = NotificationBuilder.truncate(mediaMetadata.subtitle);
                        // Artwork that is already loaded is set now. Otherwise a new pending
                        // callback replaces the one on messengerIpcClient.tertiary, and its
                        // listener runs on the request's handler.
                        ListenableFuture loadBitmap = notificationRequest.artworkLoader.load(mediaMetadata);
                        // A null future means there is no artwork to load. Any existing pending
                        // callback gets its loading flag set before this request's artwork is
                        // handled.
                        if (loadBitmap != null) {
                            SessionState2 callback = (SessionState2) messengerIpcClient.tertiary;
                            if (callback != null) {
                                callback.loading = true;
                            }
                            // A finished future is read without blocking. If it was cancelled or
                            // failed, a warning is logged and the notification is built without a
                            // large icon.
                            if (loadBitmap.isDone()) {
                                try {
                                    notificationBuilder.setLargeIcon((Bitmap) FutureUtils.getUninterruptibly(loadBitmap));
                                } catch (CancellationException | ExecutionException e) {
                                    LogUtil.warn("NotificationProvider", "Failed to load bitmap: " + e.getMessage());
                                }
                            } else {
                                // While the artwork is still loading, the notification is built
                                // now without it. The pending callback keeps the builder and
                                // getMediaButtonPreferences for when the listener fires on the
                                // request's handler.
                                SessionState2 pendingCallback = new SessionState2(notificationBuilder, getMediaButtonPreferences);
                                messengerIpcClient.tertiary = pendingCallback;
                                Handler handler = notificationRequest.handler;
                                Objects.requireNonNull(handler);
                                HandlerExecutor handlerExecutor = new HandlerExecutor(handler, 1);
                                loadBitmap.addListener(new CleanupCallback(0, loadBitmap, pendingCallback), handlerExecutor);
                            }
                        }
                    }
                    // The timestamp is computed only when the player is playing, not buffering,
                    // not seekable and at speed exactly 1.0. For example, a current time of 10000
                    // and a last update of 4000 give 6000. Otherwise the large negative constant
                    // acts as a marker for no value.
                    long currentPositionMs = (player.isPlaying() && !player.isBuffering() && !player.isSeekable() && player.getPlaybackParameters().speed == 1.0f) ? System.currentTimeMillis() - player.getLastUpdateTime() : -9223372036854775807L;
                    // With the marker, when falls back to 0 and both the timestamp and the
                    // chronometer are hidden.
                    boolean showWhen = currentPositionMs != -9223372036854775807L;
                    if (!showWhen) {
                        currentPositionMs = 0;
                    }
                    notificationBuilder.notification.when = currentPositionMs;
                    notificationBuilder.showWhen = showWhen;
                    notificationBuilder.usesChronometer = showWhen;
                    // The badge icon type is set only on API 31 and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        notificationBuilder.badgeIconType = 1;
                    }
                    notificationBuilder.contentIntent = notificationRequest.contentIntent;
                    // Dismissing the notification sends the same key code that command 3 maps to,
                    // tagged with the dismissed extra, through a service PendingIntent with
                    // request code 86.
                    Intent dismissIntent = simplePool.createCommandIntent(session, 86).putExtra("androidx.media3.session.NOTIFICATION_DISMISSED_EVENT_KEY", true);
                    PendingIntent deleteIntent = PendingIntent.getService((MediaSessionService) simplePool.service, 86, dismissIntent, PendingIntent.FLAG_IMMUTABLE);
                    notificationBuilder.notification.deleteIntent = deleteIntent;
                    notificationBuilder.setFlag(8, true);
                    notificationBuilder.notification.icon = messengerIpcClient.value;
                    notificationBuilder.setStyle(mediaStyle);
                    notificationBuilder.visibility = 1;
                    notificationBuilder.setFlag(2, false);
                    // Every notification built here shares this group key.
                    notificationBuilder.groupKey = "media3_group_key";
                    // The finished notification is wrapped and handed to the holder's runner
                    // together with this.flag, so posting happens on that executor rather than on
                    // the current thread.
                    Notification build = notificationBuilder.build();
                    TypedDelegate toNotification = new TypedDelegate(build);
                    HandlerThreadExecutor handler3 = holder.runner;
                    handler3.execute(new TaskRunnable4(holder, session, toNotification, this.flag, 1));
                    return;
                case 1:
                    ServiceRegistry registry = (ServiceRegistry) target;
                    MediaControllerInterface callback2 = (MediaControllerInterface) payload;
                    RemoteUser remoteUser = (RemoteUser) extra1;
                    JsonRequest toAdd = (JsonRequest) extra2;
                    // The callback leaves the pending set before any attempt, whether the
                    // connection then succeeds or not.
                    registry.pending.remove(callback2);
                    try {
                        try {
                            // The service is held through a reference whose get can return null.
                            // In that case no session is created, and the code falls through to
                            // callRemoteQuietly.
                            SessionServiceHost mediaSessionService3 = (SessionServiceHost) registry.serviceRef.get();
                            if (mediaSessionService3 != null) {
                                int uid = toAdd.uid;
                                int pid = toAdd.pid;
                                BinderCallbackProxy callbackProxy = new BinderCallbackProxy(callback2, pid);
                                Bundle connectionExtras = toAdd.extras;
                                // The controller's identity combines the remote user with the uid,
                                // pid and extras from the request, plus this.flag and a proxy that
                                // wraps the callback with the pid.
                                ControllerInfo controllerInfo = new ControllerInfo(remoteUser, uid, pid, z, callbackProxy, connectionExtras);
                                // Only a non-null session counts as success. The session is added
                                // to the service, the callback is registered on it, and the method
                                // returns without calling callRemoteQuietly.
                                MediaSession2 addedSession = mediaSessionService3.onGetSession(controllerInfo);
                                if (addedSession != null) {
                                    mediaSessionService3.addSession(addedSession);
                                    addedSession.params.callbacks.register(callback2, controllerInfo);
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            // An Exception is logged and then reaches callRemoteQuietly after the
                            // try. A non-Exception Throwable takes the outer handler, which calls
                            // callRemoteQuietly and rethrows. So every path except success calls
                            // callRemoteQuietly.
                            LogUtil.error("MSessionService", "Failed to add a session to session service", e);
                        }
                    } catch (Throwable e) {
                        PackageUtils.callRemoteQuietly(callback2);
                        throw e;
                    }
                    PackageUtils.callRemoteQuietly(callback2);
                    return;
                case 2:
                    ResultCallback9 stickerCallback = (ResultCallback9) target;
                    byte[] fileBytes = (byte[]) payload;
                    String fileName = (String) extra1;
                    String mime = (String) extra2;
                    ExecutorService stickerExecutor = StickerApi.executor;
                    Object response;
                    try {
                        // A random UUID in the boundary makes it very unlikely to occur inside the
                        // image bytes.
                        String boundary = "----appform-" + UUID.randomUUID();
                        URLConnection openConnection = new URL(AppBackend.url() + "/hub/stickers").openConnection();
                        HttpURLConnection connection = (HttpURLConnection) openConnection;
                        connection.setRequestMethod("POST");
                        // The connection waits 15 s to connect and 40 s for each read. Redirects
                        // are not followed.
                        connection.setConnectTimeout(15000);
                        connection.setReadTimeout(40000);
                        connection.setDoOutput(true);
                        connection.setInstanceFollowRedirects(false);
                        // Attaches the WebView cookie store's cookies for the backend URL, so the
                        // upload carries the same session cookies as web content.
                        String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                        if (cookie != null) {
                            connection.setRequestProperty("Cookie", cookie);
                        }
                        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=".concat(boundary));
                        connection.setRequestProperty("Accept", "application/json");
                        String removeBgPart = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"removeBg\"\r\n\r\n" + (z ? "1" : "0") + "\r\n";
                        Charset charset = Charsets2.utf8;
                        byte[] removeBgBytes = removeBgPart.getBytes(charset);
                        byte[] photoHeaderBytes = ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"photo\"; filename=\"" + fileName + "\"\r\nContent-Type: " + mime + "\r\n\r\n").getBytes(charset);
                        byte[] closingBytes = ("\r\n--" + boundary + "--\r\n").getBytes(charset);
                        // The body length is declared up front as the sum of the four byte arrays,
                        // so the writes below must add up to exactly that length. For example,
                        // parts of 100, 150, 2048 and 50 bytes give 2348.
                        connection.setFixedLengthStreamingMode((long) (removeBgBytes.length + photoHeaderBytes.length + fileBytes.length + closingBytes.length));
                        OutputStream outputStream = connection.getOutputStream();
                        try {
                            outputStream.write(removeBgBytes);
                            outputStream.write(photoHeaderBytes);
                            outputStream.write(fileBytes);
                            outputStream.write(closingBytes);
                        } catch (Throwable e) {
                            CloseUtils.closeQuietly(outputStream, e);
                            throw e;
                        }
                        outputStream.close();
                        // Blocking network I/O happens here, so this branch needs a background
                        // thread. Any Throwable from connecting through reading becomes a Failure
                        // value.
                        response = ProfileApi.readJson(connection);
                    } catch (Throwable e) {
                        response = new Failure(e);
                    }
                    Throwable failure = Result.exceptionOrNull(response);
                    if (failure != null) {
                        Log.e("StickerApi", "createSticker failed", failure);
                    }
                    // A Failure leaves json null, which leads straight to GifResult.FAILED.
                    JSONObject json = (JSONObject) (response instanceof Failure ? null : response);
                    GifResult stickerResult;
                    if (json != null) {
                        Object parsed;
                        try {
                            // "ok" defaults to false, "sticker" is parsed only when present, and
                            // "error" may be null. A parse exception also yields GifResult.FAILED,
                            // so deliver always receives a non-null result.
                            boolean wasSuccessful = json.optBoolean("ok", false);
                            JSONObject stickerJson = json.optJSONObject("sticker");
                            Sticker sticker = stickerJson != null ? StickerParser.parse(stickerJson) : null;
                            String errorString = JsonUtils.optNullableString("error", json);
                            parsed = new GifResult(wasSuccessful, sticker, errorString);
                        } catch (Throwable e) {
                            parsed = new Failure(e);
                        }
                        stickerResult = (GifResult) (parsed instanceof Failure ? null : parsed);
                        if (stickerResult == null) {
                            stickerResult = GifResult.FAILED;
                        }
                    } else {
                        stickerResult = GifResult.FAILED;
                    }
                    StickerApi.deliver(stickerCallback, stickerResult);
                    return;
                case 3:
                    TimelineEditorActivity activity = (TimelineEditorActivity) target;
                    ExportCallback onDone = (ExportCallback) payload;
                    File src = (File) extra1;
                    String handle = (String) extra2;
                    int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    // A destroyed activity ends the task without calling onDone.
                    if (activity.isDestroyed()) {
                        return;
                    }
                    // Without the overlay, the original file goes to onDone straight away, and no
                    // dialog or export runs.
                    if (!z) {
                        onDone.onFinished(src);
                        return;
                    }
                    Uri fromFile = Uri.fromFile(src);
                    CompoundSettings videoMetadata = activity.readVideoMetadata(fromFile);
                    // The non-cancellable dialog with a maximum of 100 stays up while the export
                    // runs. Creating and showing it requires the activity's UI thread.
                    ProgressDialog progressDialog = new ProgressDialog(activity);
                    progressDialog.setMessage("Adding the ClipForge watermark…\nPremium members export without it.");
                    progressDialog.setProgressStyle(1);
                    progressDialog.setMax(100);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    int videoWidth = videoMetadata.width;
                    // Each dimension is clamped to at least 2 and then rounded down to even. For
                    // example, 0 becomes 2, 1 becomes 2 and 1081 becomes 1080.
                    int max = videoWidth < 2 ? 2 : videoWidth;
                    int videoHeight = videoMetadata.height;
                    int max2 = videoHeight < 2 ? 2 : videoHeight;
                    ExportTask exportTask = new ExportTask(progressDialog, activity, src, onDone, 11);
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    File parentFile = src.getParentFile();
                    // The output is written next to the source as its base name plus "_wm.mp4".
                    // Deleting it first stops a leftover file from an earlier run from remaining
                    // in place.
                    File file = new File(parentFile, FileUtils.getBaseName(src).concat("_wm.mp4"));
                    file.delete();
                    // Encoders need even dimensions.
                    int evenWidth = max - (max % 2);
                    int evenHeight = max2 - (max2 % 2);
                    TimedTextRenderer timedTextRenderer = new TimedTextRenderer(evenWidth, evenHeight, activity, handle);
                    MediaClip fromUri = MediaClip.fromUri(Uri.fromFile(src));
                    MediaItemHolderBuilder editedItemBuilder = new MediaItemHolderBuilder(fromUri);
                    Object defaultEffects = EffectSet.DEFAULT;
                    Resolution of = Resolution.of(evenWidth, evenHeight);
                    ColumnBatch overlays = ImmutableList2.of(timedTextRenderer);
                    // The video effects apply the resolution first and then the text overlay. The
                    // audio effect list is empty.
                    List videoEffects = ListUtils.asList(new DrawableProvider[]{of, new OverlayEffect(overlays)});
                    List noAudioEffects = EmptyList.INSTANCE;
                    editedItemBuilder.effects = new EffectSet(noAudioEffects, videoEffects);
                    MediaItemHolder pe = new MediaItemHolder(editedItemBuilder);
                    MediaClipBuilder mediaItemBuilder = new MediaClipBuilder();
                    // Render the end card shown after the video.
                    Bitmap endCard = Bitmap.createBitmap(evenWidth, evenHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(endCard);
                    canvas.drawColor(Color.rgb(18, 10, 31));
                    Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mutin_editor_logo);
                    if (logo != null) {
                        // The logo spans 72% of the shorter side and keeps its aspect ratio. It is
                        // centred horizontally, and its top is set so that it runs from 0.75 of
                        // its height above the middle to 0.25 below. For 1080x1920 with a 500x250
                        // logo: width 777.6, height 388.8, left 151.2, top 668.4.
                        float logoWidth = Math.min(evenWidth, evenHeight) * 0.72f;
                        float logoHeight = (logo.getHeight() * logoWidth) / logo.getWidth();
                        float logoLeft = (evenWidth - logoWidth) / 2.0f;
                        float logoTop = (evenHeight / 2.0f) - (0.75f * logoHeight);
                        canvas.drawBitmap(logo, null, new RectF(logoLeft, logoTop, logoLeft + logoWidth, logoTop + logoHeight), new Paint(2));
                        // The decoded logo is recycled once drawn, since it is no longer needed.
                        logo.recycle();
                    }
                    Paint textPaint = HashUtils.createPaint(1, -1);
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    textPaint.setTypeface(FontDefaults.bold);
                    textPaint.setTextSize(Math.min(evenWidth, evenHeight) * 0.05f);
                    // The handle line is drawn only when the handle is non-blank, at 16% of the
                    // short side below the middle with text at 5%. The footer is drawn at 24%
                    // below the middle with text at 3.4%, in semi-transparent white.
                    if (handle != null && !Strings.isBlank(handle)) {
                        canvas.drawText("@".concat(handle), evenWidth / 2.0f, (evenHeight / 2.0f) + (Math.min(evenWidth, evenHeight) * 0.16f), textPaint);
                    }
                    textPaint.setTypeface(FontDefaults.medium);
                    textPaint.setTextSize(Math.min(evenWidth, evenHeight) * 0.034f);
                    textPaint.setColor(Color.argb(200, 255, 255, 255));
                    canvas.drawText("Made with ClipForge · Studio Hub", evenWidth / 2.0f, (evenHeight / 2.0f) + (Math.min(evenWidth, evenHeight) * 0.24f), textPaint);
                    // The PNG is cached by size, so exports with the same dimensions overwrite the
                    // same file.
                    File file2 = new File(activity.getCacheDir(), "status_video");
                    file2.mkdirs();
                    File file3 = new File(file2, "endcard_" + evenWidth + "x" + evenHeight + ".png");
                    FileOutputStream fileOutputStream = new FileOutputStream(file3);
                    try {
                        endCard.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    } catch (Throwable e) {
                        CloseUtils.closeQuietly(fileOutputStream, e);
                        throw e;
                    }
                    // The stream is closed before the bitmap is recycled, and the file is then
                    // referenced by the image clip.
                    fileOutputStream.close();
                    endCard.recycle();
                    mediaItemBuilder.uri = Uri.fromFile(file3);
                    mediaItemBuilder.mimeType = "image/png";
                    // The end card is a still image clip given a duration through both builders
                    // and rendered at 30 frames per second, at the same resolution as the main
                    // video.
                    mediaItemBuilder.setDurationMs(1000L);
                    MediaClip endCardClip = mediaItemBuilder.build();
                    MediaItemHolderBuilder editedItemBuilder2 = new MediaItemHolderBuilder(endCardClip);
                    editedItemBuilder2.setDuration(1000000L);
                    editedItemBuilder2.frameRate = 30;
                    List endCardEffects = ListUtils.singletonList(Resolution.of(evenWidth, evenHeight));
                    editedItemBuilder2.effects = new EffectSet(noAudioEffects, endCardEffects);
                    // The sequence plays the overlaid video and then the end card, without
                    // looping.
                    MediaItemHolder[] sequenceItems = {pe, new MediaItemHolder(editedItemBuilder2)};
                    SessionState2 eventSequence = new SessionState2(sequenceItems);
                    eventSequence.setLooping(false);
                    ItemSequence clipSequence = new ItemSequence(eventSequence);
                    // doneFlag is shared by the FileCallback listener and the poller, so they
                    // coordinate completion on the main handler.
                    CompletionFlag doneFlag = new CompletionFlag();
                    TransformerBuilder transformerBuilder = new TransformerBuilder(activity);
                    transformerBuilder.configureVideoDefaults();
                    transformerBuilder.configureAudioDefaults();
                    FileCallback fileCallback = new FileCallback(doneFlag, mainHandler, exportTask, file, 0);
                    transformerBuilder.listeners.add(fileCallback);
                    ClipAdapter transformer = transformerBuilder.build();
                    List sequences = ListUtils.singletonList(clipSequence);
                    // The export starts writing to the output file. The first progress poll is
                    // posted 250 ms later on the main looper.
                    transformer.start(new Composition(sequences).build(), file.getAbsolutePath());
                    KeyParameters keyParameters = new KeyParameters();
                    mainHandler.postDelayed(new PollRunnable(doneFlag, transformer, keyParameters, exportTask, mainHandler, 0), 250L);
                    // The running transformer is kept on the activity in activeUpload.
                    activity.activeUpload = transformer;
                    return;
                case 4:
                    TextPayload p = (TextPayload) target;
                    FontEntry entry = (FontEntry) payload;
                    TimelineEditorActivity editor = (TimelineEditorActivity) extra1;
                    ObjectRef renderFonts = (ObjectRef) extra2;
                    int pickRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    // On success the text takes the downloaded font's id and the preview and
                    // timeline are refreshed. On failure a toast names the font.
                    if (z) {
                        p.fontId = entry.id;
                        TimelineEditorActivity.refreshPreviewAndTimeline(editor);
                    } else {
                        Toast.makeText(editor, "Couldn't download ".concat(entry.name), Toast.LENGTH_SHORT).show();
                    }
                    // The action held in renderFonts runs in both outcomes. If it was never set,
                    // throwUninitialized fails with the name "renderFonts".
                    Object renderAction = renderFonts.element;
                    if (renderAction == null) {
                        Checks.throwUninitialized("renderFonts");
                        throw null;
                    }
                    ((Action2) renderAction).invoke();
                    return;
                case 5:
                    ComposerHost fragment = (ComposerHost) target;
                    Uri uri = (Uri) payload;
                    String mimeType = (String) extra1;
                    String photoName = (String) extra2;
                    Object readResult;
                    try {
                        // Reads the whole stream into memory with blocking I/O. A null stream
                        // gives null bytes, and any exception becomes a Failure, which also ends
                        // up as null.
                        InputStream stream = fragment.requireContext().getContentResolver().openInputStream(uri);
                        if (stream == null) {
                            readResult = null;
                        } else {
                            try {
                                readResult = ByteStreams.readAllBytes(stream);
                            } catch (Throwable e) {
                                CloseUtils.closeQuietly(stream, e);
                                throw e;
                            }
                            stream.close();
                        }
                    } catch (Throwable e) {
                        readResult = new Failure(e);
                    }
                    byte[] bytesOrNull = (byte[]) (!(readResult instanceof Failure) ? readResult : null);
                    // requireActivity throws if the fragment is detached, and that error passes
                    // through rethrow. Otherwise the kind 6 follow-up runs on the UI thread with
                    // the same mime, name and flag.
                    Activity hostActivity = fragment.requireActivity();
                    hostActivity.runOnUiThread(new TaskRunnable3(6, fragment, bytesOrNull, mimeType, photoName, this.flag));
                    return;
                default:
                    ComposerHost chatFragment = (ComposerHost) target;
                    byte[] photoBytes = (byte[]) payload;
                    String photoMime = (String) extra1;
                    String photoFileName = (String) extra2;
                    // A null binding means the view is gone, so nothing happens.
                    if (chatFragment.binding != null) {
                        // Unreadable bytes reset the sending state and report the same message
                        // both as a status and as a failed preview result.
                        if (photoBytes == null) {
                            chatFragment.setSending(false);
                            chatFragment.showStatus("Could not read that photo — please try again.", true);
                            chatFragment.onPreviewSendResult("Could not read that photo — please try again.", false);
                            return;
                        }
                        // The extension is the text after the last '/' in the MIME type, or the
                        // whole type when there is no slash. A blank extension falls back to jpg.
                        // For example, "image/png" gives "tv.png" and "" gives "tv.jpg".
                        String extension = Strings.substringAfterLast(photoMime, '/', photoMime);
                        String uploadName = "tv." + String.valueOf(Strings.isBlank(extension) ? "jpg" : extension);
                        ExecutorService backgroundExecutor = WebApi.backgroundExecutor;
                        String sessionId = chatFragment.sessionId;
                        // The session id must be set. Otherwise throwUninitialized fails with the
                        // name "sid".
                        if (sessionId == null) {
                            Checks.throwUninitialized("sid");
                            throw null;
                        }
                        GlobalHandlerSink sink = new GlobalHandlerSink(15);
                        FeedActionHandler resultHandler = new FeedActionHandler(chatFragment, 18);
                        Executor uploadExecutor = WebApi.backgroundExecutor;
                        // The upload runs on the shared background executor, and its result goes
                        // to the FeedActionHandler bound to this fragment.
                        uploadExecutor.execute(new PhotoUploadTask(resultHandler, photoBytes, uploadName, photoMime, photoFileName, sessionId, this.flag, sink));
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally. Writing throw here only tells the compiler that the
            // branch ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable propagates
        // as-is, with its type and stack trace unchanged.
        throw (T) thrown;
    }
}
