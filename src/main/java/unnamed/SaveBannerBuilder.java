/*
 * Replaces a container's contents with a save-result card and a full-width Done button, sized from
 * screen density. The message depends on how many files were saved and whether the request was a
 * video. Done attaches a SheetClickListener that holds the bottom sheet dialog.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public final class SaveBannerBuilder implements Runnable {
    public final LinearLayout container;
    public final Activity activity;
    public final float density;
    public final ArrayList savedFiles;
    public final FileSaveRequest savedPost;
    public final BottomSheetDialog onDone;

    public SaveBannerBuilder(LinearLayout container, Activity activity, float density, ArrayList savedFiles, FileSaveRequest savedPost, BottomSheetDialog onDone) {
        this.container = container;
        this.activity = activity;
        this.density = density;
        this.savedFiles = savedFiles;
        this.savedPost = savedPost;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        ViewGroup linearLayout = this.container;
        // Clearing first lets run() be called again without stacking cards; since it changes
        // views, it must run on the UI thread.
        linearLayout.removeAllViews();
        Activity activity = this.activity;
        float density = this.density;
        ViewGroup cardLayout = ShareHelper.createCardLayout(activity, density);
        TextView textView = new TextView(activity);
        ArrayList arrayList = this.savedFiles;
        String message;
        if (arrayList.isEmpty()) {
            message = "Couldn't save it on this phone.";
        } else {
            FileSaveRequest fileSaveRequest = this.savedPost;
            // A video request always reads "1 video"; otherwise one file gives "1 photo" and,
            // e.g., 3 files give "3 photos". An empty list shows the failure message instead.
            String countText = fileSaveRequest.isVideo ? "1 video" : arrayList.size() == 1 ? "1 photo" : StringHelpers.concatIntString(arrayList.size(), " photos");
            message = HashUtils.concat("✓  Saved to Editor resources ▸ From posts (", countText, "). It's credited to @", fileSaveRequest.sourceName, ".");
        }
        StringHelpers.styleText(textView, message, -1, 13.0f);
        cardLayout.addView(textView);
        linearLayout.addView(cardLayout);
        TextView doneButton = new TextView(activity);
        StringHelpers.styleText(doneButton, "Done", -1, 14.0f);
        doneButton.setTypeface(FontDefaults.bold);
        doneButton.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{-53871, -30147});
        // Dimensions are dp values scaled by density and truncated to int, e.g. density 2.5 gives
        // a radius of 35, a height of 120 and a top margin of 30 pixels.
        background.setCornerRadius((int) (14.0f * density));
        doneButton.setBackground(background);
        doneButton.setOnClickListener(new SheetClickListener(this.onDone, 0));
        // -1 is MATCH_PARENT, so the button spans the container's width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, (int) (48.0f * density));
        params.topMargin = (int) (12.0f * density);
        linearLayout.addView(doneButton, params);
    }
}
