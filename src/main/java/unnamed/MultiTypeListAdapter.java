/*
 * Drives a RecyclerView in one of three layouts, chosen by the variant each constructor fixes:
 * call log rows, recipient picker rows with checkboxes, or category pills. getItemCount,
 * onCreateViewHolder and onBindViewHolder each switch on variant, so a holder built for one
 * variant is only ever bound by the same variant's branch. onCreateViewHolder inflates a row
 * layout and looks up its views into a holder, and onBindViewHolder fills that holder from the row
 * at the given position in items. The untyped primary and secondary fields mean different things
 * in each variant and are cast where they are used. Within this class items is only read, never
 * added to.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class MultiTypeListAdapter extends RecyclerView.Adapter {
    // 0: call log rows, 1: recipient picker rows, 2: category pills with a leading "All" pill
    public final int variant;
    /**
     * Set once per constructor: the first request callback (variant 0), the set of selected
     * recipient ids (variant 1), or the event handler (variant 2).
     */
    public final Object primary;
    /**
     * The second request callback (variant 0), the pick callback (variant 1), or the slug of the
     * selected category (variant 2), which bind compares as a String and which stays null after
     * the variant 2 constructor, so the "All" pill starts selected.
     */
    public Object secondary;
    /**
     * Rows to show; variants 0 and 2 cast it to ArrayList when reading, while variant 1 starts
     * with EmptyList and reads it only through the List interface.
     */
    public List items;

    public MultiTypeListAdapter(RequestCallback primaryCallback, RequestCallback secondaryCallback) {
        super();
        this.variant = 0;
        this.primary = primaryCallback;
        this.secondary = secondaryCallback;
        this.items = new ArrayList();
    }

    /**
     * Returns the row count for the current variant; variants 0 and 2 start with an empty
     * ArrayList, so they show nothing (or just the pill) until items is filled.
     */
    @Override
    public final int getItemCount() {
        int size;
        switch (this.variant) {
            case 0:
                size = ((ArrayList) this.items).size();
                break;
            case 1:
                size = this.items.size();
                break;
            default:
                // One extra slot for the leading "All" pill, so three categories give four pills,
                // and an empty list still gives one.
                size = ((ArrayList) this.items).size() + 1;
                break;
        }
        return size;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        String str;
        // Only read in the category branch, where it stays true for the "All" pill unless a
        // category slug is selected.
        boolean selected = true;
        switch (this.variant) {
            case 0:
                CallLogHolder callLogHolder = (CallLogHolder) holder;
                CallRecord item = (CallRecord) ((ArrayList) this.items).get(position);
                CallRowBinding binding = callLogHolder.binding;
                LinearLayout root = binding.root;
                ImageView avatarPhoto = binding.callRowAvatarPhoto;
                Context ctx = root.getContext();
                binding.callRowWho.setTypeface(FontDefaults.semiBold);
                binding.callRowMeta.setTypeface(FontDefaults.regular);
                binding.callRowStamp.setTypeface(FontDefaults.regular);
                binding.callRowAvatarInitial.setTypeface(FontDefaults.semiBold);
                // Listeners capture this row's item, so rebinding a recycled holder replaces them
                // and stale rows never fire for the wrong call.
                binding.root.setOnClickListener(new CallRowClickListener(this, item, 0));
                binding.root.setOnLongClickListener(new RowLongClickListener(0, this, item));
                binding.callButton.setOnClickListener(new CallRowClickListener(this, item, 1));
                CallerInfo caller = item.caller;
                String kindValue = item.kind;
                binding.callRowWho.setText(caller.displayName());
                SimpleDateFormat stampFormat = MessageAdapter.TIME_FORMAT;
                binding.callRowStamp.setText(DateLabels.formatTimestamp(item.date));
                // Outgoing calls keep the arrow unrotated; incoming calls flip it by 180 degrees
                // to point the other way.
                binding.callRowArrow.setRotation(item.outgoing ? 0.0f : 180.0f);
                // Missed, declined and incoming cancelled calls use the danger color for both
                // arrow and meta text; an outgoing cancelled call stays secondary.
                int missedColor = ctx.getColor((kindValue.equals("missed") || kindValue.equals("declined") || (!item.outgoing && kindValue.equals("cancelled"))) ? R.color.ds_danger : R.color.feed_text_secondary);
                binding.callRowArrow.setColorFilter(missedColor);
                binding.callRowMeta.setTextColor(missedColor);
                int duration = item.durationSeconds;
                // A duration is shown only when it is positive and the kind is "completed" or
                // "lost": 125 seconds on an incoming call gives "Incoming · 2:05". Otherwise
                // "declined" gives "Declined" (outgoing) or "You declined", "lost" gives "Couldn't
                // connect", and any other kind gives "No answer" (outgoing) or "Missed".
                str = (duration <= 0 || !(kindValue.equals("completed") || kindValue.equals("lost"))) ? kindValue.equals("declined") ? item.outgoing ? "Declined" : "You declined" : kindValue.equals("lost") ? "Couldn't connect" : item.outgoing ? "No answer" : "Missed" : StringHelper.concat(item.outgoing ? "Outgoing" : "Incoming", " · ", String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(duration / 60), Integer.valueOf(duration % 60)}, 2)));
                binding.callRowMeta.setText(str);
                TextView callRowMeta = binding.callRowMeta;
                // Copies the final meta text into the content description so accessibility
                // services read the same status line.
                callRowMeta.setContentDescription(callRowMeta.getText());
                // The part of the display name before '@' feeds the initial fallback below.
                String remoteId = Strings.substringBefore(caller.displayName(), '@');
                String photoSource = caller.photoThumbUrl;
                if (photoSource != null) {
                    avatarPhoto.setVisibility(View.VISIBLE);
                    binding.callRowAvatarInitial.setVisibility(View.GONE);
                    BitmapTransformation transformation = AvatarResolver.resolve(caller.photoPos);
                    // A photo path without an http or https scheme is treated as relative and
                    // prefixed with the backend URL.
                    if (!StringMatcher.startsWith(photoSource, "http://", false) && !StringMatcher.startsWith(photoSource, "https://", false)) {
                        photoSource = AppBackend.url().concat(photoSource);
                    }
                    ImageLoader2 imageLoader = ImageLoaders.get(avatarPhoto.getContext());
                    ImageRequestBuilder requestBuilder = new ImageRequestBuilder(avatarPhoto.getContext());
                    requestBuilder.url = photoSource;
                    requestBuilder.transformations = ResourceUtils.immutableList(ArrayUtils.asList(transformation));
                    imageLoader.enqueue(DrawableFactory.buildWithPlaceholder(requestBuilder, avatarPhoto, R.drawable.bg_image_placeholder));
                    // Returns early so the initial-letter fallback below is skipped once a photo
                    // load is queued.
                    return;
                }
                avatarPhoto.setVisibility(View.GONE);
                binding.callRowAvatarInitial.setVisibility(View.VISIBLE);
                Locale locale = Locale.ROOT;
                String firstChar = Strings.take(1, remoteId).toUpperCase(locale);
                // An empty name yields an empty first character, shown as "?" instead.
                binding.callRowAvatarInitial.setText(firstChar.length() == 0 ? "?" : firstChar);
                return;
            case 1:
                RecipientHolder recipientHolder = (RecipientHolder) holder;
                RecipientItem item2 = (RecipientItem) this.items.get(position);
                RecipientPickBinding exportSession = recipientHolder.binding;
                exportSession.params.setText(item2.name);
                // Checked state comes from membership of the item id in the selected-id set held
                // in primary, so it is recomputed on every bind.
                exportSession.owner.setChecked(((LinkedHashSet) this.primary).contains(item2.id));
                exportSession.state.setOnClickListener(new AdapterItemClickListener(25, this, item2));
                String photoSource2 = item2.photoUrl;
                if (photoSource2 != null) {
                    exportSession.handler.setVisibility(View.VISIBLE);
                    exportSession.keys.setVisibility(View.GONE);
                    BitmapTransformation transformation2 = AvatarResolver.resolve(item2.photoId);
                    if (!StringMatcher.startsWith(photoSource2, "http://", false) && !StringMatcher.startsWith(photoSource2, "https://", false)) {
                        photoSource2 = AppBackend.url().concat(photoSource2);
                    }
                    ImageLoader2 imageLoader2 = ImageLoaders.get(exportSession.handler.getContext());
                    ImageRequestBuilder requestBuilder2 = new ImageRequestBuilder(exportSession.handler.getContext());
                    requestBuilder2.url = photoSource2;
                    requestBuilder2.transformations = ResourceUtils.immutableList(ArrayUtils.asList(transformation2));
                    imageLoader2.enqueue(DrawableFactory.buildWithPlaceholder(requestBuilder2, exportSession.handler, R.drawable.bg_image_placeholder));
                } else {
                    exportSession.handler.setVisibility(View.GONE);
                    exportSession.keys.setVisibility(View.VISIBLE);
                    Locale locale2 = Locale.ROOT;
                    // Unlike the call log branch, no "?" fallback is applied, so an empty name
                    // leaves the initial blank.
                    String firstChar2 = Strings.take(1, Strings.substringBefore(item2.name, '@')).toUpperCase(locale2);
                    exportSession.keys.setText(firstChar2);
                }
                return;
            default:
                TextView label = ((CategoryHolder) holder).label;
                boolean isAll = position == 0;
                // Position 0 is the "All" pill, so category positions are shifted down by one:
                // position 3 reads items index 2.
                Category category = isAll ? null : (Category) ((ArrayList) this.items).get(position - 1);
                String selectedKey = (String) this.secondary;
                if (isAll) {
                    if (selectedKey != null) {
                        selected = false;
                    }
                } else {
                    // A category pill is selected only when its slug equals the selected key; both
                    // null also counts as equal.
                    selected = Intrinsics.areEqual(selectedKey, category != null ? category.slug : null);
                }
                // Prefix and name are joined with a space after nulls are dropped, so a category
                // with no prefix and name "Books" shows just "Books".
                label.setText(isAll ? "All" : ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{category != null ? category.prefix : null, category != null ? category.name : null}), " ", null, null, null, 62));
                label.setBackgroundResource(selected ? R.drawable.bg_pill_gradient : R.drawable.bg_pill_outline);
                label.setTextColor(label.getContext().getColor(selected ? R.color.white : R.color.feed_text_secondary));
                // The "All" pill passes a null category to its click listener.
                label.setOnClickListener(new AdapterItemClickListener(27, this, category));
                return;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null; it is returned only if the missing-view report below does not throw.
        ViewHolder viewHolder = null;
        switch (this.variant) {
            case 0:
                View inflate = DrawableFactory.inflate(parent, R.layout.item_call_log, parent, false);
                // The variable tracks the id being looked up, so when a lookup returns null the
                // report names the first missing view.
                int i = R.id.callRowArrow;
                ImageView imageView = (ImageView) MediaUtils2.findViewByIdRecursive(inflate, R.id.callRowArrow);
                if (imageView != null) {
                    i = R.id.callRowAvatarInitial;
                    TextView textView = (TextView) MediaUtils2.findViewByIdRecursive(inflate, R.id.callRowAvatarInitial);
                    if (textView != null) {
                        i = R.id.callRowAvatarPhoto;
                        ImageView imageView2 = (ImageView) MediaUtils2.findViewByIdRecursive(inflate, R.id.callRowAvatarPhoto);
                        if (imageView2 != null) {
                            i = R.id.callRowCallBtn;
                            ImageButton imageButton = (ImageButton) MediaUtils2.findViewByIdRecursive(inflate, R.id.callRowCallBtn);
                            if (imageButton != null) {
                                i = R.id.callRowMeta;
                                TextView textView2 = (TextView) MediaUtils2.findViewByIdRecursive(inflate, R.id.callRowMeta);
                                if (textView2 != null) {
                                    i = R.id.callRowStamp;
                                    TextView textView3 = (TextView) MediaUtils2.findViewByIdRecursive(inflate, R.id.callRowStamp);
                                    if (textView3 != null) {
                                        i = R.id.callRowWho;
                                        TextView textView4 = (TextView) MediaUtils2.findViewByIdRecursive(inflate, R.id.callRowWho);
                                        if (textView4 != null) {
                                            // Assumes the inflated layout root is a LinearLayout;
                                            // the binding keeps it as the row root used for click
                                            // handling.
                                            LinearLayout root = (LinearLayout) inflate;
                                            CallRowBinding binding = new CallRowBinding(root, imageView, textView, imageView2, imageButton, textView2, textView3, textView4);
                                            return new CallLogHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the required views was not found in the inflated call
                // row.
                SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                return viewHolder;
            case 1:
                View inflate2 = DrawableFactory.inflate(parent, R.layout.item_recipient_pick, parent, false);
                // Same lookup pattern as the call row: the id is updated before each lookup so a
                // failure names the missing view.
                int i2 = R.id.pickCheck;
                CheckBox checkBox = (CheckBox) MediaUtils2.findViewByIdRecursive(inflate2, R.id.pickCheck);
                if (checkBox != null) {
                    i2 = R.id.pickHandle;
                    TextView textView5 = (TextView) MediaUtils2.findViewByIdRecursive(inflate2, R.id.pickHandle);
                    if (textView5 != null) {
                        i2 = R.id.pickInitial;
                        TextView textView6 = (TextView) MediaUtils2.findViewByIdRecursive(inflate2, R.id.pickInitial);
                        if (textView6 != null) {
                            i2 = R.id.pickPhoto;
                            ImageView imageView3 = (ImageView) MediaUtils2.findViewByIdRecursive(inflate2, R.id.pickPhoto);
                            if (imageView3 != null) {
                                LinearLayout root2 = (LinearLayout) inflate2;
                                RecipientPickBinding exportSession = new RecipientPickBinding();
                                exportSession.state = root2;
                                exportSession.owner = checkBox;
                                exportSession.params = textView5;
                                exportSession.keys = textView6;
                                exportSession.handler = imageView3;
                                return new RecipientHolder(exportSession);
                            }
                        }
                    }
                }
                // Reached only when one of the required views was not found in the recipient row.
                SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
                return viewHolder;
            default:
                // The category pill layout is inflated directly, with no view lookups; the holder
                // finds its label itself.
                View inflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sella_category, parent, false);
                return new CategoryHolder(Objects.requireNonNull(inflate3));
        }
    }

    /**
     * Starts with the shared EmptyList instance, so the list is empty until items is replaced.
     */
    public MultiTypeListAdapter(LinkedHashSet linkedHashSet, RecipientPickCallback recipientPickCallback) {
        super();
        this.variant = 1;
        EmptyList selected = EmptyList.INSTANCE;
        this.items = selected;
        this.primary = linkedHashSet;
        this.secondary = recipientPickCallback;
    }

    /**
     * Builds the category pill adapter; secondary is left null, so no category is selected at
     * first.
     */
    public MultiTypeListAdapter(SellaEventHandler sellaEventHandler) {
        super();
        this.variant = 2;
        this.primary = sellaEventHandler;
        this.items = new ArrayList();
    }
}
