/*
 * Binds a status card layout's child views by id and keeps them in fields. bind looks up each
 * required view in turn and stops at the first one that is missing. It then reports that view's
 * resource name through Failures.nullPointer and returns null. The root must be a LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

public final class StatusCardBinding {
    public final LinearLayout rootView;
    public final ImageView playView;
    public final TextView captionView;
    public final TextView textThumbView;
    public final TextView whoseView;
    public final ImageView thumbView;

    /**
     * Takes the views in the order play, caption, text thumb, whose, thumb. bind calls the other
     * constructor, whose parameter types follow the lookup order instead.
     */
    public StatusCardBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3, ImageView imageView2) {
        this.rootView = linearLayout;
        this.playView = imageView;
        this.captionView = textView;
        this.textThumbView = textView2;
        this.whoseView = textView3;
        this.thumbView = imageView2;
    }

    public static StatusCardBinding bind(View view) {
        // i always holds the id currently being looked up, so the failure message names the view
        // that was missing.
        int i = R.id.statusCardCaption;
        TextView textView = (TextView) MediaUtils2.findViewByIdRecursive(view, i);
        if (textView != null) {
            i = R.id.statusCardPlay;
            ImageView imageView = (ImageView) MediaUtils2.findViewByIdRecursive(view, i);
            if (imageView != null) {
                i = R.id.statusCardTextThumb;
                TextView textView2 = (TextView) MediaUtils2.findViewByIdRecursive(view, i);
                if (textView2 != null) {
                    i = R.id.statusCardThumb;
                    ImageView imageView2 = (ImageView) MediaUtils2.findViewByIdRecursive(view, i);
                    if (imageView2 != null) {
                        // The thumb frame must exist for binding to succeed, but it is not kept in
                        // a field.
                        i = R.id.statusCardThumbFrame;
                        FrameLayout frameLayout = (FrameLayout) MediaUtils2.findViewByIdRecursive(view, i);
                        if (frameLayout != null) {
                            i = R.id.statusCardWhose;
                            TextView textView3 = (TextView) MediaUtils2.findViewByIdRecursive(view, i);
                            if (textView3 != null) {
                                // The root is cast to LinearLayout, so a root of any other type
                                // throws ClassCastException.
                                return new StatusCardBinding((LinearLayout) view, textView, imageView, textView2, imageView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing id into its
        // resource name for the message.
        Failures.nullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public StatusCardBinding(LinearLayout linearLayout, TextView textView, ImageView imageView, TextView textView2, ImageView imageView2, TextView textView3) {
        this.rootView = linearLayout;
        this.captionView = textView;
        this.playView = imageView;
        this.textThumbView = textView2;
        this.thumbView = imageView2;
        this.whoseView = textView3;
    }
}
