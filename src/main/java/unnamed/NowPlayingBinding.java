/*
 * Binds a now-playing layout by finding eight child views under a root view. It keeps them,
 * together with the root cast to LinearLayout, in final fields. bind looks up each id in a fixed
 * order through MediaUtils2.findViewByIdRecursive and stops at the first lookup that returns null.
 * On success it returns a new binding. Otherwise it calls Failures.fail with the resource name of
 * the missing id.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

public final class NowPlayingBinding {
    public final LinearLayout rootView;
    public final TextView nowPlayingDislikes;
    public final View nowPlayingEqBar1;
    public final View nowPlayingEqBar2;
    public final View nowPlayingEqBar3;
    public final TextView nowPlayingLabel;
    public final TextView nowPlayingLikes;
    public final TextView nowPlayingTitle;
    public final HorizontalScrollView nowPlayingTitleScroll;

    /**
     * Parameters are positional: dislikes, the three equalizer bars, label, likes, title and title
     * scroller. The constructor stores them without any checks.
     */
    public NowPlayingBinding(LinearLayout linearLayout, TextView textView, View view, View view2, View view3, TextView textView2, TextView textView3, TextView textView4, HorizontalScrollView horizontalScrollView) {
        this.rootView = linearLayout;
        this.nowPlayingDislikes = textView;
        this.nowPlayingEqBar1 = view;
        this.nowPlayingEqBar2 = view2;
        this.nowPlayingEqBar3 = view3;
        this.nowPlayingLabel = textView2;
        this.nowPlayingLikes = textView3;
        this.nowPlayingTitle = textView4;
        this.nowPlayingTitleScroll = horizontalScrollView;
    }

    public static NowPlayingBinding bind(View view) {
        // i is updated before each lookup, so when the chain breaks it still names the view that
        // was not found. For example, if nowPlayingLabel is absent, i equals R.id.nowPlayingLabel
        // when the failure line runs.
        int i = R.id.nowPlayingDislikes;
        // The casts are checked at run time, so a view of a different class under a matching id
        // throws ClassCastException instead of reaching the failure message.
        TextView textView = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.nowPlayingDislikes);
        if (textView != null) {
            i = R.id.nowPlayingEqBar1;
            View viewFindViewByIdRecursive = MediaUtils2.findViewByIdRecursive(view, R.id.nowPlayingEqBar1);
            if (viewFindViewByIdRecursive != null) {
                i = R.id.nowPlayingEqBar2;
                View viewFindViewByIdRecursive2 = MediaUtils2.findViewByIdRecursive(view, R.id.nowPlayingEqBar2);
                if (viewFindViewByIdRecursive2 != null) {
                    i = R.id.nowPlayingEqBar3;
                    View viewFindViewByIdRecursive3 = MediaUtils2.findViewByIdRecursive(view, R.id.nowPlayingEqBar3);
                    if (viewFindViewByIdRecursive3 != null) {
                        i = R.id.nowPlayingLabel;
                        TextView textView2 = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.nowPlayingLabel);
                        if (textView2 != null) {
                            i = R.id.nowPlayingLikes;
                            TextView textView3 = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.nowPlayingLikes);
                            if (textView3 != null) {
                                i = R.id.nowPlayingTitle;
                                TextView textView4 = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.nowPlayingTitle);
                                if (textView4 != null) {
                                    i = R.id.nowPlayingTitleScroll;
                                    HorizontalScrollView horizontalScrollView = (HorizontalScrollView) MediaUtils2.findViewByIdRecursive(view, R.id.nowPlayingTitleScroll);
                                    if (horizontalScrollView != null) {
                                        // The root itself is cast to LinearLayout here, so a
                                        // different root type throws even after every child was
                                        // found.
                                        return new NowPlayingBinding((LinearLayout) view, textView, viewFindViewByIdRecursive, viewFindViewByIdRecursive2, viewFindViewByIdRecursive3, textView2, textView3, textView4, horizontalScrollView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        Failures.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // Reached only if Failures.fail returns instead of throwing.
        return null;
    }
}
