/*
 * Handles a click by running one of eighteen branches: codes 0 to 16, plus a default taken by any
 * other code. The code is fixed at construction, and the inputs sit in three untyped slots that
 * each branch casts to the types it needs. The branches cover feed reactions and poll votes,
 * profile and listing navigation, update download and muting, cloud delete prompts, editor font
 * and equaliser resets, and a meetup unhide request. Many branches only build a dialog, sheet,
 * runnable or API task, so the real effect happens later in that object.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.editor.NleDraftsActivity;
import com.dranotix.dranotix.editor.PhotoEditorActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.editor.VideoEditorActivity;
import com.dranotix.dranotix.profile.ProfileActivity;
import com.dranotix.dranotix.profile.ReachSettingsActivity;
import com.dranotix.dranotix.sella.SellaDetailActivity;
import com.dranotix.dranotix.sella.SellaMyAdsActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Set;

/** Click listener that runs one of several actions, chosen by {@code action}. */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 16 takes the default, which expects a
     * video editor in target.
     */
    public final int action;
    /**
     * Untyped slots whose types depend on action; each branch casts them back, so a mismatch shows
     * up only as a ClassCastException when the view is clicked.
     */
    public final Object target;
    public final Object payload;
    public final Object text;

    /**
     * General form: the arguments fill target, payload and text in that order.
     */
    public ClickActionListener(Object target, Object payload, Object text, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
        this.text = text;
    }

    /**
     * Fixes action 4: the preferences that receive the muted version, the update whose code is
     * stored, and the callback run afterwards.
     */
    public ClickActionListener(SharedPreferences prefs, UpdateInfo update, Action2 currentAction) {
        this.action = 4;
        this.payload = prefs;
        this.text = update;
        this.target = currentAction;
    }

    /**
     * Fixes action 10, with the handle to unhide in text and the settings page in payload.
     */
    public ClickActionListener(String currentToken, ReachSettingsActivity activity, ReachSettings current) {
        this.action = 10;
        this.text = currentToken;
        this.target = activity;
        this.payload = current;
    }

    /**
     * Takes text before payload, the reverse of the four-argument form; the boolean is ignored, so
     * the constructor called decides the argument order.
     */
    public ClickActionListener(Object target, Object text, Object payload, boolean unused, int action) {
        this.action = action;
        this.target = target;
        this.text = text;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                Action2 action = (Action2) this.target;
                ResultCallback9 section = (ResultCallback9) this.payload;
                String line = (String) this.text;
                // Runs a 1 to 1.35 to 1 animation over 180 ms on v through ScaleAnimatorListener;
                // the DispatchRunnable is posted at 120 ms, so it fires before the animation ends.
                ValueAnimator boomAnimator = ValueAnimator.ofFloat(1f, 1.35f, 1f);
                boomAnimator.setDuration(180);
                boomAnimator.addUpdateListener(new ScaleAnimatorListener(v, 1));
                boomAnimator.start();
                v.postDelayed(new DispatchRunnable(action, section, line, 12), 120);
                return;
            }
            case 1: {
                Action2 action = (Action2) this.target;
                BaseActivity activity = (BaseActivity) this.text;
                ResultCallback9 section = (ResultCallback9) this.payload;
                // Runs the callback before the dialog is built. LengthFilter(8) caps the field at
                // 8 chars, counted in UTF-16 units, so one emoji can take several of them.
                action.invoke();
                EditText input = new EditText(activity);
                input.setHint("Type or paste an emoji");
                input.setTextColor(activity.getColor(R.color.white));
                input.setHintTextColor(activity.getColor(R.color.feed_text_secondary));
                input.setTextSize(20f);
                input.setGravity(Gravity.CENTER);
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                int dialogPad = Dimens.dp(activity, 20);
                // 20 dp of padding left and right, 16 dp top and bottom.
                input.setPadding(dialogPad, Dimens.dp(activity, 16), dialogPad, Dimens.dp(activity, 16));
                // The React button hands the field and section to ActionClickListener2 kind 4;
                // Cancel only dismisses the dialog.
                new AlertDialog.Builder(activity, R.style.DranoTixDialogTheme).setTitle("React with any emoji")
                        .setView(input).setPositiveButton("React",
                new ActionClickListener2(4, input, section)).setNegativeButton("Cancel", null).show();
                return;
            }
            case 2: {
                Action2 action = (Action2) this.target;
                Activity activity = (Activity) this.payload;
                String line = (String) this.text;
                action.invoke();
                String profileTag = ProfileActivity.TAG;
                // Opens the profile for the handle in text, after the callback has run.
                activity.startActivity(ProfileIntents.create(activity, line));
                return;
            }
            case 3: {
                Action2 action = (Action2) this.target;
                MainActivity activity = (MainActivity) this.payload;
                UpdateInfo update = (UpdateInfo) this.text;
                boolean allowInstall = MainActivity.installChecked;
                action.invoke();
                // From API 26, installing a downloaded APK needs this app's unknown-sources
                // permission. Without it, the user is sent to that settings page for this package
                // and must tap again; nothing is downloaded on this click.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
                    Toast.makeText(activity,
                            "Allow Vidora to install updates, then tap Update again", Toast.LENGTH_LONG).show();
                    activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse("package:" + activity.getPackageName())));
                } else {
                    // App-specific Downloads folder. The same folder and file name go to
                    // DownloadManager below, so apk names the file the download is written to.
                    File out = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    File apk = new File(out, "vidora-update.apk");
                    // Removes a previous download first, so the path handed to the receiver does
                    // not still hold an old file.
                    if (apk.exists()) apk.delete();
                    DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Request req = new DownloadManager.Request(Uri.parse(update.apkUrl))
                            .setTitle("Vidora update")
                            .setDescription(update.description)
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, "vidora-update.apk")
                            .setAllowedOverMetered(true).setAllowedOverRoaming(true);
                    // enqueue returns the download id, which is passed to the receiver along with
                    // the target file and the activity.
                    long id = dm.enqueue(req);
                    Toast.makeText(activity, "Downloading update…", Toast.LENGTH_SHORT).show();
                    UpdateDownloadReceiver receiver = new UpdateDownloadReceiver(id, apk, activity);
                    IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                    // From API 33, a receiver registered at runtime needs an exported or
                    // not-exported flag, which ContextCompat supplies here; older versions use the
                    // plain call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        androidx.core.content.ContextCompat.registerReceiver(activity, receiver, filter, androidx.core.content.ContextCompat.RECEIVER_EXPORTED);
                    } else {
                        activity.registerReceiver(receiver, filter);
                    }
                }
                return;
            }
            case 4: {
                SharedPreferences prefs = (SharedPreferences) this.payload;
                UpdateInfo update = (UpdateInfo) this.text;
                Action2 action = (Action2) this.target;
                boolean allowInstall = MainActivity.installChecked;
                // Stores the update's version code under "muted_version_code"; apply writes
                // asynchronously, and the callback runs right after.
                prefs.edit().putInt("muted_version_code", update.versionCode).apply();
                action.invoke();
                return;
            }
            case 5: {
                NleDraftsActivity activity = (NleDraftsActivity) this.target;
                RenderInfo render = (RenderInfo) this.payload;
                TextView row = (TextView) this.text;
                int mediaTypeSize = NleDraftsActivity.DEFAULT_FLAG;
                // Sizes of 1 GiB (1073741824 bytes) or more show one decimal in GB; smaller ones
                // show whole MB of 1048576 bytes. For example, 1610612736 gives "1.5 GB" and
                // 52428800 gives "50 MB". String.format uses the default locale, so the decimal
                // mark can differ.
                long size = render.bytes;
                double bytes = size;
                // Only the Delete button acts, through DialogClickHandler kind 4 with the row,
                // activity and render; Keep just closes the dialog.
                new AlertDialog.Builder(
                        new android.view.ContextThemeWrapper(activity, R.style.DranoTixDialogTheme))
                        .setTitle("Delete this render from the cloud?")
                        .setMessage(HashUtils.join5("\"", render.name, "\" (",
                                size >= 1073741824L
                                        ? String.format("%.1f GB", bytes / 1.073741824E09)
                                        : String.format("%.0f MB", bytes / 1.048576E06),
                                ") is removed from the cloud. Copies you saved to the phone stay."))
                        .setNegativeButton("Keep", null)
                        .setPositiveButton("Delete", new DialogClickHandler(row, activity, render, 4))
                        .show();
                return;
            }
            case 6: {
                NleDraftsActivity activity = (NleDraftsActivity) this.target;
                ProjectSummary draft = (ProjectSummary) this.payload;
                TextView row = (TextView) this.text;
                int mediaTypeSize = NleDraftsActivity.DEFAULT_FLAG;
                // Same confirm pattern as case 5 for a draft: Remove hands row, activity and draft
                // to DialogClickHandler kind 3.
                new AlertDialog.Builder(
                        new android.view.ContextThemeWrapper(activity, R.style.DranoTixDialogTheme))
                        .setTitle("Remove from the cloud?")
                        .setMessage("\"" + draft.name
                                + "\" is deleted from the cloud.")
                        .setNegativeButton("Keep", null)
                        .setPositiveButton("Remove", new DialogClickHandler(row, activity, draft, 3))
                        .show();
                return;
            }
            case 7: {
                PhotoEditorActivity activity = (PhotoEditorActivity) this.target;
                String layerId = (String) this.text;
                FontOption font = (FontOption) this.payload;
                int maxClips = PhotoEditorActivity.DEFAULT_VALUE;
                // The font changes only when the id matches a layer that has text content; the
                // overlay is redrawn either way.
                EditorLayer hit = activity.findLayerById(layerId);
                if (hit != null && hit.text != null) {
                    hit.text.fontId = font.id;
                }
                View view = activity.overlays;
                // A null overlays view is reported through Checks.throwUninitialized, and the
                // throw null after it raises a NullPointerException if that call returns.
                if (view == null) {
                    Checks.throwUninitialized("overlays");
                    throw null;
                }
                view.invalidate();
                return;
            }
            case 8: {
                FeedViewHolder holder = (FeedViewHolder) this.target;
                FeedPost post = (FeedPost) this.payload;
                PollOption option = (PollOption) this.text;
                // -1 means the holder has no adapter position, as after removal, so the click is
                // ignored; a post without a poll is ignored too.
                int position = holder.getBindingAdapterPosition();
                if (position == -1) return;
                MeetupFeedFragment callback = holder.owner;
                int optionId = option.id;
                Poll oldPoll = post.poll;
                if (oldPoll == null) return;
                Integer previousId = oldPoll.myVote;
                Poll newPoll;
                // A new vote or a switch rebuilds the options. Clicking the option already voted
                // for keeps the same poll but still refreshes the row and sends the vote.
                if (previousId == null || previousId != optionId) {
                    ArrayList<PollOption> newOptions =
                            new ArrayList<>(ListUtils.sizeHint(oldPoll.options, 10));
                    for (PollOption o : oldPoll.options) {
                        int id = o.id;
                        String label = o.label;
                        int count = o.votes;
                        PollOption updated = o;
                        // The chosen option gains one vote and the previously chosen one loses
                        // one, never going below 0; the others are reused. Example: A has 3
                        // including my vote and B has 5; voting B gives A 2 and B 6.
                        if (id == optionId) {
                            count++;
                            updated = new PollOption(id, label, count);
                        } else if (previousId != null && id == previousId) {
                            count = Math.max(0, count - 1);
                            updated = new PollOption(o.id, label, count);
                        }
                        newOptions.add(updated);
                    }
                    // Only a first vote grows the total; a switch moves a vote, so in the example
                    // above a total of 8 stays 8.
                    int totalVotes = previousId == null
                            ? oldPoll.totalVotes + 1 : oldPoll.totalVotes;
                    newPoll = new Poll(newOptions, totalVotes, optionId);
                } else {
                    newPoll = oldPoll;
                }
                // The post is updated and the row redrawn before the request is sent, so the new
                // counts show at once.
                post.poll = newPoll;
                FeedAdapter adapter = callback.adapter;
                if (adapter == null) {
                    Checks.throwUninitialized("adapter");
                    throw null;
                }
                adapter.notifyItemChanged(position);
                // PostCommentTask kind 3 is given the previous poll and the position alongside the
                // post and fragment, and is handed to PollVoteTask with the option and post ids.
                FeedApi.executor.execute(new PollVoteTask(optionId, post.id,
                        new PostCommentTask(post, oldPoll, callback, position, 3)));
                return;
            }
            case 9: {
                RecyclerView.ViewHolder owner = (RecyclerView.ViewHolder) this.target;
                PostFeedAdapter adapter = (PostFeedAdapter) this.payload;
                FeedPost post = (FeedPost) this.text;
                int pos = owner.getBindingAdapterPosition();
                // Opens the detail only while the holder still has a valid adapter position.
                if (pos != -1) adapter.callback.openPostDetail(post, pos);
                return;
            }
            case 10: {
                String current = (String) this.text;
                ReachSettingsActivity activity = (ReachSettingsActivity) this.target;
                ReachSettings page = (ReachSettings) this.payload;
                int getRating = ReachSettingsActivity.REQUEST_CODE;
                // SwitchingConsumer kind 12 receives the request's outcome, together with the
                // activity, page and handle.
                SwitchingConsumer onDone = new SwitchingConsumer(activity, page, current, 12);
                String encoded;
                try {
                    // Uses form encoding, so a space becomes "+": the handle "a b" gives the path
                    // /meetup/a+b/unhide. Every Java platform must support UTF-8, so the catch is
                    // not expected to run.
                    encoded = URLEncoder.encode(current, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw ClickActionListener.<RuntimeException>rethrow(e);
                }
                String path = StringHelpers.concat3("/meetup/", encoded, "/unhide");
                // Sent with an empty body as ApiTask kind 2 on ApiClient.EXECUTOR.
                ApiClient.EXECUTOR.execute(new ApiTask(2, onDone, path, ""));
                return;
            }
            case 11: {
                Function2 outer = (Function2) this.target;
                MessageItem msg = (MessageItem) this.payload;
                ChatReaction item = (ChatReaction) this.text;
                // Passes the message and the tapped reaction's emoji to the outer handler.
                outer.invoke(msg, item.emoji);
                return;
            }
            case 12: {
                SellaBrowseFragment owner = (SellaBrowseFragment) this.target;
                Context context = (Context) this.payload;
                SellaListing listing = (SellaListing) this.text;
                int requestCode = SellaDetailActivity.REQUEST_CODE;
                // The detail screen is started from the fragment with the listing's slug and
                // title.
                owner.startActivity(SellaDetailIntents.createIntent(context, listing.slug, listing.title));
                return;
            }
            case 13: {
                SellaMyAdsActivity activity = (SellaMyAdsActivity) this.target;
                MyListing ad = (MyListing) this.payload;
                MyAdsState currentList = (MyAdsState) this.text;
                int getRating = SellaMyAdsActivity.REQUEST_CODE;
                // With no promotion options, a toast is shown instead of the sheet.
                if (currentList.promoOptions.isEmpty()) {
                    BaseFormActivity.showToast(activity, "Promotion isn't available right now.");
                    return;
                }
                // Preselects the first option whose kind is "sponsored", else option 0; for kinds
                // boost then sponsored, the index is 1. The index goes to PromoSheetCallback in a
                // mutable IntHolder rather than as a copied int.
                IntHolder idx = new IntHolder();
                int sIdx = -1;
                for (int i = 0; i < currentList.promoOptions.size(); i++) {
                    if (((PlanOption) currentList.promoOptions.get(i)).kind.equals("sponsored")) {
                        sIdx = i;
                        break;
                    }
                }
                idx.value = sIdx >= 0 ? sIdx : 0;
                PromoSheetCallback onPick = new PromoSheetCallback(activity, ad, currentList, idx, 0);
                // Showing a fragment after its manager has saved state throws
                // IllegalStateException, so the sheet is skipped then, or while the activity is
                // finishing.
                if (!activity.isFinishing()
                        && !activity.fragmentManager().isStateSaved()) {
                    PostingBottomSheet sheet = new PostingBottomSheet();
                    sheet.bottomContent = onPick;
                    sheet.show(activity.fragmentManager(), "sella_sheet");
                }
                return;
            }
            case 14: {
                MultiTypeListAdapter2 adapter = (MultiTypeListAdapter2) this.target;
                SuggestedPerson person = (SuggestedPerson) this.payload;
                SuggestedPersonViewHolder holder = (SuggestedPersonViewHolder) this.text;
                // The adapter's state set holds handles already acted on. A repeat click returns
                // at once, and the handle is added before the request, so a second tap while it
                // runs is ignored too.
                Set<String> set = (Set<String>) adapter.state;
                String handle = person.handle;
                if (set.contains(handle)) return;
                set.add(handle);
                adapter.notifyItemChanged(holder.getBindingAdapterPosition());
                FeedApi.fetchFlaggedAsync(handle,
                        true, new SwitchingConsumer(adapter, person, holder, 18));
                return;
            }
            case 15: {
                Clip clip = (Clip) this.target;
                TimelineEditorActivity activity = (TimelineEditorActivity) this.payload;
                ViewGroup row = (LinearLayout) this.text;
                int mediaTypeSize = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // Zeroes the three EQ bands in the clip's audio settings, then sets the row's
                // children at the indices from MathUtils2.until(0, 3) to 0 so the sliders match,
                // and finally refreshes playback.
                AudioSettings a = clip.audio;
                a.eqLow = 0;
                a.eqMid = 0;
                a.eqHigh = 0;
                for (int i : MathUtils2.until(0, 3)) {
                    View child = row.getChildAt(i);
                    TimelineEditorActivity.setSliderValue(child, 0f);
                }
                activity.refreshPlayback();
                return;
            }
            case 16: {
                TvRowViewHolder holder = (TvRowViewHolder) this.target;
                TvComment comment = (TvComment) this.payload;
                ChatReaction badge = (ChatReaction) this.text;
                // Passes the comment and the badge's emoji to the holder's react handler.
                holder.onReact(comment, badge.emoji);
                return;
            }
            default: {
                VideoEditorActivity activity = (VideoEditorActivity) this.target;
                FontOption font = (FontOption) this.payload;
                String layerId = (String) this.text;
                EditorLayer hit = null;
                // Finds the first overlay whose layerId equals layerId, with a null-tolerant
                // comparison; with no match, hit stays null and only the redraw happens.
                for (EditorLayer l : (java.util.List<EditorLayer>) activity.overlays) {
                    if (Intrinsics.areEqual(l.layerId, layerId)) {
                        hit = l;
                        break;
                    }
                }
                if (hit != null && hit.text != null) {
                    hit.text.fontId = font.id;
                }
                View view = activity.overlayCanvas;
                // Same handling of an uninitialised view as case 7.
                if (view == null) {
                    Checks.throwUninitialized("overlays");
                    throw null;
                }
                view.invalidate();
                return;
            }
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown unchanged.
        // The RuntimeException return type lets callers write throw rethrow(e), so the branch
        // visibly ends in a throw.
        throw (T) thrown;
    }

}
