/*
 * Dispatches one button click to one of several screen handlers, chosen by the integer code in
 * action, using four untyped slots filled by the constructors. Each case casts the slots to the
 * types it needs, so the slot contents must match the code they were built with, or the click
 * throws ClassCastException. The handlers cover saving a chat image, playing a voice note, voting
 * in a poll, closing photo and video text editors, switching a player track, opening a profile's
 * live stream or photo, picking a Sella account type, and timeline editor panels, templates and
 * filter looks. Any action value outside 0 to 11 runs the video editor text handler in the default
 * branch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.ChatImageViewerActivity;
import com.dranotix.dranotix.editor.PhotoEditorActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.editor.VideoEditorActivity;
import com.dranotix.dranotix.feed.ImmersivePostActivity;
import com.dranotix.dranotix.live.LiveViewerActivity;
import com.dranotix.dranotix.profile.ProfileActivity;
import com.dranotix.dranotix.profile.ProfilePhotoActivity;
import com.dranotix.dranotix.sella.SellaSettingsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Click listener shared by several screens; {@code action} selects which handler
 * runs and the four slots hold the values that handler works on.
 */
public final class MultiActionClickListener implements View.OnClickListener {
	/**
	 * The meaning of each slot depends on action; nothing checks types when the listener is built,
	 * only when a case casts them during a click.
	 */
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;
	public final int action;

	/**
	 * General form: arguments land in the slots in the order given.
	 */
	public MultiActionClickListener(Object first, Object second, Object third, Object fourth, int action) {
		this.action = action;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	/**
	 * Fixes action 10; the dialog reference goes in the third slot and the input field in the
	 * fourth.
	 */
	public MultiActionClickListener(TimelineTemplate template, TimelineEditorActivity editor,
	                                ObjectRef dialogRef, EditText input) {
		this((Object) template, (Object) editor, (Object) dialogRef, (Object) input, 10);
	}

	/**
	 * The last two arguments are stored crosswise: the String third argument fills fourth and the
	 * fourth argument fills third.
	 */
	public MultiActionClickListener(Object first, Object second, String fourth, Object third, int action) {
		this.action = action;
		this.first = first;
		this.second = second;
		this.fourth = fourth;
		this.third = third;
	}

	/**
	 * Fixes action 7; ids goes to second and pills to third, the reverse of the parameter order.
	 */
	public MultiActionClickListener(SellaSettingsActivity activity, String accountType, ArrayList<TextView> pills,
	                                List<Integer> ids) {
		this.action = 7;
		this.first = activity;
		this.fourth = accountType;
		this.third = pills;
		this.second = ids;
	}

	/**
	 * Here the String second argument fills fourth, and the third and fourth arguments fill second
	 * and third.
	 */
	public MultiActionClickListener(Object first, String fourth, Object second, Object third, int action) {
		this.action = action;
		this.first = first;
		this.fourth = fourth;
		this.second = second;
		this.third = third;
	}

	@Override
	public final void onClick(View view) {
		// Every case ends in return or throw, so no case falls through into the next one.
		switch (this.action) {
			case 0:
				ChatImageViewerActivity viewer = (ChatImageViewerActivity) this.first;
				List<String> list11 = (List<String>) this.second;
				IntHolder indexHolder = (IntHolder) this.third;
				String fallbackUrl = (String) this.fourth;
				final int fidx = indexHolder.value;
				// An index outside the list falls back to the fourth slot; with three URLs, index
				// 3 or -1 picks fallbackUrl.
				String targetUrl = (fidx >= 0 && fidx < list11.size()) ? list11.get(fidx) : fallbackUrl;

				{
					// Below Android 10 the handler only shows a toast and saves nothing.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
						Toast.makeText(viewer, "Saving needs Android 10 or newer.", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(viewer, "Saving photo…", Toast.LENGTH_SHORT).show();
						// The save runs on a new thread so the click handler returns at once.
						Thread t = new Thread((Runnable) new SaveMediaTask(targetUrl, viewer, false, 0));
						t.start();
					}
					return;
				}
			case 1:
				Context ctx = (Context) this.first;
				ChatMessage message = (ChatMessage) this.second;
				String title = (String) this.fourth;
				ShapeState controls = (ShapeState) this.third;
				long mediaId = message.id;
				File cacheFile = ChatMediaStore.fileFor(ctx, mediaId);
				// A cache entry that does not exist on disk is dropped, so the message's remote
				// URL is used instead; if both are null nothing plays.
				if (!cacheFile.exists()) cacheFile = null;
				String audioPath = cacheFile != null ? cacheFile.getAbsolutePath() : null;
				if (audioPath == null) audioPath = message.mediaUrl;
				if (audioPath != null) {
					// Read before play so the comparison below sees the note that was playing
					// before this click.
					Long previousId = AudioPlayerController.currentId;
					AudioPlayerController.INSTANCE.play(
							ctx, audioPath, message.id,
							title != null ? title : "Voice message",
							new UiCallbackDispatcher(1, controls, message),
							new SwitchCallback(5, controls, message));
					((ImageButton) controls.bottomLeftCorner).setImageResource(
							AudioPlayerController.isPlayingId(mediaId)
									? R.drawable.ic_pause_bars : R.drawable.ic_play_triangle);
					// The note that was playing stopped: the list redraws so its row shows play again.
					View list = previousId != null && previousId != mediaId ? (View) controls.bottomLeftCorner : null;
					while (list != null && !(list instanceof androidx.recyclerview.widget.RecyclerView)) list = list.getParent() instanceof View ? (View) list.getParent() : null;
					// With no enclosing RecyclerView found, or when the same note was tapped
					// again, no redraw happens.
					if (list != null) ((androidx.recyclerview.widget.RecyclerView) list).getAdapter().notifyDataSetChanged();
				}
				return;
			case 2:
				// Made by the Sella settings screen: its county picker opens the county sheet.
				if (this.first instanceof SellaSettingsActivity) {
					// The same four slots are passed on unchanged under action 2.
					new LambdaTask(this.first, this.second, this.third, this.fourth, 2).invoke();
					return;
				}
				Poll pollState = (Poll) this.first;
				PollOption option = (PollOption) this.second;
				PollPostViewHolder vh = (PollPostViewHolder) this.third;
				ImmersivePost post = (ImmersivePost) this.fourth;
				int chosen = option.id;
				Integer prevChosen = pollState.myVote;
				// Tapping the option already voted for does nothing.
				if (prevChosen != null && prevChosen == chosen) {
					return;
				} else {
					final int position = vh.getBindingAdapterPosition();
					// -1 means the holder is not bound to an adapter position, so the vote is
					// ignored.
					if (position == -1) {
						return;
					} else {
						ImmersivePostActivity host = vh.activity;
						final Poll old7 = post.poll;
						if (old7 == null) {
							return;
						} else {
							final int voted7 = chosen;
							Integer previous7 = old7.myVote;
							// The same check is repeated against the post's own poll, which can be
							// a different object from the one in the first slot.
							if (previous7 != null && previous7 == voted7) {
								return;
							} else {
								List oldOptions7 = old7.options;
								ArrayList<PollOption> newOptions7 =
										new ArrayList<>(ListUtils.sizeHint(oldOptions7, 10));
								int size7 = oldOptions7.size();
								// The tally is rebuilt as new option objects: with A (id 1, 5
								// votes) and B (id 2, 3 votes), moving the vote from 1 to 2 gives
								// A 4 and B 4.
								for (int i7 = 0; i7 < size7; i7++) {
									PollOption item = (PollOption) oldOptions7.get(i7);
									if (item.id == voted7) {
										item = new PollOption(item.id, item.label, item.votes + 1);
									} else if (previous7 != null && item.id == previous7) {
										int votes = item.votes - 1;
										// Keeps a count that would drop below zero at zero.
										if (votes < 0) {
											votes = 0;
										}
										item = new PollOption(item.id, item.label, votes);
									}
									newOptions7.add(item);
								}
								boolean isFirst7 = previous7 == null;
								Poll newPoll7 = new Poll(newOptions7,
										old7.totalVotes + (isFirst7 ? 1 : 0), voted7);
								// The post is updated locally before the vote is sent, so the row
								// shows the new tally at once.
								post.poll = newPoll7;
								ImmersivePostAdapter adapter7 = host.adapter;
								if (adapter7 == null) {
									Intrinsics.throwUninitializedPropertyAccessException("adapter");
									throw null;
								}
								// The change is only announced for a position still inside the
								// adapter's item list.
								if (position >= 0 && position < adapter7.items.size()) {
									adapter7.notifyItemChanged(position, "immersive_poll");
								}
								final FeedApi api7 = FeedApi.INSTANCE;
								final int postId7 = post.id;
								final PostCommentTask rollback7 = new PostCommentTask(
										host, post, old7, position, 1);
								// The vote is sent on the feed executor together with a task built
								// from the old poll and the row position.
								FeedApi.executor.execute(new PollVoteSender(
										voted7, postId7, rollback7));
								return;
							}
						}
					}
				}
			case 3:
				PhotoEditorActivity photoEditor = (PhotoEditorActivity) this.first;
				EditText editText8 = (EditText) this.second;
				EditorFlagReader flagReader8 = (EditorFlagReader) this.third;
				String seedId = (String) this.fourth;
				// Hides the keyboard before the text layer is closed.
				Object service8 = photoEditor.getSystemService("input_method");
				((InputMethodManager) service8).hideSoftInputFromWindow(editText8.getWindowToken(), 0);
				// A text layer whose resolved text is blank is removed.
				if (Strings.isBlank(((TextPayload) flagReader8.invoke()).text)) {
					// Removal uses the seed id from the fourth slot to pick the layer.
					CollectionAdder.removeIf(photoEditor.editState.layers, new TextAction(2, seedId));
				}
				// Clearing the selection, reselecting the text tool and emptying the tool host
				// must come before applyEditState so the redraw shows no selected layer.
				photoEditor.selectedTextId = null;
				photoEditor.selectTool(EditorTool.TEXT);
				ViewGroup host8 = photoEditor.toolHost;
				if (host8 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("toolHost");
					throw null;
				}
				host8.removeAllViews();
				photoEditor.applyEditState();
				return;
			case 4:
				ResultCallback9 onToggle = (ResultCallback9) this.first;
				Action2 toggleState = (Action2) this.second;
				TextView labelView = (TextView) this.third;
				PhotoEditorActivity owner = (PhotoEditorActivity) this.fourth;
				// Reads the current value, passes its negation to the callback, then restyles the
				// label from the state.
				boolean on = (Boolean) toggleState.invoke();
				onToggle.invoke(!on);
				PhotoEditorActivity.applyToggleStyle(toggleState, labelView, owner);
				return;
			case 5:
				TrackListAdapter picker = (TrackListAdapter) this.first;
				androidx.media3.common.Player player = (androidx.media3.common.Player) this.second;
				androidx.media3.common.TrackGroup shape10 = (androidx.media3.common.TrackGroup) this.third;
				ClipSelection selection = (ClipSelection) this.fourth;
				// The override is applied only when the player reports the command as available;
				// otherwise the window also stays open.
				if (player.isCommandAvailable(29)) {
					androidx.media3.common.TrackSelectionOverride update = new androidx.media3.common.TrackSelectionOverride(shape10, selection.trackIndex);
					// Besides the override, the track type of the selected group is enabled, so a
					// type that was turned off becomes active again.
					player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon().setOverrideForType(update).setTrackTypeDisabled(selection.group.getType(), false).build());
					String id10 = selection.value;
					// Only mode 0 records the chosen id, at index 1 of the settings adapter's
					// array; every mode then closes the window.
					switch (picker.mode) {
						case 0:
							((String[]) picker.owner.settingsAdapter.secondary)[1] = id10;
							break;
						default:
							break;
					}
					picker.owner.settingsWindow.dismiss();
				}
				return;
			case 6:
				ProfileActivity host6 = (ProfileActivity) this.first;
				String url6 = (String) this.fourth;
				ProfileInfo prof6 = (ProfileInfo) this.second;
				ProfileResult session6 = (ProfileResult) this.third;
				Long liveId6 = host6.liveId;
				// A live stream wins over the photo; with neither a live id nor a photo URL the
				// click does nothing.
				if (liveId6 != null) {
					long idValue6 = liveId6;
					Intent intent = new Intent(host6, LiveViewerActivity.class).putExtra("live_id", idValue6);
					host6.startActivity(intent);
				} else if (url6 != null) {
					String handle6 = prof6.handle;
					Intent intent = new Intent(host6, ProfilePhotoActivity.class)
							.putExtra("handle", handle6)
							.putExtra("photo_url", url6)
							.putExtra("logged_in", session6.viewerHasHandle);
					host6.startActivity(intent);
				}
				return;
			case 7:
				SellaSettingsActivity settings = (SellaSettingsActivity) this.first;
				String stateId11 = (String) this.fourth;
				ArrayList<TextView> pills = (ArrayList<TextView>) this.third;
				List<Integer> ids = (List<Integer>) this.second;
				// The account type is stored first so highlightPills can restyle the pills from
				// it.
				settings.accountType = stateId11;
				SellaSettingsActivity.highlightPills(pills, ids, settings);
				return;
			case 8:
				TimelineEditorActivity editor8 = (TimelineEditorActivity) this.first;
				LinearLayout panelView = (LinearLayout) this.second;
				TextView collapseButton = (TextView) this.third;
				ImageView tabButton = (ImageView) this.fourth;
				// The button and content description are updated from the new value read back
				// after the toggle.
				editor8.setPreviewExpanded(!editor8.previewExpanded);
				TimelineEditorActivity.updateExpandButton(collapseButton, editor8, tabButton);
				panelView.setContentDescription(editor8.previewExpanded
						? "Collapse the panel" : "Expand the panel");
				return;
			case 9:
				LinearLayout panel9 = (LinearLayout) this.first;
				TimelineEditorActivity editor9 = (TimelineEditorActivity) this.second;
				String tabId = (String) this.fourth;
				TextView chevron9 = (TextView) this.third;
				// Any state other than visible, including
				// INVISIBLE, is treated as hidden and gets shown. The new state is stored per tab
				// in effectCache.
				boolean visible9 = panel9.getVisibility() != View.VISIBLE;
				editor9.effectCache.put(tabId, visible9);
				panel9.setVisibility(visible9 ? View.VISIBLE : View.GONE);
				chevron9.setRotation(visible9 ? 180.0F : 0.0F);
				return;
			case 10:
				TimelineTemplate template = (TimelineTemplate) this.first;
				TimelineEditorActivity editor10 = (TimelineEditorActivity) this.second;
				ObjectRef dialogRef = (ObjectRef) this.third;
				EditText editText10 = (EditText) this.fourth;
				String label = Strings.concat("Template: ", template.name);
				Project project = editor10.project;
				if (project == null) {
					Intrinsics.throwUninitializedPropertyAccessException("project");
					throw null;
				}
				TaskSwitch applyTask = new TaskSwitch(editor10, template, editText10);
				// The project is serialized before and after the template is applied, so the
				// history entry holds both states for undo; the order of these three calls
				// matters.
				String json = ProjectJson.projectToJson(project).toString();
				applyTask.invoke();
				String after = ProjectJson.projectToJson(project).toString();
				HistoryEntry entry = new HistoryEntry(label, json, after);
				EditHistory history = editor10.history;
				if (history == null) {
					Intrinsics.throwUninitializedPropertyAccessException("history");
					throw null;
				}
				history.push(entry);
				NlePlaybackController ctrl = editor10.playbackController;
				if (ctrl != null) {
					// The playback controller is optional here, unlike the fields that throw when
					// unset.
					ctrl.rebuildMediaItems();
				}
				AudioPreview audioPreview = editor10.audioPreview;
				if (audioPreview == null) {
					Intrinsics.throwUninitializedPropertyAccessException("audioPreview");
					throw null;
				}
				audioPreview.reset();
				TimelineView timelineView = editor10.timeline;
				if (timelineView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("timeline");
					throw null;
				}
				// The playhead returns to the start after the template replaces the project
				// content.
				timelineView.setPlayheadUs(0L);
				TimelinePreviewView previewView = editor10.preview;
				if (previewView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("preview");
					throw null;
				}
				previewView.invalidatePreview();
				TimelineView timelineToRedraw = editor10.timeline;
				if (timelineToRedraw == null) {
					Intrinsics.throwUninitializedPropertyAccessException("timeline");
					throw null;
				}
				timelineToRedraw.invalidate();
				TimelineRefresher refresher = editor10.effectsPanel;
				if (refresher != null) {
					refresher.refresh();
				}
				editor10.refreshEditControls();
				String tName = template.name;
				Toast.makeText(editor10, tName + " applied — undo to revert", Toast.LENGTH_SHORT).show();
				// The dialog is closed last; if its reference is unset, the template has already
				// been applied and recorded before the throw.
				Object dialog = dialogRef.element;
				if (dialog != null) {
					((BottomPanelDialog) dialog).dismiss();
					return;
				}
				Intrinsics.throwUninitializedPropertyAccessException("dlg");
				throw null;
			case 11:
				Clip clip11 = (Clip) this.first;
				String lookId = (String) this.fourth;
				TimelineEditorActivity editor11 = (TimelineEditorActivity) this.second;
				ObjectRef renderRef = (ObjectRef) this.third;
				// Finds the first effect of type filter.look; only that one is taken as the
				// current look.
				Iterator<Effect> effectIt = clip11.effects.iterator();
				Effect current = null;
				while (true) {
					if (effectIt.hasNext()) {
						Effect effect = effectIt.next();
						if (Intrinsics.areEqual(effect.type, "filter.look")) {
							current = effect;
							break;
						}
					} else {
						break;
					}
				}
				// Copies of its parameter maps form the before state; a clip without a look gives
				// null.
				Pair2 afterPair11 = current != null
						? new Pair2(new HashMap(current.params), new HashMap(current.stringParams))
						: null;
				Pair2 nextPair;
				// The id none means the look is removed, so the after state is null.
				if (lookId.equals("none")) {
					nextPair = null;
				} else {
					Map singletonMap11 = Collections.singletonMap(
							"intensity", TimelineEditorActivity.getFilterIntensity(clip11));
					Map singletonMap11Like = Collections.singletonMap("lookId", lookId);
					nextPair = new Pair2(singletonMap11, singletonMap11Like);
				}
				EditHistory hist11 = editor11.history;
				if (hist11 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("history");
					throw null;
				}
				String clipIdStr = clip11.id;
				// Recording the before and after states of the filter look as a command makes the
				// change undoable.
				hist11.record(new AdjustColorCommand(
						"Filter", clipIdStr, "filter.look", afterPair11, nextPair, 20));
				TimelineEditorActivity.refreshPreview(editor11);
				Object render11 = renderRef.element;
				if (render11 != null) {
					((Action2) render11).invoke();
					return;
				}
				Intrinsics.throwUninitializedPropertyAccessException("render");
				throw null;
			default:
				// Mirrors action 3 for the video editor's overlays, with no tool reselection.
				VideoEditorActivity videoEditor = (VideoEditorActivity) this.first;
				EditText editText12 = (EditText) this.second;
				EditorFlagSupplier flagSupplier12 = (EditorFlagSupplier) this.third;
				String seed12 = (String) this.fourth;
				Object service12 = videoEditor.getSystemService("input_method");
				((InputMethodManager) service12).hideSoftInputFromWindow(editText12.getWindowToken(), 0);
				// Same flow as action 3 for the video editor: a text overlay whose resolved text
				// is blank is removed.
				if (Strings.isBlank(((TextPayload) flagSupplier12.invoke()).text)) {
					// Overlays are matched against the seed id from the fourth slot.
					CollectionAdder.removeIf(videoEditor.overlays, new TextAction(6, seed12));
				}
				videoEditor.selectedOverlayId = null;
				ViewGroup tools12 = videoEditor.toolHost;
				if (tools12 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("toolHost");
					throw null;
				}
				tools12.removeAllViews();
				View canvas12 = videoEditor.overlayCanvas;
				if (canvas12 != null) {
					// The canvas is redrawn before the edit text button state is updated.
					canvas12.invalidate();
					videoEditor.updateEditTextButton();
					return;
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("overlays");
					throw null;
				}
		}
	}
}
