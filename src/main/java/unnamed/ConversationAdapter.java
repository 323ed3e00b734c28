/*
 * Feeds a RecyclerView in one of two fixed modes, chosen by the constructor. Mode 0 shows follower
 * rows, each with an action button and a progress bar; the bar shows for entries whose ids are in
 * selectedIds. Mode 1 shows room invites followed by room rows, each wrapped in Invite or
 * RoomRowItem so getItemViewType can pick a layout per position. Callers fill the list with
 * setItems in mode 0 or setRoomsAndInvites in mode 1, and each of these notifies the view.
 * onCreateViewHolder and onBindViewHolder then branch on the same mode field, while removeItemById
 * and setSelected update single follower rows in place.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ConversationAdapter extends RecyclerView.Adapter {
    /**
     * Fixed by the constructor and never changed: 0 for the follower list, 1 for rooms and
     * invites. It is separate from the per-item view type that RecyclerView passes to
     * onCreateViewHolder.
     */
    public final int viewType;
    /**
     * In mode 0 this is a LinkedHashSet of follower ids whose action is in progress. In mode 1 it
     * holds the third constructor callback instead, so only mode-0 code may cast it to a set.
     */
    public final Object selectedIds;
    public final ArrayList items;
    public final ResultCallback9 onPrimaryAction;
    public final Object onSecondaryAction;
    /**
     * In mode 0 this is the action button text, "Remove" unless reassigned. In mode 1 it holds the
     * fourth constructor callback.
     */
    public Object removeLabel;

    public ConversationAdapter(FollowerActionHandler followerActionHandler, FollowerActionHandler followerActionHandler2) {
        this.viewType = 0;
        this.onPrimaryAction = followerActionHandler;
        this.onSecondaryAction = followerActionHandler2;
        this.items = new ArrayList();
        this.selectedIds = new LinkedHashSet();
        this.removeLabel = "Remove";
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        // Both modes count the same backing list; in mode 1 that list holds the invites plus the
        // rooms.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Mode 1 maps Invite to type 0 and RoomRowItem to type 1, the values onCreateViewHolder
        // branches on. Mode 0 has a single layout and keeps the base adapter's default type of 0.
        switch (this.viewType) {
            case 1:
                InviteBase inviteBase = (InviteBase) this.items.get(position);
                if (!(inviteBase instanceof Invite)) {
                    if (inviteBase instanceof RoomRowItem) {
                        return 1;
                    }
                    Logger2.unreachable();
                }
                return 0;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        int type = this.viewType;
        ArrayList arrayList = this.items;
        // Mode 0 binds a FollowerEntry into a person row; every other mode value binds either an
        // Invite or a RoomRowItem.
        switch (type) {
            case 0:
                ConversationViewHolder conversationViewHolder = (ConversationViewHolder) viewHolder;
                FollowerEntry followerEntry = (FollowerEntry) arrayList.get(position);
                ConversationAdapter conversationAdapter = conversationViewHolder.adapter;
                int i3 = followerEntry.userId;
                String str = followerEntry.photoThumbUrl;
                PersonActionRowBinding viewBinding2 = conversationViewHolder.binding;
                TextView textView = viewBinding2.nameView;
                TextView textView2 = viewBinding2.actionButton;
                TextView textView3 = viewBinding2.initialsView;
                ImageView imageView = viewBinding2.photoView;
                textView.setText(followerEntry.displayName());
                TextView textView4 = viewBinding2.subtitleView;
                String str2 = followerEntry.bio;
                // A null or blank subtitle
                // is hidden.
                textView4.setVisibility((str2 == null || Strings.isBlank(str2)) ? View.GONE : View.VISIBLE);
                textView4.setText(str2);
                // Without a usable photo URL the row shows a one-letter initial: the first
                // character of the display name before '@', upper-cased with Locale.ROOT so the
                // result does not depend on the device language. For example, "maria@x" gives "M",
                // and an empty result shows "?".
                if (str == null || Strings.isBlank(str)) {
                    imageView.setVisibility(View.GONE);
                    textView3.setVisibility(View.VISIBLE);
                    String upperCase = Strings.take(1, Strings.substringBefore(followerEntry.displayName(), '@')).toUpperCase(Locale.ROOT);
                    // getClass() here only forces a NullPointerException if the helper returned
                    // null.
                    upperCase.getClass();
                    textView3.setText(upperCase.length() != 0 ? upperCase : "?");
                } else {
                    // With a URL, the image loader fetches the photo with a placeholder and two
                    // transformations: framing by photoPos, defaulting to the centre "50% 50%",
                    // and a circle crop.
                    imageView.setVisibility(View.VISIBLE);
                    textView3.setVisibility(View.GONE);
                    ImageLoader2 imageLoader2 = ImageLoaders.get(imageView.getContext());
                    ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(imageView.getContext());
                    imageRequestBuilder.url = str;
                    imageRequestBuilder.into(imageView);
                    imageRequestBuilder.placeholder(R.drawable.bg_image_placeholder);
                    String str3 = followerEntry.photoPos;
                    if (str3 == null) {
                        str3 = "50% 50%";
                    }
                    imageRequestBuilder.transformations = ResourceUtils.immutableList(ArrayUtils.asList(new BitmapTransformation[]{AvatarResolver.fromPosition(str3), new CircleCropTransformation()}));
                    imageLoader2.load(imageRequestBuilder.build());
                }
                // Ids are boxed to Integer both here and in setSelected, so set membership matches
                // by value. A selected row hides its button with INVISIBLE rather than GONE, which
                // keeps the button's space in the layout while the progress bar shows.
                boolean contains = ((LinkedHashSet) conversationAdapter.selectedIds).contains(i3);
                textView2.setVisibility(contains ? View.INVISIBLE : View.VISIBLE);
                viewBinding2.progressBar.setVisibility(contains ? View.VISIBLE : View.GONE);
                viewBinding2.actionButton.setText((String) conversationAdapter.removeLabel);
                // The listener captures the selection state at bind time. When the state changes,
                // setSelected rebinds the row, so a new listener replaces this one.
                textView2.setOnClickListener(new FollowerClickListener(conversationAdapter, followerEntry, contains, 2));
                viewBinding2.container.setOnClickListener(new ClickHandler3(24, conversationAdapter, followerEntry));
                break;
            default:
                InviteBase inviteBase = (InviteBase) arrayList.get(position);
                if (inviteBase instanceof Invite) {
                    InviteViewHolder inviteViewHolder = (InviteViewHolder) viewHolder;
                    RoomInvite roomInvite = ((Invite) inviteBase).invite;
                    ConversationAdapter conversationAdapter2 = inviteViewHolder.adapter;
                    RoomInviteBinding itemBinding = inviteViewHolder.binding;
                    // getClass() throws a NullPointerException for an Invite whose invite field is
                    // null.
                    roomInvite.getClass();
                    String str4 = roomInvite.photoThumbUrl;
                    String str5 = roomInvite.name;
                    String str6 = roomInvite.inviterHandle;
                    // A non-null inviter handle is shown as "@handle". Otherwise the inviter's
                    // name is used, or "Someone" when that is null too.
                    if (str6 != null) {
                        str6 = "@".concat(str6);
                    } else {
                        String str7 = roomInvite.inviterName;
                        if (str7 == null) {
                            str7 = "Someone";
                        }
                        str6 = str7;
                    }
                    TextView textView5 = itemBinding.title;
                    ImageView imageView2 = itemBinding.avatarPhoto;
                    TextView textView6 = itemBinding.avatarInitial;
                    // Example: handle "sam", room "Book club" and room number 7 give "@sam invited
                    // you to Book club · Room #7".
                    textView5.setText(str6 + " invited you to " + str5 + " · Room #" + roomInvite.roomNumber);
                    // A memberCount of 1 gives "1 member"; every other count, 0 included, takes
                    // the plural, such as "0 members".
                    itemBinding.subtitle.setText(roomInvite.memberCount + " member" + (roomInvite.memberCount == 1 ? "" : "s"));
                    // The fallback initial is the room name's first character, upper-cased, or "?"
                    // for an empty name.
                    String upperCase2 = Strings.take(1, str5).toUpperCase(Locale.ROOT);
                    upperCase2.getClass();
                    if (upperCase2.length() == 0) {
                        upperCase2 = "?";
                    }
                    if (str4 != null) {
                        imageView2.setVisibility(View.VISIBLE);
                        textView6.setVisibility(View.GONE);
                        String str8 = StringMatcher.startsWith(str4, "http://", false) || StringMatcher.startsWith(str4, "https://", false) ? str4 : AppBackend.url().concat(str4);
                        ImageLoader2 imageLoader22 = ImageLoaders.get(imageView2.getContext());
                        ImageRequestBuilder imageRequestBuilder2 = new ImageRequestBuilder(imageView2.getContext());
                        imageRequestBuilder2.url = str8;
                        imageLoader22.load(DrawableFactory.buildWithPlaceholder(imageRequestBuilder2, imageView2, R.drawable.bg_image_placeholder));
                    } else {
                        imageView2.setVisibility(View.GONE);
                        textView6.setVisibility(View.VISIBLE);
                        textView6.setText(upperCase2);
                    }
                    // Accept and decline share one listener class, told apart by the last
                    // argument, 0 or 1.
                    itemBinding.acceptButton.setOnClickListener(new InviteActionListener(conversationAdapter2, roomInvite, 0));
                    itemBinding.declineButton.setOnClickListener(new InviteActionListener(conversationAdapter2, roomInvite, 1));
                } else if (inviteBase instanceof RoomRowItem) {
                    ConversationRowViewHolder layoutHolder4 = (ConversationRowViewHolder) viewHolder;
                    RoomRow roomRow = ((RoomRowItem) inviteBase).room;
                    roomRow.getClass();
                    String str9 = roomRow.photoThumbUrl;
                    int i4 = roomRow.unread;
                    ChatConversationRowBinding chatConversationRowBinding = layoutHolder4.binding;
                    LinearLayout linearLayout = (LinearLayout) chatConversationRowBinding.rootLayout;
                    ImageView imageView3 = (ImageView) chatConversationRowBinding.avatarPhoto;
                    TextView textView7 = (TextView) chatConversationRowBinding.unreadBadge;
                    TextView textView8 = (TextView) chatConversationRowBinding.lastMessage;
                    TextView textView9 = (TextView) chatConversationRowBinding.avatarInitial;
                    TextView textView10 = (TextView) chatConversationRowBinding.stampText;
                    ConversationAdapter conversationAdapter3 = layoutHolder4.adapter;
                    // The row and its menu button share one listener class, told apart by 0 and 1,
                    // and both receive the RoomRow.
                    linearLayout.setOnClickListener(new ClickDispatcher(conversationAdapter3, roomRow, 0));
                    ((ImageButton) chatConversationRowBinding.menuButton).setOnClickListener(new ClickDispatcher(conversationAdapter3, roomRow, 1));
                    ((TextView) chatConversationRowBinding.whoText).setText(roomRow.name);
                    ((ImageView) chatConversationRowBinding.mutedIcon).setVisibility(roomRow.muted ? View.VISIBLE : View.GONE);
                    // Preview rules: a null or blank body shows the placeholder text. Otherwise a
                    // non-blank sender is prefixed, so sender "Ana" and body "hi" show "Ana: hi",
                    // while a blank sender shows just "hi".
                    String str10 = roomRow.lastBody;
                    if (str10 != null) {
                        if (Strings.isBlank(str10)) {
                            str10 = null;
                        }
                        if (str10 != null) {
                            String sender = roomRow.lastSenderName;
                            if (sender == null || Strings.isBlank(sender)) {
                                sender = null;
                            }
                            if (sender != null) {
                                str10 = StringHelper.concat(sender, ": ", str10);
                            }
                        } else {
                            str10 = "No messages yet — say hi!";
                        }
                    } else {
                        str10 = "No messages yet — say hi!";
                    }
                    textView8.setText(str10);
                    // Style 0 is Typeface.NORMAL. The style is reset on every bind because holders
                    // are recycled between rows.
                    textView8.setTypeface(textView8.getTypeface(), 0);
                    SimpleDateFormat dateFormat = MessageAdapter.TIME_FORMAT;
                    String formatTimestamp = DateLabels.formatTimestamp(roomRow.lastMessageAt);
                    // An empty formatted timestamp hides the label. Otherwise the label uses the
                    // accent color when the room has unread messages and the secondary color when
                    // it has none.
                    if (formatTimestamp.length() == 0) {
                        textView10.setVisibility(View.GONE);
                    } else {
                        textView10.setVisibility(View.VISIBLE);
                        textView10.setText(formatTimestamp);
                        textView10.setTextColor(((LinearLayout) chatConversationRowBinding.rootLayout).getContext().getColor(i4 > 0 ? R.color.dranotix_accent : R.color.feed_text_secondary));
                    }
                    // A positive unread count shows the badge with the number, so 3 shows "3";
                    // zero or a negative count hides the badge.
                    if (i4 > 0) {
                        textView7.setVisibility(View.VISIBLE);
                        textView7.setText(String.valueOf(i4));
                    } else {
                        textView7.setVisibility(View.GONE);
                    }
                    String upperCase3 = Strings.take(1, roomRow.name).toUpperCase(Locale.ROOT);
                    upperCase3.getClass();
                    if (upperCase3.length() == 0) {
                        upperCase3 = "?";
                    }
                    if (str9 != null) {
                        imageView3.setVisibility(View.VISIBLE);
                        textView9.setVisibility(View.GONE);
                        String str11 = StringMatcher.startsWith(str9, "http://", false) || StringMatcher.startsWith(str9, "https://", false) ? str9 : AppBackend.url().concat(str9);
                        ImageLoader2 imageLoader23 = ImageLoaders.get(imageView3.getContext());
                        ImageRequestBuilder imageRequestBuilder3 = new ImageRequestBuilder(imageView3.getContext());
                        imageRequestBuilder3.url = str11;
                        imageLoader23.load(DrawableFactory.buildWithPlaceholder(imageRequestBuilder3, imageView3, R.drawable.bg_image_placeholder));
                    } else {
                        imageView3.setVisibility(View.GONE);
                        textView9.setVisibility(View.VISIBLE);
                        textView9.setText(upperCase3);
                    }
                } else {
                    Logger2.unreachable();
                }
                break;
        }
    }

    @Override // RecyclerView.Adapter
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The mode is read from the field, because the parameter with the same name hides it. The
        // parameter is the per-item type from getItemViewType and only matters in mode 1.
        switch (this.viewType) {
            case 0:
                PersonActionRowBinding viewBinding2 = PersonActionRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new ConversationViewHolder(this, viewBinding2);
            default:
                ViewHolder holder;
                // Type 0 builds the invite row by hand. Each required child is looked up in turn,
                // and missingId is advanced before each lookup, so a missing child makes the error
                // name the first view that was not found.
                if (viewType == 0) {
                    View viewInflate = DrawableFactory.inflate(parent, R.layout.item_room_invite, parent, false);
                    int missingId = R.id.inviteRoomAcceptBtn;
                    TextView textView = (TextView) MediaUtils2.findViewByIdRecursive(viewInflate, R.id.inviteRoomAcceptBtn);
                    if (textView != null) {
                        missingId = R.id.inviteRoomAvatarInitial;
                        TextView textView2 = (TextView) MediaUtils2.findViewByIdRecursive(viewInflate, R.id.inviteRoomAvatarInitial);
                        if (textView2 != null) {
                            missingId = R.id.inviteRoomAvatarPhoto;
                            ImageView imageView = (ImageView) MediaUtils2.findViewByIdRecursive(viewInflate, R.id.inviteRoomAvatarPhoto);
                            if (imageView != null) {
                                missingId = R.id.inviteRoomDeclineBtn;
                                TextView textView3 = (TextView) MediaUtils2.findViewByIdRecursive(viewInflate, R.id.inviteRoomDeclineBtn);
                                if (textView3 != null) {
                                    missingId = R.id.inviteRoomSubtitle;
                                    TextView textView4 = (TextView) MediaUtils2.findViewByIdRecursive(viewInflate, R.id.inviteRoomSubtitle);
                                    if (textView4 != null) {
                                        missingId = R.id.inviteRoomTitle;
                                        TextView textView5 = (TextView) MediaUtils2.findViewByIdRecursive(viewInflate, R.id.inviteRoomTitle);
                                        if (textView5 != null) {
                                            RoomInviteBinding itemBinding = new RoomInviteBinding((LinearLayout) viewInflate, textView, textView2, imageView, textView3, textView4, textView5);
                                            return new InviteViewHolder(this, itemBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
                    holder = null;
                } else {
                    // Any other type, which is 1 from getItemViewType, gets the room row layout.
                    ChatConversationRowBinding chatConversationRowBindingInflate = ChatConversationRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                    holder = new ConversationRowViewHolder(this, chatConversationRowBindingInflate);
                }
                return holder;
        }
    }

    /**
     * Scans for the first entry with this userId and removes only that entry. It notifies that
     * position so the list can animate the removal, and an id that is not in the list changes
     * nothing. Entries are cast to FollowerEntry, so this method is for mode 0 only.
     */
    public void removeItemById(int id) {
        int i2;
        ArrayList arrayList = this.items;
        Iterator it = arrayList.iterator();
        int i3 = 0;
        while (true) {
            if (!it.hasNext()) {
                i2 = -1;
                break;
            } else if (((FollowerEntry) it.next()).userId == id) {
                i2 = i3;
                break;
            } else {
                i3++;
            }
        }
        if (i2 >= 0) {
            arrayList.remove(i2);
            notifyItemRemoved(i2);
        }
    }

    /**
     * Records or clears the in-progress state for a follower id, then rebinds the first row with
     * that id so its button and progress bar switch. The id is kept even when no row matches, so a
     * row added later with that id binds as selected. Mode 0 only, because selectedIds is a set
     * only in that mode.
     */
    public void setSelected(int id, boolean selected) {
        Set set = (LinkedHashSet) this.selectedIds;
        if (selected) {
            ((LinkedHashSet) set).add(id);
        } else {
            ((LinkedHashSet) set).remove(id);
        }
        ArrayList arrayList = this.items;
        Iterator it = arrayList.iterator();
        int i2 = 0;
        while (true) {
            if (!it.hasNext()) {
                i2 = -1;
                break;
            } else if (((FollowerEntry) it.next()).userId == id) {
                break;
            } else {
                i2++;
            }
        }
        if (i2 >= 0) {
            notifyItemChanged(i2);
        }
    }

    public void setItems(List list) {
        ArrayList arrayList = this.items;
        // A list with the same elements in the same order, compared by equals, skips the refresh.
        // Otherwise its elements are copied into items, so later changes to the caller's list are
        // not seen, and the whole list is redrawn.
        if (list.equals(arrayList)) {
            return;
        }
        arrayList.clear();
        arrayList.addAll(list);
        notifyDataSetChanged();
    }

    public void setRoomsAndInvites(List list, List list2) {
        // getClass() throws a NullPointerException for a null room list before items is cleared,
        // so that failure leaves the current rows intact.
        list2.getClass();
        ArrayList arrayList = this.items;
        arrayList.clear();
        // Always rebuilds the list, with invites first and then rooms; unlike setItems, it has no
        // equality shortcut.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(new Invite((RoomInvite) it.next()));
        }
        Iterator it2 = list2.iterator();
        while (it2.hasNext()) {
            arrayList.add(new RoomRowItem((RoomRow) it2.next()));
        }
        notifyDataSetChanged();
    }

    /**
     * Mode-1 constructor for rooms and invites. The third and fourth callbacks are kept in
     * selectedIds and removeLabel, which hold a set and a label in mode 0, so setSelected and the
     * mode-0 bind path must not run on this instance.
     */
    public ConversationAdapter(RequestCallback onDeleteClicked, ChatMenuBuilder onUnmuteClicked, RequestCallback onClickListener, RequestCallback onLongClickListener) {
        this.viewType = 1;
        this.onPrimaryAction = onDeleteClicked;
        this.onSecondaryAction = onUnmuteClicked;
        this.selectedIds = onClickListener;
        this.removeLabel = onLongClickListener;
        this.items = new ArrayList();
    }
}
