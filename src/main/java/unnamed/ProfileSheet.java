package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.dranotix.profile.ProfileActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A small sheet for a member seen in a list: photo, handle and "View profile". onClosed runs when
 * the sheet goes away, however it was closed.
 */
public final class ProfileSheet {
    private ProfileSheet() {
    }

    public static void show(Activity activity, String handle, UserRef from, String avatarUrl, Action2 onClosed) {
        float density = activity.getResources().getDisplayMetrics().density;
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (20 * density);
        body.setPadding(pad, pad, pad, pad);
        ImageView photo = new ImageView(activity);
        int size = (int) (72 * density);
        if (avatarUrl != null && !Strings.isBlank(avatarUrl)) {
            ImageRequestBuilder request = new ImageRequestBuilder(activity);
            request.data = avatarUrl;
            request.target(photo);
            request.transformations = ListUtils.toList(ArrayUtils.asList(new BitmapTransformation[]{new CircleCropTransformation()}));
            ImageLoaders.imageLoader(activity).enqueue(request.build());
        } else {
            photo.setImageResource(com.dranotix.meetup.R.drawable.bg_gradient_circle);
        }
        body.addView(photo, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(activity);
        name.setText("@" + handle);
        name.setTextColor(-1);
        name.setTextSize(18f);
        name.setTypeface(FontDefaults.bold);
        name.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(-2, -2);
        nameParams.topMargin = (int) (10 * density);
        body.addView(name, nameParams);
        TextView view = new TextView(activity);
        view.setText("View profile");
        view.setTextColor(-1);
        view.setTextSize(15f);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(com.dranotix.meetup.R.drawable.bg_pill_gradient);
        view.setOnClickListener(v -> {
            sheet.dismiss();
            activity.startActivity(new Intent(activity, ProfileActivity.class).putExtra("handle", handle));
        });
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(-1, (int) (46 * density));
        viewParams.topMargin = (int) (16 * density);
        body.addView(view, viewParams);
        sheet.setContentView(body);
        sheet.setOnDismissListener(d -> {
            if (onClosed != null) {
                onClosed.invoke();
            }
        });
        sheet.show();
    }
}
