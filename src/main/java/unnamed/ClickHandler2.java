/*
 * Routes a view click to one of many actions chosen by the integer kind fixed at construction,
 * with target holding the object that action works on. Each case casts target to the type it
 * expects, so kind and target must be paired correctly when the handler is built; a mismatch fails
 * with ClassCastException only when the click arrives. Many cases simply finish an activity or
 * dismiss a dialog. Others toggle mute and refresh an icon or list item, expand or collapse a
 * panel, open a screen, or change track selection on a media3 Player and close a settings popup.
 * Only case 28 looks at the clicked view itself.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.activity.ActivityListActivity;
import com.dranotix.dranotix.chat.ChatImageViewerActivity;
import com.dranotix.dranotix.chat.ChatVideoPlayerActivity;
import com.dranotix.dranotix.editor.EditorDraftsActivity;
import com.dranotix.dranotix.editor.MusicPickerActivity;
import com.dranotix.dranotix.editor.NleDraftsActivity;
import com.dranotix.dranotix.feed.ImmersivePostActivity;
import com.dranotix.dranotix.live.GoLiveActivity;
import com.dranotix.dranotix.live.LiveBrowseActivity;
import com.dranotix.dranotix.live.LiveEarningsActivity;
import com.dranotix.dranotix.profile.BlockedHandlesActivity;
import com.dranotix.dranotix.profile.IdentityActivity;
import com.dranotix.dranotix.profile.ProfilePhotoActivity;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Selects the switch case in onClick. Values 0 to 28 have their own cases, and every other
     * value falls to the default.
     */
    public final int kind;
    /**
     * The object the chosen case acts on. Its runtime type must match what that case casts to.
     */
    public final Object target;

    public ClickHandler2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Kinds 0, 1, 2, 4, 7, 12, 14 and 15, and the default, end by calling finish on the
            // activity passed as target.
            case 0: {
                ActivityListActivity activity = (ActivityListActivity) obj;
                String tag = ActivityListActivity.TAG;
                activity.finish();
                break;
            }
            case 1: {
                BlockedHandlesActivity activity = (BlockedHandlesActivity) obj;
                activity.finish();
                break;
            }
            case 2: {
                ChatImageViewerActivity activity = (ChatImageViewerActivity) obj;
                int value = ChatImageViewerActivity.DEFAULT_VALUE;
                activity.finish();
                break;
            }
            case 3:
                ((TaskSwitch) obj).invoke();
                break;
            case 4: {
                ChatVideoPlayerActivity activity = (ChatVideoPlayerActivity) obj;
                int value = ChatVideoPlayerActivity.DEFAULT_VALUE;
                activity.finish();
                break;
            }
            case 5: {
                EmojiGifStickerPanel panel = (EmojiGifStickerPanel) obj;
                // gifSearchInput and gifCategoryScroll are read again before each use. Whenever
                // one is null, the branch ends in a throw that names the field instead of carrying
                // on.
                View view2 = panel.gifSearchInput;
                if (view2 != null) {
                    // If the search box is
                    // already showing, the click clears the search. Otherwise it hides the
                    // category strip and shows the box.
                    if (view2.getVisibility() == View.VISIBLE) {
                        panel.clearGifSearch();
                        break;
                    } else {
                        View view3 = panel.gifCategoryScroll;
                        if (view3 != null) {
                            view3.setVisibility(View.GONE);
                            View view4 = panel.gifSearchInput;
                            if (view4 != null) {
                                view4.setVisibility(View.VISIBLE);
                                View view5 = panel.gifSearchInput;
                                if (view5 != null) {
                                    // Focus is requested before asking for the keyboard so that
                                    // the keyboard attaches to the search box.
                                    view5.requestFocus();
                                    // "input_method" is the string value of
                                    // Context.INPUT_METHOD_SERVICE, so the cast to
                                    // InputMethodManager holds.
                                    Object systemService = panel.context.getSystemService("input_method");
                                    InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                                    EditText editText = panel.gifSearchInput;
                                    if (editText != null) {
                                        inputMethodManager.showSoftInput(editText, 1);
                                        break;
                                    } else {
                                        Intrinsics.throwUninitialized("gifSearchInput");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitialized("gifSearchInput");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitialized("gifSearchInput");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitialized("gifCategoryScroll");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitialized("gifSearchInput");
                    throw null;
                }
            }
            case 6:
                ((IndexedAction) obj).invoke();
                break;
            case 7: {
                EditorDraftsActivity activity = (EditorDraftsActivity) obj;
                int value = EditorDraftsActivity.INITIAL_INDEX;
                activity.finish();
                break;
            }
            case 8: {
                CounterViewHolder holder = (CounterViewHolder) obj;
                // The view holder's root view supplies the Context, so the new screen is started
                // from whatever context that view belongs to.
                Context context = holder.binding.root.getContext();
                int value = LiveBrowseActivity.DEFAULT_VALUE;
                Intent intent = new Intent(context, LiveBrowseActivity.class);
                context.startActivity(intent);
                break;
            }
            case 9: {
                // Switch.toggle flips the checked state the same way a direct tap would, so any
                // checked-change listener on the switch also runs.
                Switch toggleSwitch = (Switch) obj;
                int value = GoLiveActivity.FLAG_NONE;
                toggleSwitch.toggle();
                break;
            }
            case 10: {
                IdentityActivity activity = (IdentityActivity) obj;
                // prepareUpdate runs before the flag flips, then updateView(null) redraws the
                // screen from the new value of toggled.
                activity.prepareUpdate();
                activity.toggled = !activity.toggled;
                activity.updateView(null);
                break;
            }
            case 11: {
                PollPostViewHolder holder = (PollPostViewHolder) obj;
                ImmersivePostActivity activity = holder.activity;
                // The mute toggle goes to the activity's shared playback, and only the selected
                // item is redrawn.
                activity.playback.toggleMute();
                ImmersivePostAdapter immersivePostAdapter = activity.adapter;
                if (immersivePostAdapter != null) {
                    int size = immersivePostAdapter.items.size();
                    int position = immersivePostAdapter.selectedPosition;
                    // A stale selection must not reach notifyItemChanged. For example, with 3
                    // items and selectedPosition 3 or -1, nothing is notified.
                    if (position >= 0 && position < size) {
                        // The "immersive_playstate" payload lets the adapter do a partial rebind
                        // of that item rather than a full one.
                        immersivePostAdapter.notifyItemChanged(position, "immersive_playstate");
                    }
                    break;
                } else {
                    Intrinsics.throwUninitialized("adapter");
                    throw null;
                }
            }
            case 12: {
                ImmersivePostActivity activity = (ImmersivePostActivity) obj;
                String tag = ImmersivePostActivity.TAG;
                activity.finish();
                break;
            }
            case 13:
                ((LegalWebViewDialogFragment) obj).dismiss();
                break;
            case 14: {
                LiveBrowseActivity activity = (LiveBrowseActivity) obj;
                int value = LiveBrowseActivity.DEFAULT_VALUE;
                activity.finish();
                break;
            }
            case 15: {
                LiveEarningsActivity activity = (LiveEarningsActivity) obj;
                int value = LiveEarningsActivity.DEFAULT_VALUE;
                activity.finish();
                break;
            }
            case 16:
                ((TopSupportersView) obj).clickAction.invoke();
                break;
            case 17: {
                MainActivity activity = (MainActivity) obj;
                boolean checked = MainActivity.installChecked;
                activity.retryLoad();
                break;
            }
            case 18: {
                TagBinding tagBinding = (TagBinding) obj;
                tagBinding.clipListener.toggleMute();
                // The icon is refreshed after the toggle so it shows the new mute state.
                tagBinding.applyMute();
                break;
            }
            case 19: {
                MyPostsHeaderBinding binding = (MyPostsHeaderBinding) obj;
                // The label holds the state. "more" means collapsed, so the click shows
                // extra and switches the label to "less". Any other text hides it and
                // sets "more".
                boolean a = Intrinsics.areEqual(binding.moreToggle.getText(), "more");
                binding.extra.setVisibility(a ? View.VISIBLE : View.GONE);
                binding.moreToggle.setText(a ? "less" : "more");
                break;
            }
            case 20: {
                MusicPickerActivity activity = (MusicPickerActivity) obj;
                int value = MusicPickerActivity.TAB_FOR_YOU;
                // Result code 0 is Activity.RESULT_CANCELED, so the caller learns that no music
                // was picked.
                activity.setResult(0);
                activity.finish();
                break;
            }
            case 21: {
                ImmersiveMuteHolder immersiveMuteHolder = (ImmersiveMuteHolder) obj;
                // As in case 18, mute is toggled first and then the icon is updated, so the icon
                // matches the new state.
                immersiveMuteHolder.playback.toggleMute();
                immersiveMuteHolder.updateMuteIcon();
                break;
            }
            case 22: {
                Dialog dialog = (Dialog) obj;
                int flag = NleDraftsActivity.DEFAULT_FLAG;
                dialog.dismiss();
                break;
            }
            case 23: {
                // When onAddClick is null the click does nothing.
                Action2 action2 = ((PendingMediaAdapter) obj).onAddClick;
                if (action2 != null) {
                    action2.invoke();
                    break;
                }
                break;
            }
            case 24: {
                PopupHost host = (PopupHost) obj;
                // Passes the inverted flag through setExpanded rather than writing the field
                // directly, so any work setExpanded does also runs.
                host.setExpanded(!host.expanded);
                break;
            }
            case 25: {
                PopupHost host = ((TrackListAdapter) obj).owner;
                Player playerControl = host.player;
                // If there is no player, or the player does not report command 29 as available,
                // nothing changes and the popup stays open.
                if (playerControl != null && playerControl.isCommandAvailable(29)) {
                    TrackSelectionParameters params = host.player.getTrackSelectionParameters();
                    Player playerControl2 = host.player;
                    String str = AtomTypeNames.NAME;
                    // Removes the overrides for track type 1 and re-enables that type, which hands
                    // its choice back to automatic selection.
                    playerControl2.setTrackSelectionParameters(params.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build());
                    ((String[]) host.settingsAdapter.secondary)[1] = host.getResources().getString(R.string.exo_track_selection_auto);
                    // After the row label is set to the automatic-selection string, the window
                    // closes.
                    host.settingsWindow.dismiss();
                }
                break;
            }
            case 26: {
                PlaybackItemViewHolder playbackItemViewHolder = (PlaybackItemViewHolder) obj;
                PopupHost host = playbackItemViewHolder.host;
                // The row position picks the submenu. Position 0 opens the options list and 1
                // opens the tracks list, both anchored to anchorView. Any other value, for example
                // 2, closes the window.
                int b = playbackItemViewHolder.getAdapterPosition();
                View anchor = host.anchorView;
                if (b == 0) {
                    host.showSettingsWindow(host.optionsAdapter, anchor);
                    break;
                } else if (b != 1) {
                    host.settingsWindow.dismiss();
                    break;
                } else {
                    host.showSettingsWindow(host.tracksAdapter, anchor);
                    break;
                }
            }
            case 27: {
                PopupHost host = ((TrackListAdapter) obj).owner;
                Player playerControl3 = host.player;
                if (playerControl3 != null && playerControl3.isCommandAvailable(29)) {
                    TrackSelectionParameters params = host.player.getTrackSelectionParameters();
                    // Removes the overrides for track type 3 and resets the preferred text
                    // language to null and the role and ignored flags to 0, then closes the popup.
                    host.player.setTrackSelectionParameters(params.buildUpon().clearOverridesOfType(3).setPreferredTextLanguage(null).setPreferredTextRoleFlags(0).setIgnoredTextSelectionFlags(0).build());
                    host.settingsWindow.dismiss();
                }
                break;
            }
            case 28: {
                MeasureHelper helper = (MeasureHelper) obj;
                // onInteraction runs for every click. After it, the two overflow ids start the
                // show or hide animator, and any other id starts neither.
                helper.onInteraction();
                if (view.getId() != R.id.exo_overflow_show) {
                    if (view.getId() == R.id.exo_overflow_hide) {
                        helper.hideAnimator.start();
                    }
                } else {
                    helper.showAnimator.start();
                }
                break;
            }
            default: {
                // Every kind without its own case lands here, so the target for such a kind must
                // be a ProfilePhotoActivity.
                ProfilePhotoActivity activity = (ProfilePhotoActivity) obj;
                String tag = ProfilePhotoActivity.TAG;
                activity.finish();
                break;
            }
        }
    }
}
