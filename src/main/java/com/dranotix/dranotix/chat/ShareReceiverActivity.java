package com.dranotix.dranotix.chat;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;


import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import unnamed.ChatApi;
import unnamed.ChatConversation;
import unnamed.InboxResponse;
import unnamed.IntHolder;
import unnamed.MultiTypeListAdapter;
import unnamed.ObjectRef;
import unnamed.Recipient;
import unnamed.RecipientItem;
import unnamed.SwitchingConsumer;

/**
 * Receives text or an image shared from another app (ACTION_SEND), or several images
 * (ACTION_SEND_MULTIPLE), and sends them to the chats the user ticks. With "open_after_send" the
 * chat opens once a share to one chat is sent.
 */
public final class ShareReceiverActivity extends AppCompatActivity {
    /** Read by helpers that start or answer this screen; carry no state. */
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_REQUEST = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int REQUEST_CODE = 0;
    public static final int initMarker = 0;

    /** The ids of the conversations ticked in the picker (MultiTypeListAdapter's recipient rows). */
    public final LinkedHashSet<Long> selectedIds = new LinkedHashSet<>();
    /** Each listed conversation's other handle, named in the upload progress. */
    public final java.util.HashMap<Long, String> handles = new java.util.HashMap<>();
    public MultiTypeListAdapter adapter;
    public String sharedText;
    public List<Uri> sharedStreams = new ArrayList<>();
    public String sharedType;
    public boolean openAfterSend;

    /** Sends of this share: how many were asked for, done, and succeeded. */
    public int totalSends;
    public int completedCount;
    public int sentCount;
    public AlertDialog progressDialog;
    public TextView titleView;
    public TextView statusView;
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        sharedType = intent.getType();
        sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            List<Uri> streams = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (streams != null) {
                sharedStreams.addAll(streams);
            }
        } else if (intent.getParcelableExtra(Intent.EXTRA_STREAM) != null) {
            sharedStreams.add(intent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        openAfterSend = intent.getBooleanExtra("open_after_send", false);
        if (!Intent.ACTION_SEND.equals(intent.getAction()) && !Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())
                || (sharedStreams.isEmpty() && (sharedText == null || sharedText.trim().isEmpty()))) {
            Toast.makeText(this, "Nothing to share.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_share_receiver);
        int count = sharedStreams.size();
        ((TextView) findViewById(R.id.sharePreview)).setText(count > 0
                ? count + (sharedType != null && sharedType.startsWith("image/") ? " photo" : " file") + (count > 1 ? "s" : "")
                : sharedText.trim());
        RecyclerView list = findViewById(R.id.shareTargets);
        list.setLayoutManager(new LinearLayoutManager(this));
        View send = findViewById(R.id.shareSend);
        adapter = new MultiTypeListAdapter(selectedIds, item -> {
            send.setEnabled(!selectedIds.isEmpty());
            return null;
        });
        list.setAdapter(adapter);
        send.setOnClickListener(v -> sendToSelected());
        ChatApi.fetchInBackground("active", ChatThreadActivity.callback(result -> showTargets((InboxResponse) result)));
    }

    public int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** The signed-in user's conversations (null when they couldn't be loaded), newest first. */
    private void showTargets(InboxResponse inbox) {
        if (isDestroyed()) {
            return;
        }
        findViewById(R.id.shareLoading).setVisibility(View.GONE);
        List<RecipientItem> items = new ArrayList<>();
        if (inbox != null) {
            for (ChatConversation c : inbox.conversations) {
                String name = c.otherName != null && !c.otherName.isEmpty() && !c.otherName.equals(c.otherHandle)
                        ? c.otherName + "  @" + c.otherHandle : "@" + c.otherHandle;
                items.add(new RecipientItem(c.id, name, c.otherPhotoThumbUrl, c.otherPhotoPos));
                handles.put(c.id, c.otherHandle);
            }
        }
        adapter.items = items;
        adapter.notifyDataSetChanged();
        TextView empty = findViewById(R.id.shareEmpty);
        empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        if (inbox == null) {
            empty.setText("Couldn't load your chats — check your connection.");
        }
    }

    /** Sends the shared text or files to the ticked conversations (SwitchingConsumer 15). */
    public void sendToSelected() {
        List files = new ArrayList(sharedStreams);
        List recipients = new ArrayList();
        for (Long id : selectedIds) {
            recipients.add(new Recipient(id, handles.get(id)));
        }
        new SwitchingConsumer(this, files, sharedText, 15).invoke(recipients);
    }

    /**
     * Every send of a share has answered (ShareCallback): closes the progress, tells how it went
     * and, when asked, opens the chat held by {@code target} (a conversation id).
     */
    public static void onAllSharesDone(IntHolder retries, IntHolder uploads, ShareReceiverActivity activity,
                                       ObjectRef target, int flags, boolean anySucceeded) {
        if (activity.isDestroyed()) {
            return;
        }
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }
        if (!anySucceeded) {
            Toast.makeText(activity, "Couldn't share — try again.", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, "Sent", Toast.LENGTH_SHORT).show();
        if (activity.openAfterSend && target.element instanceof Long) {
            activity.startActivity(new Intent(activity, ChatThreadActivity.class).putExtra("conversation_id", (Long) target.element));
        }
        activity.finish();
    }
}
