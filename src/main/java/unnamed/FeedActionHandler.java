/*
 * Routes results and UI events for a comment screen to the ComposerHost it wraps, and picks the
 * branch by the kind fixed at construction. Each instance serves one kind: invoke casts its
 * argument to the type that kind expects, updates the host, and returns the unit singleton. Many
 * branches first check that the host's binding is non-null, so results that arrive after the view
 * is gone are dropped. Loading comments (kind 11) chains into the mentions count by scheduling a
 * fetch whose result goes to a new kind 12 handler for the same host.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.auth.TvHandleStartActivity;
import com.dranotix.dranotix.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

// Callback for the TV chat screen, dispatched by kind:
//   0/16 (String handle): open profile. 1 (String emoji): insert in composer at cursor.
//   2 (Sticker): fetch the picked sticker or GIF for the composer. 3 (Boolean): keyboard overlay insets. 4/13 (TvComment): reply.
//   5/14 (TvComment): openProfileSheet. 6 (String tabId): bottom-nav dispatch. 7 (FeedPage): update nav/login.
//   8/9 (TvAd): ad impression/click. 10 (MediaVote): vote result. 11 (CommentsResponse): load comments.
//   12 (CommentsResponse): mentions unread badge. 15 (TvComment): showCommentMenu.
//   17/18 (TvPostResult): post results. 19 (ChatSettings): apply handle/max-length.
//   20/21 (Integer): update unread badges.
//   default (MediaVote): now-playing text, counts and vote buttons.
public final class FeedActionHandler implements ResultCallback9 {
	/**
	 * Chooses the branch in invoke; any value no branch matches falls through to the MediaVote
	 * handling at the end.
	 */
	public final int kind;
	/**
	 * Screen whose binding, adapter and state fields invoke reads and writes; every handler made
	 * for the same host shares them.
	 */
	public final ComposerHost viewModel;

	public FeedActionHandler(final ComposerHost tvchatfragment, final int kind) {
		this.kind = kind;
		viewModel = tvchatfragment;
	}

	@Override
	public final Object invoke(Object obj) {
		KotlinUnit unit = KotlinUnit.INSTANCE;
		if (kind == 0) {
			String hid = (String) obj;
			// getClass() throws NullPointerException on a null handle before any intent is built.
			hid.getClass();
			String extraHandle = ProfileActivity.extraHandle;
			viewModel.startActivity(ProfileIntents.forHandle(viewModel.requireContext(), hid));
			return unit;
		}
		if (kind == 1) {
			String emoji = (String) obj;
			emoji.getClass();
			StatusComposerBinding startBinding = viewModel.binding;
			startBinding.getClass();
			int start = startBinding.commentInput.getSelectionStart();
			// A negative selection means there is no cursor and is clamped to 0. min and max then
			// order the range, so a reversed selection still works: start 5 and end 2 replace
			// characters 2 to 5 with the emoji.
			if (start < 0) {
				start = 0;
			}
			StatusComposerBinding endBinding = viewModel.binding;
			endBinding.getClass();
			int end = endBinding.commentInput.getSelectionEnd();
			if (end < 0) {
				end = 0;
			}
			StatusComposerBinding textBinding = viewModel.binding;
			textBinding.getClass();
			Editable text = textBinding.commentInput.getText();
			if (text != null) {
				text.replace(Math.min(start, end), Math.max(start, end), emoji);
			}
			return unit;
		}
		if (kind == 2) {
			Sticker event = (Sticker) obj;
			event.getClass();
			// Passes the sticker and the host to a BackgroundTask on a new thread, so the calling
			// thread is not blocked.
			new Thread(new BackgroundTask(29, viewModel, event)).start();
			return unit;
		}
		if (kind == 3) {
			// The flag is stored before updateLayout so the new layout uses it.
			viewModel.panelOverKeyboard = (Boolean) obj;
			viewModel.updateLayout();
			return unit;
		}
		if (kind == 4) {
			TvComment comment = (TvComment) obj;
			comment.getClass();
			viewModel.startReply(comment);
			return unit;
		}
		if (kind == 5) {
			TvComment comment = (TvComment) obj;
			comment.getClass();
			viewModel.openProfile(comment);
			return unit;
		}
		if (kind == 6) {
			String tabId = (String) obj;
			tabId.getClass();
			// A tab id that matches no case does nothing. "updates" opens the updates screen only
			// when hasNewMessages is set, which kind 7 sets from the viewer having a handle;
			// otherwise it starts TvHandleStartActivity.
			switch (tabId) {
				case "foryou": {
					MainActivity activity = viewModel.mainActivity();
					if (activity != null) {
						activity.showFeed();
					}
					break;
				}
				case "meetup": {
					MainActivity activity = viewModel.mainActivity();
					if (activity != null) {
						boolean installChecked = MainActivity.installChecked;
						activity.showBrowseScreen(false);
					}
					break;
				}
				case "updates": {
					if (viewModel.hasNewMessages) {
						MainActivity activity = viewModel.mainActivity();
						if (activity != null) {
							activity.showUpdates();
						}
					} else {
						int requestCode = TvHandleStartActivity.requestCode;
						Context hostContext = viewModel.requireContext();
						Intent intent = new Intent(hostContext, TvHandleStartActivity.class);
						viewModel.startActivity(intent);
					}
					break;
				}
				case "tv": {
					StatusComposerBinding binding = viewModel.binding;
					binding.getClass();
					RecyclerView recyclerview = binding.recyclerView;
					Listing2 adapter = viewModel.adapter;
					// An unset adapter throws the uninitialized-property exception instead of
					// scrolling.
					if (adapter == null) {
						Intrinsics.throwUninitializedPropertyAccessException("adapter");
						throw null;
					}
					StringHelpers.scrollToOffsetFromEnd(adapter.items, 1, recyclerview);
					break;
				}
				case "chat": {
					MainActivity activity = viewModel.mainActivity();
					if (activity != null) {
						activity.showChat();
					}
					break;
				}
				case "sella": {
					MainActivity activity = viewModel.mainActivity();
					if (activity != null) {
						activity.showSella();
					}
					break;
				}
			}
			return unit;
		}
		if (kind == 7) {
			FeedPage feedPage = (FeedPage) obj;
			// Does nothing when the view is gone or the page is null. hasHandle is a nullable
			// Boolean, so areEqual(..., true) treats null as logged out; the same value drives
			// hasNewMessages, the chrome login state and the bottom nav.
			if (viewModel.binding != null && feedPage != null) {
				String photoPos = feedPage.viewerPhotoPos;
				String avatarUrl = feedPage.viewerAvatarUrl;
				Boolean hasHandle = feedPage.viewerHasHandle;
				viewModel.hasNewMessages = Intrinsics.areEqual(hasHandle, true);
				ChromeController chromecontroller = viewModel.chrome;
				if (chromecontroller == null) {
					Intrinsics.throwUninitializedPropertyAccessException("chrome");
					throw null;
				}
				chromecontroller.setLoggedIn(Intrinsics.areEqual(hasHandle, true));
				ChromeController profileController = viewModel.chrome;
				if (profileController == null) {
					Intrinsics.throwUninitializedPropertyAccessException("chrome");
					throw null;
				}
				profileController.updateProfile(avatarUrl, photoPos);
				viewModel.avatarUrl = avatarUrl;
				viewModel.avatarKey = photoPos;
				StatusComposerBinding binding = viewModel.binding;
				binding.getClass();
				binding.bottomNav.navView.setLoggedIn(Intrinsics.areEqual(hasHandle, true));
			}
			return unit;
		}
		if (kind == 8) {
			TvAd adtv = (TvAd) obj;
			adtv.getClass();
			ExecutorService executor = TvApi.executor;
			String nonce = viewModel.viewerId;
			long adId = adtv.id;
			// Throws when the host has no viewerId, so no impression is sent without one.
			nonce.getClass();
			TvApi.executor.execute(new BackgroundTask2(nonce, adId, "adImpression", 9));
			return unit;
		}
		if (kind == 9) {
			TvAd adtv = (TvAd) obj;
			adtv.getClass();
			ExecutorService executor = TvApi.executor;
			String nonce = viewModel.viewerId;
			long adId = adtv.id;
			nonce.getClass();
			// Records the click the same way kind 8 records an impression, then opens targetUrl
			// with a VIEW intent. Any failure to start it, such as no app handling the URI, is
			// swallowed.
			TvApi.executor.execute(new BackgroundTask2(nonce, adId, "adClicked", 9));
			String targetUrl = adtv.targetUrl;
			if (targetUrl != null) {
				try {
					Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(targetUrl));
					viewModel.startActivity(intent);
				} catch (Throwable ignored) {
					// ignore
				}
			}
			return unit;
		}
		if (kind == 10) {
			MediaVote result = (MediaVote) obj;
			// voting is cleared even for a null result, so the default branch can update the vote
			// buttons again.
			viewModel.voting = false;
			if (result != null) {
				String vote = result.myVote;
				if (viewModel.binding != null) {
					viewModel.setMyVote(vote);
					// Any vote other than "like" or "dislike", null included, is reported as
					// removed.
					String message = Intrinsics.areEqual(vote, "like") ? "You liked what's playing" : Intrinsics.areEqual(vote, "dislike") ? "You disliked what's playing" : "Vote removed";
					BiometricLoginHelper.showToast(viewModel.requireContext(), message);
				}
			}
			return unit;
		}
		if (kind == 11) {
			CommentsResponse response = (CommentsResponse) obj;
			StatusComposerBinding binding = viewModel.binding;
			if (binding != null) {
				// The skeleton and the refresh spinner are hidden before the response is checked,
				// so a failed load (null) also stops them and then shows a toast.
				binding.skeleton.root.setVisibility(View.GONE);
				StatusComposerBinding refreshBinding = viewModel.binding;
				refreshBinding.getClass();
				refreshBinding.swipeRefresh.setRefreshing(false);
				if (response == null) {
					BiometricLoginHelper.showToast(viewModel.requireContext(), "Couldn't load comments — check your connection.");
				} else {
					ArrayList comments = response.comments;
					Listing2 adapter = viewModel.adapter;
					if (adapter != null) {
						adapter.updateItems(comments);
						StatusComposerBinding emptyBinding = viewModel.binding;
						emptyBinding.getClass();
						// The empty view shows only when the list is empty.
						emptyBinding.emptyText.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
						if (!comments.isEmpty()) {
							// The page comes oldest first: the last item gives the latest id and
							// the first item the oldest.
							viewModel.newestId = ((TvComment) ListUtils.last(comments)).commentId;
							viewModel.oldestId = ((TvComment) ListUtils.first(comments)).commentId;
							// hasMore is a nullable Boolean; only TRUE sets hasOlder.
							viewModel.hasOlder = Boolean.TRUE.equals(response.hasMore);
						}
						StatusComposerBinding listBinding = viewModel.binding;
						listBinding.getClass();
						// Posting to the RecyclerView defers the task to a later pass of the
						// view's message queue, after updateItems has run.
						listBinding.recyclerView.post(new AdapterUpdateTask(viewModel, 2));
						// The mentions result is delivered to a kind 12 handler for this same
						// host.
						TvApi.executor.execute(new NetworkTaskRunnable(1, 0L, new FeedActionHandler(viewModel, 12), "mentions"));
						// A sponsor card follows the loaded comments.
						viewModel.loadOlder();
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("adapter");
						throw null;
					}
				}
			}
			return unit;
		}
		if (kind == 12) {
			CommentsResponse response = (CommentsResponse) obj;
			if (viewModel.binding != null && response != null) {
				Object seenResult;
				try {
					// Any failure while reading seenMentionId falls back to 0, which counts every
					// mention on the page as unread.
					seenResult = viewModel.requireContext().getSharedPreferences("tv_mine", 0).getLong("seenMentionId", 0L);
				} catch (Throwable error) {
					seenResult = new Failure(error);
				}
				Long fallback = 0L;
				long seenMentionId = ((Number) (seenResult instanceof Failure ? fallback : seenResult)).longValue();
				ArrayList comments = response.comments;
				int unread = 0;
				if (!comments.isEmpty()) {
					int size = comments.size();
					int index = 0;
					while (index < size) {
						Object next = comments.get(index);
						index++;
						// Counts comments with an id above the last seen one; the ++unread < 0
						// check throws if the count overflows int.
						if (((TvComment) next).commentId > seenMentionId && ++unread < 0) {
							ListUtils.throwCountOverflow();
							throw null;
						}
					}
				}
				// A partial count is replaced by 99: 40 counted with hasMore true gives 99, while
				// 40 with hasMore null or false stays 40.
				if (unread >= 40 && Intrinsics.areEqual(response.hasMore, true)) {
					unread = 99;
				}
				viewModel.mentionCount = unread;
				viewModel.updateMentionBadge();
			}
			return unit;
		}
		if (kind == 13) {
			TvComment comment = (TvComment) obj;
			comment.getClass();
			if (viewModel.binding != null) {
				// Unlike kind 4, the reply starts only while the view binding exists.
				viewModel.startReply(comment);
			}
			return unit;
		}
		if (kind == 14) {
			TvComment comment = (TvComment) obj;
			comment.getClass();
			viewModel.openProfile(comment);
			return unit;
		}
		if (kind == 15) {
			TvComment comment = (TvComment) obj;
			comment.getClass();
			viewModel.showCommentActions(comment);
			return unit;
		}
		if (kind == 16) {
			String handle = (String) obj;
			handle.getClass();
			String extraHandle = ProfileActivity.extraHandle;
			viewModel.startActivity(ProfileIntents.forHandle(viewModel.requireContext(), handle));
			return unit;
		}
		if (kind == 17) {
			TvPostResult result = (TvPostResult) obj;
			result.getClass();
			// setSending(false) runs even when the view is gone. Kinds 17 and 18 differ only in
			// the StickerPanelActions type passed (4 or 5).
			viewModel.setSending(false);
			if (viewModel.binding != null) {
				viewModel.handleSendResult(result, new StickerPanelActions(viewModel, 4));
				boolean ok = result.ok;
				viewModel.onPreviewSendResult(result.error, ok);
			}
			return unit;
		}
		if (kind == 18) {
			TvPostResult result = (TvPostResult) obj;
			result.getClass();
			viewModel.setSending(false);
			if (viewModel.binding != null) {
				viewModel.handleSendResult(result, new StickerPanelActions(viewModel, 5));
				boolean ok = result.ok;
				viewModel.onPreviewSendResult(result.error, ok);
			}
			return unit;
		}
		if (kind == 19) {
			ChatSettings settings = (ChatSettings) obj;
			settings.getClass();
			String handle = settings.handle;
			if (viewModel.binding != null) {
				viewModel.handle = handle;
				Listing2 adapter = viewModel.adapter;
				if (adapter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("adapter");
					throw null;
				}
				// Only a changed handle triggers notifyDataSetChanged, so a repeated handle avoids
				// rebinding the whole list.
				if (!Intrinsics.areEqual((String) adapter.counts, handle)) {
					adapter.counts = handle;
					adapter.notifyDataSetChanged();
				}
				Context context = viewModel.getContext();
				if (context != null) {
					// The handle is saved only when the status is "active"; in every other case
					// null is saved.
					String savedHandle = (handle != null && Intrinsics.areEqual(settings.status, "active")) ? handle : null;
					HandleStore.saveHandle(context, savedHandle);
				}
				int maxLength = settings.maxLength;
				// Accepts limits from 120 to 500 inclusive that differ from the current one. For
				// example, 300 replaces 500 and reinstalls the length filter, while 100 or 600 is
				// ignored. The limit is static, so it applies to every ComposerHost.
				if (120 <= maxLength && maxLength < 501 && maxLength != ComposerHost.maxCommentLength) {
					ComposerHost.maxCommentLength = maxLength;
					StatusComposerBinding binding = viewModel.binding;
					if (binding != null) {
						binding.commentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ComposerHost.maxCommentLength)});
					}
					viewModel.updateCharCounter();
				}
			}
			return unit;
		}
		if (kind == 20) {
			Integer num = (Integer) obj;
			StatusComposerBinding binding = viewModel.binding;
			// A null count leaves the badge as it is.
			if (binding != null && num != null) {
				binding.bottomNav.navView.setUnreadBadge(num);
			}
			return unit;
		}
		if (kind == 21) {
			Integer num = (Integer) obj;
			StatusComposerBinding binding = viewModel.binding;
			if (binding != null && num != null) {
				binding.bottomNav.navView.setUpdatesBadge(num);
			}
			return unit;
		}
		// Every kind not matched above lands here, so obj must be an MediaVote or null.
		MediaVote result = (MediaVote) obj;
		if (result != null) {
			String text = result.title;
			if (viewModel.binding != null) {
				// setTitle runs only when the title differs from pendingText, so repeated results
				// with the same title skip it.
				if (!Intrinsics.areEqual(text, viewModel.pendingText)) {
					viewModel.pendingText = text;
					NowPlayingAnimator nowplayinganimator = viewModel.nowPlaying;
					if (nowplayinganimator != null) {
						nowplayinganimator.setTitle(text);
					}
				}
				NowPlayingAnimator animator = viewModel.nowPlaying;
				if (animator != null) {
					int first = result.likes;
					int second = result.dislikes;
					NowPlayingBinding audiopreview = (NowPlayingBinding) animator.views;
					// Counts are written only once the animator's views are ready; otherwise this
					// result's counts are not shown.
					if (animator.viewsReady) {
						audiopreview.nowPlayingLikes.setText(String.valueOf(first));
						audiopreview.nowPlayingDislikes.setText(String.valueOf(second));
					}
				}
				// While voting is true the polled myVote is skipped; kind 10 clears the flag when
				// the vote result arrives.
				if (!viewModel.voting) {
					viewModel.setMyVote(result.myVote);
				}
			}
		}
		return unit;
	}

}
