/*
 * Inflates the chat conversation row layout and looks up its ten child views by ID, stopping at
 * the first one that is missing. Only when all ten are found does it build a binding and store
 * them, together with the root view, in public fields. A missing view is reported through
 * Failures.nullPointer with its resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

/**
 * {@code ChatConversationRowBinding} holds the view references of the chat conversation list row layout.
 */
public final class ChatConversationRowBinding {

    /**
     * Every field is typed Object, so callers must cast back to the type used in inflate:
     * LinearLayout for the root, TextView, ImageView or ImageButton for the children.
     */
    public Object rootLayout;

    public Object avatarInitial;
    public Object avatarPhoto;
    public Object lastMessage;
    public Object menuButton;
    public Object mutedIcon;
    public Object partnerName;
    public Object pinIcon;
    public Object stampText;
    public Object unreadBadge;
    public Object whoText;

    /**
     * Inflates the item_chat_conversation.xml view hierarchy and constructs a 
     * {@code ChatConversationRowBinding} wrapper connecting all view references.
     */
    public static ChatConversationRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller decides
        // when to attach the row.
        View rootView = inflater.inflate(R.layout.item_chat_conversation, parent, false);
        
        // id is reused for each lookup so missingView can name whichever view failed; the lookup
        // order decides which missing view is reported first.
        int id = R.id.chatRowAvatarInitial;
        // The cast runs before the null check, so a view of the wrong type throws
        // ClassCastException instead of reaching missingView.
        TextView avatarInitial = (TextView) MediaUtils2.findViewByIdRecursive(rootView, id);
        if (avatarInitial == null) {
            // If Failures.nullPointer returns instead of throwing, the caller receives null rather
            // than a partial binding.
            return missingView(rootView, id);
        }
        
        id = R.id.chatRowAvatarPhoto;
        ImageView avatarPhoto = (ImageView) MediaUtils2.findViewByIdRecursive(rootView, id);
        if (avatarPhoto == null) {
            return missingView(rootView, id);
        }
        
        id = R.id.chatRowLast;
        TextView lastMessage = (TextView) MediaUtils2.findViewByIdRecursive(rootView, id);
        if (lastMessage == null) {
            return missingView(rootView, id);
        }
        
        id = R.id.chatRowMenuBtn;
        ImageButton menuButton = (ImageButton) MediaUtils2.findViewByIdRecursive(rootView, id);
        if (menuButton == null) {
            return missingView(rootView, id);
        }
        
        id = R.id.chatRowMuted;
        ImageView mutedIcon = (ImageView) MediaUtils2.findViewByIdRecursive(rootView, id);
        if (mutedIcon == null) {
            return missingView(rootView, id);
        }
        
        id = R.id.chatRowPartner;
        TextView partnerName = (TextView) MediaUtils2.findViewByIdRecursive(rootView, id);
        if (partnerName == null) {
            return missingView(rootView, id);
        }
        
        id = R.id.chatRowPin;
        ImageView pinIcon = (ImageView) MediaUtils2.findViewByIdRecursive(rootView, id);
        if (pinIcon == null) {
            return missingView(rootView, id);
        }
        
        id = R.id.chatRowStamp;
        TextView stampText = (TextView) MediaUtils2.findViewByIdRecursive(rootView, id);
        if (stampText == null) {
            return missingView(rootView, id);
        }
        
        id = R.id.chatRowUnread;
        TextView unreadBadge = (TextView) MediaUtils2.findViewByIdRecursive(rootView, id);
        if (unreadBadge == null) {
            return missingView(rootView, id);
        }
        
        id = R.id.chatRowWho;
        TextView whoText = (TextView) MediaUtils2.findViewByIdRecursive(rootView, id);
        if (whoText == null) {
            return missingView(rootView, id);
        }
        
        // This cast requires the layout's root element to be a LinearLayout.
        LinearLayout rootRowLayout = (LinearLayout) rootView;
        // The binding is created only after all ten lookups succeed, so a half-filled binding is
        // never returned.
        ChatConversationRowBinding binding = new ChatConversationRowBinding();
        
        binding.rootLayout = rootRowLayout;
        binding.avatarInitial = avatarInitial;
        binding.avatarPhoto = avatarPhoto;
        binding.lastMessage = lastMessage;
        binding.menuButton = menuButton;
        binding.mutedIcon = mutedIcon;
        binding.partnerName = partnerName;
        binding.pinIcon = pinIcon;
        binding.stampText = stampText;
        binding.unreadBadge = unreadBadge;
        binding.whoText = whoText;
        
        return binding;
    }

    /** Reports the missing view by its resource name. */
    private static ChatConversationRowBinding missingView(View rootView, int id) {
        // getResourceName turns the numeric ID into its resource name, which makes the failure
        // message identify the view in the layout.
        Failures.nullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
