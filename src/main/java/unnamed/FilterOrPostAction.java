/*
 * Two-argument callback whose tag picks one of two jobs. Tag 0 fills a filter dialog's layout for
 * a listing browse screen with a title, the filter controls, an Apply button and a Clear button,
 * and hands the Action2 from the second argument to both buttons. Any other tag handles the result
 * of a status upload. On success it clears the pending record and closes the composer. On failure
 * it saves the media and details as a pending record and shows a tap-to-retry label.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.dranotix.dranotix.status.StatusComposerActivity;

import java.io.File;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class FilterOrPostAction implements Function2 {
    public final int tag;
    public final Serializable first;
    public final Object data;
    public final Serializable second;
    public final Serializable third;
    public final BaseActivity context;

    /**
     * For tag 0 the three Serializable slots hold ObjectRef filter holders and data is the browse
     * fragment. For other tags the slots hold the mime, caption and kind strings and data is the
     * media file.
     */
    public FilterOrPostAction(BaseActivity context, Object data, Serializable first, Serializable second, Serializable third, int i) {
        this.tag = i;
        this.context = context;
        this.data = data;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.tag;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        Serializable serializable = this.third;
        Serializable serializable2 = this.second;
        Serializable serializable3 = this.first;
        Object obj4 = this.data;
        BaseActivity baseActivity = this.context;
        switch (i) {
            case 0:
                SellaBrowseFragment sellaBrowseFragment = (SellaBrowseFragment) obj4;
                LinearLayout linearLayout = (LinearLayout) obj;
                Action2 action2 = (Action2) obj2;
                DialogBuilder dialogBuilder = new DialogBuilder(baseActivity);
                LinearLayout linearLayout2 = new LinearLayout(baseActivity);
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                linearLayout.addView(dialogBuilder.title("Filter listings"));
                // The same three ObjectRef holders go to populateFilters and to the Apply action,
                // in the order second, first, third for Apply, so values edited in the dialog
                // reach it.
                SellaBrowseFragment.populateFilters(linearLayout2, dialogBuilder, sellaBrowseFragment, (ObjectRef) serializable3, (ObjectRef) serializable2, (ObjectRef) serializable);
                linearLayout.addView(linearLayout2);
                linearLayout.addView(dialogBuilder.primaryButton("Apply", new TimelineTask4(action2, sellaBrowseFragment, (ObjectRef) serializable2, (ObjectRef) serializable3, (ObjectRef) serializable, 1)));
                linearLayout.addView(dialogBuilder.secondaryButton("Clear all filters", new SpeakAction(8, action2, sellaBrowseFragment)));
                return kotlinUnit;
            default:
                StatusComposerActivity activity = (StatusComposerActivity) baseActivity;
                File file = (File) obj4;
                String str = (String) serializable3;
                String str2 = (String) serializable2;
                String str3 = (String) serializable;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                String str4 = (String) obj2;
                // A result that arrives after the activity is finishing or destroyed is ignored,
                // and any pending record is left as it was.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.setBusy(false);
                    if (booleanValue) {
                        PendingStatusStore.clearPending(activity);
                        // On success the saved retry record is cleared and the uploaded file is
                        // deleted.
                        file.delete();
                        BiometricLoginHelper.showToast(activity, "Status posted");
                        activity.finish();
                        break;
                    } else {
                        str2.getClass();
                        File filesDir = activity.getFilesDir();
                        // The media is copied into files/status_pending as pending.<ext>, keeping
                        // the source extension or using bin when there is none; for example
                        // clip.mp4 becomes pending.mp4. The copy is skipped when the source
                        // already is that file.
                        File file2 = new File(filesDir, "status_pending");
                        file2.mkdirs();
                        String name = file.getName();
                        name.getClass();
                        File file3 = new File(file2, "pending." + Strings.substringAfterLast(name, '.', "bin"));
                        if (!Intrinsics.a(file.getAbsolutePath(), file3.getAbsolutePath())) {
                            FileUtils.copy(file, file3);
                        }
                        String absolutePath = file3.getAbsolutePath();
                        absolutePath.getClass();
                        long currentTimeMillis = System.currentTimeMillis();
                        PendingStatus record = new PendingStatus(absolutePath, str, str2, str3, currentTimeMillis);
                        try {
                            // The record is stored as one JSON string under the key record in the
                            // status_pending preferences, so it persists. pendingItem keeps the
                            // same data in memory.
                            activity.getSharedPreferences("status_pending", 0).edit().putString("record", new JSONObject().put("path", absolutePath).put("mime", str).put("caption", str2).put("kind", str3).put("createdAt", currentTimeMillis).toString()).apply();
                        } catch (JSONException e) {
                            throw FilterOrPostAction.<RuntimeException>rethrow(e);
                        }
                        activity.pendingItem = record;
                        ActivityStatusComposerBinding activityBinding2 = activity.binding;
                        if (activityBinding2 == null) {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        activityBinding2.progressContainer.setVisibility(View.GONE);
                        ActivityStatusComposerBinding activityBinding22 = activity.binding;
                        if (activityBinding22 == null) {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        // Shows the given message with a retry hint, e.g. "Too large · Tap to
                        // retry", or a generic failure text when the message is null.
                        activityBinding22.statusLabel.setText(str4 != null ? str4.concat(" · Tap to retry") : "Upload failed · Tap to retry");
                        ActivityStatusComposerBinding activityBinding23 = activity.binding;
                        if (activityBinding23 == null) {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        activityBinding23.statusLabel.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                break;
        }
        return kotlinUnit;
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
