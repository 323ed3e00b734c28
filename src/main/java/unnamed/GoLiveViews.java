/*
 * Holds references to the views of one inflated layout, so callers reach them by field instead of
 * looking them up again. Two constructors fill the same fields from different layouts, so a
 * field's content depends on which constructor ran. For example, emptyView holds a TextView from
 * the first constructor and a RecyclerView from the second. The Object-typed fields hold an
 * EditText or ImageButton in one case and a binding or holder object in the other, so callers must
 * know which constructor built an instance before casting a field.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class GoLiveViews {
    public final FrameLayout root;
    /**
     * Object-typed because it receives a LinearLayout from the first constructor and a
     * BottomNavBinding from the second.
     */
    public final Object container;
    public final View rowView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView timeView;
    public final ImageView avatarView;
    public final ImageView iconView;
    public final View emptyView;
    public final View errorView;
    public final View loadingView;
    public final EditText searchField;
    public final LinearLayout recycler;
    public final Object inputField;
    public final LinearLayout bottomBar;
    public final LinearLayout sheetBar;
    public final Object editField;
    public final Object actionButton;
    public final View closeButton;
    public final LinearLayout footer;
    public final TextView statusView;
    public final LinearLayout progressRow;
    public final TextView countView;
    public final Object progressBar;

    /**
     * Maps views onto fields by argument position, not by field name. For example, the sixth
     * TextView becomes rowView, the ImageButton becomes actionButton and the ProgressBar becomes
     * progressBar.
     */
    public GoLiveViews(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, EditText editText, TextView textView2, EditText editText2, ImageButton imageButton, TextView textView3, TextView textView4, TextView textView5, TextView textView6, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView7, FrameLayout frameLayout, ImageView imageView, ImageButton imageButton2, ImageView imageView2, LinearLayout linearLayout5, LinearLayout linearLayout6, TextView textView8, EditText editText3, ProgressBar progressBar, TextView textView9, LinearLayout linearLayout7) {
        this.recycler = linearLayout2;
        this.titleView = textView;
        this.searchField = editText;
        this.subtitleView = textView2;
        this.inputField = editText2;
        this.actionButton = imageButton;
        this.timeView = textView3;
        this.statusView = textView4;
        this.countView = textView5;
        this.rowView = textView6;
        this.bottomBar = linearLayout3;
        this.sheetBar = linearLayout4;
        this.emptyView = textView7;
        this.root = frameLayout;
        this.avatarView = imageView;
        this.closeButton = imageButton2;
        this.iconView = imageView2;
        this.footer = linearLayout5;
        this.progressRow = linearLayout6;
        this.errorView = textView8;
        this.editField = editText3;
        this.progressBar = progressBar;
        this.loadingView = textView9;
        this.container = linearLayout7;
    }

    /**
     * Fills every field. Five of them receive binding or holder objects instead of views:
     * container, inputField, editField, actionButton and progressBar. closeButton receives a
     * SwipeRefreshLayout.
     */
    public GoLiveViews(FrameLayout frameLayout, BottomNavBinding bottomNavBinding, FrameLayout frameLayout2, TextView textView, TextView textView2, TextView textView3, ImageView imageView, ImageView imageView2, RecyclerView recyclerView, ImageView imageView3, ImageView imageView4, EditText editText, LinearLayout linearLayout, LayoutHolder3 layoutHolder3, LinearLayout linearLayout2, LinearLayout linearLayout3, ChatConversationRowBinding chatConversationRowBinding, ProfileScreenBinding itemView, SwipeRefreshLayout swipeRefreshLayout, LinearLayout linearLayout4, TextView textView4, LinearLayout linearLayout5, TextView textView5, TopbarBinding topbarBinding) {
        this.root = frameLayout;
        this.container = bottomNavBinding;
        this.rowView = frameLayout2;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.timeView = textView3;
        this.avatarView = imageView;
        this.iconView = imageView2;
        this.emptyView = recyclerView;
        this.errorView = imageView3;
        this.loadingView = imageView4;
        this.searchField = editText;
        this.recycler = linearLayout;
        this.inputField = layoutHolder3;
        this.bottomBar = linearLayout2;
        this.sheetBar = linearLayout3;
        this.editField = chatConversationRowBinding;
        this.actionButton = itemView;
        this.closeButton = swipeRefreshLayout;
        this.footer = linearLayout4;
        this.statusView = textView4;
        this.progressRow = linearLayout5;
        this.countView = textView5;
        this.progressBar = topbarBinding;
    }
}
