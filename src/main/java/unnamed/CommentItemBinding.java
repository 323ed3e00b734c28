/*
 * Holds thirteen Object slots that come in two shapes. The three-argument constructor puts a
 * GraphConfig in root and a kind-4 MessengerIpcClient in every other slot; each client builds one
 * camera graph piece on demand, picked by the index passed in, and reads sibling slots of this
 * same binding. bind and inflate instead look up child views, report the first missing ID, and
 * hand the views in order to the thirteen-argument constructor. Code reading a slot must know
 * which constructor made the instance and cast to match.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

public final class CommentItemBinding {
    /**
     * Either a GraphConfig or the root ViewGroup, depending on the constructor; provider cases 1,
     * 2 and 11 cast it to GraphConfig, which throws ClassCastException on a binding built from
     * views.
     */
    public final Object root;
    public final Object commentButton;
    public final Object commentCount;
    public final Object giftButton;
    public final Object giftCount;
    public final Object likeButton;
    public final Object likeCount;
    public final Object likeIcon;
    public final Object repostButton;
    public final Object repostCount;
    public final Object repostIcon;
    public final Object shareButton;
    public final Object viewsCount;

    /**
     * Each slot's index picks the branch of MessengerIpcClient.get that builds it. For example,
     * viewsCount uses 0 and gets a CameraGraphComponent built from commentButton (1), commentCount
     * (2), shareButton (3) and three suppliers that are not yet resolved. The clients keep this
     * reference and read sibling slots only when get runs, so all twelve slots must be assigned
     * before any get; resolving one during construction would see null siblings.
     */
    public CommentItemBinding(ProviderHolder2 providerHolder2, Packet packet, GraphConfig graphConfig) {
        this.root = graphConfig;
        this.commentButton = CachingProvider.of(new MessengerIpcClient(providerHolder2, packet, this, 1));
        // Case 2 only checks root and yields null; case 0 needs exactly that null and otherwise
        // calls ErrorUtil.fail.
        this.commentCount = CachingProvider.of(new MessengerIpcClient(providerHolder2, packet, this, 2));
        this.giftButton = CachingProvider.of(new MessengerIpcClient(providerHolder2, packet, this, 7));
        this.giftCount = CachingProvider.of(new MessengerIpcClient(providerHolder2, packet, this, 8));
        this.likeButton = CachingProvider.of(new MessengerIpcClient(providerHolder2, packet, this, 6));
        this.likeCount = CachingProvider.of(new MessengerIpcClient(providerHolder2, packet, this, 9));
        this.likeIcon = CachingProvider.of(new MessengerIpcClient(providerHolder2, packet, this, 5));
        this.repostButton = CachingProvider.of(new MessengerIpcClient(providerHolder2, packet, this, 11));
        this.repostCount = CachingProvider.of(new MessengerIpcClient(providerHolder2, packet, this, 10));
        this.repostIcon = CachingProvider.of(new MessengerIpcClient(providerHolder2, packet, this, 4));
        this.shareButton = CachingProvider.of(new MessengerIpcClient(providerHolder2, packet, this, 3));
        this.viewsCount = CachingProvider.of(new MessengerIpcClient(providerHolder2, packet, this, 0));
    }

    /**
     * Expects view to be a LinearLayout holding the twelve children named below. Each child is
     * found with MediaUtils2.findViewByIdRecursive and cast to the widget class shown, so a child
     * with the right ID but another class throws ClassCastException instead of reaching the
     * missing-view message.
     */
    public static CommentItemBinding bind(View view) {
        // i always holds the ID being looked up, so when a lookup yields null the nested ifs fall
        // through with i naming the first missing child.
        int i = R.id.commentButton;
        LinearLayout linearLayout = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.commentButton);
        if (linearLayout != null) {
            i = R.id.commentCount;
            TextView textView = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.commentCount);
            if (textView != null) {
                i = R.id.giftButton;
                LinearLayout linearLayout2 = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.giftButton);
                if (linearLayout2 != null) {
                    i = R.id.giftCount;
                    TextView textView2 = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.giftCount);
                    if (textView2 != null) {
                        i = R.id.likeButton;
                        LinearLayout linearLayout3 = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.likeButton);
                        if (linearLayout3 != null) {
                            i = R.id.likeCount;
                            TextView textView3 = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.likeCount);
                            if (textView3 != null) {
                                i = R.id.likeIcon;
                                ImageView imageView = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.likeIcon);
                                if (imageView != null) {
                                    i = R.id.repostButton;
                                    LinearLayout linearLayout4 = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.repostButton);
                                    if (linearLayout4 != null) {
                                        i = R.id.repostCount;
                                        TextView textView4 = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.repostCount);
                                        if (textView4 != null) {
                                            i = R.id.repostIcon;
                                            ImageView imageView2 = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.repostIcon);
                                            if (imageView2 != null) {
                                                i = R.id.shareButton;
                                                ImageView imageView3 = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.shareButton);
                                                if (imageView3 != null) {
                                                    i = R.id.viewsCount;
                                                    TextView textView5 = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.viewsCount);
                                                    if (textView5 != null) {
                                                        // Arguments follow the constructor's order, which
                                                        // matches the field order from commentButton down to
                                                        // viewsCount.
                                                        return new CommentItemBinding((LinearLayout) view, linearLayout, textView, linearLayout2, textView2, linearLayout3, textView3, imageView, linearLayout4, textView4, imageView2, imageView3, textView5);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resources.getResourceName gives the full package:type/entry name of the missing ID; the
        // null return is reached only if throwNullPointer returns.
        SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Inflates item_tv_comment with attachToRoot false, so the caller must add the returned root
     * to viewGroup itself; missing IDs are reported the same way as in bind.
     */
    public static CommentItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View viewInflate = layoutInflater.inflate(R.layout.item_tv_comment, viewGroup, false);
        int i = R.id.tvAvatarFallbackBg;
        View viewFindViewByIdRecursive = MediaUtils2.findViewByIdRecursive(viewInflate, R.id.tvAvatarFallbackBg);
        if (viewFindViewByIdRecursive != null) {
            i = R.id.tvAvatarInitials;
            TextView textView = (TextView) MediaUtils2.findViewByIdRecursive(viewInflate, R.id.tvAvatarInitials);
            if (textView != null) {
                i = R.id.tvAvatarPhoto;
                ImageView imageView = (ImageView) MediaUtils2.findViewByIdRecursive(viewInflate, R.id.tvAvatarPhoto);
                if (imageView != null) {
                    i = R.id.tvCommentBody;
                    TextView textView2 = (TextView) MediaUtils2.findViewByIdRecursive(viewInflate, R.id.tvCommentBody);
                    if (textView2 != null) {
                        i = R.id.tvCommentGiftButton;
                        ImageView imageView2 = (ImageView) MediaUtils2.findViewByIdRecursive(viewInflate, R.id.tvCommentGiftButton);
                        if (imageView2 != null) {
                            i = R.id.tvCommentName;
                            TextView textView3 = (TextView) MediaUtils2.findViewByIdRecursive(viewInflate, R.id.tvCommentName);
                            if (textView3 != null) {
                                i = R.id.tvCommentPhoto;
                                ImageView imageView3 = (ImageView) MediaUtils2.findViewByIdRecursive(viewInflate, R.id.tvCommentPhoto);
                                if (imageView3 != null) {
                                    i = R.id.tvCommentReply;
                                    TextView textView4 = (TextView) MediaUtils2.findViewByIdRecursive(viewInflate, R.id.tvCommentReply);
                                    if (textView4 != null) {
                                        i = R.id.tvCommentReplyButton;
                                        ImageView imageView4 = (ImageView) MediaUtils2.findViewByIdRecursive(viewInflate, R.id.tvCommentReplyButton);
                                        if (imageView4 != null) {
                                            i = R.id.tvCommentTime;
                                            TextView textView5 = (TextView) MediaUtils2.findViewByIdRecursive(viewInflate, R.id.tvCommentTime);
                                            if (textView5 != null) {
                                                i = R.id.tvReactionsRow;
                                                LinearLayout linearLayout = (LinearLayout) MediaUtils2.findViewByIdRecursive(viewInflate, R.id.tvReactionsRow);
                                                if (linearLayout != null) {
                                                    // The inflated root goes in as both root and the
                                                    // last view, so viewsCount holds the same
                                                    // LinearLayout as root.
                                                    LinearLayout rootLayout = (LinearLayout) viewInflate;
                                                    // Slots are filled by position and keep bind's
                                                    // names, so here commentButton holds
                                                    // tvAvatarFallbackBg, commentCount tvAvatarInitials,
                                                    // giftButton tvAvatarPhoto, giftCount tvCommentBody,
                                                    // likeButton tvCommentGiftButton, likeCount
                                                    // tvCommentName, likeIcon tvCommentPhoto,
                                                    // repostButton tvCommentReply, repostCount
                                                    // tvCommentReplyButton, repostIcon tvCommentTime and
                                                    // shareButton tvReactionsRow.
                                                    return new CommentItemBinding(rootLayout, viewFindViewByIdRecursive, textView, imageView, textView2, imageView2, textView3, imageView3, textView4, imageView4, textView5, linearLayout, rootLayout);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after any failed lookup; i names the view that was missing.
        SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Stores the views as given, with no null or type check; the fields are Object, so callers
     * cast back to the widget class that bind or inflate looked up.
     */
    public CommentItemBinding(ViewGroup root, View view1, View view2, View view3, View view4, View view5, View view6, View view7, View view8, View view9, View view10, View view11, View view12) {
        this.root = root;
        this.commentButton = view1;
        this.commentCount = view2;
        this.giftButton = view3;
        this.giftCount = view4;
        this.likeButton = view5;
        this.likeCount = view6;
        this.likeIcon = view7;
        this.repostButton = view8;
        this.repostCount = view9;
        this.repostIcon = view10;
        this.shareButton = view11;
        this.viewsCount = view12;
    }
}
