/*
 * Dialog button handler that runs one of seventeen unrelated actions, picked by the integer type
 * fixed at construction: codes 0 to 15 and a default branch. Each branch casts target and argument
 * to the classes it expects, so the caller must pair the code with matching objects or the click
 * throws ClassCastException. Network branches may first update local adapter state, then queue a
 * task carrying a callback on a shared executor. Local branches edit activity state, stored lists
 * or the clipboard directly. The which argument is never read, so every button wired to this
 * listener runs the same action.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.compose.ComposePostActivity;
import com.dranotix.dranotix.editor.MusicPickerActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.feed.ImmersivePostActivity;
import com.dranotix.dranotix.profile.BlockedHandlesActivity;
import com.dranotix.dranotix.profile.FollowersActivity;
import com.dranotix.dranotix.profile.PostDetailActivity;
import com.dranotix.dranotix.status.StatusViewerActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class ActionClickListener2 implements DialogInterface.OnClickListener {
    /**
     * First operand; its required class depends on type, for example BlockedHandlesActivity for
     * code 0, EditText for code 4 and ResultCallback9 for code 14.
     */
    public final Object target;
    /**
     * Second operand, also cast per branch; it may be null only where the branch never
     * dereferences it.
     */
    public final Object argument;
    /**
     * Selects the branch in onClick; any value other than 0 to 15 reaches the default branch,
     * which copies a post link.
     */
    public final int type;

    /**
     * Stores the code and both operands without checking their types, so a wrong pairing fails
     * only when the button is pressed.
     */
    public ActionClickListener2(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                final BlockedHandlesActivity blockedActivity = (BlockedHandlesActivity) target;
                final FollowerEntry entry = (FollowerEntry) argument;
                // The adapter is assigned after construction; reading it before then raises
                // Kotlin's UninitializedPropertyAccessException naming the property instead of a
                // NullPointerException.
                MultiTypeListAdapter2 multiTypeListAdapter2 = blockedActivity.adapter;
                if (multiTypeListAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The row is marked blocked in the adapter before the request is queued, so the
                // list reflects the change without waiting for the network.
                multiTypeListAdapter2.setBlocked(entry.userId, true);
                ProfileApi profileApi = ProfileApi.INSTANCE;
                // Queues a MeetupApiTask with code 2 for the user id; SwitchCallback is given the
                // activity and entry so it can act on the result.
                ProfileApi.executor.execute(new MeetupApiTask(entry.userId, 2, new SwitchCallback(0, blockedActivity, entry)::invoke));
                return;
            case 1:
                RoomRow roomRow = (RoomRow) target;
                ChatInboxFragment chatInboxFragment = (ChatInboxFragment) argument;
                RoomApi roomApi = RoomApi.INSTANCE;
                // Builds the request path as the room id followed by /leave, so room 42 gives
                // "42/leave", and passes it to RoomApi.runAsync with a RequestCallback coded 20
                // that holds the inbox fragment.
                Long roomId = Long.valueOf(roomRow.id);
                StringBuilder sb = new StringBuilder();
                sb.append(roomId);
                sb.append("/leave");
                String leavePath = sb.toString();
                RequestCallback leaveCallback = new RequestCallback(chatInboxFragment, 20);
                RoomApi.runAsync(leavePath, leaveCallback);
                return;
            case 2:
                IntHolder intHolder = (IntHolder) target;
                ChatThreadActivity chatThreadActivity = (ChatThreadActivity) argument;
                // intHolder.value indexes REPORT_REASONS, and the first element of that pair is
                // the reason string queued with the thread id; an index outside the array throws
                // ArrayIndexOutOfBoundsException.
                String option = (String) ChatThreadActivity.REPORT_REASONS[intHolder.value].first;
                ChatApi chatApi = ChatApi.INSTANCE;
                long threadId = chatThreadActivity.threadId;
                ChatThreadAction chatThreadAction = new ChatThreadAction(chatThreadActivity, 3);
                ChatApi.executor.execute(new NetworkTaskRunnable(0, threadId, chatThreadAction, option));
                return;
            case 3:
                ChatThreadActivity chatThreadActivity2 = (ChatThreadActivity) target;
                ChatMessage chatMessage = (ChatMessage) argument;
                SimpleDateFormat simpleDateFormat = ChatThreadActivity.TIME_FORMAT;
                // Calls updateMessage with the message id and an empty string.
                chatThreadActivity2.updateMessage(chatMessage.id, "");
                return;
            case 4:
                EditText editText2 = (EditText) target;
                // A null Editable is treated as empty input.
                String trimmed = null;
                Editable text = editText2.getText();
                if (text != null) {
                    String raw = text.toString();
                    if (raw != null) {
                        trimmed = StringUtils.trim(raw).toString();
                    }
                }
                String input = trimmed != null ? trimmed : "";
                ResultCallback9 resultCallback8 = (ResultCallback9) argument;
                // Only non-blank input reaches the callback: "  " does nothing, while " abc "
                // passes "abc".
                if (input.length() > 0) {
                    resultCallback8.invoke(input);
                    return;
                }
                return;
            case 5:
                CommentItem commentItem = (CommentItem) target;
                CommentsSheet commentsSheet = (CommentsSheet) argument;
                ExecutorService executor = ApiClient.EXECUTOR;
                int commentId = commentItem.id;
                PostTask postTask = new PostTask(commentsSheet, commentItem, 1);
                (ApiClient.EXECUTOR).execute(new MeetupApiTask(commentId, 4, postTask));
                return;
            case 6:
                ComposePostActivity composePostActivity = (ComposePostActivity) target;
                Uri uri = (Uri) argument;
                boolean active = ComposePostActivity.isActive;
                // Attaches the picked Uri to the post being composed.
                composePostActivity.attachMedia(uri);
                return;
            case 7:
                FollowersActivity followersActivity = (FollowersActivity) target;
                FollowerEntry followerEntry = (FollowerEntry) argument;
                ConversationAdapter conversationAdapter = followersActivity.adapter;
                if (conversationAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The follower is marked selected in the adapter before the request is queued.
                conversationAdapter.setSelected(followerEntry.userId, true);
                ProfileApi profileApi2 = ProfileApi.INSTANCE;
                int followerId = followerEntry.userId;
                FollowerCallback followerCallback = new FollowerCallback(followersActivity, followerEntry, 0);
                // Runs DispatchTask4 with code 11 for the follower's user id; FollowerCallback
                // holds the activity and entry.
                ProfileApi.executor.execute(new DispatchTask4(followerId, followerCallback, 11));
                return;
            case 8:
                final ImmersivePost entry2 = (ImmersivePost) target;
                final ImmersivePostActivity activity = (ImmersivePostActivity) argument;
                String tag = ImmersivePostActivity.TAG;
                ExecutorService executor2 = ApiClient.EXECUTOR;
                int postId = entry2.id;
                String postType = entry2.type;
                UiCallback postActionCallback = new UiCallback(4, activity, entry2);
                (ApiClient.EXECUTOR).execute(new PostLikeTask(postId, postType, postActionCallback));
                return;
            case 9:
                MusicPickerActivity musicPickerActivity = (MusicPickerActivity) target;
                AudioItem audioItem = (AudioItem) argument;
                // If the item being removed is the one playing, playback stops and playingId is
                // cleared first, so the player is not left on a deleted file.
                if (Intrinsics.areEqual(musicPickerActivity.playingId, audioItem.id)) {
                    ExoPlayerHandle abstractPlayer = musicPickerActivity.pendingJob;
                    if (abstractPlayer != null) {
                        abstractPlayer.stop();
                    }
                    musicPickerActivity.playingId = null;
                }
                // Deletes the local file behind the item's url. A url with no path becomes an
                // empty path, and any Throwable is swallowed, so the list update below still runs.
                try {
                    String path = Uri.parse(audioItem.url).getPath();
                    if (path == null) {
                        path = "";
                    }
                    File file = new File(path);
                    file.delete();
                } catch (Throwable ignored) {
                }
                // Rewrites the saved list without any entry whose id equals the removed one, so
                // all duplicates with that id are dropped, then redraws the screen.
                Iterable savedItems = ListStorage.load(musicPickerActivity);
                String removedId = audioItem.id;
                ArrayList remaining = new ArrayList();
                for (Object item : savedItems) {
                    if (!((AudioItem) item).id.equals(removedId)) {
                        remaining.add(item);
                    }
                }
                ListStorage.save(musicPickerActivity, remaining);
                musicPickerActivity.renderContent();
                return;
            case 10:
                CommentItem commentItem2 = (CommentItem) target;
                PostDetailActivity postDetailActivity = (PostDetailActivity) argument;
                int requestCode = PostDetailActivity.REQUEST_CODE;
                ExecutorService executor3 = ApiClient.EXECUTOR;
                int commentId2 = commentItem2.id;
                CommentCallback commentCallback = new CommentCallback(postDetailActivity, commentItem2, 1);
                (ApiClient.EXECUTOR).execute(new MeetupApiTask(commentId2, 4, commentCallback));
                return;
            case 11:
                final StatusItem entry3 = (StatusItem) target;
                final StatusViewerActivity activity2 = (StatusViewerActivity) argument;
                int requestCode2 = StatusViewerActivity.REQUEST_CODE;
                StatusApi statusApi = StatusApi.INSTANCE;
                int statusId = entry3.id;
                StatusCallback statusCallback = new StatusCallback(activity2, entry3, 2);
                (StatusApi.EXECUTOR).execute(new DispatchTask4(statusId, statusCallback, 20));
                return;
            case 12:
                TimelineEditorActivity timelineEditorActivity = (TimelineEditorActivity) target;
                String clipId = (String) argument;
                EditHistory editHistory = timelineEditorActivity.history;
                if (editHistory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("history");
                    throw null;
                }
                // Pushes an UndoableEdit pairing the clip id with null onto the edit history, so
                // the change can be undone, then confirms with a toast.
                editHistory.push(new UndoableEdit(clipId, null));
                Toast.makeText(timelineEditorActivity, "Audio unlinked", Toast.LENGTH_SHORT).show();
                return;
            case 13:
                EditText editText3 = (EditText) target;
                TimelineEditorActivity timelineEditorActivity2 = (TimelineEditorActivity) argument;
                int requestCode3 = TimelineEditorActivity.REQUEST_CODE;
                String newName = HashUtils.textOf(editText3);
                // An empty name leaves the project unchanged. Otherwise the name is stored, the
                // effects panel is refreshed if present, and the new name is shown in a toast.
                if (newName.length() > 0) {
                    Project project = timelineEditorActivity2.project;
                    if (project == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("project");
                        throw null;
                    }
                    project.name = newName;
                    TimelineRefresher timelineRefresher = timelineEditorActivity2.effectsPanel;
                    if (timelineRefresher != null) {
                        timelineRefresher.refresh();
                    }
                    Toast.makeText(timelineEditorActivity2, "Renamed to “" + newName + "", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 14:
                ResultCallback9 resultCallback9 = (ResultCallback9) target;
                String selection = (String) argument;
                int requestCode4 = TimelineEditorActivity.REQUEST_CODE;
                // Passes the chosen string through unchanged; unlike code 4, it is not trimmed and
                // not checked for emptiness.
                resultCallback9.invoke(selection);
                return;
            case 15:
                TimelineEditorActivity timelineEditorActivity3 = (TimelineEditorActivity) target;
                ClipLookPreset preset4 = (ClipLookPreset) argument;
                int requestCode5 = TimelineEditorActivity.REQUEST_CODE;
                // Same filter pattern as code 9: reload the saved presets, drop every one whose id
                // matches, save the rest and redraw the presets panel.
                Iterable savedPresets = BiometricLoginHelper.loadEditorPresets(timelineEditorActivity3);
                String presetId = preset4.id;
                ArrayList keptPresets = new ArrayList();
                for (Object savedPreset : savedPresets) {
                    if (!((ClipLookPreset) savedPreset).id.equals(presetId)) {
                        keptPresets.add(savedPreset);
                    }
                }
                BiometricLoginHelper.savePresets(timelineEditorActivity3, keptPresets);
                timelineEditorActivity3.showEffectPresets();
                return;
            default:
                TimelineEditorActivity timelineEditorActivity4 = (TimelineEditorActivity) target;
                SavedMedia savedMedia = (SavedMedia) argument;
                int requestCode6 = TimelineEditorActivity.REQUEST_CODE;
                // If the clipboard service is missing or of another class, the copy is skipped;
                // the toast is shown either way.
                Object systemService = timelineEditorActivity4.getSystemService("clipboard");
                ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                if (clipboardManager != null) {
                    // The link is the backend base url plus /meetup/p/ and the post id, so post 7
                    // gives <base>/meetup/p/7.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Post link", AppBackend.url() + "/meetup/p/" + savedMedia.postId));
                }
                Toast.makeText(timelineEditorActivity4, "Post link copied", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
