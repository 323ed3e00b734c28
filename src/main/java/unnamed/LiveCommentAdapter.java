/*
 * RecyclerView adapter for a live chat list that keeps comments in items and shows them as three
 * row kinds: an optional loading spinner at position 0, single-line system notices, and bubble
 * rows with an avatar and styled text. The spinner shifts every row down by one, so each method
 * adds or subtracts that offset when it turns list indices into adapter positions for
 * notifications. Incoming pages are de-duplicated by id: older pages go to the front, newer ones
 * to the back, and a first page fills an empty list and hides the spinner.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranotix.meetup.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public final class LiveCommentAdapter extends RecyclerView.Adapter {
    public final ResultCallback9 primaryAction;
    public final ResultCallback9 secondaryAction;
    /**
     * Kept oldest first; oldestCommentId and addOlderItems depend on that order.
     */
    public final ArrayList<LiveComment> items;
    // When set, position 0 holds a loading indicator
    public boolean showLoader;

    public LiveCommentAdapter(ResultCallback9 onOpen, ResultCallback9 onAction) {
        this.primaryAction = onOpen;
        this.secondaryAction = onAction;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size() + (this.showLoader ? 1 : 0);
    }

    // 2 = loading indicator, 1 = system notice, 0 = user comment
    @Override
    public int getItemViewType(int position) {
        // With the spinner shown, position 0 gives index -1, but that case returns before the
        // index is used.
        int index = position - (this.showLoader ? 1 : 0);
        if (this.showLoader && position == 0) {
            return 2;
        }
        // A comment with non-null systemText is drawn as a notice row; any other comment gets a
        // bubble row.
        return this.items.get(index).systemText != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The spinner row has no data to bind.
        if (holder instanceof ViewWrapper) {
            return;
        }
        // Example: with the spinner shown, position 3 binds items.get(2).
        int index = position - (this.showLoader ? 1 : 0);
        final LiveComment item = this.items.get(index);
        if (holder instanceof NoticeViewHolder) {
            ((NoticeViewHolder) holder).text.setText(item.systemText);
            return;
        }
        final GifItemViewHolder itemHolder = (GifItemViewHolder) holder;
        ImageView imageView = itemHolder.thumbnail;
        TextView textView = itemHolder.title;
        Context context = textView.getContext();
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // A reply gets a smaller quoted line above the name, and the newline keeps it apart from
        // the author's line.
        if (item.replyToHandle != null) {
            int replyStart = sb.length();
            sb.append("\u21a9\ufe0e " + item.replyToHandle + ": " + (item.replyToBody != null ? Strings.prefix(40, item.replyToBody) : ""));
            sb.setSpan(new RelativeSizeSpan(0.8f), replyStart, sb.length(), 33);
            sb.setSpan(new ForegroundColorSpan(-1711276033), replyStart, sb.length(), 33);
            sb.append("\n");
        }
        int nameStart = sb.length();
        // The author name is styled over exactly its own range, from nameStart to the current end.
        sb.append(item.user.displayName());
        sb.setSpan(new StyleSpan(1), nameStart, sb.length(), 33);
        sb.setSpan(new ForegroundColorSpan(item.canModerate() ? -29504 : -1191182337), nameStart, sb.length(), 33);
        ExecutorService badgeExecutor = VerifiedBadges.executor;
        // For verified handles a check mark is appended, and the span is put on that last
        // character at sb.length() - 1.
        if (VerifiedBadges.isVerifiedHandle(item.user.handle)) {
            sb.append(" ");
            sb.append("✓");
            VerifiedBadges.setBadgeSpan(context, sb, sb.length() - 1, 11.0f);
        }
        // Gives "Host" when the commenter can moderate, otherwise "Mod" when kind is "mod" or
        // isModerator is set, otherwise no label.
        String label = item.canModerate() ? "Host" : (item.canModerate() || (!item.kind.equals("mod") && !item.isModerator)) ? null : "Mod";
        if (label != null) {
            sb.append(" ");
            int stampStart = sb.length();
            sb.append(label);
            sb.setSpan(new TagSpan(Objects.requireNonNull(context), item.canModerate() ? 1090465169 : 788529151, item.canModerate() ? -19498 : -637534209), stampStart, sb.length(), 33);
        }
        // The non-breaking spaces keep the body from wrapping apart from the header just before
        // it.
        sb.append("\u00a0\u00a0").append(item.body);
        textView.setText(sb);
        String avatarRaw = item.user.photoThumbUrl;
        if (avatarRaw != null) {
            String thumbUrl = (StringMatcher.startsWith(avatarRaw, "http://", false) || StringMatcher.startsWith(avatarRaw, "https://", false)) ? avatarRaw : AppBackend.url().concat(avatarRaw);
            ImageLoader2 imageLoader = ImageLoaders.getLoader(imageView.getContext());
            ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(imageView.getContext());
            imageRequestBuilder.url = thumbUrl;
            imageRequestBuilder.target = imageView;
            imageRequestBuilder.placeholder(R.drawable.bg_image_placeholder);
            imageLoader.load(imageRequestBuilder.build());
        } else {
            // Rows are recycled, so without an avatar the placeholder has to be set, or the
            // previous row's image would remain.
            imageView.setImageResource(R.drawable.bg_image_placeholder);
        }
        // Listeners are set again on every bind so a recycled row acts on the item it now shows.
        imageView.setOnClickListener(new MessageClickListener(0, item, this));
        View rowView = itemHolder.container.getChildAt(0);
        rowView.setOnLongClickListener(new RowLongClickListener(3, this, item));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // View types match getItemViewType: 2 is the spinner, 1 is a notice, and anything else is
        // a comment bubble.
        if (viewType == 2) {
            ProgressBar bar = new ProgressBar(context);
            bar.setIndeterminate(true);
            bar.setIndeterminateTintList(ColorStateList.valueOf(-1711276033));
            int width = LiveChatViewsKt.dpToPx(context, 18);
            int height = LiveChatViewsKt.dpToPx(context, 18);
            LayoutParamsEx layoutParamsEx = new LayoutParamsEx(width, height);
            layoutParamsEx.bottomMargin = LiveChatViewsKt.dpToPx(context, 6);
            layoutParamsEx.setMarginStart(LiveChatViewsKt.dpToPx(context, 6));
            bar.setLayoutParams(layoutParamsEx);
            return new ViewWrapper(bar);
        }
        if (viewType == 1) {
            TextView textView = new TextView(context);
            LayoutParamsEx layoutParamsEx2 = new LayoutParamsEx(-1, -2);
            layoutParamsEx2.bottomMargin = LiveChatViewsKt.dpToPx(context, 4);
            textView.setLayoutParams(layoutParamsEx2);
            textView.setTextColor(-1711276033);
            textView.setTextSize(10.5f);
            textView.setTypeface(FontDefaults.medium);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setPadding(LiveChatViewsKt.dpToPx(context, 6), LiveChatViewsKt.dpToPx(context, 1), LiveChatViewsKt.dpToPx(context, 8), LiveChatViewsKt.dpToPx(context, 1));
            textView.setShadowLayer(4.0f, 0.0f, 1.0f, -1728053248);
            return new NoticeViewHolder(textView);
        }
        // The outer layout spans the row, while the inner one wraps its content so the rounded
        // background fits the bubble.
        LinearLayout layout = new LinearLayout(context);
        LayoutParamsEx layoutParamsEx3 = new LayoutParamsEx(-1, -2);
        layoutParamsEx3.bottomMargin = LiveChatViewsKt.dpToPx(context, 4);
        layout.setLayoutParams(layoutParamsEx3);
        LinearLayout inner = new LinearLayout(context);
        // Top gravity lines the avatar up with the first text line.
        inner.setOrientation(LinearLayout.HORIZONTAL);
        inner.setGravity(Gravity.TOP);
        GradientDrawable paddedBackground = StringHelpers.paddedBackground(inner, LiveChatViewsKt.dpToPx(context, 4), LiveChatViewsKt.dpToPx(context, 3), LiveChatViewsKt.dpToPx(context, 8), LiveChatViewsKt.dpToPx(context, 3));
        paddedBackground.setColor(1191182336);
        paddedBackground.setCornerRadius(LiveChatViewsKt.dpToPx(context, 11));
        inner.setBackground(paddedBackground);
        inner.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        ImageView thumb = new ImageView(context);
        LinearLayout.LayoutParams thumbLp = new LinearLayout.LayoutParams(LiveChatViewsKt.dpToPx(context, 17), LiveChatViewsKt.dpToPx(context, 17));
        thumbLp.rightMargin = LiveChatViewsKt.dpToPx(context, 5);
        thumbLp.topMargin = LiveChatViewsKt.dpToPx(context, 1);
        thumb.setLayoutParams(thumbLp);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        TextView itemText = new TextView(context);
        itemText.setTextColor(-1);
        itemText.setTextSize(11.0f);
        itemText.setMaxWidth(LiveChatViewsKt.dpToPx(context, 225));
        itemText.setLineSpacing(0.0f, 1.05f);
        inner.addView(thumb);
        inner.addView(itemText);
        layout.addView(inner);
        return new GifItemViewHolder(layout, thumb, itemText);
    }

    public void addItem(LiveComment item) {
        this.items.add(item);
        // The new last adapter position includes the spinner offset; for example, 3 items after
        // the add with the spinner shown gives position 3.
        notifyItemInserted(this.items.size() + (this.showLoader ? 1 : 0) - 1);
    }

    // Notices take ids from a counter that counts down
    public void addNotice(String text) {
        // Each notice takes the counter's current value and leaves it one lower, so notices added
        // one after another get distinct ids.
        long newId = LiveComment.unsetId;
        LiveComment.unsetId = newId - 1;
        CallerInfo dummyUser = new CallerInfo(0L, null, null, null);
        addItem(new LiveComment(newId, dummyUser, "", false, false, null, null, null, text, 224));
    }

    /** Puts a page of older comments (oldest first) above the current ones, skipping ids already shown. */
    public void addOlderItems(ArrayList<LiveComment> older) {
        // Only ids already in the list are filtered out; duplicates inside older itself are kept.
        Set<Long> existingIds = new HashSet<>();
        for (LiveComment item : this.items) {
            existingIds.add(item.id);
        }
        ArrayList<LiveComment> fresh = new ArrayList<>();
        for (LiveComment item : older) {
            if (!existingIds.contains(item.id)) {
                fresh.add(item);
            }
        }
        if (fresh.isEmpty()) {
            return;
        }
        this.items.addAll(0, fresh);
        // The new rows start just below the spinner; for example, 2 fresh items with the spinner
        // shown are reported at positions 1 and 2.
        notifyItemRangeInserted(this.showLoader ? 1 : 0, fresh.size());
    }

    /** The oldest real comment's id (notices have negative ids), or null when there is none. */
    public Long oldestCommentId() {
        // Because items are oldest first, the first entry that is not a notice and has a positive
        // id is the oldest.
        for (LiveComment item : this.items) {
            if (item.systemText == null && item.id > 0) {
                return item.id;
            }
        }
        return null;
    }

    public int getLastPosition() {
        // Gives -1 when there are no items and the spinner is hidden.
        return getItemCount() - 1;
    }

    public void addUniqueItems(ArrayList<LiveComment> newItems) {
        // An empty list is filled with the whole page without de-duplication, the spinner is
        // hidden, and the data set is refreshed in full.
        if (this.items.isEmpty()) {
            this.items.clear();
            CollectionAdder.addAll(this.items, newItems);
            this.showLoader = false;
            notifyDataSetChanged();
            return;
        }
        Set<Long> existingIds = new HashSet<>();
        Iterator<LiveComment> it = this.items.iterator();
        while (it.hasNext()) {
            LiveComment next = it.next();
            existingIds.add(next.id);
        }
        ArrayList<LiveComment> uniqueItems = new ArrayList<>();
        Iterator<LiveComment> it2 = newItems.iterator();
        while (it2.hasNext()) {
            LiveComment item = it2.next();
            if (!existingIds.contains(item.id)) {
                uniqueItems.add(item);
            }
        }
        if (uniqueItems.isEmpty()) {
            return;
        }
        // The position is taken before the append; with 5 items and the spinner, new rows start at
        // adapter position 6.
        int insertPosition = this.items.size() + (this.showLoader ? 1 : 0);
        CollectionAdder.addAll(this.items, uniqueItems);
        notifyItemRangeInserted(insertPosition, uniqueItems.size());
    }

    /**
     * Only the first comment with the id is removed, and its list index is shifted by the spinner
     * offset before notifying.
     */
    public void removeItemById(long targetId) {
        int position = -1;
        int index = 0;
        Iterator<LiveComment> it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            LiveComment next = it.next();
            if (next.id == targetId) {
                position = index;
                break;
            }
            index++;
        }
        if (position >= 0) {
            this.items.remove(position);
            notifyItemRemoved(position + (this.showLoader ? 1 : 0));
        }
    }

    public void removeItemsByAuthor(long authorId) {
        ArrayList newItems = new ArrayList<>();
        Iterator<LiveComment> it = this.items.iterator();
        while (it.hasNext()) {
            LiveComment next = it.next();
            // Notices are always kept, even though their dummy user's id is 0.
            if (next.systemText != null || next.user.id != authorId) {
                newItems.add(next);
            }
        }
        // A change in size shows that something was removed; otherwise no refresh is sent.
        if (newItems.size() != this.items.size()) {
            this.items.clear();
            CollectionAdder.addAll(this.items, newItems);
            notifyDataSetChanged();
        }
    }
}
