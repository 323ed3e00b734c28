/*
 * A RecyclerView adapter that shows a chat room as a flat list of rows: date headers, own bubbles
 * and other users' bubbles. Messages live in two lists, confirmed and pending. rebuildRows merges
 * them, drops pending ones that are now confirmed, inserts a header whenever the day changes, and
 * marks each message row as outgoing, group-starting or pinned. addMessage, updateMessageTimestamp
 * and removeMessage change the lists, then rebuild and redraw every row. Binding picks the holder
 * by row type and fills text, media, reactions, long-click and avatar views; the loaders and
 * callbacks given to the constructor are handed to the holders it creates.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranotix.meetup.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;

public final class MessageListAdapter extends RecyclerView.Adapter {

    /**
     * The image loader, file loader and action handler are passed to both bubble holders;
     * clickCallbacks goes only to the other-user holder.
     */
    public final ActionDispatcher2 imageLoader;
    public final ActionDispatcher2 fileLoader;
    public final SwitchCallback2 actionHandler;
    public final RoomThreadCallback clickCallbacks;

    /**
     * rebuildRows places these messages first, in list order, and uses their ids to prune
     * pendingMessages.
     */
    public final ArrayList confirmedMessages;
    public final ArrayList rows;               // display rows (headers + messages)
    /**
     * Ids whose bubbles are drawn highlighted. They are checked by id on every bind, not by
     * position.
     */
    public final LinkedHashSet selectedIds;
    public final ArrayList pendingMessages;    // messages not yet confirmed
    /**
     * Ids added by addMessage; an id stays here until updateMessageTimestamp or removeMessage
     * removes it, and rebuildRows copies membership into each MessageRow.
     */
    public final LinkedHashSet pinnedIds;
    /**
     * Compared with each message's senderId in rebuildRows; a match marks that row as outgoing.
     */
    public long lastReadTime;

    public MessageListAdapter(ActionDispatcher2 imageLoader, ActionDispatcher2 fileLoader,
                               SwitchCallback2 actionHandler, RoomThreadCallback clickCallbacks
    ) {
        this.imageLoader = imageLoader;
        this.fileLoader = fileLoader;
        this.actionHandler = actionHandler;
        this.clickCallbacks = clickCallbacks;
        this.confirmedMessages = new ArrayList<>();
        this.rows = new ArrayList<>();
        this.selectedIds = new LinkedHashSet<>();
        this.pendingMessages = new ArrayList<>();
        this.pinnedIds = new LinkedHashSet<>();
    }

    @Override
    public final int getItemCount() {
        return this.rows.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // View types are 0 for date headers, 1 for outgoing message rows and 2 for the rest.
        // onCreateViewHolder handles 0 and 1 directly and sends every other value to the
        // other-user layout.
        ListRow row = (ListRow) this.rows.get(position);
        if (row instanceof DateHeaderRow) {
            return 0;
        }
        if (row instanceof MessageRow) {
            return ((MessageRow) row).outgoing ? 1 : 2;
        }
        // Any other row class is treated as impossible; the 0 is returned only if that call
        // returns.
        Logger2.unreachable();
        return 0;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        ListRow row = (ListRow) this.rows.get(position);

        if (row instanceof DateHeaderRow) {
            DateHeaderHolder dateHolder = (DateHeaderHolder) holder;
            DateHeaderRow headerRow = (DateHeaderRow) row;
            ((TextView) dateHolder.binding.label).setText(headerRow.label);
            return;
        }

        if (row instanceof MessageRow) {
            MessageRow msgRow = (MessageRow) row;
            MessageItem msg = msgRow.message;
            // editedAt only acts as a flag here: an edited message gets the Edited suffix, and the
            // time shown is still createdAt.
            String editedAt = msg.edited ? msg.createdAt : null;
            String sentAt = msg.createdAt;
            boolean isSelected = this.selectedIds.contains(msg.id);

            // The cast below relies on getItemViewType: outgoing rows get type 1, and
            // onCreateViewHolder turns type 1 into a MyBubbleHolder.
            if (msgRow.outgoing) {
                // Own bubble
                MyBubbleHolder myHolder = (MyBubbleHolder) holder;
                MyBubbleViews vb = myHolder.views;
                LinearLayout root = vb.root;

                // 1. Selection highlight
                ReactionViewBinder.setVisibleAnimated(root, isSelected);

                // 2. Reactions row
                LinearLayout reactionsLayout = vb.reactions;
                // The reply view, the reactions layout, the message and the holder's reaction
                // handler all go to bindReactions together.
                TextView emptyView = vb.reply;
                ReactionViewBinder.bindReactions(emptyView, reactionsLayout, msg, myHolder.reactionHandler);

                // 3. Long click on root + text + image
                TextView tBodyText = vb.body;
                ImageView tBubbleImage = vb.image;
                // One listener, built from the row and the holder, is shared by the root, body and
                // image, so a long press anywhere on the bubble does the same thing.
                RowLongClickListener longClickListener = new RowLongClickListener(4, msgRow, myHolder);
                vb.root.setOnLongClickListener(longClickListener);
                tBodyText.setOnLongClickListener(longClickListener);
                tBubbleImage.setOnLongClickListener(longClickListener);

                // 4. Content
                ShapeState myState = new ShapeState(
                        vb.imageFrame,
                        vb.image,
                        vb.playIcon,
                        vb.docCard,
                        vb.docName,
                        vb.docSize,
                        myHolder.mediaViews.keys,
                        myHolder.mediaViews.owner,
                        myHolder.mediaViews.handler,
                        myHolder.mediaViews.params,
                        myHolder.mediaViews.state,
                        vb.body
                );
                // ShapeState bundles the bubble's media views with the holder's media state, and
                // bindMessageContent fills them from the BubbleFactory model of the message. The
                // dispatcher passed in is tied to this holder and row.
                MessageBubbleBinder.bindMessageContent(myState,
                        BubbleFactory.create(msg), false,
                        new ActionDispatcher4(3, myHolder, msgRow));

                // 5. Time and sending state
                TextView tTimeText = vb.time;
                // The time line is the formatted createdAt, with " · Edited" appended for edited
                // messages.
                Date date = DateLabels.parseTimestamp(sentAt);
                String timeText = MessageAdapter.TIME_FORMAT.format(date);
                tTimeText.setText(editedAt != null ? timeText + " \u00b7 Edited" : timeText);
                TextView statusIcon = vb.tick;
                boolean isSending = msgRow.sending;
                // The tick and the spinner are always set as
                // a pair, so exactly one of them shows.
                statusIcon.setVisibility(isSending ? View.GONE : View.VISIBLE);
                vb.sendingSpinner.setVisibility(isSending ? View.VISIBLE : View.GONE);
                return;
            }

            // Other user's bubble
            TheirBubbleHolder theirHolder = (TheirBubbleHolder) holder;
            // Every view type other than 0 and 1 creates a TheirBubbleHolder, so all incoming rows
            // land here.
            TheirBubbleViews vt = theirHolder.views;

            // 1. Selection highlight
            View tRoot = vt.root;
            ReactionViewBinder.setVisibleAnimated(tRoot, isSelected);

            // 2. Long click on root + text + image
            TextView tBodyText = vt.body;
            ImageView tBubbleImage = vt.image;
            // Unlike the own-bubble listener, this one takes the holder before the row.
            RowLongClickListener longClickListener = new RowLongClickListener(5, theirHolder, msgRow);
            tRoot.setOnLongClickListener(longClickListener);
            tBodyText.setOnLongClickListener(longClickListener);
            tBubbleImage.setOnLongClickListener(longClickListener);

            // 3. Reactions
            ReactionViewBinder.bindReactions(vt.reply,
                    vt.reactions, msg, theirHolder.reactionHandler);

            // 4. Sender name, avatar and content
            String tMessage = msg.body;
            String tName = msg.senderName;
            String tHandle = msg.senderHandle;
            String avatarUrl = msg.senderAvatar;

            TextView tSenderName = vt.senderName;
            // The name is made visible on every bind, so a recycled view never keeps an earlier
            // visibility.
            tSenderName.setVisibility(View.VISIBLE);

            // Display name: @handle when present, else the name or a placeholder
            if (tHandle != null) {
                Context ctx = tRoot.getContext();
                // A handle wins over the name. It is shown with an @ prefix and passed to
                // appendBadge at size 12.0f, e.g. handle "ab" shows "@ab" plus whatever
                // appendBadge adds; without either, "Someone" is shown.
                tSenderName.setText(VerifiedBadges.appendBadge(ctx, "@" + tHandle, tHandle, 12.0f));
            } else if (tName != null) tSenderName.setText(tName);
            else tSenderName.setText("Someone");

            // Name and avatar share one click handler
            ActionDispatcher4 bio = new ActionDispatcher4(4, tHandle, theirHolder);
            // Both listeners wrap the same dispatcher, which is built from the handle (possibly
            // null) and the holder.
            tSenderName.setOnClickListener(new ClickListener(bio, 0));
            vt.senderAvatar.setOnClickListener(new ClickListener(bio, 1));
            // Avatar: image by URL, fallback to initial letter
            String tInitial = Strings.take(1, tHandle == null ? (tName == null ? "?" : tName) : tHandle).toUpperCase(Locale.ROOT);

            ImageView tPhoto = vt.senderPhoto;
            TextView tInitialView = vt.senderInitial;
            // A non-empty avatar URL shows the photo view and hides the initial; a null or empty
            // one takes the else branch.
            if (avatarUrl != null && avatarUrl.length() != 0) {
                tPhoto.setVisibility(View.VISIBLE);
                tInitialView.setVisibility(View.GONE);
                String avatarFull = !StringMatcher.startsWith(avatarUrl, "http://", false) && !StringMatcher.startsWith(avatarUrl, "https://", false) ? AppBackend.url() + avatarUrl : avatarUrl;
                ImageLoader2 loader = ImageLoaders.get(tPhoto.getContext());
                ImageRequestBuilder builder = new ImageRequestBuilder(tPhoto.getContext());
                builder.url = avatarFull;
                // The request carries bg_avatar_fallback as its placeholder and is enqueued on the
                // loader, not loaded inline during the bind.
                loader.enqueue(DrawableFactory.buildWithPlaceholder(builder, tPhoto, R.drawable.bg_avatar_fallback));
            } else {
                // Without a URL the letter view shows the first character of the handle, else of
                // the name, else "?", upper-cased with Locale.ROOT, e.g. handle "zed" shows "Z".
                tPhoto.setVisibility(View.GONE);
                tInitialView.setVisibility(View.VISIBLE);
                tInitialView.setText(tInitial);
            }

            ShapeState tState = new ShapeState(
                    vt.imageFrame,
                    vt.image,
                    vt.playIcon,
                    vt.docCard,
                    vt.docName,
                    vt.docSize,
                    theirHolder.mediaViews.keys,
                    theirHolder.mediaViews.owner,
                    theirHolder.mediaViews.handler,
                    theirHolder.mediaViews.params,
                    theirHolder.mediaViews.state,
                    vt.body
            );
            // This is the same content binding as for own bubbles, using the other-user views and
            // a dispatcher built from this holder and row.
            MessageBubbleBinder.bindMessageContent(tState,
                    BubbleFactory.create(msg), false,
                    new ActionDispatcher4(5, theirHolder, msgRow));

            // Linkify the body when it is shown
            if (tBodyText.getVisibility() == View.VISIBLE && Strings.isBlank(tMessage) == false) {
                java.util.regex.Pattern pattern = TextLinkifier.pattern;
                // Linking runs after bindMessageContent, so it only touches a body that the
                // binding left visible; a blank message is skipped, and the holder's linkHandler
                // receives link clicks.
                TextLinkifier.linkify(tBodyText, tMessage, theirHolder.linkHandler);
            }

            // 5. Time
            TextView tTimeText = vt.time;
            // Incoming bubbles show only the time; their layout has no tick or sending spinner to
            // set.
            Date date = DateLabels.parseTimestamp(sentAt);
            String timeText = MessageAdapter.TIME_FORMAT.format(date);
            tTimeText.setText(editedAt != null ? timeText + " \u00b7 Edited" : timeText);
            return;
        }

        // Reached only for a row that is neither a header nor a message row.
        Logger2.unreachable();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 gives a header, 1 the own-bubble layout, and any other value the other-user
        // layout.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;
        switch (viewType) {
            case 0:
                DateHeaderBinding binding = DateHeaderBinding.inflate(inflater, parent);
                return new DateHeaderHolder(binding);

            case 1:
                itemView = inflater.inflate(R.layout.item_room_bubble_me, parent, false);
                TextView body = (TextView)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleBody);
                // Every required child is found by a recursive lookup. A missing one raises a
                // NullPointerException that names the resource, and the return null runs only if
                // that call returns; the same pattern repeats for each view below.
                if (body == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleBody));
                    return null;
                }
                LinearLayout docCard = (LinearLayout)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleDocCard);
                if (docCard == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleDocCard));
                    return null;
                }
                TextView docName = (TextView)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleDocName);
                if (docName == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleDocName));
                    return null;
                }
                TextView docSize = (TextView)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleDocSize);
                if (docSize == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleDocSize));
                    return null;
                }
                ImageView image = (ImageView)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleImage);
                if (image == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleImage));
                    return null;
                }
                FrameLayout imageFrame = (FrameLayout)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleImageFrame);
                if (imageFrame == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleImageFrame));
                    return null;
                }
                ImageView playIcon = (ImageView)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubblePlayIcon);
                if (playIcon == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubblePlayIcon));
                    return null;
                }
                LinearLayout reactions = (LinearLayout)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleReactions);
                if (reactions == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleReactions));
                    return null;
                }
                TextView reply = (TextView)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleReply);
                if (reply == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleReply));
                    return null;
                }
                ProgressBar sendingSpinner = (ProgressBar)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleSendingSpinner);
                if (sendingSpinner == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleSendingSpinner));
                    return null;
                }
                TextView tick = (TextView)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleTick);
                if (tick == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleTick));
                    return null;
                }
                TextView time = (TextView)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleTime);
                if (time == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleTime));
                    return null;
                }
                // The inflated root is cast to LinearLayout, so each bubble layout's root must be
                // one.
                MyBubbleViews views = new MyBubbleViews(
                        (LinearLayout) itemView,
                        body, docCard, docName, docSize, image, imageFrame, playIcon,
                        reactions, reply, sendingSpinner, tick, time
                );
                // Own bubbles get both loaders and the action handler, but not clickCallbacks.
                return new MyBubbleHolder(views, this.imageLoader, this.fileLoader, this.actionHandler);

            default:
                itemView = inflater.inflate(R.layout.item_room_bubble_them, parent, false);
                TextView tBody = (TextView)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleBody);
                if (tBody == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleBody));
                    return null;
                }
                LinearLayout tDocCard = (LinearLayout)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleDocCard);
                if (tDocCard == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleDocCard));
                    return null;
                }
                TextView tDocName = (TextView)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleDocName);
                if (tDocName == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleDocName));
                    return null;
                }
                TextView tDocSize = (TextView)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleDocSize);
                if (tDocSize == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleDocSize));
                    return null;
                }
                ImageView tImage = (ImageView)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleImage);
                if (tImage == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleImage));
                    return null;
                }
                FrameLayout tImageFrame = (FrameLayout)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleImageFrame);
                if (tImageFrame == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleImageFrame));
                    return null;
                }
                ImageView tPlayIcon = (ImageView)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubblePlayIcon);
                if (tPlayIcon == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubblePlayIcon));
                    return null;
                }
                LinearLayout tReactions = (LinearLayout)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleReactions);
                if (tReactions == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleReactions));
                    return null;
                }
                TextView tReply = (TextView)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleReply);
                if (tReply == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleReply));
                    return null;
                }
                // Unlike the own layout, this one needs the sender avatar frame, initial, name and
                // photo, and has no tick or sending spinner.
                FrameLayout tSenderAvatar = (FrameLayout)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleSenderAvatar);
                if (tSenderAvatar == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleSenderAvatar));
                    return null;
                }
                TextView tSenderInitial = (TextView)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleSenderInitial);
                if (tSenderInitial == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleSenderInitial));
                    return null;
                }
                TextView tSenderName = (TextView)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleSenderName);
                if (tSenderName == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleSenderName));
                    return null;
                }
                ImageView tSenderPhoto = (ImageView)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleSenderPhoto);
                if (tSenderPhoto == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleSenderPhoto));
                    return null;
                }
                TextView tTime = (TextView)
                        MediaUtils2.findViewByIdRecursive(itemView, R.id.bubbleTime);
                if (tTime == null) {
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.bubbleTime));
                    return null;
                }
                TheirBubbleViews tViews = new TheirBubbleViews(
                        (LinearLayout) itemView,
                        tBody, tDocCard, tDocName, tDocSize, tImage, tImageFrame, tPlayIcon,
                        tReactions, tReply, tSenderAvatar, tSenderInitial, tSenderName, tSenderPhoto, tTime
                );
                // Only this holder receives clickCallbacks, next to the loaders and the action
                // handler.
                return new TheirBubbleHolder(tViews, this.imageLoader, this.fileLoader, this.clickCallbacks, this.actionHandler);
        }
    }

    /**
     * Queues a locally added message as pending and pinned, then rebuilds all rows and redraws the
     * whole list.
     */
    public final void addMessage(MessageItem msg) {
        this.pendingMessages.add(msg);
        this.pinnedIds.add(msg.id);
        this.rebuildRows();
        this.notifyDataSetChanged();
    }

    public final void updateMessageTimestamp(long msgId, long sentAtMs) {
        ArrayList<MessageItem> tPendingList = this.pendingMessages;
        int idx = 0;

        // idx counts positions up to the match, and sIdx records whether the loop stopped on one;
        // with no match idx ends equal to the list size and is not used.
        boolean sIdx = false;
        for (MessageItem tMessage : tPendingList) {
            if (tMessage.id == msgId) {
                sIdx = true;
                break;
            }
            idx++;
        }
        if (sIdx) {
            MessageItem original = tPendingList.get(idx);
            // The pending entry is replaced with original.withId(sentAtMs); if no message matched,
            // the list is unchanged but msgId is still unpinned and the rows are rebuilt.
            tPendingList.set(idx, original.withId(sentAtMs));
        }
        this.pinnedIds.remove(msgId);
        this.rebuildRows();
        this.notifyDataSetChanged();
    }

    /**
     * Rebuilds the rows from scratch but does not notify the RecyclerView; a direct caller must
     * follow it with refresh(), as the mutators below do with notifyDataSetChanged.
     */
    public final void rebuildRows() {
        this.rows.clear();

        // Build set of confirmed IDs
        ArrayList tConfirmedList = this.confirmedMessages;
        // Confirmed ids go into a hash set so the pruning below is a constant-time check per
        // message.
        ArrayList tMapped = new ArrayList(ListUtils.sizeHint(tConfirmedList, 10));
        for (Object tItem : tConfirmedList) tMapped.add(Long.valueOf(((MessageItem)tItem).id));
        HashSet confirmedIds = ListUtils.toHashSet(tMapped);

        // Remove confirmed from pending
        ArrayList tPendingList = this.pendingMessages;
        // Pending messages whose id is already confirmed are removed from pendingMessages itself,
        // so this call changes adapter state, not only the rows.
        CollectionAdder.removeIf(tPendingList, new SetMembershipFilter(confirmedIds, 1));

        ArrayList tMapped2 = new ArrayList(ListUtils.sizeHint(tPendingList, 10));
        for (Object tItem : tPendingList) tMapped2.add(Long.valueOf(((MessageItem)tItem).id));
        // Any message whose id is still pending is drawn as outgoing.
        HashSet pendingIds = ListUtils.toHashSet(tMapped2);

        ArrayList tConfirmedList2 = this.confirmedMessages;
        // Confirmed messages come first in their own order, followed by pending ones, and nothing
        // is sorted. A header is added whenever the day key differs from the previous message's,
        // so days A, B, A in that order give three headers.
        ArrayList allMessages = new ArrayList(tConfirmedList2);
        allMessages.addAll(tPendingList);

        Long lastKnownSentAt = null;
        String lastDateKey = null;

        for (MessageItem tMsg : (Iterable<MessageItem>) allMessages) {
            String tTimestamp = tMsg.createdAt;
            long tNumericId = tMsg.id;
            // This senderId is the value compared with lastReadTime and with the previous row to
            // decide grouping.
            long tSentAtMs = tMsg.senderId;

            SimpleDateFormat dateFormat = MessageAdapter.MONTH_DAY_YEAR_FORMAT;
            Date date = DateLabels.parseTimestamp(tTimestamp);
            String dateKey = DateLabels.dayKey(date);

            if (!dateKey.equals(lastDateKey)) {
                lastDateKey = dateKey;
                String dateLabel = DateLabels.formatRelativeDate(date);
                this.rows.add(new DateHeaderRow(dateLabel, dateKey));
                lastKnownSentAt = null; // a new day starts a new group
            }

            // Outgoing means the id is still pending, or the sender equals lastReadTime.
            boolean isOutgoing = pendingIds.contains(tNumericId) || tSentAtMs == this.lastReadTime;
            // True only for incoming messages that follow a header or a message from a different
            // sender; e.g. incoming senders 7, 7, 9 after a header give true, false, true.
            boolean isLastOfDay = !isOutgoing && (lastKnownSentAt == null || tSentAtMs != lastKnownSentAt);
            boolean isPinned = this.pinnedIds.contains(tNumericId);

            this.rows.add(new MessageRow(tMsg, isOutgoing, isLastOfDay, isPinned));
            // Updated for outgoing rows too, so an incoming message after an own one from a
            // different sender starts a new group.
            lastKnownSentAt = tSentAtMs;
        }
    }

    /** Redraws every row (after the rows were rebuilt). */
    public final void refresh() {
        this.notifyDataSetChanged();
    }

    /**
     * Removes the pending messages selected by a LongMatcher on msgId, unpins the id and rebuilds;
     * confirmedMessages is left untouched.
     */
    public final void removeMessage(long msgId) {
        CollectionAdder.removeIf(this.pendingMessages, new LongMatcher(msgId, 5));
        this.pinnedIds.remove(msgId);
        this.rebuildRows();
        this.notifyDataSetChanged();
    }
}
