/*
 * Handles clicks on a draft item, with index choosing the action. Index 1 builds a new player for
 * the draft's URL and starts it. It then shows a full-screen black dialog holding the player view,
 * a round close button at top right and a Download button at top left. Every other index downloads
 * the draft through the activity, including the Download button's own listener, which is created
 * with index 2. The player goes to the dialog's dismiss handler so that closing the dialog can
 * deal with it.
 */
package unnamed;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.editor.NleDraftsActivity;

public final class DraftPlayerClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 takes the default branch, which does the same as 0.
     */
    public final int index;
    public final NleDraftsActivity activity;
    public final RenderInfo draft;

    public DraftPlayerClickListener(NleDraftsActivity nleDraftsActivity, RenderInfo renderInfo, int number) {
        this.index = number;
        this.activity = nleDraftsActivity;
        this.draft = renderInfo;
    }

    @Override
    public final void onClick(View view) {
        NleDraftsActivity activity;
        RenderInfo draft;
        switch (this.index) {
            case 0:
                draft = this.draft;
                activity = this.activity;
                activity.downloadRender(draft);
                break;
            case 1:
                draft = this.draft;
                activity = this.activity;
                
                // A separate player is created on every click, with playback parameters applied
                // before the media item is set and prepared.
                ExoPlayerHandle player = new PlayerBuilder(activity).build();
                AudioPlaybackUtil.applyPlaybackParams(player, true);
                player.setMediaItem(androidx.media3.common.MediaItem.fromUri(draft.url));
                player.prepare();
                player.setPlayWhenReady(true);

                View inflate = activity.getLayoutInflater().inflate(R.layout.view_nle_player, null);
                // The layout's root view must be a PlayerView, or this cast throws.
                PlayerView playerView = (PlayerView) inflate;
                playerView.setUseController(true);
                playerView.setPlayer(player.exoPlayer);
                // -16777216 is 0xFF000000, opaque black; -1 used below is opaque white.
                playerView.setBackgroundColor(-16777216);

                Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                FrameLayout frameLayout = new FrameLayout(activity);
                frameLayout.setBackgroundColor(-16777216);
                // -1 by -1 is MATCH_PARENT in both directions, so the player fills the dialog.
                frameLayout.addView(playerView, new FrameLayout.LayoutParams(-1, -1));
                String closeSymbol = "\u2715";

                TextView closeButton = new TextView(activity);
                closeButton.setText(closeSymbol);
                closeButton.setTextSize(18.0f);
                closeButton.setTextColor(-1);
                closeButton.setGravity(Gravity.CENTER);

                GradientDrawable gradientDrawable = new GradientDrawable();
                // Shape 1 is OVAL in GradientDrawable; with equal width and height the translucent
                // background is a circle.
                gradientDrawable.setShape(1);
                gradientDrawable.setColor(0x55000000);
                closeButton.setBackground(gradientDrawable);

                closeButton.setOnClickListener(new ClickHandler2(22, dialog));
                // A 44 dp square pinned to the top end corner, 36 dp down and 12 dp in from the
                // edge.
                FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(
                		activity.dp(44), activity.dp(44), Gravity.TOP | Gravity.END);
                closeParams.setMargins(
                		0, activity.dp(36), 
                		activity.dp(12), 0);
                frameLayout.addView(closeButton, closeParams);

                TextView downloadButton = new TextView(activity);
                downloadButton.setText("\u2913  Download");
                downloadButton.setTextSize(13.0f);
                downloadButton.setTypeface(FontDefaults.bold);
                downloadButton.setGravity(Gravity.CENTER);
                downloadButton.setTextColor(-1);
                downloadButton.setPadding(
                	activity.dp(16), activity.dp(10), 
                	activity.dp(16), activity.dp(10));

                Resources resources = downloadButton.getResources();
                Resources.Theme theme = activity.getTheme();
                int color = R.drawable.bg_ds_gradient_pill;
                downloadButton.setBackground(resources.getDrawable(color, theme));

                // Index 2 falls to the default branch, so this button downloads the same draft.
                downloadButton.setOnClickListener(new DraftPlayerClickListener(activity, draft, 2));
                FrameLayout.LayoutParams downloadParams = new FrameLayout.LayoutParams(
                		-2, -2, Gravity.TOP | Gravity.START);
                downloadParams.setMargins(
                		activity.dp(12), activity.dp(36), 0, 0);
                frameLayout.addView(downloadButton, downloadParams);

                dialog.setContentView(frameLayout);
                // The player is given to the dismiss handler, which runs however the dialog is
                // closed, whether by the close button or by back.
                dialog.setOnDismissListener(new DismissHandler(1, player));
                dialog.show();
                break;
            default:
                draft = this.draft;
                activity = this.activity;
                activity.downloadRender(draft);
        }
    }
}
