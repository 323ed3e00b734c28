/*
 * Adapts a three-argument callback into one of ten fixed actions, chosen by kind. Each action
 * casts target and the three arguments to its own types. The actions update chat voice progress,
 * the feed live state, password and post-visibility results, status-add toasts, a result holder, a
 * counter, an error callback or a camera preview, and each returns KotlinUnit.INSTANCE. A kind
 * paired with the wrong target type fails with ClassCastException on the first cast.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.widget.Toast;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.feed.ImmersivePostActivity;
import com.dranotix.dranotix.profile.PostDetailActivity;
import com.dranotix.dranotix.profile.SetPasswordActivity;

public final class DispatchAction implements ErrorCallback {

    /**
     * Fixes kind 6, so invoke clears and completes the given holder.
     */
    public DispatchAction(ResultHolder oe, ResultTag ne) {
        this.kind = 6;
        this.target = oe;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        KotlinUnit kUnit = KotlinUnit.INSTANCE;
        switch (this.kind) {
            // Receives the pending receive, the channel in target, and obj3 as the handler's first
            // value.
            case 0:
                return new CompletionHandler(obj3, (BufferedChannel) this.target, (PendingReceive) obj);
            case 2:
                ChatThreadActivity chatActivity = (ChatThreadActivity) this.target;
                long longValue = ((Number) obj).longValue();
                int progressValue = ((Number) obj2).intValue();
                int maxValue = ((Number) obj3).intValue();
                // Progress for any audio other than the active voice note is ignored. For example,
                // with activeAudioId 12, an event for id 7 changes nothing.
                if (longValue == chatActivity.activeAudioId && chatActivity.audioState instanceof VoiceNote) {
                    // A max of zero or less leaves the bar's previous max in place, and the
                    // progress is still applied.
                    if (maxValue > 0) {
                        ChatScreenViews chatBinding = chatActivity.binding;
                        if (chatBinding == null) {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        chatBinding.voiceProgress.setMax(maxValue);
                    }
                    ChatScreenViews chatBinding2 = chatActivity.binding;
                    if (chatBinding2 == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    chatBinding2.voiceProgress.setProgress(progressValue);
                    ChatScreenViews chatBinding3 = chatActivity.binding;
                    if (chatBinding3 == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    // After each accepted update, the control shows the pause image.
                    chatBinding3.retryButton.setImageResource(R.drawable.ic_pause_bars);
                }
                return kUnit;
            // Only the counter release matters here; the cause and context are read but not used.
            case 8:
                ActiveCounter counter = (ActiveCounter) this.target;
                Throwable th = (Throwable) obj;
                KotlinUnit kUnit2 = (KotlinUnit) obj2;
                CoroutineContext coroutineContext = (CoroutineContext) obj3;
                counter.release();
                return kUnit;
            case 6:
                ResultHolder oe = (ResultHolder) this.target;
                Throwable cause = (Throwable) obj;
                KotlinUnit kUnit3 = (KotlinUnit) obj2;
                CoroutineContext coroutineContext2 = (CoroutineContext) obj3;

                // The holder's state is reset to null through its updater before it is completed
                // with null.
                ResultHolder.STATE_UPDATER.set(oe, null);
                oe.complete(null);
                return kUnit;
            case 5:
                MeetupFeedFragment fragment = (MeetupFeedFragment) this.target;
                int intValue = ((Number) obj).intValue();
                int intValue2 = ((Number) obj2).intValue();
                String str = (String) obj3;
                FeedBinding feedBinding = fragment.binding;
                // Once the fragment's binding is gone, the update is dropped. While the binding
                // exists, the adapter must already be set.
                if (feedBinding != null) {
                    FeedAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        // The second callback value becomes the last CounterState argument. For
                        // example, (3, 9, "live") gives CounterState(3, "live", 9).
                        adapter.updateLiveState(feedBinding.recyclerView, new CounterState(intValue, str, intValue2));
                    } else {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                }
                return kUnit;
            // The three values are the success flag, a success message and an error message, each
            // message possibly null.
            case 9:
                SetPasswordActivity passwordActivity = (SetPasswordActivity) this.target;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                String str2 = (String) obj2;
                String str3 = (String) obj3;
                // The save button is restored in both outcomes before the result is reported.
                passwordActivity.saving = false;
                PasswordBinding rowBinding = passwordActivity.binding;
                if (rowBinding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                rowBinding.saveButton.setEnabled(true);
                PasswordBinding rowBinding2 = passwordActivity.binding;
                if (rowBinding2 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                rowBinding2.saveButton.setAlpha(1.0f);
                PasswordBinding rowBinding3 = passwordActivity.binding;
                if (rowBinding3 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                rowBinding3.saveButton.setText("Save password");
                if (booleanValue) {
                    if (str2 == null) {
                        str2 = "Password saved.";
                    }
                    Toast.makeText(passwordActivity, str2, Toast.LENGTH_SHORT).show();
                    // After 450 ms on the main looper, a kind-6 DispatchTask2 runs for this
                    // activity, following the toast.
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask2(6, passwordActivity), 450);
                } else {
                    passwordActivity.showError(str3 == null ? "Couldn't save that — please try again." : str3);
                }
                return kUnit;
            // The values are the success flag, the new visibility and an error message.
            case 7:
                PostDetailActivity postActivity = (PostDetailActivity) this.target;
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                String str4 = (String) obj2;
                String str5 = (String) obj3;
                postActivity.visibilityUpdating = false;
                // Success needs both the flag and a non-null visibility; otherwise the given
                // error, or a default, is shown.
                if (!booleanValue2 || str4 == null) {
                    if (str5 == null) {
                        str5 = "Couldn't update that post.";
                    }
                    Toast.makeText(postActivity, str5, Toast.LENGTH_SHORT).show();
                } else {
                    postActivity.visibility = str4;
                    postActivity.renderVisibility();
                    // Only the exact string "hidden" picks the hidden wording; any other value
                    // reads as visible.
                    Toast.makeText(postActivity, str4.equals("hidden") ? "Post hidden — only you can see it now." : "Post is visible again.", Toast.LENGTH_SHORT).show();
                }
                return kUnit;
            // The values are the success flag, whether the item still awaits a check, and an error
            // message.
            case 3:
                Context context = (Context) this.target;
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                boolean booleanValue4 = ((Boolean) obj2).booleanValue();
                String str6 = (String) obj3;
                // On success the message argument is replaced by fixed wording, and the second
                // flag picks which wording.
                if (booleanValue3) {
                    str6 = booleanValue4 ? "Added — it appears once checked" : "Added to your status";
                } else if (str6 == null) {
                    str6 = "Couldn't add that to your status";
                }
                Toast.makeText(context, str6, Toast.LENGTH_SHORT).show();
                return kUnit;
            // Does the same as kind 3, with the immersive activity as the toast context.
            case 4:
                ImmersivePostActivity immersiveActivity = (ImmersivePostActivity) this.target;
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                boolean booleanValue6 = ((Boolean) obj2).booleanValue();
                String str7 = (String) obj3;
                String tag = ImmersivePostActivity.TAG;
                if (booleanValue5) {
                    str7 = booleanValue6 ? "Added — it appears once checked" : "Added to your status";
                } else if (str7 == null) {
                    str7 = "Couldn't add that to your status";
                }
                Toast.makeText(immersiveActivity, str7, Toast.LENGTH_SHORT).show();
                return kUnit;
            // Forwards the throwable to the callback's onError; the second argument is not read.
            case 1:
                MultiActionCallback callback = (MultiActionCallback) this.target;
                Throwable error = (Throwable) obj;
                CoroutineContext coroutineContext3 = (CoroutineContext) obj3;
                callback.onError(error);
                return kUnit;
            default:
                LiveStreamController controller = (LiveStreamController) this.target;
                Surface surface = (Surface) obj;
                int intValue3 = ((Number) obj2).intValue();
                int intValue4 = ((Number) obj3).intValue();
                // A null surface throws NullPointerException here, before the controller is
                // touched.
                surface.getClass();
                // After the controller is released, surface events no longer start a preview.
                if (!controller.released) {
                    controller.startPreview(surface, intValue3, intValue4);
                }
                return KotlinUnit.INSTANCE;
        }
    }

    /**
     * Kinds 0 to 9 each have a branch in invoke, and any other value takes the live stream preview
     * branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the one that the branch for kind casts it to.
     */
    public final Object target;

    public DispatchAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
