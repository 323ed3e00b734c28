package com.dranotix.dranotix.chat;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dranotix.meetup.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.ChatApi;
import unnamed.ChatMediaUploader;
import unnamed.ChatStartResult;
import unnamed.IntHolder;
import unnamed.ObjectRef;

/**
 * Receives text or an image shared from another app (ACTION_SEND) and sends it to the chat the
 * user picks. With "open_after_send" the chat opens once the share is sent.
 */
public final class ShareReceiverActivity extends AppCompatActivity {
    /** Read by helpers that start or answer this screen; carry no state. */
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_REQUEST = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int REQUEST_CODE = 0;
    public static final int initMarker = 0;

    /** The conversations offered: id and the name shown. */
    public final List<Long> targetIds = new ArrayList<>();
    public final List<String> targetNames = new ArrayList<>();
    public String sharedText;
    public Uri sharedStream;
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

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        sharedType = intent.getType();
        sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        sharedStream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        openAfterSend = intent.getBooleanExtra("open_after_send", false);
        if (!Intent.ACTION_SEND.equals(intent.getAction())
                || (sharedStream == null && (sharedText == null || sharedText.trim().isEmpty()))) {
            Toast.makeText(this, "Nothing to share.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_share_receiver);
        ((TextView) findViewById(R.id.sharePreview)).setText(sharedStream != null
                ? (sharedType != null && sharedType.startsWith("image/") ? "1 photo" : "1 file")
                : sharedText.trim());
        ListView list = findViewById(R.id.shareTargets);
        list.setOnItemClickListener((parent, view, position, id) -> sendTo(targetIds.get(position)));
        loadTargets();
    }

    public int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** The signed-in user's conversations, newest first. */
    private void loadTargets() {
        ChatApi.executor.execute(() -> {
            JSONObject json = ChatApi.getJson("/meetup/chat/api?view=active");
            List<Long> ids = new ArrayList<>();
            List<String> names = new ArrayList<>();
            JSONArray items = json != null ? json.optJSONArray("conversations") : null;
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    JSONObject c = items.optJSONObject(i);
                    if (c == null) {
                        continue;
                    }
                    String name = c.optString("otherName", "");
                    String handle = c.optString("otherHandle", "");
                    ids.add(c.optLong("id"));
                    names.add(!name.isEmpty() && !name.equals("null") && !name.equals(handle) ? name + "  @" + handle : "@" + handle);
                }
            }
            boolean failed = json == null;
            handler.post(() -> showTargets(ids, names, failed));
        });
    }

    private void showTargets(List<Long> ids, List<String> names, boolean failed) {
        if (isDestroyed()) {
            return;
        }
        findViewById(R.id.shareLoading).setVisibility(View.GONE);
        targetIds.clear();
        targetIds.addAll(ids);
        targetNames.clear();
        targetNames.addAll(names);
        ((ListView) findViewById(R.id.shareTargets)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, targetNames));
        TextView empty = findViewById(R.id.shareEmpty);
        empty.setVisibility(ids.isEmpty() ? View.VISIBLE : View.GONE);
        if (failed) {
            empty.setText("Couldn't load your chats — check your connection.");
        }
    }

    /** Sends the shared text or file to conversation {@code conversationId}. */
    public void sendTo(long conversationId) {
        if (progressDialog != null) {
            return;
        }
        totalSends = 1;
        completedCount = 0;
        sentCount = 0;
        showProgress();
        if (sharedStream == null) {
            String body = sharedText.trim();
            ChatApi.executor.execute(() -> {
                JSONObject json = ChatApi.postJson("/meetup/chat/" + conversationId + "/send",
                        "body=" + URLEncoder.encode(body, StandardCharsets.UTF_8));
                boolean ok = json != null && json.optBoolean("ok", false);
                String error = json != null && !json.isNull("error") ? json.optString("error", null) : null;
                handler.post(() -> onSendDone(conversationId, ok, error));
            });
            return;
        }
        Uri uri = sharedStream;
        String type = sharedType != null && !sharedType.contains("*") ? sharedType : getContentResolver().getType(uri);
        ChatApi.executor.execute(() -> {
            byte[] bytes = ChatThreadActivity.readBytes(this, uri);
            if (bytes == null || bytes.length == 0) {
                handler.post(() -> onSendDone(conversationId, false, "Couldn't read that file."));
                return;
            }
            String name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "shared";
            handler.post(() -> statusView.setText("Uploading " + name + "…"));
            new ChatMediaUploader(conversationId, bytes, name, type != null ? type : "application/octet-stream",
                    null, null, null, sharedText != null ? sharedText.trim() : "", null, false,
                    ChatThreadActivity.callback(result -> {
                        ChatStartResult r = (ChatStartResult) result;
                        onSendDone(conversationId, r.success, r.error);
                    })).run();
        });
    }

    private void showProgress() {
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dpToPx(24), dpToPx(20), dpToPx(24), dpToPx(8));
        titleView = new TextView(this);
        titleView.setText("Sending…");
        titleView.setTextSize(18f);
        statusView = new TextView(this);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(true);
        box.addView(titleView);
        box.addView(statusView);
        box.addView(progressBar, new LinearLayout.LayoutParams(-1, dpToPx(8)));
        progressDialog = new AlertDialog.Builder(this).setView(box).setCancelable(false).create();
        progressDialog.show();
    }

    /** One send finished; when all are done the screen closes (opening the chat if asked). */
    public void onSendDone(long conversationId, boolean ok, String error) {
        completedCount++;
        if (ok) {
            sentCount++;
        }
        if (completedCount < totalSends || isDestroyed()) {
            return;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (sentCount == 0) {
            Toast.makeText(this, error != null ? error : "Couldn't share — try again.", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "Sent", Toast.LENGTH_SHORT).show();
        if (openAfterSend) {
            startActivity(new Intent(this, ChatThreadActivity.class).putExtra("conversation_id", conversationId));
        }
        finish();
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
