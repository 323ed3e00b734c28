/*
 * Feeds a RecyclerView chat inbox from a flattened row list. setItems turns a conversation list
 * and a suggestion list into at most one leading Suggestions row followed by one ConversationKey
 * row per chat, then notifies the view. getItemViewType maps those two row classes to view types 0
 * and 1, onCreateViewHolder builds the matching holder, and onBindViewHolder fills it. For
 * suggestions it nests a horizontal list; for conversations it fills the name, preview, timestamp,
 * unread badge and avatar. The three callbacks given to the constructor stay on the adapter, and
 * holders reach them through their owner reference.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class ChatListAdapter extends RecyclerView.Adapter {
    public final RequestCallback onItemClick;
    public final ChatMenuBuilder onMessageClick;
    public final RequestCallback onSuggestionClick;
    /**
     * Rows currently shown, rebuilt in place by setItems; every position-based override reads it,
     * so it should change only together with a notify call.
     */
    public final ArrayList rows;
    /**
     * Last lists passed to setItems, kept so an identical repeat call can be skipped; both start
     * as the shared empty list.
     */
    public List chats;
    /**
     * Set by the first setItems call so that call always rebuilds and notifies, even when both
     * lists are empty and therefore equal to the initial values.
     */
    public boolean loaded;
    public List suggestions;

    public ChatListAdapter(RequestCallback onItemClick, ChatMenuBuilder onMessageClick, RequestCallback onSuggestionClick) {
        this.onItemClick = onItemClick;
        this.onMessageClick = onMessageClick;
        this.onSuggestionClick = onSuggestionClick;
        ArrayList arrayList = new ArrayList();
        this.rows = arrayList;
        this.chats = EmptyList.INSTANCE;
        this.suggestions = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.rows.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 is the suggestions strip and 1 a conversation row; onCreateViewHolder treats
        // every non-zero type as a conversation row.
        ChatItemBase chatItemBase = (ChatItemBase) this.rows.get(position);
        if (chatItemBase instanceof Suggestions) {
            return 0;
        }
        if (chatItemBase instanceof ConversationKey) {
            return 1;
        }
        Logger2.unreachable();
        return 0;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        ChatItemBase chatItemBase = (ChatItemBase) this.rows.get(position);
        if (chatItemBase instanceof Suggestions) {
            SuggestionsHolder suggestionsHolder = (SuggestionsHolder) viewHolder;
            List list = ((Suggestions) chatItemBase).items;
            RecyclerView recyclerView = suggestionsHolder.list;
            Context rowContext = suggestionsHolder.root.getContext();
            // Suggestions scroll sideways. The
            // layout manager and adapter are replaced on every bind, so a recycled holder never
            // keeps an earlier list.
            recyclerView.setLayoutManager(new LinearLayoutManager(rowContext, LinearLayoutManager.HORIZONTAL, false));
            // The nested adapter receives the suggestion items and the owning adapter's suggestion
            // callback.
            suggestionsHolder.list.setAdapter(new BirthdaySectionAdapter(list, suggestionsHolder.owner.onSuggestionClick));
            return;
        }
        if (chatItemBase instanceof ConversationKey) {
            ConversationHolder conversationHolder = (ConversationHolder) viewHolder;
            ChatConversation conversation = ((ConversationKey) chatItemBase).conversation;
            conversation.getClass();
            int unread = conversation.unread;
            ChatConversationRowBinding binding = conversationHolder.binding;
            LinearLayout rootLayout = (LinearLayout) binding.rootLayout;
            ImageView avatarPhoto = (ImageView) binding.avatarPhoto;
            TextView unreadBadge = (TextView) binding.unreadBadge;
            TextView lastMessage = (TextView) binding.lastMessage;
            TextView avatarInitial = (TextView) binding.avatarInitial;
            TextView stampText = (TextView) binding.stampText;
            // Both listeners carry the same conversation; code 0 goes on the whole row and code 1
            // on the menu button, so the two taps can be told apart.
            ChatListAdapter owner = conversationHolder.owner;
            ((LinearLayout) binding.rootLayout).setOnClickListener(new RowClickListener(owner, conversation, 0));
            ((ImageButton) binding.menuButton).setOnClickListener(new RowClickListener(owner, conversation, 1));
            TextView whoText = (TextView) binding.whoText;
            ExecutorService executorService = VerifiedBadges.executor;
            Context context = rootLayout.getContext();
            context.getClass();
            String displayName = conversation.displayName();
            String handle = conversation.otherHandle;
            // A null handle is passed as an empty string, so the badge lookup always receives a
            // non-null value.
            whoText.setText(VerifiedBadges.appendBadge(context, displayName, handle == null ? "" : handle, 15.0f));
            ((TextView) binding.partnerName).setVisibility(View.GONE);
            ((ImageView) binding.mutedIcon).setVisibility(conversation.muted ? View.VISIBLE : View.GONE);
            ((ImageView) binding.pinIcon).setVisibility(conversation.pinned ? View.VISIBLE : View.GONE);
            Map labels = MediaEmojiLabels.labelsByType;
            String text;
            // Preview priority is recording first, then typing, then the last message body.
            // Because holders are recycled, every branch sets text so no earlier conversation's
            // preview remains.
            if (conversation.recording) {
                text = "Recording a voice note…";
            } else if (conversation.typing) {
                text = "Typing…";
            } else {
                text = conversation.lastBody;
                // A whitespace-only body such as "   " is treated like no body and falls through
                // to the media label or the greeting.
                if (text != null && Strings.isBlank(text)) {
                    text = null;
                }
                if (text == null) {
                    // No usable text: fall back to the media label, then to a greeting
                    String label = null;
                    if (conversation.lastMediaType != null) {
                        label = (String) MediaEmojiLabels.labelsByType.get(conversation.lastMediaType);
                    }
                    text = label == null ? "Say hi" : label;
                }
            }
            lastMessage.setText(text);
            // Style 0 is Typeface.NORMAL; resetting it here clears any style a recycled view may
            // still carry.
            lastMessage.setTypeface(lastMessage.getTypeface(), 0);
            SimpleDateFormat simpleDateFormat = MessageAdapter.TIMESTAMP_FORMAT;
            String timestamp = DateLabels.formatTimestamp(conversation.lastMessageAt);
            // An empty formatted timestamp hides the label instead of showing a blank one;
            // otherwise the colour switches to the accent whenever the conversation has unread
            // messages.
            if (timestamp.length() == 0) {
                stampText.setVisibility(View.GONE);
            } else {
                stampText.setVisibility(View.VISIBLE);
                stampText.setText(timestamp);
                stampText.setTextColor(rootLayout.getContext().getColor(unread > 0 ? R.color.dranotix_accent : R.color.feed_text_secondary));
            }
            // The badge shows the raw count, e.g. unread 12 shows "12"; zero or a negative count
            // hides it.
            if (unread > 0) {
                unreadBadge.setVisibility(View.VISIBLE);
                unreadBadge.setText(String.valueOf(unread));
            } else {
                unreadBadge.setVisibility(View.GONE);
            }
            // The leading "@" is stripped before the initial is taken, so "@mia" yields "M" rather
            // than "@".
            final String nameWithoutAt = Strings.removePrefix(conversation.displayName(), "@");
            final String photoUrl = conversation.otherPhotoThumbUrl;
            // With no photo, the initial replaces the image and the method returns before any
            // image request is made.
            if (photoUrl == null) {
                avatarPhoto.setVisibility(View.GONE);
                avatarInitial.setVisibility(View.VISIBLE);
                String initial = Strings.take(1, nameWithoutAt).toUpperCase(Locale.ROOT);
                initial.getClass();
                // An empty display name gives an empty initial, which is shown as "?".
                if (initial.length() == 0) {
                    initial = "?";
                }
                avatarInitial.setText(initial);
                return;
            }
            avatarPhoto.setVisibility(View.VISIBLE);
            avatarInitial.setVisibility(View.GONE);
            // If forPosition returns null, filterNotNull below drops it and the request gets an
            // empty transformation list.
            final BitmapTransformation positionTransformation = AvatarResolver.forPosition(conversation.otherPhotoPos);
            boolean isHttp = StringUtil.startsWith(photoUrl, "http://", false);
            String fullUrl = photoUrl;
            // Relative paths are resolved against the backend base URL, e.g. "/img/a.jpg" becomes
            // AppBackend.url() + "/img/a.jpg"; http and https URLs are used unchanged.
            if (!isHttp && !StringUtil.startsWith(photoUrl, "https://", false)) {
                fullUrl = AppBackend.url().concat(photoUrl);
            }
            ImageLoader2 imageLoader = ImageLoaders.forContext(avatarPhoto.getContext());
            Context photoContext = avatarPhoto.getContext();
            ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(photoContext);
            imageRequestBuilder.data = fullUrl;
            imageRequestBuilder.transformations = ResourceUtils.immutableList(ArrayUtils.filterNotNull(new BitmapTransformation[]{positionTransformation}));
            // The request is built with the avatar view and a placeholder drawable, then queued on
            // the loader for the view's context.
            imageLoader.enqueue(DrawableFactory.buildWithPlaceholder(imageRequestBuilder, avatarPhoto, R.drawable.bg_image_placeholder));
            return;
        }
        Logger2.unreachable();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any non-zero type inflates a conversation row; only 0 builds the suggestions row.
        if (viewType != 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            inflater.getClass();
            ChatConversationRowBinding rowBinding = ChatConversationRowBinding.inflate(inflater, parent);
            rowBinding.getClass();
            return new ConversationHolder(this, rowBinding);
        }
        View view = DrawableFactory.inflate(parent, R.layout.item_chat_suggestions_row, parent, false);
        RecyclerView recyclerView = (RecyclerView) MediaUtils2.findViewByIdRecursive(view, R.id.suggestionsRecyclerView);
        // The suggestions layout must contain suggestionsRecyclerView; otherwise throwNullPointer
        // is called with a message naming the missing resource, and no holder is built.
        if (recyclerView != null) {
            return new SuggestionsHolder(this, (LinearLayout) view, recyclerView);
        }
        SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.suggestionsRecyclerView)));
        return null;
    }

    /**
     * Returns true when no conversation row exists, even if a suggestions row is present; an empty
     * row list also returns true.
     */
    public final boolean hasNoMessages() {
        ArrayList arrayList = this.rows;
        if (arrayList != null && !arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                if (((ChatItemBase) it.next()) instanceof ConversationKey) {
                    return false;
                }
            }
        }
        return true;
    }

    public final void setItems(List chats, List suggestions) {
        // getClass() throws NullPointerException for a null chats list before any state changes.
        chats.getClass();
        // The rebuild is skipped only after a first load, and only when both lists equal the
        // stored ones by equals, so repeated identical updates cause no redraw.
        if (this.loaded && chats.equals(this.chats) && suggestions.equals(this.suggestions)) {
            return;
        }
        this.chats = chats;
        this.suggestions = suggestions;
        this.loaded = true;
        ArrayList arrayList = this.rows;
        arrayList.clear();
        // The suggestions row is added only for a non-empty list and always sits at position 0,
        // ahead of every conversation; e.g. 2 suggestions and 3 chats give 4 rows.
        if (!((Collection) suggestions).isEmpty()) {
            arrayList.add(new Suggestions(suggestions));
        }
        Iterator it = ((Iterable) chats).iterator();
        while (it.hasNext()) {
            arrayList.add(new ConversationKey((ChatConversation) it.next()));
        }
        // A full refresh is used because rows are rebuilt from scratch, with no per-item diff.
        notifyDataSetChanged();
    }
}
