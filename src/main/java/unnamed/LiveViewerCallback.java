/*
 * Routes callbacks from a live-stream viewer screen to one activity, choosing the behavior by the
 * kind number given at construction. Kinds 0 to 6 handle small UI events: choosing a reply target,
 * sending comments, opening profiles, showing top supporters, leaving after a block and resizing
 * the comment list. Any other kind treats its argument as the result of loading the live. On
 * failure it builds a followers-only gate or an ended overlay. On success it fills the header,
 * comments and pinned message, then starts the player, the chat client and a supporters fetch that
 * reports back through kind 3.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.live.LiveViewerActivity;
import com.dranotix.dranotix.profile.ProfileActivity;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Holds no state apart from its two final fields, so one instance per kind can go to any caller
 * expecting a ResultCallback9; every branch returns KotlinUnit.INSTANCE.
 */
public final class LiveViewerCallback implements ResultCallback9 {
   public final int kind;
   public final LiveViewerActivity activity;

   public LiveViewerCallback(LiveViewerActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object obj) {
      int kind = this.kind;
      LiveViewerActivity activity = this.activity;
      switch (kind) {
         case 0:
            // The argument is the comment being replied to; kind 1 later reads the bar's
            // replyTarget field when it sends.
            LiveComment replyComment = (LiveComment)obj;
            ChatComposer replyBar = activity.commentBar;
            // Each null check on an activity view field reports the unset field by name; the throw
            // null after it only marks that the branch ends there.
            if (replyBar == null) {
               Intrinsics.throwUninitializedPropertyAccessException("commentBar");
               throw null;
            } else {
               replyBar.setReplyTarget(replyComment);
               return KotlinUnit.INSTANCE;
            }
         case 1:
            String text = (String)obj;
            LiveChatClient client = activity.liveClient;
            // With no chat client yet, the text is dropped silently; otherwise it is sent with the
            // reply target's id as a Long, or null for a top-level comment.
            if (client != null) {
               ChatComposer sendBar = activity.commentBar;
               if (sendBar == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("commentBar");
                  throw null;
               }

               LiveComment replyTarget = sendBar.replyTarget;
               client.sendComment(text, replyTarget != null ? Long.valueOf(replyTarget.id) : null);
            }
            return KotlinUnit.INSTANCE;
         case 2:
            // Kinds 2 and 6 behave the same: each opens the profile screen with the handle passed
            // as the "handle" extra.
            String handle = (String)obj;
            Intent intent = (new Intent(activity, ProfileActivity.class))
               .putExtra("handle", handle);
            activity.startActivity(intent);
            return KotlinUnit.INSTANCE;
         case 3:
            List supporters = (List)obj;
            // A null list leaves the strip as it was; otherwise at most the first three entries
            // are shown, so a list of five shows only its first three.
            if (supporters != null) {
               TopSupportersView strip = activity.supportersStrip;
               if (strip == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("supportersStrip");
                  throw null;
               }

               strip.setSupporters(ListUtils.take(supporters, 3));
            }
            return KotlinUnit.INSTANCE;
         case 4:
            // Shows a short notice and closes the viewer, so a blocked viewer leaves the live at
            // once.
            BiometricLoginHelper.showToast(activity, "Blocked.");
            activity.finish();
            return KotlinUnit.INSTANCE;
         case 5:
            // The flag sets the comment list height to 120 dp when compact and 210 dp otherwise,
            // converted to pixels for this activity.
            boolean compact = (Boolean)obj;
            RecyclerView commentList = activity.commentList;
            if (commentList == null) {
               Intrinsics.throwUninitializedPropertyAccessException("commentList");
               throw null;
            }

            ViewGroup.LayoutParams layoutParams = commentList.getLayoutParams();
            layoutParams.height = LiveChatViewsKt.dpToPx(activity, compact ? 120 : 210);
            // Setting the params back is what makes the view apply the new height; changing the
            // object alone would not lay the list out again.
            commentList.setLayoutParams(layoutParams);
            commentList = activity.commentList;
            if (commentList == null) {
               Intrinsics.throwUninitializedPropertyAccessException("commentList");
               throw null;
            }

            // After the resize the list can have room for more rows, so more comments are loaded
            // if needed, and then the controls are shown again.
            LiveChatViewsKt.loadMoreIfNeeded(commentList, activity.commentAdapter);
            activity.showControls();
            return KotlinUnit.INSTANCE;
         case 6:
            String profileHandle = (String)obj;
            Intent profileIntent = (new Intent(activity, ProfileActivity.class))
               .putExtra("handle", profileHandle);
            activity.startActivity(profileIntent);
            return KotlinUnit.INSTANCE;
         default:
            // The default branch handles the outcome of loading the live; the snapshot block
            // further down runs only when the value is not a Failure.
            Result result = (Result)obj;
            Throwable error = Result.exceptionOrNull(result.value);
            if (error != null) {
               // A FailureException is handled as a followers-only gate: the overlay and the
               // comment bar are hidden, and a full-screen panel offering to follow takes their
               // place.
               if (error instanceof FailureException) {
                  FailureException failure = (FailureException)error;
                  View overlay = activity.overlay;
                  if (overlay == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("overlay");
                     throw null;
                  }

                  overlay.setVisibility(View.GONE);
                  ChatComposer hiddenBar = activity.commentBar;
                  if (hiddenBar == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("commentBar");
                     throw null;
                  }

                  hiddenBar.rootLayout.setVisibility(View.GONE);
                  LinearLayout previous = activity.spareLayout;
                  // A gate left by an earlier failure is removed first, so repeated failures leave
                  // one gate on screen rather than a stack of them.
                  if (previous != null) {
                     ViewGroup previousRoot = activity.root;
                     if (previousRoot == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("root");
                        throw null;
                     }

                     previousRoot.removeView(previous);
                  }

                  LinearLayout gate = new LinearLayout(activity);
                  gate.setOrientation(LinearLayout.VERTICAL);
                  gate.setGravity(Gravity.CENTER);
                  gate.setBackgroundColor(-436207616);
                  gate.setPadding(
                     LiveChatViewsKt.dpToPx(activity, 30),
                     LiveChatViewsKt.dpToPx(activity, 24),
                     LiveChatViewsKt.dpToPx(activity, 30),
                     LiveChatViewsKt.dpToPx(activity, 24)
                  );
                  ImageView gateAvatar = new ImageView(activity);
                  gateAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                  // The avatar comes from the failure's user details; with no photo URL the
                  // placeholder is shown and nothing is loaded.
                  String gateAvatarUrl = failure.detail.photoThumbUrl;
                  if (gateAvatarUrl != null) {
                     String gateUrl = gateAvatarUrl;
                     // relative paths are resolved against the site host
                     if (!StringUtil.startsWith(gateAvatarUrl, "http://", false) && !StringUtil.startsWith(gateAvatarUrl, "https://", false)) {
                        gateUrl = AppBackend.url().concat(gateAvatarUrl);
                     }

                     ImageLoader2 gateLoader = ImageLoaders.imageLoader(gateAvatar.getContext());
                     ImageRequestBuilder gateRequest = new ImageRequestBuilder(gateAvatar.getContext());
                     gateRequest.url = gateUrl;
                     gateRequest.target = gateAvatar;
                     gateRequest.placeholder(R.drawable.bg_image_placeholder);
                     gateLoader.load(gateRequest.build());
                  } else {
                     gateAvatar.setImageResource(R.drawable.bg_image_placeholder);
                  }

                  LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(LiveChatViewsKt.dpToPx(activity, 84), LiveChatViewsKt.dpToPx(activity, 84));
                  avatarParams.bottomMargin = LiveChatViewsKt.dpToPx(activity, 12);
                  gate.addView(gateAvatar, avatarParams);
                  TextView nameLabel = new TextView(activity);
                  nameLabel.setText(failure.detail.displayName());
                  nameLabel.setTextColor(-1);
                  nameLabel.setTextSize(16.0F);
                  nameLabel.setTypeface(FontDefaults.bold);
                  nameLabel.setGravity(Gravity.CENTER);
                  gate.addView(nameLabel);
                  TextView messageLabel = new TextView(activity);
                  String message = failure.getMessage();
                  // The server's message is used when present, with a fixed followers-only text as
                  // the fallback for a null message.
                  messageLabel.setText(message == null ? "This Live is for followers only." : message);
                  messageLabel.setTextColor(-1275068417);
                  messageLabel.setTextSize(13.5F);
                  messageLabel.setGravity(Gravity.CENTER);
                  messageLabel.setPadding(0, LiveChatViewsKt.dpToPx(activity, 6), 0, 0);
                  gate.addView(messageLabel);
                  TextView followLabel = new TextView(activity);
                  followLabel.setText("Follow to watch");
                  followLabel.setTextColor(-1);
                  followLabel.setTextSize(14.0F);
                  followLabel.setTypeface(FontDefaults.bold);
                  followLabel.setGravity(Gravity.CENTER);
                  GradientDrawable followBackground = StringHelpers.paddedBackground(
                     followLabel, LiveChatViewsKt.dpToPx(activity, 22), LiveChatViewsKt.dpToPx(activity, 11), LiveChatViewsKt.dpToPx(activity, 22), LiveChatViewsKt.dpToPx(activity, 11)
                  );
                  followBackground.setColor(-53871);
                  followBackground.setCornerRadius(LiveChatViewsKt.dpToPx(activity, 22));
                  followLabel.setBackground(followBackground);
                  // The button carries the user's handle in its tag, and the listener is given the
                  // button itself along with the activity.
                  followLabel.setTag(failure.detail.handle);
                  followLabel.setOnClickListener(new FollowClickListener(followLabel, activity));
                  LinearLayout.LayoutParams followParams = new LinearLayout.LayoutParams(-2, -2);
                  followParams.topMargin = LiveChatViewsKt.dpToPx(activity, 18);
                  gate.addView(followLabel, followParams);
                  TextView closeLabel = new TextView(activity);
                  closeLabel.setText("Close");
                  closeLabel.setTextColor(-1073741825);
                  closeLabel.setTextSize(14.0F);
                  closeLabel.setTypeface(FontDefaults.bold);
                  closeLabel.setPadding(
                     LiveChatViewsKt.dpToPx(activity, 20),
                     LiveChatViewsKt.dpToPx(activity, 12),
                     LiveChatViewsKt.dpToPx(activity, 20),
                     LiveChatViewsKt.dpToPx(activity, 12)
                  );
                  // Close goes through the activity's click handler with kind 5.
                  closeLabel.setOnClickListener(new LiveViewerClickHandler(activity, 5));
                  LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(-2, -2);
                  closeParams.topMargin = LiveChatViewsKt.dpToPx(activity, 6);
                  gate.addView(closeLabel, closeParams);
                  ViewGroup root = activity.root;
                  if (root == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("root");
                     throw null;
                  }

                  // The gate fills the root, and it is kept in spareLayout so that the removal
                  // step above can take it away on the next failure.
                  root.addView(gate, new FrameLayout.LayoutParams(-1, -1));
                  activity.spareLayout = gate;
               } else {
                  // Any other failure shows the ended overlay with the error's message, which may
                  // be null.
                  activity.showEndedOverlay(error.getMessage());
               }
            }

            Object value = result.value;
            if (!(value instanceof Failure)) {
               // On success the metadata is stored on the activity before any view is filled.
               LiveSnapshot snapshot = (LiveSnapshot)value;
               activity.liveInfo = snapshot.metadata;
               LiveChatClient.sharedToken = LiveChatClient.sharedToken;
               LiveMetadata metadata = snapshot.metadata;
               TextView hostLabel = activity.hostHandle;
               if (hostLabel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("hostHandle");
                  throw null;
               }

               CallerInfo host = metadata.host;
               hostLabel.setText(host.displayName());
               TextView titleView = activity.titleLabel;
               if (titleView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("titleLabel");
                  throw null;
               }

               titleView.setText(metadata.title);
               View followView = activity.followBtn;
               if (followView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("followBtn");
                  throw null;
               }

               byte followVisibility;
               // Follow is offered only to a viewer who neither follows the host nor is the host.
               if (!metadata.followed && !metadata.isHost) {
                  followVisibility = View.VISIBLE;
               } else {
                  followVisibility = View.GONE;
               }

               followView.setVisibility(followVisibility);
               String hostAvatarUrl = host.photoThumbUrl;
               ImageView hostAvatar = activity.hostAvatar;
               if (hostAvatar == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("hostAvatar");
                  throw null;
               }

               View backdrop = activity.audioBackdrop;
               if (backdrop == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("audioBackdrop");
                  throw null;
               }

               // the backdrop keeps its background image view in its tag
               Object tag = backdrop.getTag();
               ImageView[] avatarViews = new ImageView[]{hostAvatar, (ImageView)tag};

               // The same host photo goes to both the header avatar and the audio backdrop image;
               // a relative path gets AppBackend.url() put in front of it, and a null URL shows
               // the placeholder.
               for (ImageView avatarView : ListUtils.listOf(avatarViews)) {
                  if (hostAvatarUrl != null) {
                     String url = hostAvatarUrl;
                     if (!StringUtil.startsWith(hostAvatarUrl, "http://", false) && !StringUtil.startsWith(hostAvatarUrl, "https://", false)) {
                        url = AppBackend.url().concat(hostAvatarUrl);
                     }

                     ImageLoader2 loader = ImageLoaders.imageLoader(avatarView.getContext());
                     ImageRequestBuilder request = new ImageRequestBuilder(avatarView.getContext());
                     request.url = url;
                     request.target = avatarView;
                     request.placeholder(R.drawable.bg_image_placeholder);
                     loader.load(request.build());
                  } else {
                     avatarView.setImageResource(R.drawable.bg_image_placeholder);
                  }
               }

               ViewGroup backdropGroup = activity.audioBackdrop;
               if (backdropGroup == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("audioBackdrop");
                  throw null;
               }

               // The backdrop's second child must be a TextView, or the cast fails; it shows the
               // host's name.
               View backdropLabel = backdropGroup.getChildAt(1);
               ((TextView)backdropLabel).setText(host.displayName());
               // Only the exact media type "audio" switches the viewer to audio-only; nothing in
               // this branch switches it back.
               if (metadata.mediaType.equals("audio")) {
                  activity.setAudioOnly(true);
               }

               View giftView = activity.giftButton;
               if (giftView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("giftBtn");
                  throw null;
               }

               byte giftVisibility;
               if (metadata.giftsEnabled) {
                  giftVisibility = View.VISIBLE;
               } else {
                  giftVisibility = View.GONE;
               }

               giftView.setVisibility(giftVisibility);
               // When the live has comments turned off, the input bar gets a notice text and false
               // as its state.
               if (!metadata.commentsEnabled) {
                  ChatComposer inputBar = activity.commentBar;
                  if (inputBar == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("commentBar");
                     throw null;
                  }

                  inputBar.setInputState("Comments are turned off", false);
               }

               LiveCommentAdapter adapter = activity.commentAdapter;
               ArrayList comments = snapshot.comments;
               ArrayList items = adapter.items;
               // The snapshot's comments replace the adapter's items wholesale, the loading row is
               // dropped, and the whole list is redrawn.
               items.clear();
               CollectionAdder.addAll(items, comments);
               adapter.showLoader = false;
               adapter.notifyDataSetChanged();
               RecyclerView commentView = activity.commentList;
               if (commentView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("commentList");
                  throw null;
               }

               // The list scrolls to the last comment; a negative last position is clamped, so -1
               // scrolls to 0.
               int lastPosition = activity.commentAdapter.getLastPosition();
               int position = lastPosition;
               if (lastPosition < 0) {
                  position = 0;
               }

               commentView.scrollToPosition(position);
               activity.setPinnedMessage(snapshot.metadata.pinnedMessage);
               // A snapshot loaded again (after a follow) brings its own player and chat, so those
               // of the earlier snapshot are stopped first.
               if (activity.player != null) {
                  activity.player.release();
                  activity.player = null;
               }
               if (activity.liveClient != null) {
                  activity.liveClient.disconnect();
               }
               String streamUrl = snapshot.metadata.streamUrl;
               if (streamUrl != null) {
                  // A process-wide cookie manager is installed only if none exists yet, and it
                  // accepts cookies only from the server that set them.
                  if (CookieHandler.getDefault() == null) {
                     CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER));
                  }

                  ExoPlayerHandle player = new PlayerBuilder(activity).build();
                  // Playback parameters and volume both follow the activity's commentsEnabled
                  // flag: the volume is 0 when it is true and 1 otherwise.
                  AudioPlaybackUtil.applyPlaybackParams(player, !activity.commentsEnabled);
                  // The stream is HLS: the item says so, so the player needs no probing to pick
                  // its source.
                  player.addMediaItem(new androidx.media3.common.MediaItem.Builder()
                     .setUri(Uri.parse(streamUrl))
                     .setMimeType(androidx.media3.common.MimeTypes.APPLICATION_M3U8)
                     .build());
                  DelayedPostCallback playerCallback = new DelayedPostCallback(activity, player);
                  // The listener is attached before prepare so that it sees the state changes
                  // preparing produces; setPlayWhenReady(true) then starts playback as soon as the
                  // player can.
                  player.listeners.add(playerCallback);
                  player.setVolume(activity.commentsEnabled ? 0.0F : 1.0F);
                  player.prepare();
                  player.setPlayWhenReady(true);
                  PlayerView playerView = activity.playerView;
                  if (playerView == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("playerView");
                     throw null;
                  }

                  // The view gets the underlying ExoPlayer, while the activity keeps the wrapper
                  // so a later snapshot can release it; applyPlaybackMode runs only after that
                  // field is set.
                  playerView.setPlayer(player.exoPlayer);
                  activity.player = player;
                  activity.applyPlaybackMode();
               }

               // A new chat client is created for every snapshot and connected with the activity
               // as its listener; any earlier client was disconnected above.
               LiveChatClient chatClient = new LiveChatClient(activity.liveId);
               chatClient.listener = activity;
               chatClient.connect();
               activity.liveClient = chatClient;
               ExecutorService executor = LiveCallApi.executor;
               long liveId = activity.liveId;
               LiveViewerCallback supportersCallback = new LiveViewerCallback(activity, 3);
               // Top supporters are fetched through LiveCallApi, and the result goes to a kind 3
               // callback for this activity, which fills the supporters strip.
               LiveCallApi.execute(new PendingRunnable(liveId, supportersCallback, 2));
               activity.showControls();
            }

            return KotlinUnit.INSTANCE;
      }
   }
}
