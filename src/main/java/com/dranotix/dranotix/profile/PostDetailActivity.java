package com.dranotix.dranotix.profile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranotix.meetup.R;

import java.util.Locale;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.CommentItem;
import unnamed.CounterRegistry;
import unnamed.DispatchAction;
import unnamed.EditorActionDispatcher;
import unnamed.EmojiGifStickerPanel;
import unnamed.EmptyList;
import unnamed.FetchTask;
import unnamed.Function2;
import unnamed.ImageLoaders;
import unnamed.ImageRequestBuilder;
import unnamed.Listing2;
import unnamed.MediaCommentTask;
import unnamed.MultiTaskRunnable;
import unnamed.PendingMediaAdapter;
import unnamed.PostDetailAction;
import unnamed.PostDetailBinding;
import unnamed.PostDetailClickListener;
import unnamed.PostDetailInsetsListener;
import unnamed.PostDetailTask;
import unnamed.PostLikeTask;
import unnamed.ReactionStore;
import unnamed.ResultCallback9;
import unnamed.Sticker;
import unnamed.Strings;
import unnamed.SwitchTask;

/**
 * One post with its comments: the media and caption, like and share, hide or delete for the
 * owner, a menu on the media (download, save, share, send to a chat), and the threaded comments
 * with a composer that replies, inserts emoji and attaches a sticker.
 *
 * <p>Started with {@link #intent}; the post's fields come as extras, the comments are fetched.
 */
public final class PostDetailActivity extends BaseActivity {
    public static final int STABLE = 0;
    public static final int REQUEST_CODE = 0;
    public static final int REQUEST_ID = 0;
    public static final int REQUEST_SHARE = 0;
    public static final int DEFAULT_FLAG = 0;

    public PostDetailBinding binding;
    public Listing2 commentAdapter;
    public PendingMediaAdapter pendingMediaAdapter;
    /** Counts comment loads; an answer to an older load is dropped. */
    public final Pager commentPager = new Pager();

    public int postId;
    /** "post" or another kind the comment and like endpoints take as "type". */
    public String postType = "post";
    /** The author's display name: the recipient named when a gift is sent to the post. */
    public String title = "";
    public String caption = "";
    public String authorHandle;
    public String mediaUrl;
    /** The author's photo, shown on the gift sheet. */
    public String thumbnailPath;
    /** The author's user id. */
    public int sourceId;
    public boolean isOwner;
    /** "active" or "hidden". */
    public String visibility = "active";
    public boolean visibilityUpdating;
    public boolean liked;
    public int likeCount;
    public boolean likePending;
    /** False while the viewer can't like or comment (no active TV handle). */
    public boolean canInteract = true;
    /** Leaves "save as sticker / GIF" out of the media menu. */
    public boolean saveDisabled;
    /** Gifts the user sent to this post (ReactionStore keeps the count across screens). */
    public int reactionState;
    /** The post's comment count as the opening screen showed it; a comment sent here counts on top of it. */
    public int commentCount;

    /** The comment being answered, or null for a top-level comment. */
    public Integer replyParentId;
    /** The comment the comment being sent answers, or null when it is top-level. */
    private Integer sentParentId;
    public Sticker selectedSticker;
    public boolean sending;

    /** The emoji, GIF and sticker panel shown in place of the keyboard. */
    public EmojiGifStickerPanel stickerPanel;
    public boolean panelOpen;
    public int panelHeight;
    public int imeHeight;
    public int navHeight;
    public boolean insetsFrozen;

    /** The media URL a download waits to write into the picked document. */
    public String pendingPostId;
    public ActivityResultLauncher<String> downloadLauncher;

    /** The intent that opens a post. */
    public static Intent intent(Context context, int postId, String type, String caption, String authorName, String authorHandle, int authorId, String authorPhoto, String mediaUrl, int likeCount, boolean liked, boolean isOwner, String visibility) {
        return new Intent(context, PostDetailActivity.class)
                .putExtra("postId", postId)
                .putExtra("type", type)
                .putExtra("caption", caption)
                .putExtra("authorName", authorName)
                .putExtra("handle", authorHandle)
                .putExtra("userId", authorId)
                .putExtra("photoUrl", authorPhoto)
                .putExtra("mediaUrl", mediaUrl)
                .putExtra("likeCount", likeCount)
                .putExtra("liked", liked)
                .putExtra("isOwner", isOwner)
                .putExtra("visibility", visibility);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        this.postId = in.getIntExtra("postId", 0);
        String type = in.getStringExtra("type");
        if (type != null) {
            this.postType = type;
        }
        String c = in.getStringExtra("caption");
        this.caption = c != null ? c : "";
        this.authorHandle = in.getStringExtra("handle");
        String name = in.getStringExtra("authorName");
        this.title = name != null ? name : this.authorHandle != null ? this.authorHandle : "";
        this.mediaUrl = in.getStringExtra("mediaUrl");
        this.thumbnailPath = in.getStringExtra("photoUrl");
        this.sourceId = in.getIntExtra("userId", 0);
        this.likeCount = in.getIntExtra("likeCount", 0);
        this.commentCount = in.getIntExtra("commentCount", 0);
        this.liked = in.getBooleanExtra("liked", false);
        this.isOwner = in.getBooleanExtra("isOwner", false);
        this.canInteract = in.getBooleanExtra("canInteract", true);
        this.saveDisabled = in.getBooleanExtra("saveDisabled", false);
        String vis = in.getStringExtra("visibility");
        if (vis != null) {
            this.visibility = vis;
        }

        this.reactionState = ReactionStore.INSTANCE.get(this.postId, "post");

        PostDetailBinding b = PostDetailBinding.inflate(this);
        this.binding = b;
        PostDetailInsetsListener insets = new PostDetailInsetsListener(this);
        ViewCompat.setOnApplyWindowInsetsListener(b.root, insets);
        this.downloadLauncher = registerForActivityResult(new ActivityResultContracts.CreateDocument("*/*"), insets::onActivityResult);

        // Row actions in Listing2's order: open a profile, like, reply, show replies, delete, save sticker.
        this.commentAdapter = new Listing2(new PostDetailAction(this, 4), new PostDetailAction(this, 5),
                new PostDetailAction(this, 8), new PostDetailAction(this, 9), new PostDetailAction(this, 10),
                new PostDetailAction(this, 0));
        b.commentList.setLayoutManager(new LinearLayoutManager(this));
        b.commentList.setAdapter(this.commentAdapter);

        b.authorText.setOnClickListener(new PostDetailClickListener(this, 0));
        b.likeCountText.setOnClickListener(new PostDetailClickListener(this, 1));
        b.hideButton.setOnClickListener(new PostDetailClickListener(this, 2));
        b.panelToggle.setOnClickListener(new PostDetailClickListener(this, 3));
        b.deleteButton.setOnClickListener(new PostDetailClickListener(this, 4));
        b.media.setOnClickListener(new PostDetailClickListener(this, 5));
        b.retryButton.setOnClickListener(new PostDetailClickListener(this, 6));
        b.likeButton.setOnClickListener(new PostDetailClickListener(this, 7));
        b.giftButton.setOnClickListener(new PostDetailClickListener(this, 8));
        b.backButton.setOnClickListener(new PostDetailClickListener(this, 9));
        b.sendButton.setOnClickListener(v -> sendComment());
        b.replyCancel.setOnClickListener(v -> cancelReply());
        b.commentInput.setOnEditorActionListener(new EditorActionDispatcher(6, this));
        // The picked sticker's thumbnail; its remove button goes to PostDetailAction 1.
        this.pendingMediaAdapter = new PendingMediaAdapter(new PostDetailAction(this, 1), null, null);
        b.attachmentPreview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        b.attachmentPreview.setAdapter(this.pendingMediaAdapter);
        // The panel's emoji go into the input, a picked sticker or GIF is attached to the comment.
        this.stickerPanel = new EmojiGifStickerPanel(this, new PostDetailAction(this, 2), new PostDetailAction(this, 3),
                new PostDetailTask(this, 1)::invoke, new PostDetailTask(this, 2)::invoke, null, 96);
        ((ViewGroup) b.panel).addView(this.stickerPanel.rootLayout, -1, -1);
        this.panelHeight = (int) (220 * getResources().getDisplayMetrics().density);

        render();
        loadComments();
    }

    /** Draws the post's own fields. */
    public final void render() {
        PostDetailBinding b = this.binding;
        b.authorText.setText(this.title);
        b.titleText.setText(this.caption);
        b.titleText.setVisibility(Strings.isBlank(this.caption) ? View.GONE : View.VISIBLE);
        if (this.mediaUrl != null) {
            b.media.setVisibility(View.VISIBLE);
            ImageRequestBuilder builder = new ImageRequestBuilder(this);
            builder.data = this.mediaUrl;
            ImageLoaders.getLoader(this).enqueue(builder.target(b.media).build());
        } else {
            b.media.setVisibility(View.GONE);
        }
        b.hideButton.setVisibility(this.isOwner ? View.VISIBLE : View.GONE);
        b.deleteButton.setVisibility(this.isOwner ? View.VISIBLE : View.GONE);
        b.giftButton.setText(this.reactionState > 0
                ? getString(R.string.pd_gift) + " · " + this.reactionState
                : getString(R.string.pd_gift));
        b.bottomBar.setVisibility(this.canInteract ? View.VISIBLE : View.GONE);
        updateLikeUi();
        renderVisibility();
    }

    /** Shows the like state and count. */
    public final void updateLikeUi() {
        PostDetailBinding b = this.binding;
        b.likeButton.setText(this.liked ? R.string.pd_liked : R.string.pd_like);
        b.likeButton.setTextColor(this.liked ? 0xFFE03131 : 0xFF495057);
        b.likeCountText.setText(this.likeCount == 1 ? "1 like" : String.format(Locale.US, "%d likes", this.likeCount));
    }

    /** Shows whether the post is hidden, and the owner's hide or unhide action. */
    public final void renderVisibility() {
        boolean hidden = "hidden".equals(this.visibility);
        this.binding.visibilityText.setVisibility(hidden ? View.VISIBLE : View.GONE);
        this.binding.hideButton.setText(hidden ? R.string.pd_unhide : R.string.pd_hide);
        this.binding.hideButton.setEnabled(!this.visibilityUpdating);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stickers made or saved on the sticker screens show when the panel comes back.
        this.stickerPanel.onStickerTabResumed();
    }

    /** Fetches the comments; PostDetailAction 6 gets the list, or null when the fetch failed. */
    public final void loadComments() {
        this.binding.loading.setVisibility(View.VISIBLE);
        this.binding.retryButton.setVisibility(View.GONE);
        int generation = this.commentPager.generation;
        PostDetailAction show = new PostDetailAction(this, 6);
        ApiClient.EXECUTOR.execute(new FetchTask(this.postType, this.postId, new ResultCallback9() {
            @Override
            public Object invoke(Object value) {
                if (generation != commentPager.generation || isFinishing()) {
                    return null;
                }
                commentPager.loaded = value != null;
                if (value == null) {
                    binding.loading.setVisibility(View.GONE);
                    binding.retryButton.setVisibility(View.VISIBLE);
                    return null;
                }
                return show.invoke(value);
            }
        }, 0));
    }

    /** The comments are shown: the spinner goes, keeping its space. */
    public final void onCommentsLoaded() {
        new PostDetailTask(this, 3).invoke();
    }

    /** The picked sticker was removed from the preview: the next comment goes without it. */
    public final void onCountChanged() {
        this.selectedSticker = null;
        this.binding.attachmentPreview.setVisibility(View.GONE);
        this.pendingMediaAdapter.setItems(EmptyList.INSTANCE, false);
    }

    /** A sticker was picked for the next comment: the panel closes. */
    public final void onStickerSelected() {
        if (this.panelOpen) {
            closePanel();
        }
    }

    /** Posts the typed comment (or reply), with the picked sticker when there is one (even without text). */
    public final void sendComment() {
        if (this.sending) {
            return;
        }
        if (!this.canInteract) {
            Toast.makeText(this, "Sign in with an active TV handle to do that", Toast.LENGTH_SHORT).show();
            return;
        }
        String text = this.binding.commentInput.getText().toString().trim();
        Sticker sticker = this.selectedSticker;
        if (sticker == null && text.isEmpty()) {
            return;
        }
        this.sending = true;
        Integer parent = this.replyParentId;
        this.sentParentId = parent;
        Long parentId = parent != null ? Long.valueOf(parent.longValue()) : null;
        ApiCallback sent = new ApiCallback() {
            @Override
            public Object invoke(Object comment, Object error) {
                onCommentSent((CommentItem) comment, (String) error);
                return null;
            }
        };
        // A sticker goes up by its id, as the post viewer's comment sheet sends it.
        ApiClient.EXECUTOR.execute(sticker != null ? new MediaCommentTask(this.postType, this.postId, sticker.id, text, parentId, sent)
                : new MultiTaskRunnable(this.postType, this.postId, text, parentId, sent));
    }

    /** The answer to {@link #sendComment}: the comment joins the list, or the error shows. */
    public final void onCommentSent(CommentItem comment, String error) {
        this.sending = false;
        if (isFinishing()) {
            return;
        }
        if (comment == null) {
            Toast.makeText(this, error != null ? error : "Couldn't post that comment.", Toast.LENGTH_SHORT).show();
            return;
        }
        Integer parent = this.sentParentId;
        if (parent != null) {
            this.commentAdapter.addReply(parent, comment);
        } else {
            this.commentAdapter.addComment(comment);
            this.binding.commentList.scrollToPosition(this.commentAdapter.getItemCount() - 1);
        }
        CounterRegistry.instance.increment(this.postId, this.postType, this.commentCount);
        this.binding.emptyView.setVisibility(View.GONE);
        this.binding.commentInput.setText("");
        this.selectedSticker = null;
        this.binding.attachmentPreview.setVisibility(View.GONE);
        cancelReply();
    }

    /** Leaves reply mode: the next comment is top-level again. */
    public final void cancelReply() {
        this.replyParentId = null;
        this.binding.replyBar.setVisibility(View.GONE);
        this.binding.commentInput.setHint(R.string.pd_comment_hint);
    }

    /** Closes the emoji and sticker panel and puts the input bar back above the keyboard. */
    public final void closePanel() {
        this.panelOpen = false;
        PostDetailBinding b = this.binding;
        b.panel.setVisibility(View.GONE);
        b.panelToggle.setImageResource(R.drawable.ic_emoji);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) b.inputBar.getLayoutParams();
        lp.bottomMargin = 0;
        b.inputBar.setLayoutParams(lp);
    }

    /** Opens the author's profile. */
    public final void openAuthor() {
        if (this.authorHandle != null) {
            new PostDetailAction(this, 4).invoke(this.authorHandle);
        }
    }

    /** Shows how many people liked the post. */
    public final void openLikers() {
        new AlertDialog.Builder(this, R.style.DranoTixDialogTheme)
                .setMessage(this.likeCount == 1 ? "1 person likes this post." : this.likeCount + " people like this post.")
                .setPositiveButton("OK", null)
                .show();
    }

    /** Hides the post from everyone else, or shows it again; DispatchAction 7 gets the answer. */
    public final void toggleVisibility() {
        if (this.visibilityUpdating) {
            return;
        }
        this.visibilityUpdating = true;
        renderVisibility();
        ApiClient.EXECUTOR.execute(new SwitchTask(this.postType, this.postId, new DispatchAction(7, this), 12));
    }

    /** Deletes the post and closes the screen once the server agrees. */
    public final void deletePost() {
        ApiClient.EXECUTOR.execute(new PostLikeTask(this.postId, this.postType, new Function2() {
            @Override
            public Object invoke(Object ok, Object response) {
                if (Boolean.TRUE.equals(ok)) {
                    Toast.makeText(PostDetailActivity.this, "Post deleted", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK, new Intent().putExtra("deletedPostId", postId));
                    finish();
                } else {
                    Toast.makeText(PostDetailActivity.this, "Couldn't delete that post.", Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        }));
    }

    /** Starts a download of the media into a document the user picks. */
    public final void downloadMedia(String url, boolean gif) {
        this.pendingPostId = url;
        this.downloadLauncher.launch(buildShareFileName(url, gif));
    }

    /** A file name for the media at url: the post id and the media's own extension. */
    public final String buildShareFileName(String url, boolean gif) {
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        String ext = gif ? "gif" : "jpg";
        int dot = path.lastIndexOf('.');
        if (!gif && dot >= 0 && dot > path.lastIndexOf('/') && path.length() - dot <= 5) {
            ext = path.substring(dot + 1).toLowerCase(Locale.US);
        }
        return "dranotix_post_" + this.postId + "." + ext;
    }

    @Override
    public void onBackPressed() {
        if (this.panelOpen) {
            closePanel();
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.binding.commentInput.getWindowToken(), 0);
        }
        super.onBackPressed();
    }

    /** The comment list's load state. */
    public static final class Pager {
        public int generation;
        public boolean loaded;

        /** Forgets the loaded comments; an answer still on its way is dropped. */
        public void reset() {
            this.generation++;
            this.loaded = false;
        }
    }
}
