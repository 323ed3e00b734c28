package com.dranotix.dranotix.chat;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranotix.meetup.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import unnamed.ActionDispatcher2;
import unnamed.ActionRunnable;
import unnamed.ActivityBinding;
import unnamed.DialogClickListener2;
import unnamed.BackgroundTask6;
import unnamed.BaseActivity;
import unnamed.BottomSheets;
import unnamed.EditorActionDispatcher;
import unnamed.EmojiGifStickerPanel;
import unnamed.MessageItem;
import unnamed.MembersSheetBuilder;
import unnamed.MessageListAdapter;
import unnamed.MessageSendCallback;
import unnamed.NamedTask;
import unnamed.RoomApi;
import unnamed.RoomDetail;
import unnamed.RoomThreadCallback;
import unnamed.RoomThreadClickListener;
import unnamed.StickerState;
import unnamed.SwitchCallback2;
import unnamed.TaskRunnable12;

/**
 * A room (group chat), opened with the extra "room_id" from the inbox, a deep link or right after
 * the room is made. Shows the room's messages and members and posts to it.
 */
public final class RoomThreadActivity extends BaseActivity {
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("h:mm a", Locale.US);
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMM d, yyyy", Locale.US);
    /** The same formats under the names some handlers read. */
    public static final SimpleDateFormat timeFormat = TIME_FORMAT;
    public static final SimpleDateFormat dateFormat = DATE_FORMAT;
    /** A main tab the app should show when this screen closes (read by MainActivity). */
    public static String pendingTab;
    /** A route the app should open when this screen closes. */
    public static String returnTarget;

    /** New messages are looked for this often while the room is shown. */
    public static final long REFRESH_MS = 5000L;

    public long roomId;
    public ActivityBinding binding;
    public MessageListAdapter adapter;
    public RoomDetail roomDetail;
    public List members = new ArrayList();
    public String myRole;
    public boolean muted;
    public boolean loaded;
    public boolean sending;
    public boolean flag;
    public MessageItem replyTarget;
    public View replyBar;
    public StickerState stickerState;
    public EmojiGifStickerPanel emojiPanel;
    public boolean isEmojiPanelOpen;
    public int bottomInset;
    /** Ids of messages this device sent that the list should show as its own. */
    public final LinkedHashSet<Long> pendingIds = new LinkedHashSet<>();
    public final List reportReasons = Arrays.asList("spam", "harassment", "inappropriate", "other");
    public String pendingSaveSource;
    public ActivityResultLauncher<String> saveLauncher;
    /** Attach sheet: a file of the picked kind, or a camera photo, sent to the room. */
    public ActivityResultLauncher<String> attachLauncher;
    public ActivityResultLauncher<Uri> cameraLauncher;
    public Uri pendingPhoto;
    public final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            refreshRoom();
            handler.postDelayed(this, REFRESH_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomId = getIntent().getLongExtra("room_id", -1L);
        if (roomId <= 0) {
            Toast.makeText(this, "Couldn't load this room.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        binding = ActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        adapter = new MessageListAdapter(
                new ActionDispatcher2(1, this, RoomThreadActivity.class, "openMedia", "openMedia", 0, 0, 10),
                new ActionDispatcher2(1, this, RoomThreadActivity.class, "showMessageMenu", "showMessageMenu", 0, 0, 11),
                new SwitchCallback2(6, this),
                new RoomThreadCallback(this, 4));
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setStackFromEnd(true);
        binding.recyclerView.setLayoutManager(layout);
        binding.recyclerView.setAdapter(adapter);
        binding.titleView.setOnClickListener(new RoomThreadClickListener(this, 1));
        findViewById(R.id.roomSend).setOnClickListener(new RoomThreadClickListener(this, 3));
        findViewById(R.id.roomMenu).setOnClickListener(new RoomThreadClickListener(this, 2));
        findViewById(R.id.attachButton).setOnClickListener(new RoomThreadClickListener(this, 5));
        // Emoji only (no tab row); a picked emoji is typed into the field (RoomThreadCallback default).
        emojiPanel = new EmojiGifStickerPanel(this, new RoomThreadCallback(this, 14), null, null, null, null, 0);
        binding.panelContainer.addView(emojiPanel.rootLayout, -1, -1);
        binding.emojiButton.setOnClickListener(new RoomThreadClickListener(this, 6));
        binding.inputField.setOnEditorActionListener(new EditorActionDispatcher(8, this));
        attachLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) sendAttachment(uri);
        });
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), taken -> {
            if (Boolean.TRUE.equals(taken) && pendingPhoto != null) sendAttachment(pendingPhoto);
            pendingPhoto = null;
        });
        saveLauncher = registerForActivityResult(new ActivityResultContracts.CreateDocument("*/*"), uri -> {
            String source = pendingSaveSource;
            pendingSaveSource = null;
            if (uri != null && source != null) {
                new Thread(new BackgroundTask6(this, source, uri, 2)).start();
            }
        });
        setLoading(true);
        refreshRoom();
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.postDelayed(poll, REFRESH_MS);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(poll);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // ── Loading ──

    /** Loads the room; the answer goes to {@link RoomThreadCallback} 7. */
    public void refreshRoom() {
        RoomApi.NETWORK_EXECUTOR.execute(new TaskRunnable12(roomId, new RoomThreadCallback(this, 7), 6));
    }

    public void refresh() {
        refreshRoom();
    }

    public void refresh(boolean showLoading) {
        setLoading(showLoading);
        refreshRoom();
    }

    /** Shows the spinner and asks for the room again when {@code loading}; hides it otherwise. */
    public void setLoading(boolean loading) {
        binding.progressBar.setVisibility(loading && !loaded ? View.VISIBLE : View.GONE);
        if (loading && loaded) {
            refreshRoom();
        }
    }

    public void onMessagesFetched(List messages) {
        showMessages(messages);
    }

    /** An empty room shows its note; otherwise the list scrolls to the newest message. */
    public void showMessages(List messages) {
        binding.emptyState.root.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        if (!messages.isEmpty()) {
            binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void showEmptyState() {
        stickerState = null;
        refreshStickers();
    }

    public void refreshHeader() {
        RoomDetail room = roomDetail;
        if (room != null) {
            binding.titleView.setText(room.name);
            binding.memberCount.setText(members.size() + " member" + (members.size() == 1 ? "" : "s"));
        }
        refreshMuteState();
    }

    public void refreshMuteState() {
        binding.muteIcon.setVisibility(muted ? View.VISIBLE : View.GONE);
    }

    /** The composer's picked sticker or media shows as the input's hint. */
    public void refreshStickers() {
        binding.inputField.setHint(stickerState == null ? getString(R.string.f3_message_hint) : "Sticker ready — tap Send");
    }

    public void relayout() {
        binding.recyclerView.setPadding(0, binding.recyclerView.getPaddingTop(), 0, bottomInset);
    }

    /**
     * The members sheet: members and their roles; the owner promotes and demotes, the owner and
     * admins remove members.
     */
    public void onTitleClicked() {
        boolean owner = "owner".equals(myRole);
        long me = roomDetail != null ? roomDetail.myUserId : 0L;
        BottomSheets.showSimple(this, new MembersSheetBuilder(this, me, owner, owner || "admin".equals(myRole))::invoke);
    }

    /** A message was deleted (RoomThreadCallback 12): the room is loaded again without it. */
    public void onMessageDeleted() {
        refreshRoom();
    }

    /**
     * "Delete for me" / "Delete for everyone" on a message: asks first, then DialogClickListener2
     * sends the delete with the chosen scope.
     */
    public void updateMessage(MessageItem message, boolean forEveryone) {
        new android.app.AlertDialog.Builder(this, R.style.DranoTixDialogTheme)
                .setTitle(forEveryone ? "Delete for everyone?" : "Delete for you?")
                .setMessage(forEveryone ? "The message will be removed for everyone in this room."
                        : "The message will be removed from this room for you only.")
                .setPositiveButton("Delete", new DialogClickListener2(this, message, forEveryone, 1))
                .setNegativeButton("Cancel", null)
                .show();
    }

    public void onStickerSent(boolean ok) {
        sending = false;
        if (ok) {
            stickerState = null;
            refreshStickers();
            refreshRoom();
        } else {
            Toast.makeText(this, "Couldn't send that sticker.", Toast.LENGTH_SHORT).show();
        }
    }

    public void onEmojiPanelOpened() {
        isEmojiPanelOpen = true;
        relayout();
    }

    public void closeEmojiPanel() {
        isEmojiPanelOpen = false;
        binding.panelContainer.setVisibility(View.GONE);
        binding.emojiButton.setImageResource(R.drawable.ic_emoji);
        binding.emojiButton.setContentDescription("Emoji and stickers");
        relayout();
    }

    // ── Sending ──

    public void onSendClicked() {
        sendMessage();
    }

    public void openCamera() {
        pendingPhoto = ChatThreadActivity.cameraPhotoUri(this);
        cameraLauncher.launch(pendingPhoto);
    }

    /** Reads the file off the main thread and uploads it (ActionRunnable 3, then 4). */
    public void sendAttachment(Uri uri) {
        String type = getContentResolver().getType(uri);
        String name = uri.getLastPathSegment();
        try (Cursor c = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && !c.isNull(0)) name = c.getString(0);
        }
        RoomApi.NETWORK_EXECUTOR.execute(new ActionRunnable(3, -System.currentTimeMillis(), this, uri,
                name != null ? name : "file", type != null ? type : "application/octet-stream"));
    }

    /** Posts the typed text (as a reply when one is picked); an empty text sends nothing. */
    public void sendMessage() {
        Editable text = binding.inputField.getText();
        String body = text == null ? "" : text.toString().trim();
        if (sending || body.isEmpty()) {
            return;
        }
        sending = true;
        Long replyToId = replyTarget != null ? replyTarget.id : null;
        long localId = -System.currentTimeMillis();
        binding.inputField.setText("");
        replyTarget = null;
        if (replyBar != null) {
            replyBar.setVisibility(View.GONE);
        }
        RoomApi.NETWORK_EXECUTOR.execute(new NamedTask(roomId, body, replyToId, new MessageSendCallback(this, localId, 0)));
    }
}
