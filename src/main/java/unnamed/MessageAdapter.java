/*
 * Builds and shows the rows of one chat thread. rebuild merges the server list (source) with
 * locally added messages, drops local copies whose id the server list already has, and inserts a
 * day header whenever the day key changes between consecutive messages. Every mutator updates this
 * state, then calls rebuild and notifyDataSetChanged, so the row list is always regenerated in
 * full and never patched. Read and delivered flags come from comparing each message's creation
 * time with lastReadDate and lastDeliveredDate. onCreateViewHolder checks that every view a layout
 * needs is present, and onBindViewHolder fills those views from the flags rebuild computed.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Chat thread adapter: day headers, bubbles for the user's own messages and bubbles
 * for the other side's messages (with analytics cards, matches and quick-reply buttons).
 */
public final class MessageAdapter extends RecyclerView.Adapter {

    /**
     * Same pattern as isoFormat but without the trailing literal Z. The static block below pins it
     * to UTC so strings are read as UTC rather than in the device zone. SimpleDateFormat keeps
     * mutable state and is not thread-safe, so these shared instances are suited to use from a
     * single thread.
     */
    public static final SimpleDateFormat TIMESTAMP_FORMAT;
    static {
        TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        // Without this the formatter would use the device's default zone, and every parsed time
        // would shift by the device's UTC offset.
        TIMESTAMP_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * No zone is set, so times print in the device's default zone. onBindViewHolder uses this for
     * the bubble time: an instant of 13:05 in that zone prints as "1:05 PM".
     */
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("h:mm a", Locale.US);
    public static final SimpleDateFormat MONTH_DAY_FORMAT = new SimpleDateFormat("MMMM d", Locale.US);
    public static final SimpleDateFormat MONTH_DAY_YEAR_FORMAT = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
    /**
     * Unlike the neighbouring formats, this one uses the device locale, so weekday names follow
     * the device language.
     */
    public static final SimpleDateFormat WEEKDAY_FORMAT = new SimpleDateFormat("EEEE", Locale.getDefault());
    /**
     * Short date style in the default locale and zone; the exact pattern depends on the locale.
     */
    public static final DateFormat DATE_FORMAT = DateFormat.getDateInstance(DateFormat.SHORT);
    /** Server timestamps, in UTC: "2026-03-04T13:05:00Z". */
    public static final SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
    static {
        // The quoted 'Z' in the pattern only matches the letter Z and carries no zone information,
        // so the UTC zone set here is what makes parsed values correct.
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Flat row list whose index equals the adapter position. It holds only DateHeaderItem and
     * MessageListItem entries and is cleared and refilled by every rebuild.
     */
    public final ArrayList<ListItem> items = new ArrayList<>();
    /** Messages from the last full list passed to setMessages. */
    public final ArrayList<ChatMessage> source = new ArrayList<>();
    /**
     * Checked for each message row during binding; the result is passed to animateEntrance as its
     * second argument.
     */
    public final LinkedHashSet<Long> readMessageIds = new LinkedHashSet<>();
    /** Messages added locally that are not yet part of the source list. */
    public final ArrayList<ChatMessage> messages = new ArrayList<>();
    /** Ids of messages that are still being sent. */
    public final LinkedHashSet<Long> pendingMessageIds = new LinkedHashSet<>();
    public final LinkedHashSet<Long> unusedIds = new LinkedHashSet<>();
    /** Ids of the messages picked in selection mode. */
    public final LinkedHashSet<Long> selectedIds = new LinkedHashSet<>();

    /** A message counts as the user's own when its sender is not this id. */
    public long peerId;
    /**
     * Parsed from setMessages' first argument. An own message created at or before this instant
     * counts as seen; null means no own message counts as seen.
     */
    public Date lastReadDate;
    /**
     * Same rule as lastReadDate, but for the delivered flag. Null means delivery is judged only
     * through the seen flag.
     */
    public Date lastDeliveredDate;
    public boolean flagged;

    /**
     * Only stores the dispatchers and callbacks; they are handed to the view holders in
     * onCreateViewHolder. Each side's holder receives a different subset.
     */
    public MessageAdapter(ActionDispatcher2 panelA,
                          ActionDispatcher2 panelB,
                          ActionDispatcher2 panelC,
                          ChatThreadAction callback,
                          ResultCallback9 flow,
                          ActionDispatcher2 panelD,
                          ChatThreadAction secondCallback,
                          ActionDispatcher2 panelE,
                          ChatThreadAction2 action) {
        this.panelA = panelA;
        this.panelB = panelB;
        this.panelC = panelC;
        this.callback = callback;
        this.flow = flow;
        this.panelD = panelD;
        this.secondCallback = secondCallback;
        this.panelE = panelE;
        this.threadAction = action;
        // Built once here with this adapter, so every holder created later shares the same
        // SelectionController instance.
        this.refreshable = new SelectionController(
                this,
                new SelectionHandler(this, 0),
                new DispatchFunction(8),
                new SelectionHandler(this, 1)
        );
    }
    public final ActionDispatcher2 panelA;
    public final ActionDispatcher2 panelB;
    public final ActionDispatcher2 panelC;
    public final ChatThreadAction callback;
    public final ResultCallback9 flow;
    public final ActionDispatcher2 panelD;
    public final ChatThreadAction secondCallback;
    public final ActionDispatcher2 panelE;
    public final ChatThreadAction2 threadAction;
    public final SelectionController refreshable;
    /** True while the thread is in select mode. */
    public boolean selectionEnabled;

    /** Rebinds every row, e.g. after the selection changed. */
    public final void refresh() {
        // Invalidates every position at once, so RecyclerView cannot animate single-row changes.
        // Every mutator in this adapter relies on this full refresh.
        notifyDataSetChanged();
    }

    /**
     * Replaces the server list wholesale rather than merging into it. A null date string leaves
     * the matching threshold null, which turns off that status for all own messages. rebuild then
     * also drops any local messages whose ids now appear in the new list.
     */
    public final void setMessages(String receivedDate, String deliveredDate, List<ChatMessage> messages) {
        source.clear();
        source.addAll(messages);
        lastReadDate = receivedDate != null ? DateLabels.parseTimestamp(receivedDate) : null;
        lastDeliveredDate = deliveredDate != null ? DateLabels.parseTimestamp(deliveredDate) : null;
        // Rows must be rebuilt before the notify call, because the notify makes RecyclerView read
        // items right away through getItemCount and onBindViewHolder.
        rebuild();
        notifyDataSetChanged();
    }

    /** Appends a locally created message and marks it as pending. */
    public final void addMessage(ChatMessage message) {
        // The message stays in the local list until a later server list contains its id, when
        // rebuild drops it, or until removeMessage takes it out.
        messages.add(message);
        // rebuild turns this id into the pending flag, which shows the sending spinner instead of
        // the tick.
        pendingMessageIds.add(message.id);
        rebuild();
        notifyDataSetChanged();
    }

    public final void removeMessage(long messageId) {
        // Removes every local entry with this id. A server message with the same id in source is
        // not touched and keeps showing.
        messages.removeIf(secondMsg -> secondMsg.id == messageId);
        pendingMessageIds.remove(messageId);
        rebuild();
        notifyDataSetChanged();
    }

    /**
     * @return non-pending messages currently in the list that have visible text
     */
    public final ArrayList<ChatMessage> getVisibleMessages() {
        ArrayList<ChatMessage> out = new ArrayList<>();
        for (ListItem item : items) {
            MessageListItem mi = item instanceof MessageListItem ? (MessageListItem) item : null;
            if (mi != null && !mi.pending) {
                out.add(mi.message);
            }
        }
        ArrayList<ChatMessage> filtered = new ArrayList<>();
        for (ChatMessage message : out) {
            if (MessageBubbleBinder.hasVisibleText(message)) {
                filtered.add(message);
            }
        }
        return filtered;
    }

    /** Replace a locally added message in-place and refresh the list. */
    public final void replaceMessage(long messageId, ChatMessage updated) {
        // Searches only the local list and replaces the first match. If no local message has this
        // id, nothing changes, but the rows are still rebuilt and refreshed.
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).id == messageId) {
                messages.set(i, updated);
                break;
            }
        }
        rebuild();
        notifyDataSetChanged();
    }

    /** Gives a locally added message a new id and clears its pending state. */
    public final void updateMessage(long messageId, long newId) {
        // -1 marks "not found". In that case the list is left alone, but the pending id is still
        // cleared below.
        int index = -1;
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).id == messageId) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            ChatMessage old = messages.get(index);
            // The copy carries the new id, so the row keys on the new id from now on. For example,
            // temporary id 5 becomes 900; a later server list containing 900 makes rebuild drop
            // this local copy.
            messages.set(index, ChatMessage.copy(old, newId, null, null, null,
                    0x3FFFFFE));
        }
        // Removes the old id, not the new one, so the row stops showing as pending.
        pendingMessageIds.remove(messageId);
        rebuild();
        notifyDataSetChanged();
    }

    /**
     * Regenerates every row from scratch: it prunes local messages already sent back by the
     * server, appends the remaining local messages after the server list, and emits a header each
     * time the day key changes. Messages are not sorted here; order comes from the source list
     * followed by the local list.
     */
    public final void rebuild() {
        items.clear();

        ArrayList<Long> sourceIds = new ArrayList<>(ListUtils.sizeHint(source, 10));
        for (ChatMessage m : source) {
            sourceIds.add(m.id);
        }
        // A hash set gives constant-time id checks in the removeIf below instead of a scan of the
        // list for each local message.
        HashSet<Long> idSet = ListUtils.toHashSet(sourceIds);
        // Local messages already present in the source list are dropped before merging.
        messages.removeIf(v -> idSet.contains(v.id));

        // Local messages always follow all server messages, whatever their timestamps. Headers
        // depend only on the previous row's day, so server days A then B followed by a local
        // message from day A gives headers A, B, A.
        ArrayList<ChatMessage> fresh = ListUtils.plus(source, messages);
        String lastDayKey = null;

        for (ChatMessage message : fresh) {
            // The same parsed Date feeds the day key, the header label and the seen and delivered
            // comparisons below.
            Date timestamp = DateLabels.parseTimestamp(message.createdAt);
            String dayKey = DateLabels.dayKey(timestamp);

            // lastDayKey starts as null and equals(null) is false, so the first message always
            // gets a header.
            if (!dayKey.equals(lastDayKey)) {
                lastDayKey = dayKey;
                String label = DateLabels.formatRelativeDate(timestamp);
                items.add(new DateHeaderItem(label, dayKey));
            }

            boolean mine = message.senderId != peerId;
            // !after means an exact tie counts as seen. With lastReadDate at 10:00, an own message
            // from 10:00 is seen and one from 10:01 is not.
            boolean seen = mine && lastReadDate != null && !timestamp.after(lastReadDate);
            // Seen implies delivered, so a read message always also shows as delivered even when
            // lastDeliveredDate is null.
            boolean delivered = seen || (mine && lastDeliveredDate != null && !timestamp.after(lastDeliveredDate));
            boolean pending = pendingMessageIds.contains(message.id);
            // showSeenReceipt starts false for every row. markLastSentAsSeen may then switch it on
            // for one row only.
            items.add(new MessageListItem(message, mine, seen, delivered, false, pending));
        }

        // Must run after the loop, because it needs the final position of the last own message.
        markLastSentAsSeen();
    }

    /**
     * Scans backwards for the last own message and, only if that message is read, swaps in a copy
     * with showSeenReceipt set. If the last own message is unread, no row gets the label, even
     * when earlier own messages are read.
     */
    private void markLastSentAsSeen() {
        int lastMineIndex = -1;
        for (int i = items.size() - 1; i >= 0; i--) {
            ListItem item = items.get(i);
            if (item instanceof MessageListItem && ((MessageListItem) item).mine) {
                lastMineIndex = i;
                break;
            }
        }
        if (lastMineIndex < 0) {
            return;
        }
        MessageListItem last = (MessageListItem) items.get(lastMineIndex);
        if (!last.read) {
            return;
        }
        // A new item replaces the old one and copies every other flag unchanged.
        MessageListItem seenItem = new MessageListItem(last.message, last.mine, last.read, last.delivered, true, last.pending);
        items.set(lastMineIndex, seenItem);
    }

    @Override
    public final int getItemCount() {
        // Counts date headers as well as message rows.
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The codes 0, 1 and 2 must match the cases in onCreateViewHolder, and the holder types
        // created there must match the casts in onBindViewHolder.
        ListItem item = items.get(position);
        if (item instanceof DateHeaderItem) {
            return 0;
        }
        if (item instanceof MessageListItem) {
            MessageListItem messageItem = (MessageListItem) item;
            return messageItem.mine ? 1 : 2;
        }
        // Reached only for a ListItem subtype that is neither a header nor a message row. The
        // return runs only if this call returns normally.
        Logger2.unreachable();
        return 0;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0 -> {
                // Header rows need no lookups here; the binding class inflates them.
                return new DateHeaderHolder(DateHeaderBinding.inflate(inflater, parent));
            }
            case 1 -> {
                // attachToRoot is false because RecyclerView attaches the row view itself.
                View view = inflater.inflate(R.layout.item_chat_bubble_me, parent, false);
                // Always holds the id being looked up, so after a break it names exactly the view
                // that was missing.
                int missingId;
                // Each lookup breaks out of this labeled block on null and falls through to the
                // error after it. Only a complete set of views reaches the return inside the
                // block.
                lookup:
                {
                    missingId = R.id.bubbleBody;
                    TextView body = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleBody);
                    if (body == null) break lookup;
                    missingId = R.id.bubbleDocCard;
                    LinearLayout docCard = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleDocCard);
                    if (docCard == null) break lookup;
                    missingId = R.id.bubbleDocName;
                    TextView docName = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleDocName);
                    if (docName == null) break lookup;
                    missingId = R.id.bubbleDocSize;
                    TextView docSize = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleDocSize);
                    if (docSize == null) break lookup;
                    missingId = R.id.bubbleForwardedLabel;
                    TextView forwardedLabel = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleForwardedLabel);
                    if (forwardedLabel == null) break lookup;
                    missingId = R.id.bubbleImage;
                    ImageView image = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleImage);
                    if (image == null) break lookup;
                    missingId = R.id.bubbleImageFrame;
                    FrameLayout imageFrame = (FrameLayout) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleImageFrame);
                    if (imageFrame == null) break lookup;
                    missingId = R.id.bubbleLinkPreview;
                    View linkPreviewView = MediaUtils2.findViewByIdRecursive(view, R.id.bubbleLinkPreview);
                    if (linkPreviewView == null) break lookup;
                    LinkPreviewBinding linkPreview = LinkPreviewBinding.bind(linkPreviewView);
                    missingId = R.id.bubblePlayIcon;
                    ImageView playIcon = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.bubblePlayIcon);
                    if (playIcon == null) break lookup;
                    missingId = R.id.bubbleReactionsRow;
                    LinearLayout reactionsRow = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleReactionsRow);
                    if (reactionsRow == null) break lookup;
                    missingId = R.id.bubbleReplyBody;
                    TextView replyBody = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleReplyBody);
                    if (replyBody == null) break lookup;
                    missingId = R.id.bubbleReplyPreview;
                    LinearLayout replyPreview = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleReplyPreview);
                    if (replyPreview == null) break lookup;
                    missingId = R.id.bubbleRow;
                    // bubbleRow is only checked for presence and is not passed to the binding.
                    if ((LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleRow) == null) break lookup;
                    missingId = R.id.bubbleSeenLabel;
                    TextView seenLabel = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleSeenLabel);
                    if (seenLabel == null) break lookup;
                    missingId = R.id.bubbleSelectCheck;
                    ImageView selectCheck = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleSelectCheck);
                    if (selectCheck == null) break lookup;
                    missingId = R.id.bubbleSelectOverlay;
                    View selectOverlay = MediaUtils2.findViewByIdRecursive(view, R.id.bubbleSelectOverlay);
                    if (selectOverlay == null) break lookup;
                    missingId = R.id.bubbleSendingSpinner;
                    ProgressBar sendingSpinner = (ProgressBar) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleSendingSpinner);
                    if (sendingSpinner == null) break lookup;
                    missingId = R.id.bubbleStatusCard;
                    View statusCardView = MediaUtils2.findViewByIdRecursive(view, R.id.bubbleStatusCard);
                    if (statusCardView == null) break lookup;
                    StatusCardBinding statusCard = StatusCardBinding.bind(statusCardView);
                    missingId = R.id.bubbleTick;
                    TextView tick = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleTick);
                    if (tick == null) break lookup;
                    missingId = R.id.bubbleTime;
                    TextView time = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleTime);
                    if (time == null) break lookup;
                    missingId = R.id.bubbleVoiceCard;
                    LinearLayout voiceCard = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleVoiceCard);
                    if (voiceCard == null) break lookup;
                    missingId = R.id.bubbleVoiceDuration;
                    TextView voiceDuration = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleVoiceDuration);
                    if (voiceDuration == null) break lookup;
                    missingId = R.id.bubbleVoiceName;
                    TextView voiceName = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleVoiceName);
                    if (voiceName == null) break lookup;
                    missingId = R.id.bubbleVoicePlayBtn;
                    ImageButton voicePlayBtn = (ImageButton) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleVoicePlayBtn);
                    if (voicePlayBtn == null) break lookup;
                    missingId = R.id.bubbleVoiceProgress;
                    ProgressBar voiceProgress = (ProgressBar) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleVoiceProgress);
                    if (voiceProgress == null) break lookup;

                    // The layout's root must be a FrameLayout, or this cast throws.
                    MeBubbleBinding binding = new MeBubbleBinding((FrameLayout) view, body, docCard, docName,
                            docSize, forwardedLabel, image, imageFrame, linkPreview, playIcon,
                            reactionsRow, replyBody, replyPreview, seenLabel, selectCheck,
                            selectOverlay, sendingSpinner, statusCard, tick, time,
                            voiceCard, voiceDuration, voiceName, voicePlayBtn, voiceProgress);
                    // Own-side holders get panelB, panelC, flow, panelD, callback and the shared
                    // selection controller, but not panelA or secondCallback.
                    return new SessionViewModel(binding, panelB, panelC, flow, panelD, callback, refreshable);
                }
                // The message names the resource, for example "Missing required view with ID:
                // <package>:id/bubbleTime". The null return is reached only if the call returns.
                SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            // Handles view type 2 and any other code that is not 0 or 1.
            default -> {
                View view = inflater.inflate(R.layout.item_chat_bubble_them, parent, false);
                int missingId;
                lookup:
                {
                    // The analytics card's inner views are searched inside cardView only. A
                    // missing inner view throws at once, naming its own id, instead of going
                    // through missingId.
                    missingId = R.id.bubbleAnalyticsCard;
                    View cardView = MediaUtils2.findViewByIdRecursive(view, R.id.bubbleAnalyticsCard);
                    if (cardView == null) break lookup;
                    TextView cardDate = (TextView) MediaUtils2.findViewByIdRecursive(cardView, R.id.analyticsCardDate);
                    if (cardDate == null) {
                        SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(cardView.getResources().getResourceName(R.id.analyticsCardDate)));
                        return null;
                    }
                    TextView cardFooter = (TextView) MediaUtils2.findViewByIdRecursive(cardView, R.id.analyticsCardFooter);
                    if (cardFooter == null) {
                        SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(cardView.getResources().getResourceName(R.id.analyticsCardFooter)));
                        return null;
                    }
                    // The card root must be a LinearLayout, or this cast throws.
                    LinearLayout cardRoot = (LinearLayout) cardView;
                    TextView cardTitle = (TextView) MediaUtils2.findViewByIdRecursive(cardView, R.id.analyticsCardTitle);
                    if (cardTitle == null) {
                        SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(cardView.getResources().getResourceName(R.id.analyticsCardTitle)));
                        return null;
                    }
                    LinearLayout cardSections = (LinearLayout) MediaUtils2.findViewByIdRecursive(cardView, R.id.analyticsSections);
                    if (cardSections == null) {
                        SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(cardView.getResources().getResourceName(R.id.analyticsSections)));
                        return null;
                    }
                    AnalyticsCardBinding analyticsCard = new AnalyticsCardBinding(cardRoot, cardDate, cardFooter, cardTitle, cardSections);

                    missingId = R.id.bubbleBody;
                    TextView body = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleBody);
                    if (body == null) break lookup;
                    missingId = R.id.bubbleBtn1;
                    TextView btn1 = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleBtn1);
                    if (btn1 == null) break lookup;
                    missingId = R.id.bubbleBtn2;
                    TextView btn2 = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleBtn2);
                    if (btn2 == null) break lookup;
                    missingId = R.id.bubbleBtn3;
                    TextView btn3 = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleBtn3);
                    if (btn3 == null) break lookup;
                    missingId = R.id.bubbleBtn4;
                    TextView btn4 = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleBtn4);
                    if (btn4 == null) break lookup;
                    missingId = R.id.bubbleButtons;
                    LinearLayout buttons = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleButtons);
                    if (buttons == null) break lookup;
                    missingId = R.id.bubbleContainer;
                    LinearLayout container = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleContainer);
                    if (container == null) break lookup;
                    missingId = R.id.bubbleDocCard;
                    LinearLayout docCard = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleDocCard);
                    if (docCard == null) break lookup;
                    missingId = R.id.bubbleDocName;
                    TextView docName = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleDocName);
                    if (docName == null) break lookup;
                    missingId = R.id.bubbleDocSize;
                    TextView docSize = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleDocSize);
                    if (docSize == null) break lookup;
                    missingId = R.id.bubbleForwardedLabel;
                    TextView forwardedLabel = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleForwardedLabel);
                    if (forwardedLabel == null) break lookup;
                    missingId = R.id.bubbleImage;
                    ImageView image = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleImage);
                    if (image == null) break lookup;
                    missingId = R.id.bubbleImageFrame;
                    FrameLayout imageFrame = (FrameLayout) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleImageFrame);
                    if (imageFrame == null) break lookup;
                    missingId = R.id.bubbleLinkPreview;
                    View linkPreviewView = MediaUtils2.findViewByIdRecursive(view, R.id.bubbleLinkPreview);
                    if (linkPreviewView == null) break lookup;
                    LinkPreviewBinding linkPreview = LinkPreviewBinding.bind(linkPreviewView);
                    missingId = R.id.bubbleMatches;
                    RecyclerView matches = (RecyclerView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleMatches);
                    if (matches == null) break lookup;
                    missingId = R.id.bubblePlayIcon;
                    ImageView playIcon = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.bubblePlayIcon);
                    if (playIcon == null) break lookup;
                    missingId = R.id.bubbleReactionsRow;
                    LinearLayout reactionsRow = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleReactionsRow);
                    if (reactionsRow == null) break lookup;
                    missingId = R.id.bubbleReplyBody;
                    TextView replyBody = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleReplyBody);
                    if (replyBody == null) break lookup;
                    missingId = R.id.bubbleReplyPreview;
                    LinearLayout replyPreview = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleReplyPreview);
                    if (replyPreview == null) break lookup;
                    missingId = R.id.bubbleRow;
                    // Here bubbleRow must be a FrameLayout, while the own-side layout expects a
                    // LinearLayout. As on the own side, it is only checked and not kept.
                    if ((FrameLayout) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleRow) == null) break lookup;
                    missingId = R.id.bubbleSelectCheck;
                    ImageView selectCheck = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleSelectCheck);
                    if (selectCheck == null) break lookup;
                    missingId = R.id.bubbleSelectOverlay;
                    View selectOverlay = MediaUtils2.findViewByIdRecursive(view, R.id.bubbleSelectOverlay);
                    if (selectOverlay == null) break lookup;
                    missingId = R.id.bubbleStatusCard;
                    View statusCardView = MediaUtils2.findViewByIdRecursive(view, R.id.bubbleStatusCard);
                    if (statusCardView == null) break lookup;
                    StatusCardBinding statusCard = StatusCardBinding.bind(statusCardView);
                    missingId = R.id.bubbleStickerSaveBtn;
                    TextView stickerSaveBtn = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleStickerSaveBtn);
                    if (stickerSaveBtn == null) break lookup;
                    missingId = R.id.bubbleTime;
                    TextView time = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleTime);
                    if (time == null) break lookup;
                    missingId = R.id.bubbleVoiceCard;
                    LinearLayout voiceCard = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleVoiceCard);
                    if (voiceCard == null) break lookup;
                    missingId = R.id.bubbleVoiceDuration;
                    TextView voiceDuration = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleVoiceDuration);
                    if (voiceDuration == null) break lookup;
                    missingId = R.id.bubbleVoiceName;
                    TextView voiceName = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleVoiceName);
                    if (voiceName == null) break lookup;
                    missingId = R.id.bubbleVoicePlayBtn;
                    ImageButton voicePlayBtn = (ImageButton) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleVoicePlayBtn);
                    if (voicePlayBtn == null) break lookup;
                    missingId = R.id.bubbleVoiceProgress;
                    ProgressBar voiceProgress = (ProgressBar) MediaUtils2.findViewByIdRecursive(view, R.id.bubbleVoiceProgress);
                    if (voiceProgress == null) break lookup;

                    ThemBubbleBinding binding = new ThemBubbleBinding((FrameLayout) view, analyticsCard, body,
                            btn1, btn2, btn3, btn4, buttons, container, docCard, docName, docSize,
                            forwardedLabel, image, imageFrame, linkPreview, matches, playIcon,
                            reactionsRow, replyBody, replyPreview, selectCheck, selectOverlay,
                            statusCard, stickerSaveBtn, time, voiceCard, voiceDuration, voiceName,
                            voicePlayBtn, voiceProgress);
                    // Other-side holders also get panelA and secondCallback, which the own-side
                    // holder does not.
                    return new TextTabsHolder(binding, panelA, panelB, panelC, flow, panelD,
                            secondCallback, callback, refreshable);
                }
                SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // The holder's type matches the item because getItemViewType chose it from this same item.
        ListItem item = items.get(position);
        if (item instanceof DateHeaderItem) {
            DateHeaderHolder dateHolder = (DateHeaderHolder) holder;
            DateHeaderItem dateHeaderItem = (DateHeaderItem) item;
            ((TextView) dateHolder.binding.label).setText(dateHeaderItem.label);
        } else if (item instanceof MessageListItem) {
            MessageListItem messageItem = (MessageListItem) item;
            ChatMessage message = messageItem.message;
            // Pending messages show a spinner instead of a tick and are handed to bindSelection
            // with that flag.
            boolean localEcho = messageItem.pending;
            boolean mine = messageItem.mine;
            String editedAt = message.editedAt;
            String dateKey = message.createdAt;
            List reactions = message.reactions;
            Long key = message.id;
            // message.id is boxed to a Long here so it can be looked up in the Long set.
            boolean marked = readMessageIds.contains(key);

            // Both sides format the bubble time with the device-zone time format.
            DateFormat fmt = TIME_FORMAT;
            if (mine) {
                SessionViewModel sessionModel = (SessionViewModel) holder;
                boolean isDelivered = messageItem.delivered;
                boolean isSeen = messageItem.read;
                MeBubbleBinding binding = sessionModel.session;
                View root13 = binding.rootView;
                TextView cell = binding.bubbleTick;

                MessageBubbleBinder.animateEntrance(root13, marked);
                // The boolean tells the shared binder which side it is binding. ShapeState bundles
                // the media and body views so one method can bind both layouts.
                MessageBubbleBinder.bindMessageContent(
                        new ShapeState(
                                binding.bubbleImageFrame,
                                binding.bubbleImage,
                                binding.bubblePlayIcon,
                                binding.bubbleDocCard,
                                binding.bubbleDocName,
                                binding.bubbleDocSize,
                                binding.bubbleVoiceCard,
                                binding.bubbleVoicePlayBtn,
                                binding.bubbleVoiceProgress,
                                binding.bubbleVoiceDuration,
                                binding.bubbleVoiceName,
                                binding.bubbleBody),
                        message, true, sessionModel.secondPanel);
                MessageBubbleBinder.bindReplyPreview(
                        binding.bubbleForwardedLabel,
                        binding.bubbleReplyPreview,
                        binding.bubbleReplyBody,
                        message,
                        sessionModel.thirdPanel
                );
                MessageBubbleBinder.bindLinkPreview(binding.bubbleLinkPreview, message);
                MessageBubbleBinder.bindStatus(binding.bubbleStatusCard, message, true, sessionModel.mediator);
                MessageBubbleBinder.bindReactions(
                        binding.bubbleReactionsRow,
                        message,
                        new ReactionAction(3, sessionModel, messageItem));
                // Casts message.reactions and calls isEmpty on it, so reactions must be non-null
                // for every message, even one with no reactions.
                MessageBubbleBinder.setTopPadding(root13, !((Collection) reactions).isEmpty());

                TextView title1 = binding.bubbleTime;
                // Example: a message with editedAt set, shown in a zone where it was created at
                // 13:05, displays as "1:05 PM · Edited".
                String editedSuffix = "";
                if (editedAt != null) {
                    editedSuffix = " \u00B7 Edited";
                }
                title1.setText(fmt.format(DateLabels.parseTimestamp(dateKey)) + editedSuffix);
                // While a message is still sending the spinner replaces the tick.
                cell.setVisibility(localEcho ? View.GONE : View.VISIBLE);
                binding.bubbleSendingSpinner.setVisibility(localEcho ? View.VISIBLE : View.GONE);

                // Color.parseColor reads eight hex digits as alpha first, so the unseen colour is
                // white drawn partly transparent.
                cell.setTextColor(Color.parseColor(isSeen ? "#2EE6A8" : "#B3FFFFFF"));
                // Seen and delivered both show a double check; only the colour above tells them
                // apart. The content description names all three states separately.
                cell.setText(isSeen ? "\u2713\u2713" : isDelivered ? "\u2713\u2713" : "\u2713");
                cell.setContentDescription(isSeen ? "Read" : isDelivered ? "Delivered" : "Sent");

                TextView text2 = binding.bubbleSeenLabel;
                // True for at most one row per rebuild: the last own message, and only when it is
                // read.
                int kk2 = messageItem.showSeenReceipt ? View.VISIBLE : View.GONE;
                text2.setVisibility(kk2);

                root13.setOnLongClickListener(new LongClickAction(1, messageItem, sessionModel));

                // Receives the pending flag together with the selection handler from the holder.
                MessageBubbleBinder.bindSelection(binding.bubbleSelectCheck, binding.bubbleSelectOverlay, message, localEcho, sessionModel.params);
            } else {
                TextTabsHolder themHolder = (TextTabsHolder) holder;
                ThemBubbleBinding tb = themHolder.binding;
                View root = tb.rootView;
                // Horizontal list for the message's matches, filled further below.
                RecyclerView reelList = tb.bubbleMatches;
                MessageBubbleBinder.animateEntrance(root, marked);
                MessageBubbleBinder.bindMessageContent(
                        new ShapeState(
                                tb.bubbleImageFrame,
                                tb.bubbleImage,
                                tb.bubblePlayIcon,
                                tb.bubbleDocCard,
                                tb.bubbleDocName,
                                tb.bubbleDocSize,
                                tb.bubbleVoiceCard,
                                tb.bubbleVoicePlayBtn,
                                tb.bubbleVoiceProgress,
                                tb.bubbleVoiceDuration,
                                tb.bubbleVoiceName,
                                tb.bubbleBody),
                        message, false, themHolder.thirdAdapter);
                // Holders are recycled, so both branches set visibility. Otherwise a button shown
                // for a sticker would stay visible on the next message bound to this holder.
                View highlightBg = tb.bubbleStickerSaveBtn;
                ChatMessage msg = message;
                Long videoMessageId = msg.stickerId;
                // Shown only when the media type is "sticker" and a sticker id is present. The
                // click handler receives that id.
                if (!Equality.areEqual(msg.mediaType, "sticker") || videoMessageId == null) {
                    highlightBg.setVisibility(View.GONE);
                } else {
                    highlightBg.setVisibility(View.VISIBLE);
                    highlightBg.setOnClickListener(new ClickHandler3(11, videoMessageId, highlightBg));
                }
                MessageBubbleBinder.bindReplyPreview(
                        tb.bubbleForwardedLabel,
                        tb.bubbleReplyPreview,
                        tb.bubbleReplyBody,
                        message,
                        themHolder.fourthAdapter
                );
                MessageBubbleBinder.bindLinkPreview(tb.bubbleLinkPreview, message);
                MessageBubbleBinder.bindStatus(tb.bubbleStatusCard, message, false, themHolder.navigator);
                AnalyticsCardBinding analyticsCardBinding = tb.bubbleAnalyticsCard;

                View analyticsCard = analyticsCardBinding.root;
                View bubbleContainer = tb.bubbleContainer;
                AnalyticsCard analyticsCard2 = message.analyticsCard;
                ViewGroup.LayoutParams layoutParams3 = bubbleContainer.getLayoutParams();

                // -2 and -1 are ViewGroup.LayoutParams WRAP_CONTENT and MATCH_PARENT. A bubble
                // with a card fills the row width, and a plain bubble wraps its content. The
                // params are written back only when the width changes, which avoids needless
                // layout requests.
                if (analyticsCard2 == null) {
                    analyticsCard.setVisibility(View.GONE);
                    if (layoutParams3.width != -2) {
                        layoutParams3.width = -2;
                        bubbleContainer.setLayoutParams(layoutParams3);
                    }
                } else {
                    String str = analyticsCard2.footer;
                    String str3 = analyticsCard2.date;
                    if (layoutParams3.width != -1) {
                        layoutParams3.width = -1;
                        bubbleContainer.setLayoutParams(layoutParams3);
                    }

                    TextView date = analyticsCardBinding.date;
                    TextView footer = analyticsCardBinding.footer;
                    TextView title = analyticsCardBinding.title;
                    ViewGroup sections = analyticsCardBinding.sections;

                    analyticsCard.setVisibility(View.VISIBLE);
                    title.setText(analyticsCard2.title);
                    // A null date clears the text, so a recycled holder does not keep the previous
                    // card's date.
                    date.setText(str3 == null ? "" : str3);
                    date.setVisibility(str3 != null && !Strings.isNullOrBlank(str3) ? View.VISIBLE : View.GONE);
                    // Sections are rebuilt on every bind. Without this clear, a reused holder
                    // would pile up sections from earlier messages.
                    sections.removeAllViews();

                    LayoutInflater inflater = LayoutInflater.from(analyticsCard.getContext());
                    // Each section inflates item_analytics_section and then one item_analytics_row
                    // per Pair2. first is the row label and second the row value.
                    for (AnalyticsSection analyticsSection : (List<AnalyticsSection>) analyticsCard2.sections) {

                        View inflate = inflater.inflate(R.layout.item_analytics_section, sections, false);
                        TextView heading = (TextView) MediaUtils2.findViewByIdRecursive(inflate, R.id.sectionHeading);
                        int id;
                        if (heading != null) {
                            ViewGroup title2 = (LinearLayout) MediaUtils2.findViewByIdRecursive(inflate, R.id.sectionRows);
                            if (title2 != null) {
                                LinearLayout rows = (LinearLayout) inflate;
                                // Locale.ROOT keeps upper-casing the same on every device,
                                // regardless of the device language.
                                String upperCase = analyticsSection.heading.toUpperCase(Locale.ROOT);
                                heading.setText(upperCase);
                                for (Pair2 pair : (List<Pair2>) analyticsSection.rows) {
                                    String copy2 = (String) pair.first;
                                    String newLabel = (String) pair.second;
                                    View inflate2 = inflater.inflate(R.layout.item_analytics_row, title2, false);
                                    TextView title3 = (TextView) MediaUtils2.findViewByIdRecursive(inflate2, R.id.rowLabel);
                                    int rowId;
                                    if (title3 != null) {
                                        TextView rows2 = (TextView) MediaUtils2.findViewByIdRecursive(inflate2, R.id.rowValue);
                                        if (rows2 != null) {
                                            LinearLayout root2 = (LinearLayout) inflate2;
                                            title3.setText(copy2);
                                            rows2.setText(newLabel);
                                            // Each row goes into the section's own rows container,
                                            // not into the card's section list.
                                            title2.addView(root2);
                                            continue;
                                        }
                                        rowId = R.id.rowValue;
                                    } else {
                                        rowId = R.id.rowLabel;
                                    }
                                    // A missing row view throws and leaves bind. Sections already
                                    // added stay on the card, and the footer is not set.
                                    SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(rowId)));
                                    return;
                                }
                                // A section is added to the card only after all of its rows were
                                // inflated.
                                sections.addView(rows);
                                continue;
                            }
                            id = R.id.sectionRows;
                        } else {
                            id = R.id.sectionHeading;
                        }
                        SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
                        return;
                    }
                    // The footer is shown only when the text is non-blank. It is set only in this
                    // branch, because the whole card is hidden when there is no card.
                    if (str == null || Strings.isNullOrBlank(str)) {
                        footer.setVisibility(View.GONE);
                    } else {
                        footer.setVisibility(View.VISIBLE);
                        footer.setText(str);
                    }
                }
                List currentReels = message.matches;
                Collection reelCollection = currentReels;
                // Each bind with matches creates a new horizontal LinearLayoutManager and a new
                // ItemAdapter holding the message's list. Null and empty lists both hide the view.
                if (reelCollection != null && !reelCollection.isEmpty()) {
                    reelList.setVisibility(View.VISIBLE);
                    LinearLayoutManager m2 = new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false);
                    reelList.setLayoutManager(m2);
                    MultiActionCallback secondCallback = new MultiActionCallback(9, themHolder);
                    ItemAdapter reelAdapter = new ItemAdapter(currentReels, secondCallback);
                    reelList.setAdapter(reelAdapter);
                } else {
                    reelList.setVisibility(View.GONE);
                }

                MessageBubbleBinder.bindReactions(
                        tb.bubbleReactionsRow,
                        message,
                        new ReactionAction(4, themHolder, messageItem));
                // A top padding flag that is true when the message has at least one reaction; the
                // same precondition applies as on the own side.
                MessageBubbleBinder.setTopPadding(root, !((Collection) reactions).isEmpty());

                // The own side passes the same objects to LongClickAction in the opposite order,
                // together with a different code.
                root.setOnLongClickListener(new LongClickAction(2, themHolder, messageItem));
                TextView replyView = tb.bubbleTime;

                String g = (editedAt != null) ? " \u00B7 Edited" : "";
                replyView.setText(fmt.format(DateLabels.parseTimestamp(dateKey)) + g);
                List replies;
                // A null button list is treated as empty, which hides the button row.
                if (message.buttons != null) {
                    replies = message.buttons;
                } else {
                    replies = EmptyList.INSTANCE;
                }
                tb.bubbleButtons.setVisibility(replies.isEmpty() ? View.GONE : View.VISIBLE);
                int i2 = 0;
                // Pairs each quick-reply view in tabViews with the reply at the same index. With
                // replies ["Yes", "No"] and four views, the first two show those labels and get
                // click handlers, and the last two are hidden.
                for (Object button : themHolder.tabViews) {
                    int k2 = i2 + 1;
                    // An index check from an indexed loop; it can only fire after the int counter
                    // overflows. The throw after it runs only if that call returns.
                    if (i2 < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    TextView sectionsList = (TextView) button;
                    int visibility = View.GONE;
                    int position2 = i2;
                    List responseButtons = replies;
                    String element = (String) ListUtils.getOrNull(position2, responseButtons);
                    // When getOrNull yields null, the view is hidden and keeps its old text and
                    // click listener, which stay unseen while it is hidden.
                    if (element == null) {
                        sectionsList.setVisibility(visibility);
                    } else {
                        visibility = View.VISIBLE;
                        sectionsList.setVisibility(visibility);
                        sectionsList.setText(element);
                        sectionsList.setOnClickListener(new ClickHandler3(7, themHolder, element));
                    }
                    replies = responseButtons;
                    i2 = k2;
                }

                MessageBubbleBinder.bindSelection(
                        tb.bubbleSelectCheck,
                        tb.bubbleSelectOverlay,
                        message,
                        localEcho,
                        themHolder.provider
                );
            }
        } else {
            // Reached only for a ListItem subtype that getItemViewType also does not handle.
            Logger2.unreachable();
        }
    }
}
