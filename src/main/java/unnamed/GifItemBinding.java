/*
 * Builds one GIF cell entirely in code and returns its views as a binding. A full-width frame
 * holds a centre-cropped image that fills it. On top of the image sit a small badge pinned
 * top-start and a one-line label along the bottom, both with white text. kind and frameView hold
 * the same frame.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one GIF cell of {@link ItemAdapter}: the square frame (kind, also frameView), the
 * image, a corner badge and a bottom label. Built in code.
 */
public final class GifItemBinding {
    public final FrameLayout kind;
    public final ImageView imageView;
    public final TextView badgeView;
    public final TextView labelView;
    public final FrameLayout frameView;

    public GifItemBinding(FrameLayout root, ImageView imageView, TextView badgeView, TextView labelView) {
        this.kind = root;
        this.imageView = imageView;
        this.badgeView = badgeView;
        this.labelView = labelView;
        this.frameView = root;
    }

    public static GifItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(context);
        // -1 is MATCH_PARENT; the height is 120 dp turned into pixels, so 240 px at density 2.
        root.setLayoutParams(new ViewGroup.LayoutParams(-1, (int) (120 * density)));
        root.setClickable(true);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        TextView badge = new TextView(context);
        badge.setTextSize(10.0f);
        badge.setTextColor(-1);
        // -1 is opaque white text; the badge strip is black at alpha 0x99, about 60% opaque.
        badge.setBackgroundColor(0x99000000);
        // 4 dp of padding, truncated to whole pixels: 8 px at density 2 and 10 px at density
        // 2.625.
        int pad = (int) (4 * density);
        badge.setPadding(pad, 0, pad, 0);
        root.addView(badge, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        TextView label = new TextView(context);
        label.setTextSize(11.0f);
        label.setTextColor(-1);
        label.setMaxLines(1);
        label.setPadding(pad, pad, pad, pad);
        root.addView(label, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        return new GifItemBinding(root, image, badge, label);
    }
}
