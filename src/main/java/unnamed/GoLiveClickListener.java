/*
 * Handles clicks for several buttons of the go-live screen, one listener per button, with the int
 * given at construction choosing the action. Action 0 is the start-live flow. It checks the
 * activity's canGoLive flag, then camera and microphone permissions, then reads the title and
 * description fields. It builds LiveSettings from them and the activity's audience, comment and
 * gift settings, and queues a TimelineTask4 on LiveCallApi with a LiveEventHandler for the
 * outcome. Actions 1 to 3 end the live, open earnings or finish the activity, and any other value
 * opens the image picker.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.PickVisualMediaRequest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dranotix.dranotix.live.GoLiveActivity;
import com.dranotix.dranotix.live.LiveEarningsActivity;

import java.util.concurrent.ExecutorService;

public final class GoLiveClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 to 3 select specific actions, and every other value falls through
     * to the image picker.
     */
    public final int action;
    public final GoLiveActivity activity;

    public GoLiveClickListener(GoLiveActivity goLiveActivity, int i) {
        this.action = i;
        this.activity = goLiveActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The action index picks which button of the screen this listener serves.
        switch (this.action) {
            case 0:
                GoLiveActivity goLiveActivity = this.activity;
                // When going live is blocked, the note's text is shown as a toast, with a fixed
                // message used when the note is blank, and nothing else in the flow runs.
                if (!goLiveActivity.canGoLive) {
                    TextView textView = goLiveActivity.blockedNote;
                    if (textView == null) {
                        // Each view field is checked before use, so an unset field throws here
                        // instead of letting the flow continue with null.
                        Intrinsics.throwUninitialized("blockedNote");
                        throw null;
                    }
                    String obj = textView.getText().toString();
                    if (Strings.isBlank(obj)) {
                        obj = "You can't go Live yet.";
                    }
                    BiometricLoginHelper.showToast(goLiveActivity, obj);
                    return;
                }
                // If either permission check returns nonzero, both permissions are requested
                // together and the click ends; nothing in this method starts the live afterwards.
                if (ExecutorUtil.checkPermission(goLiveActivity, "android.permission.CAMERA") != 0 || ExecutorUtil.checkPermission(goLiveActivity, "android.permission.RECORD_AUDIO") != 0) {
                    goLiveActivity.permissionLauncher.launch(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"});
                    return;
                }
                View view2 = goLiveActivity.goLiveBtn;
                if (view2 == null) {
                    Intrinsics.throwUninitialized("goLiveBtn");
                    throw null;
                }
                // The button is disabled before the task is queued, so further taps on it do
                // nothing while it stays disabled.
                view2.setEnabled(false);
                EditText editText = goLiveActivity.titleField;
                if (editText == null) {
                    Intrinsics.throwUninitialized("titleField");
                    throw null;
                }
                String title = HashUtils.textOf(editText);
                // A title that Strings.isBlank accepts is replaced, so for example "   " is sent
                // as "Live".
                if (Strings.isBlank(title)) {
                    title = "Live";
                }
                EditText editText2 = goLiveActivity.descField;
                if (editText2 == null) {
                    Intrinsics.throwUninitialized("descField");
                    throw null;
                }
                String description = Strings.prefix(300, Strings.trim(editText2.getText().toString()).toString());
                // A blank description becomes null, so LiveSettings receives null rather than an
                // empty string.
                if (Strings.isBlank(description)) {
                    description = null;
                }
                LiveSettings liveSettings = new LiveSettings(description, goLiveActivity.audienceScope, goLiveActivity.commentsEnabled, goLiveActivity.giftsEnabled);
                ExecutorService executorService = LiveCallApi.executor;
                String str = goLiveActivity.lastErrorMessage;
                // The mode string is "audio" when audioOnly is set and "video" otherwise.
                LiveCallApi.execute(new TimelineTask4(title, str, goLiveActivity.audioOnly ? "audio" : "video", liveSettings, new LiveEventHandler(goLiveActivity, 7), 0));
                return;
            case 1:
                GoLiveActivity goLiveActivity2 = this.activity;
                int i = GoLiveActivity.FLAG_NONE;
                goLiveActivity2.confirmEndLive();
                return;
            case 2:
                GoLiveActivity goLiveActivity3 = this.activity;
                int i2 = GoLiveActivity.FLAG_NONE;
                goLiveActivity3.startActivity(new Intent(goLiveActivity3, LiveEarningsActivity.class));
                return;
            case 3:
                GoLiveActivity goLiveActivity4 = this.activity;
                int i3 = GoLiveActivity.FLAG_NONE;
                goLiveActivity4.finish();
                return;
            default:
                // Every action outside 0 to 3 lands here, and the picker is limited to images
                // only.
                this.activity.pickerLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
                return;
        }
    }
}
