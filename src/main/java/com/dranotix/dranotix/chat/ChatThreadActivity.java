package com.dranotix.dranotix.chat;

import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.ActionMode;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranotix.meetup.R;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.ActionDispatcher2;
import unnamed.ApiRequestTask;
import unnamed.BackgroundTask2;
import unnamed.BaseActivity;
import unnamed.CallTarget;
import unnamed.ChatCache;
import unnamed.ChatApi;
import unnamed.ChatMediaUploader;
import unnamed.ChatMenuClickListener;
import unnamed.ChatMessage;
import unnamed.ChatPageLoader;
import unnamed.ChatPinRunnable;
import unnamed.ChatScreenViews;
import unnamed.ChatStartResult;
import unnamed.ChatThreadAction;
import unnamed.ChatThreadAction2;
import unnamed.ChatThreadTask;
import unnamed.ClickHandler3;
import unnamed.ClipUriInsetsListener;
import unnamed.DateLabels;
import unnamed.DispatchRunnable;
import unnamed.EditorActionDispatcher;
import unnamed.EmojiGifStickerPanel;
import unnamed.EmptyList;
import unnamed.ChatMediaStore;
import unnamed.IntHolder;
import unnamed.ProgressTracker;
import unnamed.MediaAttachment;
import unnamed.MediaConfigFactory;
import unnamed.MediaSendCallback;
import unnamed.MediaUpload;
import unnamed.MediaUploadTask;
import unnamed.MessageAdapter;
import unnamed.MessageSelection;
import unnamed.NamedTask;
import unnamed.Pair2;
import unnamed.PendingAttachment;
import unnamed.ResultCallback9;
import unnamed.OnlineStatusTask;
import unnamed.SendStickerTask;
import unnamed.StickerAttachment;
import unnamed.SwitchCallback;
import unnamed.SwitchingConsumer;
import unnamed.TimelineActionHandler2;
import unnamed.TypingIndicatorTask;
import unnamed.VideoThumbnailTask;
import unnamed.VoiceNote;

/**
 * One conversation. Opened from the chat inbox, a profile, a status or a push with the extra
 * "conversation_id"; shows the thread's messages and sends text, photos, videos, files, voice
 * notes and video notes to it, with the other person's presence in the header.
 */
public final class ChatThreadActivity extends BaseActivity {
    /** Day headers: "Mar 4, 2026". */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMM d, yyyy", Locale.US);
    /** Message times: "2:05 PM". */
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("h:mm a", Locale.US);
    /** Server timestamps (UTC), as the thread endpoint sends them. */
    public static final SimpleDateFormat TIMESTAMP_FORMAT;
    static {
        TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        TIMESTAMP_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /** Report reasons: the key the server takes and the label shown. */
    public static final Pair2[] REPORT_REASONS = {
            new Pair2("spam", "Spam or scam"),
            new Pair2("harassment", "Harassment or bullying"),
            new Pair2("inappropriate", "Inappropriate content"),
            new Pair2("impersonation", "Pretending to be someone else"),
            new Pair2("other", "Something else"),
    };
    /** A main tab the app should show when this screen closes (read by MainActivity). */
    public static String pendingRoute;

    /** Presence is asked for this often while the screen is shown. */
    public static final long PRESENCE_INTERVAL_MS = 15000L;
    /** New messages and the other person's typing are asked for this often while shown. */
    public static final long POLL_INTERVAL_MS = 3000L;
    /** "Typing" is told to the other side at most this often. */
    public static final long TYPING_INTERVAL_MS = 3000L;

    public long conversationId;
    public long threadId;
    public ChatScreenViews binding;
    public MessageAdapter adapter;
    public CallTarget target;
    /** Who the call button dials; set once the thread loads. */
    public MessageSelection selection;
    /** True when the other person blocked the viewer: nothing can be sent. */
    public boolean restricted;
    /** True when the viewer blocked the other person. */
    public boolean blocked;
    public boolean muted;
    public Boolean peerOnline;
    public boolean threadLoaded;
    public boolean skipUnreadFetch;
    public boolean sending;
    public PendingAttachment attachment;
    public ChatMessage replyTarget;
    public ChatMessage editTarget;
    public boolean replyMode;
    public boolean selectionMode;
    public ActionMode actionMode;
    public EmojiGifStickerPanel stickerPanel;
    public boolean stickerPanelOpen;
    public boolean launchingPicker;
    /** The voice message playing, or -1. */
    public long playingAudioId = -1L;
    public long activeAudioId = -1L;
    public Object audioState;
    public int listBottomSpacing;
    public int extraBottomPadding;

    /** Video note screen; its result carries the recorded file. */
    public ActivityResultLauncher<Intent> launcher;
    public ActivityResultLauncher galleryLauncher;
    public ActivityResultLauncher mediaLauncher;
    public ActivityResultLauncher<String> audioLauncher;
    public ActivityResultLauncher<String> fileLauncher;
    public ActivityResultLauncher<Uri> cameraLauncher;
    public Uri pendingPhoto;
    /** "Save" on a file: the message's media URL waits here while the user picks where to save. */
    public String pendingSaveSource;
    public ActivityResultLauncher<String> saveLauncher;

    public MediaRecorder recorder;
    public File recordingFile;
    public long recordingStartedAt;
    public long typingSentAt;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable presencePoll = new Runnable() {
        @Override
        public void run() {
            requestPresence();
            handler.postDelayed(this, PRESENCE_INTERVAL_MS);
        }
    };
    private final Runnable messagePoll = new Runnable() {
        @Override
        public void run() {
            pollMessages();
            handler.postDelayed(this, POLL_INTERVAL_MS);
        }
    };
    /** Back leaves selection mode first. */
    private final androidx.activity.OnBackPressedCallback selectionBack = new androidx.activity.OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            exitActionMode();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        conversationId = getIntent().getLongExtra("conversation_id", -1L);
        threadId = conversationId;
        if (conversationId <= 0) {
            Toast.makeText(this, "Couldn't load this conversation.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_chat_thread);
        binding = ChatScreenViews.bind(findViewById(R.id.chatRoot));
        skipUnreadFetch = binding.bottomNavBinding == null;
        // A tab of the bottom bar closes the thread; the main screen then shows that tab (ChatThreadAction 11).
        binding.bottomNavBinding.navView.setActiveTarget("chat");
        binding.bottomNavBinding.navView.setLoggedIn(true);
        binding.bottomNavBinding.navView.setOnItemClick(new ChatThreadAction(this, 11));

        adapter = new MessageAdapter(
                new ActionDispatcher2(1, this, ChatThreadActivity.class, "sendReaction", "sendReaction", 0, 0, 0),
                new ActionDispatcher2(1, this, ChatThreadActivity.class, "showMessageMenu", "showMessageMenu", 0, 0, 1),
                new ActionDispatcher2(1, this, ChatThreadActivity.class, "openMedia", "openMedia", 0, 0, 2),
                new ChatThreadAction(this, 12),
                new ChatThreadAction(this, 6),
                new ActionDispatcher2(1, this, ChatThreadActivity.class, "scrollToMessage", "scrollToMessage", 0, 0, 3),
                new ChatThreadAction(this, 10),
                new ActionDispatcher2(1, this, ChatThreadActivity.class, "updateSelectionBar", "updateSelectionBar", 0, 0, 4),
                new ChatThreadAction2(this, 4));
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setStackFromEnd(true);
        binding.suggestionList.setLayoutManager(layout);
        binding.suggestionList.setAdapter(adapter);

        findViewById(R.id.chatBack).setOnClickListener(new ChatMenuClickListener(this, 1));
        findViewById(R.id.chatMenu).setOnClickListener(new ChatMenuClickListener(this, 2));
        findViewById(R.id.chatCall).setOnClickListener(new ChatMenuClickListener(this, 3));
        findViewById(R.id.chatVideoNote).setOnClickListener(new ChatMenuClickListener(this, 4));
        findViewById(R.id.chatForward).setOnClickListener(new ChatMenuClickListener(this, 6));
        findViewById(R.id.chatAttach).setOnClickListener(new ChatMenuClickListener(this, 8));
        binding.deleteButton.setOnClickListener(new ChatMenuClickListener(this, 9));
        binding.headerView.setOnClickListener(new ChatMenuClickListener(this, 5));
        binding.messageInput.setOnEditorActionListener(new EditorActionDispatcher(1, this));
        ViewCompat.setOnReceiveContentListener(binding.messageInput, new String[]{"image/*"}, new ClipUriInsetsListener(0, this));
        // The emoji button's panel: emoji go into the text, a picked GIF or sticker is attached.
        stickerPanel = new EmojiGifStickerPanel(this, new ChatThreadAction(this, 13), new ChatThreadAction(this, 7),
                new ChatThreadAction2(this, 1), new ChatThreadAction2(this, 2), null, 96);
        ((android.view.ViewGroup) binding.overlay).addView(stickerPanel.rootLayout, -1, -1);
        findViewById(R.id.chatSend).setOnClickListener(v -> sendMessage());
        findViewById(R.id.chatReplyClose).setOnClickListener(v -> {
            if (editTarget != null) {
                exitEditMode();
            } else {
                clearReply();
            }
        });
        findViewById(R.id.chatVoice).setOnClickListener(v -> toggleVoiceRecording());
        watchText(binding.messageInput, s -> {
            updateInputState();
            updateActionButtons();
            sendTyping(s);
        });
        getOnBackPressedDispatcher().addCallback(this, selectionBack);

        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            String path = data != null ? data.getStringExtra("path") : null;
            if (result.getResultCode() == RESULT_OK && path != null) {
                ChatMessage reply = replyTarget;
                ChatMediaStore.EXECUTOR.execute(new VideoThumbnailTask(this, new File(path), -System.currentTimeMillis(),
                        reply != null ? reply.id : null, data.getLongExtra("durationMs", 0L), reply));
            }
        });
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(), uris -> {
            launchingPicker = false;
            if (uris != null && !uris.isEmpty()) {
                String type = getContentResolver().getType(uris.get(0));
                attachment = new MediaAttachment(new ArrayList<>((List) uris), type != null && type.startsWith("video/"));
                showAttachment();
            }
        });
        mediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            launchingPicker = false;
            if (uri != null) {
                attachUri(uri, "");
            }
        });
        audioLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                attachUri(uri, "");
            }
        });
        fileLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                attachUri(uri, "");
            }
        });
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), taken -> {
            launchingPicker = false;
            if (Boolean.TRUE.equals(taken) && pendingPhoto != null) {
                attachUri(pendingPhoto, "");
            }
            pendingPhoto = null;
        });
        saveLauncher = registerForActivityResult(new ActivityResultContracts.CreateDocument("*/*"), uri -> {
            String source = pendingSaveSource;
            pendingSaveSource = null;
            if (uri != null && source != null) {
                new Thread(new DispatchRunnable(this, source, uri, 10)).start();
            }
        });

        updateComposer();
        // The messages cached at the last visit show while the thread loads (ChatThreadAction 14).
        ChatCache.executor.execute(new BackgroundTask2(getApplicationContext(), threadId, new ChatThreadAction(this, 14), 2));
        reloadThread();
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(presencePoll);
        handler.postDelayed(messagePoll, POLL_INTERVAL_MS);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(presencePoll);
        handler.removeCallbacks(messagePoll);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        stopRecording(false);
        super.onDestroy();
    }

    // ── Loading ──

    /** Loads the whole thread again; the result comes back through {@link ChatThreadAction} 15. */
    public void reloadThread() {
        if (binding != null) {
            binding.loadingView.setVisibility(View.VISIBLE);
        }
        ChatApi.executor.execute(new ChatPinRunnable(threadId, getIntent().getBooleanExtra("preview", false), new ChatThreadAction(this, 15), 1));
    }

    /** Fetches the latest messages; {@code quiet} keeps the loading spinner hidden. */
    public void refreshMessages(boolean quiet) {
        if (!quiet && binding != null) {
            binding.loadingView.setVisibility(View.VISIBLE);
        }
        ChatApi.executor.execute(new ChatPinRunnable(threadId, getIntent().getBooleanExtra("preview", false), new ChatThreadAction(this, 15), 1));
    }

    /** After a load: remembers who the call button dials and scrolls to the newest message. */
    public void onMessagesLoaded(List messages) {
        CallTarget t = target;
        selection = t != null && t.handle != null ? new MessageSelection(t.handle, t.avatarUrl) : null;
        if (!messages.isEmpty()) {
            binding.suggestionList.scrollToPosition(adapter.getItemCount() - 1);
        }
        requestPresence();
    }

    /** Messages fetched by a poll; the adapter has merged them already. */
    public void onMessagesFetched(ArrayList messages) {
    }

    /**
     * Asks for messages newer than the newest shown, and whether the other person is typing; the
     * answer goes to {@link TimelineActionHandler2} 1.
     */
    public void pollMessages() {
        if (!threadLoaded || target == null) {
            return;
        }
        long since = 0L;
        for (ChatMessage m : adapter.source) {
            since = Math.max(since, m.id);
        }
        for (ChatMessage m : adapter.messages) {
            since = Math.max(since, m.id);
        }
        ChatApi.executor.execute(new ApiRequestTask(new TimelineActionHandler2(1, this, false), threadId, since, 1));
    }

    /** Tells the other side the user is typing, at most once every {@link #TYPING_INTERVAL_MS}. */
    public void sendTyping(Editable text) {
        long now = System.currentTimeMillis();
        if (text == null || text.length() == 0 || editTarget != null || now - typingSentAt < TYPING_INTERVAL_MS) {
            return;
        }
        typingSentAt = now;
        ChatApi.executor.execute(new TypingIndicatorTask(threadId, 1));
    }

    /** Asks whether the other person is online, or when they were last seen; SwitchCallback 6 shows it under the name. */
    public void requestPresence() {
        CallTarget t = target;
        if (t == null) {
            return;
        }
        ChatApi.executor.execute(new OnlineStatusTask(0, new SwitchCallback(6, t.handle, this), Collections.singletonList(t.handle)));
    }

    /** The other person's presence changed: their line under the name is asked for again. */
    public void updatePeerStatus() {
        requestPresence();
    }

    // ── Composer ──

    /** Blocked either way: the composer is hidden; otherwise it follows the typed text. */
    public void updateComposer() {
        View composer = findViewById(R.id.chatComposer);
        composer.setVisibility(restricted || blocked ? View.GONE : View.VISIBLE);
        updateInputState();
        updateActionButtons();
    }

    public void updateInputState() {
        Editable text = binding.messageInput.getText();
        boolean hasText = text != null && text.toString().trim().length() > 0;
        setSendEnabled(!sending && (hasText || attachment != null));
    }

    /** The voice and video-note buttons show only while there is nothing to send. */
    public void updateActionButtons() {
        Editable text = binding.messageInput.getText();
        boolean empty = (text == null || text.toString().trim().isEmpty()) && attachment == null;
        findViewById(R.id.chatVoice).setVisibility(empty || recorder != null ? View.VISIBLE : View.GONE);
        findViewById(R.id.chatVideoNote).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public void setSendEnabled(boolean enabled) {
        View send = findViewById(R.id.chatSend);
        send.setEnabled(enabled);
        send.setAlpha(enabled ? 1.0f : 0.4f);
    }

    public void setSending(boolean busy) {
        sending = busy;
        updateInputState();
    }

    /** Keeps the list clear of the composer when a panel opens under it. */
    public void updateInputAnchor() {
        int bottom = (stickerPanelOpen ? binding.overlay.getHeight() : 0) + listBottomSpacing + extraBottomPadding;
        binding.suggestionList.setPadding(0, binding.suggestionList.getPaddingTop(), 0, bottom);
    }

    public void hideEmojiPanel() {
        stickerPanelOpen = false;
        binding.overlay.setVisibility(View.GONE);
        binding.deleteButton.setImageResource(R.drawable.ic_emoji);
        binding.deleteButton.setContentDescription("Emoji");
        updateInputAnchor();
    }

    public void resetComposer() {
        binding.messageInput.setText("");
        clearAttachment();
        clearReply();
    }

    public void showAttachment() {
        android.widget.TextView label = findViewById(R.id.chatAttachmentLabel);
        PendingAttachment a = attachment;
        if (a == null) {
            label.setVisibility(View.GONE);
        } else {
            String text;
            if (a instanceof MediaAttachment) {
                MediaAttachment media = (MediaAttachment) a;
                int n = media.items.size();
                text = n + (media.isVideo ? (n == 1 ? " video" : " videos") : (n == 1 ? " photo" : " photos")) + " to send";
            } else if (a instanceof StickerAttachment) {
                text = "Sticker to send";
            } else {
                text = "Attachment to send";
            }
            label.setText(text);
            label.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.chatVoiceBar).setVisibility(a instanceof VoiceNote ? View.VISIBLE : View.GONE);
        // One remove control per picked photo or video, one for a voice note, sticker or file:
        // ChatThreadAction 9 takes the item's index (a non-media attachment is cleared whole).
        android.widget.LinearLayout removes = findViewById(R.id.chatAttachmentRemove);
        removes.removeAllViews();
        int count = a instanceof MediaAttachment ? ((MediaAttachment) a).items.size() : a != null ? 1 : 0;
        for (int i = 0; i < count; i++) {
            android.widget.TextView remove = new android.widget.TextView(this);
            remove.setText(a instanceof MediaAttachment ? getString(R.string.chat_remove_item, i + 1) : getString(R.string.chat_remove));
            remove.setTextColor(getColor(R.color.dranotix_primary));
            remove.setTypeface(null, android.graphics.Typeface.BOLD);
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            remove.setPadding(pad, pad / 2, pad, pad / 2);
            Integer index = i;
            remove.setOnClickListener(v -> new ChatThreadAction(this, 9).invoke(index));
            removes.addView(remove);
        }
        removes.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        updateInputState();
        updateActionButtons();
    }

    public void clearAttachment() {
        attachment = null;
        showAttachment();
    }

    /** Shows the reply bar for {@link #replyTarget}, or hides it. */
    public void clearReply() {
        replyTarget = null;
        replyMode = false;
        if (editTarget == null) {
            binding.footer.setVisibility(View.GONE);
        }
    }

    public void exitEditMode() {
        editTarget = null;
        binding.footer.setVisibility(replyTarget != null ? View.VISIBLE : View.GONE);
        binding.messageInput.setText("");
    }

    // ── Sending ──

    /** Sends what the composer holds: picked media first, then the typed text. */
    public void sendMessage() {
        if (sending || restricted || blocked) {
            return;
        }
        String body = binding.messageInput.getText() == null ? "" : binding.messageInput.getText().toString().trim();
        PendingAttachment a = attachment;
        if (a instanceof MediaAttachment) {
            MediaAttachment media = (MediaAttachment) a;
            long baseId = -System.currentTimeMillis();
            int index = 0;
            for (Object item : media.items) {
                Uri uri = (Uri) item;
                String type = getContentResolver().getType(uri);
                if (media.isVideo) {
                    // A video: MediaUpload 0 uploads it and MediaSendCallback 4 takes the answer.
                    ChatMessage reply = replyTarget;
                    long localId = baseId - index++;
                    addPlaceholder(localId, "video", null);
                    ChatMediaStore.EXECUTOR.execute(() -> runOnUiThread(new MediaUpload(readBytes(this, uri), this, localId, null, "", reply,
                            type != null ? type : "video/mp4", reply != null ? reply.id : null)));
                    continue;
                }
                sendFile(uri, type != null ? type : "image/jpeg", null);
            }
            clearAttachment();
            if (body.isEmpty()) {
                return;
            }
        }
        if (a instanceof VoiceNote) {
            clearAttachment();
            sendFile(Uri.fromFile(((VoiceNote) a).file), "audio/mp4", ((VoiceNote) a).durationMs);
            if (body.isEmpty()) {
                return;
            }
        }
        if (a instanceof StickerAttachment) {
            // The typed text goes with the sticker as its caption; the answer goes to ChatThreadAction 18.
            setSending(true);
            ChatApi.executor.execute(new SendStickerTask(0, threadId, ((StickerAttachment) a).sticker.id, callback(result -> {
                setSending(false);
                clearAttachment();
                binding.messageInput.setText("");
                new ChatThreadAction(this, 18).invoke(result);
            }), body));
            return;
        }
        if (body.isEmpty()) {
            return;
        }
        if (editTarget != null) {
            updateMessage(editTarget.id, body);
            return;
        }
        Long replyToId = replyTarget != null ? replyTarget.id : null;
        setSending(true);
        ChatApi.executor.execute(new NamedTask(body, replyToId, threadId,
                new SwitchingConsumer(this, replyToId, new ChatThreadAction2(this, 5), 4), 0));
    }

    /** A quick reaction sent as its own message. */
    public void sendEmoji(String emoji, MediaConfigFactory config) {
        if (restricted || blocked) {
            return;
        }
        ChatApi.executor.execute(new NamedTask(emoji, null, threadId, new SwitchingConsumer(this, null, config, 4), 0));
    }

    /** Adds a picked file (photo, video, audio or document) as the attachment, or sends it. */
    public void attachUri(Uri uri, String caption) {
        String type = getContentResolver().getType(uri);
        if (type == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = ext != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) : null;
        }
        if (type != null && (type.startsWith("image/") || type.startsWith("video/"))) {
            List<Uri> items = new ArrayList<>();
            items.add(uri);
            attachment = new MediaAttachment(items, type.startsWith("video/"));
            showAttachment();
            return;
        }
        String mime = type != null ? type : "application/octet-stream";
        String named = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "file";
        // A picker's content URI ends in an id ("msf:42"); its provider names the file (OpenableColumns.DISPLAY_NAME).
        try (android.database.Cursor c = getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                named = c.getString(0);
            }
        }
        String name = named;
        ChatMessage reply = replyTarget;
        Long replyToId = reply != null ? reply.id : null;
        long localId = -System.currentTimeMillis();
        if (mime.startsWith("audio/")) {
            // An audio file: MediaUpload 1 uploads it and MediaSendCallback 1 takes the answer.
            addPlaceholder(localId, "voice", name);
            ChatMediaStore.EXECUTOR.execute(() -> runOnUiThread(new MediaUpload(readBytes(this, uri), this, localId, name, null, reply, mime, replyToId)));
            return;
        }
        // A document: MediaUploadTask 0 uploads it and MediaSendCallback 2 takes the answer.
        addPlaceholder(localId, "document", name);
        ChatMediaStore.EXECUTOR.execute(() -> runOnUiThread(new MediaUploadTask(readBytes(this, uri), this, localId, name, reply, mime, replyToId, 0)));
    }

    /**
     * The user's own row under localId ("Loading …") while the picked file is read off the main
     * thread; the upload replaces it, as VideoNoteSender adds a video note's row.
     */
    private void addPlaceholder(long localId, String mediaType, String name) {
        adapter.addMessage(new ChatMessage(localId, -1L, "", "sent", DateLabels.nowTimestamp(), null, null, mediaType, name,
                null, null, null, null, false, false, null, EmptyList.INSTANCE, null, null, null, null, null, null, true, false, false));
        binding.suggestionList.post(new ChatThreadTask(this, 3));
    }

    /**
     * Uploads one photo or voice note ({@code durationMs} set) to the thread. A file that
     * can't be read gives "Couldn't read that file." and nothing is sent.
     */
    public void sendFile(Uri uri, String mimeType, Long durationMs) {
        byte[] bytes = readBytes(this, uri);
        if (bytes == null || bytes.length == 0) {
            Toast.makeText(this, "Couldn't read that file.", Toast.LENGTH_SHORT).show();
            return;
        }
        String name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "file";
        Long replyToId = replyTarget != null ? replyTarget.id : null;
        ResultCallback9 done;
        if (durationMs != null) {
            // A voice note: MediaSendCallback 0 takes the answer.
            done = new MediaSendCallback(this, -System.currentTimeMillis(), replyToId, 0);
        } else {
            setSending(true);
            done = callback(result -> {
                ChatStartResult r = (ChatStartResult) result;
                setSending(false);
                if (r.success) {
                    clearReply();
                    refreshMessages(true);
                } else {
                    Toast.makeText(this, r.error != null ? r.error : "Couldn't send that file — try again.", Toast.LENGTH_SHORT).show();
                }
            });
        }
        ChatApi.executor.execute(new ChatMediaUploader(threadId, bytes, name, mimeType, replyToId, durationMs, null, "",
                null, false, done));
    }

    /** Starts a voice note, or stops the one being recorded. */
    public void toggleVoiceRecording() {
        if (recorder != null) {
            stopRecording(true);
            return;
        }
        if (restricted || blocked) {
            return;
        }
        if (checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.RECORD_AUDIO}, 7);
            return;
        }
        recordingFile = new File(getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
        MediaRecorder r = new MediaRecorder(this);
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setOutputFile(recordingFile.getAbsolutePath());
            r.prepare();
            r.start();
        } catch (IOException | RuntimeException e) {
            r.release();
            Toast.makeText(this, "Couldn't start recording.", Toast.LENGTH_SHORT).show();
            return;
        }
        recorder = r;
        recordingStartedAt = System.currentTimeMillis();
        ChatApi.executor.execute(new TypingIndicatorTask(threadId, 0));
        ((android.widget.TextView) findViewById(R.id.chatVoice)).setText("Stop");
        updateActionButtons();
    }

    /** Stops recording; {@code send} keeps the note in the voice bar to send (shorter than half a second is dropped). */
    public void stopRecording(boolean send) {
        MediaRecorder r = recorder;
        if (r == null) {
            return;
        }
        recorder = null;
        long duration = System.currentTimeMillis() - recordingStartedAt;
        boolean ok = true;
        try {
            r.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        r.release();
        if (!isDestroyed()) {
            ((android.widget.TextView) findViewById(R.id.chatVoice)).setText(R.string.chat_voice);
            updateActionButtons();
        }
        if (send && ok && duration >= 500 && recordingFile.length() > 0) {
            // The note waits in the voice bar, where ClickHandler3 15 plays it back, until Send.
            attachment = new VoiceNote(recordingFile, duration);
            audioState = attachment;
            binding.retryButton.setOnClickListener(new ClickHandler3(15, this, recordingFile));
            showAttachment();
        } else if (send) {
            Toast.makeText(this, "Hold on a little longer to record a voice note.", Toast.LENGTH_SHORT).show();
        }
    }

    /** Takes a photo to attach. */
    public void openCamera() {
        pendingPhoto = cameraPhotoUri(this);
        cameraLauncher.launch(pendingPhoto);
    }

    /**
     * One forward finished ({@code ok} or not). After the last of {@code targets} the user hears
     * how it went and selection mode ends.
     */
    public static void onSendStep(IntHolder remaining, IntHolder progress, IntHolder errors, List targets,
                                  ChatThreadActivity activity, boolean ok) {
        remaining.value--;
        if (ok) {
            progress.value++;
        } else {
            errors.value++;
        }
        if (remaining.value > 0 || activity.isDestroyed()) {
            return;
        }
        int done = progress.value;
        String text;
        if (errors.value == 0) {
            text = done == 1 ? "Forwarded." : "Forwarded to " + done + " chats.";
        } else if (done == 0) {
            text = "Couldn't forward — try again.";
        } else {
            text = "Forwarded to " + done + " of " + targets.size() + " chats.";
        }
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        if (activity.selectionMode) {
            activity.exitActionMode();
        }
    }

    /**
     * Forwards the picked message at index to the chat chatId; {@link ChatPageLoader} counts the
     * answer and forwards the next one. After the last message the chat counts as finished.
     */
    public static void sendExisting(int total, int index, Long chatId, ProgressTracker progress, IntHolder sent,
                                    IntHolder failed, IntHolder remaining, IntHolder finished,
                                    ChatThreadActivity activity, String myHandle, List messages, List targets) {
        if (index >= messages.size()) {
            finishIfDone(total, progress, remaining, failed, finished, activity, targets, messages);
            return;
        }
        ChatApi.executor.execute(new ApiRequestTask(chatId, ((ChatMessage) messages.get(index)).id, new ChatPageLoader(index,
                total, chatId, progress, sent, failed, remaining, finished, activity, myHandle, messages, targets), 0));
    }

    /**
     * One chat of a forward to several is done. After the last one (remaining counts the chats)
     * the progress closes, the user hears how it went and selection mode ends.
     */
    public static void finishIfDone(int total, ProgressTracker progress, IntHolder remaining, IntHolder failed,
                                    IntHolder finished, ChatThreadActivity activity, List targets, List messages) {
        finished.value++;
        if (finished.value < remaining.value) {
            return;
        }
        progress.dismiss();
        if (activity.isDestroyed()) {
            return;
        }
        int chats = targets.size();
        String text;
        if (failed.value == 0) {
            text = chats == 1 ? "Forwarded." : "Forwarded to " + chats + " chats.";
        } else if (failed.value >= total) {
            text = "Couldn't forward \u2014 try again.";
        } else {
            text = "Forwarded " + (total - failed.value) + " of " + total + ".";
        }
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        if (activity.selectionMode) {
            activity.exitActionMode();
        }
    }

    // ── Message actions ──

    /** Edits a sent message's text; an empty text deletes it for everyone. */
    public void updateMessage(long messageId, String body) {
        if (body.isEmpty()) {
            deleteMessage(messageId, "everyone");
            return;
        }
        String form = "body=" + android.net.Uri.encode(body);
        setSending(true);
        SwitchingConsumer answer = new SwitchingConsumer(this, editTarget, body, 5);
        ChatApi.executor.execute(() -> {
            JSONObject json = ChatApi.postJson("/meetup/chat/" + threadId + "/messages/" + messageId + "/edit", form);
            boolean ok = json != null && json.optBoolean("ok", false);
            String error = json != null && !json.isNull("error") ? json.optString("error", null) : null;
            ChatApi.postToMain(answer, new ChatStartResult(null, null, error, ok));
            // SwitchingConsumer 5 changes a message polled or added here; one loaded with the thread comes back edited.
            if (ok) {
                refreshMessages(true);
            }
        });
    }

    /** Deletes a message for "everyone" or just for "me"; the answer goes to {@link ChatThreadAction} 2. */
    public void deleteMessage(long messageId, String scope) {
        ChatThreadAction answer = new ChatThreadAction(this, 2);
        ChatApi.executor.execute(() -> {
            JSONObject json = ChatApi.postJson("/meetup/chat/" + threadId + "/messages/" + messageId + "/delete", "scope=" + scope);
            boolean ok = json != null && json.optBoolean("ok", false);
            String error = json != null && !json.isNull("error") ? json.optString("error", null) : null;
            ChatApi.postToMain(answer, new ChatStartResult(null, null, error, ok));
        });
    }

    /** The thread's menu of actions (report, mute, block, archive, delete). */
    public void showMenu() {
        new ChatMenuClickListener(this, 2).onClick(binding.headerView);
    }

    /** Opens the other person's profile. */
    public void openDetails() {
        CallTarget t = target;
        if (t != null && t.handle != null) {
            new ChatThreadAction(this, 12).invoke(t.handle);
        }
    }

    public void enterActionMode() {
        adapter.selectionEnabled = true;
        updateSelectionBar();
        adapter.notifyDataSetChanged();
    }

    public void exitActionMode() {
        actionMode = null;
        adapter.selectionEnabled = false;
        adapter.selectedIds.clear();
        updateSelectionBar();
        adapter.notifyDataSetChanged();
    }

    /** The selection bar shows while the adapter is in select mode, with the picked count. */
    public void updateSelectionBar() {
        selectionMode = adapter.selectionEnabled;
        findViewById(R.id.chatSelectionBar).setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        selectionBack.setEnabled(selectionMode);
        adapter.panelE.invoke(adapter.selectedIds.size());
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.messageInput.getWindowToken(), 0);
        }
    }

    /** A ResultCallback9 that hands its value to {@code body}. */
    static ResultCallback9 callback(java.util.function.Consumer<Object> body) {
        return new ResultCallback9() {
            @Override
            public Object invoke(Object value) {
                body.accept(value);
                return null;
            }
        };
    }

    /** The whole content of {@code uri}, or null when it can't be read. */
    static byte[] readBytes(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** A new cache file for a camera photo, as the URI the camera app writes to. */
    static Uri cameraPhotoUri(Context context) {
        File photo = new File(context.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photo);
    }
}
