/*
 * Applies a stored boolean to one of many targets when run. The type chosen at construction
 * selects a switch case, which casts target and then updates player or recorder state, posts a
 * privacy setting, shows a Toast, scrolls a list or forwards the value to a callback. The fields
 * are final and set only by the constructors. The two-argument constructor fixes type to 3, the
 * privacy-setting case.
 */
package unnamed;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.dranotix.chat.ChatDocumentViewerActivity;
import com.dranotix.dranotix.feed.ImmersivePostActivity;
import com.dranotix.dranotix.profile.PostDetailActivity;

import org.json.JSONObject;

/**
 * One Runnable for many boolean callbacks. type decides how target is cast, so a mismatched target
 * makes run throw ClassCastException. Types 16 and above all take the default ComposerHost
 * branch.
 */
public final class ActivityUiTask implements Runnable {
    /**
     * Switch selector for run. Values 0 to 15 have their own cases, and every other value,
     * negative ones included, reaches the default branch.
     */
    public final int type;
    public final Object target;
    /**
     * The boolean handed to whichever branch type selects. Its meaning differs per branch: in
     * cases 4 and 6 it means saved versus failed.
     */
    public final boolean value;

    public ActivityUiTask(int i, Object obj, boolean z) {
        this.type = i;
        this.target = obj;
        this.value = z;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                VideoSurfaceCallbacks eventListener = ((SessionHolder3) this.target).callbacks;
                boolean z2 = this.value;
                String str = AtomTypeNames.DEFAULT_NAME;
                // Only a real change is applied, so running again with the current value sends no
                // event.
                if (eventListener.target.enabled != z2) {
                    ExoPlayerHandle exoPlayerHandle = eventListener.target;
                    exoPlayerHandle.enabled = z2;
                    // The field is updated before sendEvent, so code reacting to event 23 already
                    // reads the new enabled value.
                    exoPlayerHandle.eventDispatcher.sendEvent(23, new StateEvent(z2, 1));
                    return;
                }
                return;
            case 1:
                VideoRecorder t = (VideoRecorder) ((AudioCallbackExecutor) this.target).scheduler;
                boolean z3 = this.value;
                // A repeat of the current state is only logged. updateState(true) runs only when
                // audioSilenced actually flips.
                if (t.audioSilenced != z3) {
                    t.audioSilenced = z3;
                    t.updateState(true);
                    return;
                } else {
                    DebugFlags.warn("Recorder", "Audio source silenced transitions to the same state " + z3);
                    return;
                }
            case 2:
                AudioRecordingConfig audioRecordingConfig = ((AudioStreamCallback) this.target).recorder;
                boolean z4 = this.value;
                // muted is always stored, but applyMuted is called only while state is 2. In other
                // states only the field changes.
                audioRecordingConfig.muted = z4;
                if (audioRecordingConfig.state == 2) {
                    audioRecordingConfig.applyMuted();
                }
                return;
            case 3:
                ActivityCallback df = (ActivityCallback) this.target;
                boolean z5 = this.value;
                ChatApi api = ChatApi.INSTANCE;
                // Sends showLastSeen=true or showLastSeen=false as the request body. A null
                // response, or an ok field that is missing or false, both count as failure, so
                // postToMain receives false in those cases.
                JSONObject postJson = ChatApi.postJson("/meetup/privacy/last-seen", "showLastSeen=" + z5);
                boolean z6 = postJson != null && postJson.optBoolean("ok", false);
                ChatApi.postToMain(df, z6);
                return;
            case 4:
                ChatDocumentViewerActivity chatDocumentViewerActivity = (ChatDocumentViewerActivity) this.target;
                boolean z7 = this.value;
                int i = ChatDocumentViewerActivity.REQUEST_CODE;
                // true shows "Saved." and false shows the error text. Case 6 repeats the same
                // mapping.
                Toast.makeText(chatDocumentViewerActivity, z7 ? "Saved." : "Couldn't save that file.", Toast.LENGTH_SHORT).show();
                return;
            case 5:
                ((MultiActionCallback) this.target).invoke(this.value);
                return;
            case 6:
                ImmersivePostActivity immersivePostActivity = (ImmersivePostActivity) this.target;
                boolean z8 = this.value;
                String str2 = ImmersivePostActivity.TAG;
                Toast.makeText(immersivePostActivity, z8 ? "Saved." : "Couldn't save that file.", Toast.LENGTH_SHORT).show();
                return;
            case 7:
                ((ProfileEventHandler) this.target).invoke(this.value);
                return;
            case 8:
                ((FollowerCallback) this.target).onResult(this.value);
                return;
            case 9:
                ((MultiActionCallback) this.target).invoke(this.value);
                return;
            case 10:
                PostDetailActivity postDetailActivity = (PostDetailActivity) this.target;
                boolean z9 = this.value;
                int i2 = PostDetailActivity.REQUEST_CODE;
                // Here value picks which media kind the failure message names: true for a GIF,
                // false for a photo. Both texts report a failure.
                Toast.makeText(postDetailActivity, z9 ? "Couldn't load that GIF — try again." : "Couldn't load that photo — try again.", Toast.LENGTH_SHORT).show();
                return;
            case 11:
                ((SwitchingConsumer) this.target).invoke(this.value);
                return;
            case 12:
                ((StatusCallback) this.target).invoke(this.value);
                return;
            case 13:
                ((StatusViewerCallback) this.target).invoke(this.value);
                return;
            case 14:
                ((StatusCallback) this.target).invoke(this.value);
                return;
            case 15:
                ((SettingsCallback) this.target).invoke(this.value);
                return;
            default:
                ComposerHost fragment = (ComposerHost) this.target;
                // Nothing happens when the binding is gone or value is false. An unset adapter is
                // reported through Intrinsics.throwUninitialized and ends in an exception.
                if (fragment.binding != null && this.value) {
                    Listing2 commentAdapter = fragment.adapter;
                    if (commentAdapter == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    // Scrolling happens only when there is at least one item, so an empty list
                    // leaves the RecyclerView where it is. The adapter is read again before
                    // scrolling and checked for null a second time.
                    if (commentAdapter.items.size() > 0) {
                        StatusComposerBinding binding = fragment.binding;
                        binding.getClass();
                        RecyclerView recyclerView = binding.recyclerView;
                        Listing2 commentAdapter2 = fragment.adapter;
                        if (commentAdapter2 != null) {
                            StringHelpers.scrollToLast(commentAdapter2.items, 1, recyclerView);
                            return;
                        } else {
                            Intrinsics.throwUninitialized("adapter");
                            throw null;
                        }
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Shortcut for the privacy-setting case. It fixes type to 3 and takes the value before the
     * target, the reverse of the general constructor's argument order.
     */
    public ActivityUiTask(boolean z, ActivityCallback df) {
        this.type = 3;
        this.value = z;
        this.target = df;
    }
}
