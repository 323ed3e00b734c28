/*
 * One OnClickListener class serves many unrelated views. The constructor stores an integer
 * selector and two untyped arguments. onClick switches on the selector, casts the arguments to the
 * types that case expects, and then either forwards them to a callback or opens a screen or dialog
 * itself. If the selector and argument types do not match, the cast throws ClassCastException only
 * when the view is clicked. Cases that read a field set after construction call
 * Checks.throwUninitialized when it is null. Any selector other than 0 to 28 falls to the default
 * branch.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.compose.ComposePostActivity;
import com.dranotix.dranotix.editor.CollageActivity;
import com.dranotix.dranotix.live.GoLiveActivity;
import com.dranotix.dranotix.live.LiveViewerActivity;
import com.dranotix.dranotix.profile.FeedbackActivity;
import com.dranotix.dranotix.profile.IdentityActivity;
import com.dranotix.dranotix.profile.ProfileActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

// Generic click forwarding helper. `source` determines how `arg0`/`arg1` are used.
public final class ClickHandler3 implements View.OnClickListener {
    public final Object arg0;
    public final Object arg1;
    public final int source;

    /**
     * The fields are final. Each instance is bound to one selector and one pair of arguments for
     * its whole life.
     */
    public ClickHandler3(int source, Object arg0, Object arg1) {
        this.source = source;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final void onClick(View v) {
        switch (source) {
            case 0:
                ((NotificationViewHolder) arg0).callback.invoke((ActivityNotification) arg1);
                return;
            case 1:
                PanelViewHolder panelViewHolder = (PanelViewHolder) arg0;
                AdItem adItem = (AdItem) arg1;
                // Case 1 builds the tracking URL by appending the ad id to the backend base plus
                // "/events/ads/go/". It opens the URL in a web view dialog flagged isAd true.
                // requireActivity throws if the owning fragment is not attached.
                String url = HashUtils.concat(AppBackend.url() + "/events/ads/go/", adItem.ad.id);
                WebViewDialogFragment dialog = new WebViewDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putBoolean("isAd", true);
                dialog.setArguments(bundle);
                BaseFragment baseFragment = panelViewHolder.owner;
                dialog.show(((androidx.fragment.app.FragmentActivity) baseFragment.requireActivity()).getSupportFragmentManager(), "ad_webview");
                return;
            case 2:
                ((BirthdaySectionAdapter) arg0).callback.invoke(arg1);
                return;
            case 3:
                ((ResultCallback9) ((MultiTypeListAdapter2) arg0).primary).invoke((FollowerEntry) arg1);
                return;
            case 4:
                CardItem cardItem = (CardItem) arg0;
                BrowseCardHolder browseCardHolder = (BrowseCardHolder) arg1;
                // Case 4 opens the live viewer for a card that has a liveId. Otherwise it opens
                // the profile for the card's handle from the fragment's main activity, and does
                // nothing if that activity is null. firstResume is set just before the profile
                // starts.
                Long l = cardItem.liveId;
                if (l != null) {
                    Context context = v.getContext();
                    int i = LiveViewerActivity.NO_VALUE;
                    context.startActivity(LiveViewerIntents.createIntent(context, l));
                    return;
                } else {
                    MeetupBrowseFragment meetupBrowseFragment = browseCardHolder.fragment;
                    Context mainActivity = meetupBrowseFragment.getMainActivity();
                    if (mainActivity != null) {
                        meetupBrowseFragment.firstResume = true;
                        String str = ProfileActivity.TAG;
                        mainActivity.startActivity(ProfileIntents.createIntent(mainActivity, cardItem.handle));
                        return;
                    }
                    return;
                }
            case 5:
                ((SwitchCallback) ((ItemAdapter) arg0).source).invoke(arg1);
                return;
            case 6:
                ChatInboxFragment chatInboxFragment = (ChatInboxFragment) arg0;
                ProfileViews profileViews = (ProfileViews) arg1;
                // The dismissal is saved to private preferences before the row is hidden, so it
                // persists across launches.
                chatInboxFragment.requireContext().getSharedPreferences("chat_nudge", 0).edit().putBoolean("profile_dismissed", true).apply();
                profileViews.bottomRow.setVisibility(View.GONE);
                return;
            case 7:
                ((TextTabsHolder) arg0).firstAdapter.invoke((String) arg1);
                return;
            case 8:
                ((ResultCallback9) arg0).invoke(((ReplyInfo2) arg1).id);
                return;
            case 9:
                ((ResultCallback9) arg0).invoke((StatusPreview) arg1);
                return;
            case 10:
                LinkPreviewBinding viewBinding2 = (LinkPreviewBinding) arg0;
                ChatLinkPreview chatLinkPreview = (ChatLinkPreview) arg1;
                Context context2 = viewBinding2.previewCard.getContext();
                // Case 10 tries three routes in order. A live link inside a BaseActivity opens the
                // live viewer. Any other URL inside a BaseActivity opens the in-app web view with
                // isAd false. Outside a BaseActivity, the URL goes to a system VIEW intent, and
                // any exception, such as no app handling it, is swallowed.
                BaseActivity baseActivity = context2 instanceof BaseActivity ? (BaseActivity) context2 : null;
                String str2 = chatLinkPreview.url;
                Long liveId = LiveActivityRouter.parseLiveId(str2);
                if (baseActivity != null && liveId != null) {
                    int i2 = LiveViewerActivity.NO_VALUE;
                    baseActivity.startActivity(LiveViewerIntents.createIntent(baseActivity, liveId));
                    return;
                }
                if (baseActivity != null) {
                    WebViewDialogFragment dialog2 = new WebViewDialogFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("url", str2);
                    bundle2.putBoolean("isAd", false);
                    dialog2.setArguments(bundle2);
                    dialog2.show(baseActivity.getSupportFragmentManager(), "link_webview");
                    return;
                }
                try {
                    viewBinding2.previewCard.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str2)));
                    return;
                } catch (Throwable unused) {
                    return;
                }
            case 11:
                Long l2 = (Long) arg0;
                TextView textView = (TextView) arg1;
                ExecutorService executorService = BackgroundTasks.backgroundExecutor;
                // Case 11 adds the sticker with id l2 to the library, passing the clicked TextView
                // wrapped in a ViewUpdater as the callback.
                StickerApi.addToLibrary(l2, new ViewUpdater(textView, 0));
                return;
            case 12:
                ResultCallback9 resultCallback9 = (ResultCallback9) arg0;
                ChatReaction chatReaction = (ChatReaction) arg1;
                // Case 12 scales the clicked view 1.0 to 1.25 and back to 1.0 over 180 ms. The
                // emoji callback fires right away, without waiting for the animation to end.
                ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 1.25f, 1.0f);
                ofFloat.setDuration(180L);
                ofFloat.addUpdateListener(new ScaleAnimatorListener(v, 0));
                ofFloat.start();
                resultCallback9.invoke(chatReaction.emoji);
                return;
            case 13:
                ((SwitchingConsumer) ((ItemAdapter) arg0).items).invoke((String) arg1);
                return;
            case 14:
                ChatThreadActivity chatThreadActivity = (ChatThreadActivity) arg0;
                String str3 = (String) arg1;
                SimpleDateFormat simpleDateFormat = ChatThreadActivity.TIME_FORMAT;
                // Calling getClass on a null handle throws NullPointerException before any intent
                // is built.
                str3.getClass();
                Intent putExtra = new Intent(chatThreadActivity, ProfileActivity.class).putExtra("handle", str3);
                putExtra.getClass();
                chatThreadActivity.startActivity(putExtra);
                return;
            case 15:
                ChatThreadActivity chatThreadActivity2 = (ChatThreadActivity) arg0;
                File file = (File) arg1;
                SimpleDateFormat simpleDateFormat2 = ChatThreadActivity.TIME_FORMAT;
                // Case 15 plays the audio file keyed by playingAudioId. It then sets the button
                // icon from the player's state: pause bars if that id is now playing, the play
                // triangle otherwise.
                AudioPlayerController.INSTANCE.play(chatThreadActivity2, file.getAbsolutePath(), chatThreadActivity2.playingAudioId, null, new DispatchAction(2, chatThreadActivity2), new ChatThreadAction(chatThreadActivity2, 17));
                ChatScreenViews chatScreenViews = chatThreadActivity2.binding;
                if (chatScreenViews != null) {
                    chatScreenViews.retryButton.setImageResource(AudioPlayerController.isPlayingId(chatThreadActivity2.playingAudioId) ? R.drawable.ic_pause_bars : R.drawable.ic_play_triangle);
                    return;
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            case 16:
                ((Action2) arg0).invoke();
                ((ActionSheetItem) arg1).action.invoke();
                return;
            case 17:
                CollageActivity collageActivity = (CollageActivity) arg0;
                String str4 = (String) arg1;
                CollageSpec collageSpec = collageActivity.collageSpec;
                if (collageSpec == null) {
                    Checks.throwUninitialized("spec");
                    throw null;
                }
                Object parsed;
                try {
                    // Case 17 strips a leading "#" and adds it back, so "ff0000" and "#ff0000"
                    // both parse as "#ff0000". Any parse exception is captured as a Failure and
                    // then replaced with -1, which is opaque white.
                    parsed = Color.parseColor("#".concat(Strings.removePrefix(str4, "#")));
                } catch (Throwable e) {
                    parsed = new Failure(e);
                }
                if (parsed instanceof Failure) {
                    parsed = -1;
                }
                collageSpec.backgroundColor = ((Number) parsed).intValue();
                CollageView collageView = collageActivity.collageView;
                if (collageView == null) {
                    Checks.throwUninitialized("view");
                    throw null;
                }
                // The spec is read again and handed to the collage view, so the view gets the new
                // background color.
                CollageSpec collageSpec2 = collageActivity.collageSpec;
                if (collageSpec2 != null) {
                    collageView.setSpec(collageSpec2);
                    return;
                } else {
                    Checks.throwUninitialized("spec");
                    throw null;
                }
            case 18:
                ComposePostActivity composePostActivity = (ComposePostActivity) arg0;
                // Case 18 removes the photo URI from the list, then rebuilds the photo display
                // from it.
                composePostActivity.photoUris.remove((Uri) arg1);
                composePostActivity.refreshPhotos();
                return;
            case 19:
                ComposePostActivity composePostActivity2 = (ComposePostActivity) arg0;
                PollOptionRow optionRow = (PollOptionRow) arg1;
                ArrayList<PollOptionRow> arrayList = composePostActivity2.pollOptions;
                // A row is removed only while more than minPollOptions remain, so the count never
                // drops below that minimum.
                if (arrayList.size() > composePostActivity2.minPollOptions) {
                    arrayList.remove(optionRow);
                    GoLiveViews goLiveViews = composePostActivity2.binding;
                    if (goLiveViews == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // Besides leaving the list, the removed poll row's view is taken out of
                    // progressRow.
                    goLiveViews.progressRow.removeView(optionRow.view);
                    GoLiveViews goLiveViews2 = composePostActivity2.binding;
                    if (goLiveViews2 != null) {
                        goLiveViews2.recycler.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                }
                return;
            case 20:
                ((BooleanRef) arg0).element = true;
                ((android.app.Dialog) arg1).dismiss();
                return;
            case 21:
                ((BooleanRef) arg0).element = true;
                Object obj = ((ObjectRef) arg1).element;
                if (obj != null) {
                    ((Action2) obj).invoke();
                    return;
                } else {
                    Checks.throwUninitialized("showChoices");
                    throw null;
                }
            case 22:
                ((GifResultHandler) ((ItemAdapter) arg0).items).invoke((String) arg1);
                return;
            case 23:
                FeedbackActivity feedbackActivity = (FeedbackActivity) arg0;
                String str5 = (String) arg1;
                // After feedback is submitted, clicks on topics are ignored. Otherwise the topic
                // is stored and the submit button is re-evaluated with the current message, or ""
                // when the input or its text is missing.
                if (!feedbackActivity.submitted) {
                    feedbackActivity.selectedTopic = str5;
                    EditText editText = feedbackActivity.messageInput;
                    Editable text;
                    feedbackActivity.updateSubmitButton((editText == null || (text = editText.getText()) == null) ? "" : text.toString());
                    return;
                }
                return;
            case 24:
                ((FollowerActionHandler) ((ConversationAdapter) arg0).onPrimaryAction).invoke((FollowerEntry) arg1);
                return;
            case 25:
                ((GifResultHandler) ((ItemAdapter) arg0).source).invoke((GifItem) arg1);
                return;
            case 26:
                GoLiveActivity goLiveActivity = (GoLiveActivity) arg0;
                String str6 = (String) arg1;
                // Clicking the selected pill again clears the selection to null; any other pill
                // becomes selected. For example, with "music" selected, clicking "music" leaves no
                // pill highlighted. Every child then gets its background recomputed, highlighted
                // only where its tag equals the selection.
                goLiveActivity.lastErrorMessage = Intrinsics.areEqual(goLiveActivity.lastErrorMessage, str6) ? null : str6;
                ViewGroup viewGroup = goLiveActivity.topicsRow;
                if (viewGroup == null) {
                    Checks.throwUninitialized("topicsRow");
                    throw null;
                }
                int childCount = viewGroup.getChildCount();
                for (int i3 = 0; i3 < childCount; i3++) {
                    ViewGroup viewGroup2 = goLiveActivity.topicsRow;
                    if (viewGroup2 == null) {
                        Checks.throwUninitialized("topicsRow");
                        throw null;
                    }
                    View childAt = viewGroup2.getChildAt(i3);
                    childAt.setBackground(goLiveActivity.pillBackground(Intrinsics.areEqual(childAt.getTag(), goLiveActivity.lastErrorMessage), true));
                }
                return;
            case 27:
                View panel = (View) arg0;
                ImageView imageView = (ImageView) arg1;
                int i4 = GoLiveActivity.FLAG_NONE;
                // Toggles the panel between VISIBLE and GONE. The arrow is rotated 180
                // degrees while the panel is shown.
                boolean z = panel.getVisibility() == View.VISIBLE;
                panel.setVisibility(z ? View.GONE : View.VISIBLE);
                imageView.setRotation(z ? 0.0f : 180.0f);
                return;
            case 28:
                int i5 = IdentityActivity.NO_VALUE;
                ((IdentityActivityCallback) arg0).invoke((String) arg1);
                return;
            default:
                ((ResultCallback9) ((ItemAdapter) arg0).source).invoke((LiveMetadata) arg1);
                return;
        }
    }
}
