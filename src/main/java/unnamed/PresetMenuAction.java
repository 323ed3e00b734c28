package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.editor.VideoEditorActivity;
import com.dranotix.dranotix.sella.SellaSavedActivity;

/**
 * Click handlers of the editors, picked by kind: 7 opens a saved preset's menu (rename, delete),
 * 12 turns the video editor's original sound off or on and relabels the toggle, 13 hands a
 * palette colour to the colour callback, 2 opens a saved Sella ad; 0 (Sella grid card) and 3
 * (status viewer row) hand the tapped row to the callback of the ItemAdapter given as owner; 9 (a
 * TV chat ad card) hands the ad (owner) to the row callback (value); 8 places a saved library item
 * (value) of the timeline editor's media picker the way a picked video or photo is added; 11 (an
 * updates section header) hands the section's key to the toggle callback (owner).
 */
public final class PresetMenuAction implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object value;

    public PresetMenuAction(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 7: {
                TimelineEditorActivity activity = (TimelineEditorActivity) this.owner;
                ClipLookPreset preset = (ClipLookPreset) this.value;
                PopupMenu menu = new PopupMenu(activity, view);
                menu.getMenu().add(0, 2, 0, "Rename");
                menu.getMenu().add(0, 3, 1, "Delete");
                // The item id is the PresetDialogAction kind: 2 renames, 3 asks to delete.
                menu.setOnMenuItemClickListener(item -> {
                    new PresetDialogAction(activity, preset, item.getItemId()).invoke();
                    return true;
                });
                menu.show();
                return;
            }
            case 12: {
                VideoEditorActivity activity = (VideoEditorActivity) this.owner;
                TextView toggle = (TextView) this.value;
                activity.muted = !activity.muted;
                toggle.setText(activity.muted ? "Muted" : "On");
                toggle.setTextColor(activity.muted ? -50384 : -13318311);
                // The preview plays as the export will: silent while muted, else at the stored volume.
                if (activity.player != null) {
                    activity.player.setVolume(activity.muted ? 0.0f : activity.originalVolume);
                }
                return;
            }
            case 2: {
                SellaSavedActivity activity = (SellaSavedActivity) this.owner;
                SellaListing listing = (SellaListing) this.value;
                activity.startActivity(SellaDetailIntents.createIntent(activity, listing.slug, listing.title));
                return;
            }
            case 0:
            case 3:
                TimelineEditorActivity.call(((ItemAdapter) this.owner).source, this.value);
                return;
            case 8: {
                TimelineEditorActivity activity = (TimelineEditorActivity) this.owner;
                SavedMedia media = (SavedMedia) this.value;
                Uri uri = Uri.fromFile(ShareHelper.getPostFile(activity, media));
                if (media.kind.equals("video")) {
                    activity.importVideo(uri, media.describeMedia());
                } else {
                    activity.addPhotoClip(uri, media.describeMedia());
                }
                return;
            }
            case 9:
                ((ResultCallback9) this.value).invoke(this.owner);
                return;
            case 11:
                ((ResultCallback9) this.owner).invoke(((SectionItem) this.value).key);
                return;
            default:
                TimelineEditorActivity.call(this.owner, this.value);
                return;
        }
    }
}
