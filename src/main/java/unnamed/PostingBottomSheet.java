/*
 * A bottom sheet dialog fragment whose body is filled by a caller-provided bottomContent callback.
 * onCreateView builds a padded vertical layout with a drag handle and lets the callback add views
 * to it, together with a DialogHandle for this fragment. It then wraps the layout in a scroll view
 * with a rounded top background. onStart sets the soft input mode and sheet state and turns on
 * setSkipCollapsed. bottomContent must be set before the view is created; otherwise the sheet
 * dismisses itself.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dranotix.meetup.R;

public final class PostingBottomSheet extends BottomSheetDialogFragment {

    public ApiCallback bottomContent;

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        BottomSheetDialog sheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        if (sheetDialog != null) {
            Window window = sheetDialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(16);
            }
            // The behaviour settings apply only when the dialog is a BottomSheetDialog; any other
            // dialog is left as it is.
            sheetDialog.getBehavior().setState(3);
            sheetDialog.getBehavior().setSkipCollapsed(true);
        }
    }

    @Override
    public final int getTheme() {
        return R.style.Theme_DRANOTIX_BottomSheet;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        layoutInflater.getClass();
        Context context = requireContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Padding values of 20 left, 8 top, 20 right and 20 bottom each pass through Dimens.dp for
        // this context.
        content.setPadding(Dimens.dp(context, 20), Dimens.dp(context, 8), Dimens.dp(context, 20), Dimens.dp(context, 20));
        View handle = new View(context);
        handle.setBackgroundResource(R.drawable.bg_ds_drag_handle);
        // The handle is 36 by 4 through Dimens.dp, centered horizontally, with a gap of 14 below
        // it.
        LinearLayout.LayoutParams handlePp = new LinearLayout.LayoutParams(Dimens.dp(context, 36), Dimens.dp(context, 4));
        handlePp.gravity = Gravity.CENTER_HORIZONTAL;
        handlePp.bottomMargin = Dimens.dp(context, 14);
        content.addView(handle, handlePp);
        ApiCallback block = this.bottomContent;
        // With no bottomContent, dismiss() is called and the bare layout is returned, unwrapped and
        // without the rounded background.
        if (block == null) {
            dismiss();
            return content;
        }
        // The callback runs after the handle is added, so any views it adds appear below the
        // handle.
        block.invoke(content, new DialogHandle(this));
        float r = (float) Dimens.dp(context, 20);
        // Rounded top corners only; the content scrolls inside
        ScrollView scrollView = new ScrollView(context);
        scrollView.setFillViewport(true);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(context.getColor(R.color.ds_bg_elevated_1));
        // Radii come as x and y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the first four values give the top corners radius r.
        bg.setCornerRadii(new float[] { r, r, r, r, 0f, 0f, 0f, 0f });
        scrollView.setBackground(bg);
        // The whole content, handle included, sits inside the ScrollView, so a tall body scrolls
        // as one piece.
        scrollView.addView(content);
        return scrollView;
    }

}
