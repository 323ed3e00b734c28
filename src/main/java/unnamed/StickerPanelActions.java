/*
 * No-argument callback whose selector picks one action on a composer host. It opens the sticker
 * maker (0) or the sticker library (1), shows the feed or reloads comments (2), or polls for newer
 * items (3). Selector 4 and any other value clear the comment input, and the default case also
 * drops an attached photo.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.stickers.StickerLibraryActivity;
import com.dranotix.dranotix.stickers.StickerMakerActivity;

public final class StickerPanelActions implements Action2 {
    public final int selector;
    public final ComposerHost owner;

    public StickerPanelActions(ComposerHost fragment, int i) {
        this.selector = i;
        this.owner = fragment;
    }

    @Override // unnamed.Action2
    public final Object invoke() {
        int i = this.selector;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        ComposerHost fragment = this.owner;
        switch (i) {
            case 0:
                fragment.startActivity(new Intent(fragment.requireActivity(), StickerMakerActivity.class));
                return kotlinUnit;
            case 1:
                Context context = fragment.requireActivity();
                fragment.startActivity(new Intent(context, StickerLibraryActivity.class));
                return kotlinUnit;
            // Without a MainActivity host, the action falls back to reloading comments in place.
            case 2:
                MainActivity mainActivity = fragment.mainActivity();
                if (mainActivity != null) {
                    mainActivity.showFeed();
                } else {
                    fragment.loadComments();
                }
                return kotlinUnit;
            case 3:
                if (fragment.binding != null) {
                    fragment.pollNewer();
                }
                return kotlinUnit;
            case 4:
                // Case 4 and the default both clear the text, hide mention suggestions, drop the
                // reply target and hide the reply bar. binding is used here without a null check,
                // so it must be set.
                fragment.binding.commentInput.setText("");
                SearchSuggestionsController suggestionsController = fragment.mentionController;
                if (suggestionsController != null) {
                    suggestionsController.hide();
                }
                fragment.replyTarget = null;
                View view = fragment.replyBar;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return kotlinUnit;
            default:
                fragment.binding.commentInput.setText("");
                SearchSuggestionsController suggestionsController2 = fragment.mentionController;
                if (suggestionsController2 != null) {
                    suggestionsController2.hide();
                }
                // The default case also clears the attached photo state and hides its preview
                // before updateSendButton, so the button reflects the emptied composer.
                fragment.photoUri = null;
                fragment.photoName = null;
                fragment.photoAttached = false;
                fragment.binding.photoPreviewFrame.setVisibility(View.GONE);
                fragment.updateSendButton();
                fragment.replyTarget = null;
                View view2 = fragment.replyBar;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
                return kotlinUnit;
        }
    }
}
