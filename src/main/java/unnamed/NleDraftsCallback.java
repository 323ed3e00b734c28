/*
 * Handles results for the editor's drafts screen, with kind picking the response. Kind 0 receives
 * a sign-in check and, on false, sends the user to the handle sign-in screen and closes the drafts
 * activity. The other kinds receive a ProjectSpec, publish it through the static
 * ProjectSpec.current, and then open a video picker, camera capture or image picker through the
 * activity's launchers. Every branch returns KotlinUnit.INSTANCE as the callback's result.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.PickVisualMediaRequest;
import android.content.Intent;
import android.widget.Toast;

import com.dranotix.dranotix.auth.TvHandleStartActivity;
import com.dranotix.dranotix.editor.NleDraftsActivity;

/**
 * The kind selects the action. The result is a Boolean for kind 0 and a ProjectSpec otherwise; any
 * * other type throws ClassCastException.
 */
public final class NleDraftsCallback implements ResultCallback9 {
    public final int kind;
    public final NleDraftsActivity activity;

    public NleDraftsCallback(NleDraftsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        switch (kind) {
            case 0: {
                // Unboxing means a null result throws NullPointerException here.
                boolean isSuccess = (boolean) result;
                int count = NleDraftsActivity.DEFAULT_FLAG;
                if (!isSuccess) {
                    Toast.makeText(activity, "Sign in with your @handle to use MutinEditor.", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(activity, TvHandleStartActivity.class);
                    // The "next" extra is skipped only when Strings.isBlank reports the path
                    // blank.
                    Object nextVal = Strings.isBlank("/meetup/editor");
                    if (!(Boolean) nextVal) {
                        intent.putExtra("next", "/meetup/editor");
                    }
                    // finish follows startActivity, so the drafts screen closes once the sign-in
                    // screen has been requested and nothing more runs from it.
                    this.activity.startActivity(intent);
                    this.activity.finish();
                }
                return KotlinUnit.INSTANCE;
            }
            case 1: {
                ProjectSpec event = (ProjectSpec)result;
                int count = NleDraftsActivity.DEFAULT_FLAG;
                // The spec is stored before launching so it is in place when the picker returns;
                // each later invoke overwrites it.
                ProjectSpec.current = event;
                PickVisualMediaRequest resultVal = PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE);
                activity.pickMediaLauncher.launch(resultVal);
                return KotlinUnit.INSTANCE;
            }
            case 2: {
                ProjectSpec event = (ProjectSpec)result;
                int count = NleDraftsActivity.DEFAULT_FLAG;
                ProjectSpec.current = event;
                // Kinds 2 and 3 differ only in the flag passed to launchCapture.
                activity.launchCapture(false);
                return KotlinUnit.INSTANCE;
            }
            case 3: {
                ProjectSpec event = (ProjectSpec)result;
                int count = NleDraftsActivity.DEFAULT_FLAG;
                ProjectSpec.current = event;
                activity.launchCapture(true);
                return KotlinUnit.INSTANCE;
            }
            default: {
                ProjectSpec event = (ProjectSpec)result;
                int count = NleDraftsActivity.DEFAULT_FLAG;
                ProjectSpec.current = event;
                // Any kind other than 0–3 lands here and opens the image-only picker through
                // pickPhotosLauncher rather than pickMediaLauncher.
                PickVisualMediaRequest resultVal = PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
                activity.pickPhotosLauncher.launch(resultVal);
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
