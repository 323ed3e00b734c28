/*
 * Builds the start screen in code: a row of new-project tiles, a challenges strip, a cloud usage
 * card, a two-column grid of local drafts, a grid of cloud projects that have no local draft, and
 * a list of cloud renders. onCreate creates the view tree and keeps references to the views it
 * will refill in fields. Then onResume calls populateDrafts, which rebuilds the local grid, passes
 * the same draft list to populateCloud and starts a background cloud refresh. Cloud data lives in
 * cloudState, cloudStatus, cloudProjects and renders, and populateCloud reads them each time it
 * runs. The value in userId marks the draft that is open, and it decides whether intents are
 * started standalone or returned as this screen's result.
 */
package com.dranotix.dranotix.editor;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dranotix.meetup.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.StringMatcher;
import unnamed.DraftActionClickListener;
import unnamed.DispatchTask;
import unnamed.CloudApi;
import unnamed.DraftLongClickListener;
import unnamed.NleDraftsCallback;
import unnamed.NleDraftsClickListener;
import unnamed.ContextWrapperUtils;
import unnamed.Failure;
import unnamed.ImageRequestBuilder;
import unnamed.CloudException;
import unnamed.DraftsMediaActions;
import unnamed.TaskRunnable4;
import unnamed.CloudRefreshTask;
import unnamed.ClickActionListener;
import unnamed.EditorUtils;
import unnamed.DraftPlayerClickListener;
import unnamed.RenderInfo;
import unnamed.ImageLoader2;
import unnamed.CloudStatus;
import unnamed.TimelineLauncher;
import unnamed.ProjectSummary;
import unnamed.EmptyList;
import unnamed.Intrinsics;
import unnamed.BaseActivity;
import unnamed.ImageLoaders;
import unnamed.Action2;
import unnamed.MediaInfo;
import unnamed.ActivityClickListener;
import unnamed.DispatchTask8;
import unnamed.Pair2;
import unnamed.MathUtils2;
import unnamed.StringHelpers;
import unnamed.DrawableFactory;
import unnamed.CacheStore;
import unnamed.ProjectClickListener;
import unnamed.IntentContract;
import unnamed.HashUtils;
import unnamed.ExecutorUtil;
import unnamed.BackgroundExecutor;
import unnamed.BackgroundTasks;
import unnamed.FontDefaults;

/**
 * START PAGE -- every local draft as a card with its thumbnail, name and stats,
 * plus projects and renders that only live in the cloud; tap a card to open it,
 * or pick or capture media here to make a new project.
 */
public final class NleDraftsActivity extends BaseActivity {
    /** Read by callers to make sure the class is initialized. */
    public static final int DEFAULT_FLAG = 0;


    /**
     * View references are assigned once in onCreate and reused by populateDrafts and
     * populateCloud, which clear and refill them. Calling either method before onCreate has run
     * would hit null fields.
     */
    public GridLayout gridView;
    public TextView emptyText;
    public TextView cloudLineText;
    public FrameLayout cloudBar;
    public View cloudFill;
    public TextView cloudPlanText;
    public GridLayout cloudGrid;
    public TextView cloudHeader;
    /**
     * cloudState stays null until a status is known, and while it is null populateCloud shows text
     * based on cloudStatus instead. There, the value "auth" shows a sign-in prompt and any other
     * non-null text is shown as is. showCloudError can replace cloudState with the status carried
     * by a quota error.
     */
    public CloudStatus cloudState;
    public String cloudStatus;
    public TextView challengesHeader;
    public LinearLayout challengesRow;
    public TextView rendersHeader;
    public LinearLayout rendersList;
    /**
     * cameraUri holds the output uri of the latest capture request, and recording holds whether
     * that request was for video.
     */
    public Uri cameraUri;
    public boolean recording;
    /**
     * Both lists start as the shared empty list, so the loops over them in populateDrafts and
     * populateCloud run zero times before any cloud data arrives. They are raw lists whose items
     * are cast to ProjectSummary and RenderInfo.
     */
    public List cloudProjects = EmptyList.INSTANCE;
    public List renders = EmptyList.INSTANCE;
    /**
     * Holds the id of the draft that is open, if any. populateDrafts compares each draft id to it,
     * and a null value makes launchOrFinish start intents standalone and makes onCreate run its
     * startup task.
     */
    public final CacheStore userId = new CacheStore(new DraftsMediaActions(this, 4));
    /**
     * The launchers are created while the activity is being constructed, before it starts. Each
     * TimelineLauncher gets its own index from 0 to 4, and the photo picker accepts at most 20
     * visual items.
     */
    public final ActivityResultLauncher pickMediaLauncher = (ActivityResultLauncher) registerForResult(new TimelineLauncher(this, 0), new IntentContract(3));
    public final ActivityResultLauncher pickPhotosLauncher = (ActivityResultLauncher) registerForResult(new TimelineLauncher(this, 1), new ActivityResultContracts.PickMultipleVisualMedia(20));
    public final ActivityResultLauncher recordVideoLauncher = (ActivityResultLauncher) registerForResult(new TimelineLauncher(this, 2), new IntentContract(8));
    public final ActivityResultLauncher takePhotoLauncher = (ActivityResultLauncher) registerForResult(new TimelineLauncher(this, 3), new IntentContract(7));
    public final ActivityResultLauncher cameraPermissionLauncher = (ActivityResultLauncher) registerForResult(new TimelineLauncher(this, 4), new IntentContract(5));

    /**
     * Builds one fixed-size new-project tile, 84 by 70 dp: a large emoji above a one-line label on
     * a rounded translucent background. The given action runs through the tile's click listener,
     * and onCreate makes four of these tiles.
     */
    public static final LinearLayout createTile(NleDraftsActivity activity, String emoji, String label, Action2 onClick) {
        LinearLayout tile = new LinearLayout(((Context)activity));
        tile.setOrientation(LinearLayout.VERTICAL);
        tile.setGravity(Gravity.CENTER);
        tile.setPadding(activity.dp(6), activity.dp(10), activity.dp(6), activity.dp(10));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(activity.dp(84), activity.dp(70));
        layoutParams.setMargins(activity.dp(4), 0, activity.dp(4), 0);
        tile.setLayoutParams(((ViewGroup.LayoutParams)layoutParams));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(352321535);
        bg.setCornerRadius(activity.dp(12));
        tile.setBackground(((Drawable)bg));

        TextView e = new TextView(((Context)activity));
        e.setText(((CharSequence)emoji));
        e.setTextSize(20.0f);
        e.setGravity(Gravity.CENTER);
        e.setTextColor(-1);
        tile.addView(((View)e));
        TextView text = new TextView(((Context)activity));
        text.setText(((CharSequence)label));
        text.setTextSize(10.0f);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(-1275068417);
        text.setMaxLines(1);
        text.setPadding(0, activity.dp(4), 0, 0);
        tile.addView(((View)text));
        tile.setOnClickListener((View.OnClickListener)new ActivityClickListener(15, onClick));
        return tile;
    }

    /**
     * Splits cloud failures into two cases. A CloudException whose code is "quota" replaces
     * cloudState with the status it carries, when it has one, and shows a fixed quota message; the
     * new state shows on screen only the next time populateCloud runs. Any other throwable shows
     * its own message, or "Cloud error" when that message is null.
     */
    public final void showCloudError(Throwable e) {
        CloudException error = e instanceof CloudException ? (CloudException)e : null;
        if (Intrinsics.areEqual(error != null ? error.code : null, "quota")) {
            CloudStatus status = error.status;
            if (status != null) {
                this.cloudState = status;
            }
            Toast.makeText(this, "Your cloud is full (500 MB). Delete older backups to make room.", Toast.LENGTH_LONG).show();
            return;
        }
        String message = e.getMessage();
        Toast.makeText(this, message == null ? "Cloud error" : message, Toast.LENGTH_LONG).show();
    }

    /** Download the rendered file to the device. */
    public final void downloadRender(RenderInfo r) {
        // The extension check runs on a lower-cased copy of the url, so "CLIP.GIF" counts as a gif
        // just like "clip.gif".
        String url = r.url.toLowerCase(Locale.ROOT);
        boolean gif = StringMatcher.endsWith(url, ".gif", false);
        ProgressDialog p = new ProgressDialog(((Context)this));
        p.setMessage("Downloading \u201c" + r.name + "\u201d\u2026");
        // Style 1 is the horizontal bar, and a max of 100 lets progress be reported as a
        // percentage. The dialog cannot be cancelled, so it stays up until the code holding it
        // dismisses it.
        p.setProgressStyle(1);
        p.setMax(100);
        p.setCancelable(false);
        p.show();
        // The download runs on a new plain thread rather than the UI thread, and that thread
        // receives the render, the gif flag and the dialog.
        new Thread((Runnable)new TaskRunnable4(this, r, gif, p)).start();
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and truncating. At density 2.75,
     * dp(6) is 16.5 and becomes 16.
     */
    public final int dp(int x) {
        return (int)(x * this.getResources().getDisplayMetrics().density);
    }

    /** Starts the intent standalone when no project is open; otherwise hands it back as the result. */
    public final void launchOrFinish(Intent intent) {
        // The open-project value is the same one populateDrafts matches against draft ids. In the
        // else branch, -1 is Activity.RESULT_OK: the intent becomes the result for whoever started
        // this screen, and the screen closes.
        if (this.userId.getValue() == null) {
            this.startActivity(intent.putExtra("standalone", true));
        } else {
            this.setResult(-1, intent);
            this.finish();
        }
    }

    /**
     * Shows a non-cancellable dialog with a status label and a horizontal bar that starts
     * indeterminate with a max of 100. The bar is stored as the label's tag, so a caller holding
     * only the returned label can still reach the bar to set progress. The returned pair holds the
     * dialog first and the label second.
     */
    public final Pair2 showProgress(String title) {
        LinearLayout c = new LinearLayout(((Context)this));
        c.setOrientation(LinearLayout.VERTICAL);
        c.setPadding(this.dp(24), this.dp(16), this.dp(24), this.dp(8));
        TextView label = new TextView(((Context)this));
        label.setText((CharSequence)"Starting\u2026");
        label.setTextSize(13.0f);
        label.setTextColor(-4342339);
        ProgressBar bar = new ProgressBar(((Context)this), null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        bar.setIndeterminate(true);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, this.dp(8));
        lp.topMargin = this.dp(10);
        c.addView(((View)label));
        c.addView(((View)bar), ((ViewGroup.LayoutParams)lp));
        AlertDialog dlg = new AlertDialog.Builder(((Context)new ContextThemeWrapper(this, R.style.DranoTixDialogTheme))).setTitle((CharSequence)title).setView(((View)c)).setCancelable(false).create();
        dlg.show();
        label.setTag(((Object)bar));
        return new Pair2(dlg, label);
    }

    public final void populateDrafts() {
        // The grid is cleared first because this method runs on every resume; without the clear, a
        // new set of cards would be appended each time.
        this.gridView.removeAllViews();
        // The listed drafts drive both this grid and the filter in populateCloud that leaves out
        // cloud projects already on the device.
        List<MediaInfo> drafts = EditorUtils.listProjects((Context)this);
        // Two cards share the screen width minus 36 dp. On a 1080 px screen at density 2.75,
        // dp(36) is 99, so each card is (1080 - 99) / 2 = 490 px wide and 612 px tall after the
        // 1.25 ratio truncates.
        int cardWidth = (this.getResources().getDisplayMetrics().widthPixels - this.dp(36)) / 2;

        for (MediaInfo p : drafts) {
            // The open draft gets an accent outline, an "· open" suffix and no delete badge, and
            // its long-press listener is told that it is the open draft.
            boolean isActive = p.id.equals(this.userId.getValue());

            FrameLayout card = new FrameLayout((Context)this);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = cardWidth;
            lp.height = (int)((float)cardWidth * 1.25f);
            lp.setMargins(this.dp(6), this.dp(6), this.dp(6), this.dp(6));
            card.setLayoutParams((ViewGroup.LayoutParams)lp);
            GradientDrawable cardBg = new GradientDrawable();
            cardBg.setCornerRadius((float)this.dp(12));
            cardBg.setColor(-14409941);
            if (isActive) {
                cardBg.setStroke(this.dp(2), -53871);
            }
            card.setBackground((Drawable)cardBg);
            card.setClipToOutline(true);

            ImageView thumb = new ImageView((Context)this);
            thumb.setLayoutParams((ViewGroup.LayoutParams)new FrameLayout.LayoutParams(-1, -1));
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (p.cover != null) {
                Object object;
                // Decoding errors are caught and turned into a Failure, and a null bitmap is
                // skipped. Either way, a missing or unreadable cover leaves the card showing only
                // its background color.
                try {
                    object = BitmapFactory.decodeFile(p.cover.getPath());
                } catch (Throwable th) {
                    object = new Failure(th);
                }
                Bitmap bmp = (Bitmap)(object instanceof Failure ? null : object);
                if (bmp != null) {
                    thumb.setImageBitmap(bmp);
                }
            }
            card.addView((View)thumb);

            // Produces relative text such as "5 minutes ago", at one-minute resolution.
            String when = DateUtils.getRelativeTimeSpanString(p.updatedAt, System.currentTimeMillis(), 60000L).toString();
            // Duration in microseconds -> frames at 30 fps, shown as mm:ss
            String durationStr = "\u2014";
            // Example: 95,500,000 µs gives 2865 frames and 95 seconds, which formats as "01:35:15"
            // and is cut to "01:35". A duration of zero or less keeps the dash.
            if (p.durationUs > 0L) {
                long frames = p.durationUs * 30L / 1000000L;
                long seconds = frames / 30L;
                durationStr = String.format("%02d:%02d:%02d", seconds / 60L, seconds % 60L, frames % 30L).substring(0, 5);
            }

            LinearLayout bar = new LinearLayout((Context)this);
            bar.setOrientation(LinearLayout.VERTICAL);
            // The 44 dp right padding keeps the name and stats clear of the badge pinned to the
            // bottom corner. The gradient fades from dark at the bottom to transparent, so the
            // text stays readable over the thumbnail.
            bar.setPadding(this.dp(10), this.dp(8), this.dp(44), this.dp(8));
            bar.setBackground((Drawable)new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{-872415232, 0}));
            TextView nameTv = new TextView((Context)this);
            nameTv.setText((CharSequence)(p.name + (isActive ? "  \u00b7 open" : "")));
            nameTv.setTextColor(-1);
            nameTv.setTextSize(13.0f);
            nameTv.setTypeface(FontDefaults.bold);
            nameTv.setMaxLines(1);
            bar.addView((View)nameTv);
            TextView statsTv = new TextView((Context)this);
            statsTv.setText((CharSequence)(durationStr + "  \u00b7  " + when));
            statsTv.setTextColor(-1275068417);
            statsTv.setTextSize(11.0f);
            statsTv.setMaxLines(1);
            bar.addView((View)statsTv);
            card.addView((View)bar, (ViewGroup.LayoutParams)new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));

            if (!isActive) {
                TextView del = new TextView((Context)this);
                del.setText((CharSequence)"\ud83d\uddd1");
                del.setTextSize(14.0f);
                del.setGravity(Gravity.CENTER);
                FrameLayout.LayoutParams dlp = new FrameLayout.LayoutParams(this.dp(30), this.dp(30));
                // BOTTOM | END pins the delete badge to the card's
                // bottom-right corner, mirrored in right-to-left layouts.
                dlp.gravity = Gravity.BOTTOM | Gravity.END;
                dlp.setMargins(0, 0, this.dp(6), this.dp(6));
                del.setLayoutParams((ViewGroup.LayoutParams)dlp);
                GradientDrawable dbg = new GradientDrawable();
                dbg.setCornerRadius((float)this.dp(15));
                dbg.setColor(-2013265920);
                del.setBackground((Drawable)dbg);
                // The listener's last argument picks the action. Here 1 is used only for the
                // delete badge, while the cloud badge uses 2 and the card itself uses 0.
                del.setOnClickListener((View.OnClickListener)new DraftActionClickListener(this, p, 1));
                card.addView((View)del);
            }

            // A draft counts as in the cloud when any cloud project has the same id, and the loop
            // stops at the first match.
            boolean inCloud = false;
            for (Object o : this.cloudProjects) {
                if (((ProjectSummary)o).id.equals(p.id)) {
                    inCloud = true;
                    break;
                }
            }
            // A draft counts as backed up when it is in the cloud and its stored backup time is no
            // older than its last update; the preference defaults to 0. Example: a stored 1000
            // against an updatedAt of 1200 gives the refresh arrow, while a stored 1200 gives the
            // check mark in the accent color. A draft that is not in the cloud gets the upload
            // arrow whatever its stored time.
            boolean backedUp = inCloud && this.getSharedPreferences("editor_cloud", 0).getLong("backedUp." + p.id, 0L) >= p.updatedAt;
            String cloudLabel = inCloud ? (backedUp ? "\u2601\u2713" : "\u2601\u21bb") : "\u2601\u2191";
            int cloudColor = backedUp ? -53871 : -1;
            TextView cloud = new TextView((Context)this);
            cloud.setText((CharSequence)cloudLabel);
            cloud.setTextColor(cloudColor);
            cloud.setTextSize(13.0f);
            cloud.setTypeface(FontDefaults.bold);
            cloud.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams clp = new FrameLayout.LayoutParams(this.dp(36), this.dp(30));
            // TOP | END puts the cloud badge in the opposite corner from
            // the delete badge.
            clp.gravity = Gravity.TOP | Gravity.END;
            clp.setMargins(0, this.dp(6), this.dp(6), 0);
            cloud.setLayoutParams((ViewGroup.LayoutParams)clp);
            GradientDrawable cbg = new GradientDrawable();
            cbg.setCornerRadius((float)this.dp(15));
            cbg.setColor(-2013265920);
            cloud.setBackground((Drawable)cbg);
            cloud.setOnClickListener((View.OnClickListener)new DraftActionClickListener(this, p, 2));
            card.addView((View)cloud);

            card.setOnClickListener((View.OnClickListener)new DraftActionClickListener(this, p, 0));
            card.setOnLongClickListener((View.OnLongClickListener)new DraftLongClickListener(this, p, isActive));
            this.gridView.addView((View)card);
        }

        // populateCloud gets the freshly listed drafts so it can hide cloud projects that exist
        // locally. It uses whatever cloud data is held now, which may come from an earlier
        // refresh.
        this.populateCloud(drafts);

        // A background thread then refreshes the cloud data. Because this runs at the end of every
        // populateDrafts call, each resume starts one refresh.
        new Thread((Runnable)new CloudRefreshTask(this, 3)).start();
    }

    /** Shows cloud usage, cloud-only projects and cloud renders next to the given local drafts. */
    public final void populateCloud(List list) {
        // Everything here is read from fields filled elsewhere, so calling this again after new
        // cloud data arrives redraws all three cloud sections.
        CloudStatus st = this.cloudState;
        // The line uses the first case that applies: a known status shows used against quota, then
        // "auth" asks the user to sign in, then any other status text is shown, and otherwise the
        // checking placeholder stays.
        this.cloudLineText.setText((CharSequence)(st != null ? HashUtils.concat("Cloud  \u00b7  ", CloudApi.formatBytes(st.usedBytes), " of ", CloudApi.formatBytes(st.quotaBytes), " used") : (Intrinsics.areEqual(this.cloudStatus, "auth") ? "Cloud  \u00b7  sign in to back up your projects" : (this.cloudStatus != null ? "Cloud  \u00b7  " + this.cloudStatus : "Cloud  \u00b7  checking\u2026"))));
        this.cloudPlanText.setText((CharSequence)(st == null ? "Plans" : (st.premium ? "Premium \u2713" : "Go Premium")));
        // Posted to the bar's message queue, so the task runs later on the UI thread, using the
        // status captured now.
        this.cloudBar.post(new DispatchTask(14, this, st));
        Drawable drawable = this.cloudFill.getBackground();
        GradientDrawable fill = (GradientDrawable)drawable;
        // The fraction of quota used is clamped to 0..1, and a missing status or a quota of zero
        // or less gives 0. Example: 460 MB of 500 MB is 0.92, which is above 0.9, so the fill
        // takes the warning color; 400 MB gives 0.8 and keeps the normal accent.
        float frac = st == null || st.quotaBytes <= 0L ? 0.0f : (float)MathUtils2.clampDouble((double)st.usedBytes / st.quotaBytes, 0.0, 1.0);
        fill.setColor(frac > 0.9f ? -30147 : -53871);

        // Cloud projects that have no local draft on this phone
        ArrayList<ProjectSummary> cloudOnly = new ArrayList<>();
        // Each cloud project is matched by id against every local draft, so the cost grows with
        // the size of both lists.
        for (Object o : this.cloudProjects) {
            ProjectSummary p = (ProjectSummary)o;
            boolean onPhone = false;
            for (Object d : list) {
                if (((MediaInfo)d).id.equals(p.id)) {
                    onPhone = true;
                    break;
                }
            }
            if (onPhone) continue;
            cloudOnly.add(p);
        }
        List<ProjectSummary> rest = cloudOnly;
        // The header takes no space when every cloud project also
        // exists locally.
        this.cloudHeader.setVisibility(rest.isEmpty() ? View.GONE : View.VISIBLE);
        this.cloudGrid.removeAllViews();
        // Uses the same width and 1.25 height ratio as the local grid, so cards in the two grids
        // line up.
        int cardWidth = (this.getResources().getDisplayMetrics().widthPixels - this.dp(36)) / 2;
        for (ProjectSummary p : rest) {
            FrameLayout card = new FrameLayout((Context)this);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = cardWidth;
            lp.height = (int)((float)cardWidth * 1.25f);
            lp.setMargins(this.dp(6), this.dp(6), this.dp(6), this.dp(6));
            card.setLayoutParams((ViewGroup.LayoutParams)lp);
            GradientDrawable cardBg = new GradientDrawable();
            cardBg.setCornerRadius((float)this.dp(12));
            cardBg.setColor(-14409941);
            card.setBackground((Drawable)cardBg);
            card.setClipToOutline(true);
            ImageView thumb = new ImageView((Context)this);
            thumb.setLayoutParams((ViewGroup.LayoutParams)new FrameLayout.LayoutParams(-1, -1));
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            card.addView((View)thumb);
            // The cover is requested through the image loader, which fills the thumbnail once the
            // request completes. With no cover url, the card stays blank.
            String cover = p.coverUrl;
            if (cover != null) {
                ImageLoader2 loader = ImageLoaders.imageLoader(thumb.getContext());
                ImageRequestBuilder request = new ImageRequestBuilder(thumb.getContext());
                request.data = cover;
                request.target(thumb);
                loader.enqueue(request.build());
            }
            String when = DateUtils.getRelativeTimeSpanString(p.updatedAt, System.currentTimeMillis(), 60000L).toString();
            // Duration in milliseconds -> frames at 30 fps, shown as mm:ss
            String durationStr = "\u2014";
            // Example: 95,500 ms times 30000 / 1,000,000 gives 2865 frames and 95 seconds, shown
            // as "01:35".
            if (p.durationMs > 0L) {
                long frames = p.durationMs * 30000L / 1000000L;
                long seconds = frames / 30L;
                durationStr = String.format("%02d:%02d:%02d", seconds / 60L, seconds % 60L, frames % 30L).substring(0, 5);
            }
            LinearLayout bar = new LinearLayout((Context)this);
            bar.setOrientation(LinearLayout.VERTICAL);
            bar.setPadding(this.dp(10), this.dp(8), this.dp(44), this.dp(8));
            bar.setBackground((Drawable)new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{-872415232, 0}));
            TextView nameTv = new TextView((Context)this);
            StringHelpers.styleText(nameTv, p.name, -1, 13.0f);
            nameTv.setTypeface(FontDefaults.bold);
            nameTv.setMaxLines(1);
            bar.addView((View)nameTv);
            TextView statsTv = new TextView((Context)this);
            // Cloud-only cards add the project's platform to the stats line, after the cloud
            // symbol.
            statsTv.setText((CharSequence)(durationStr + "  \u00b7  " + when + "  \u00b7  \u2601 " + p.platform));
            statsTv.setTextColor(-1275068417);
            statsTv.setTextSize(11.0f);
            statsTv.setMaxLines(1);
            bar.addView((View)statsTv);
            card.addView((View)bar, (ViewGroup.LayoutParams)new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));

            // The open badge has no listener of its own, so a tap on it falls through to the
            // card's listener.
            TextView open = new TextView((Context)this);
            open.setText((CharSequence)"\u2913");
            open.setTextColor(-1);
            open.setTextSize(15.0f);
            open.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams olp = new FrameLayout.LayoutParams(this.dp(30), this.dp(30));
            olp.gravity = Gravity.TOP | Gravity.END;
            olp.setMargins(0, this.dp(6), this.dp(6), 0);
            open.setLayoutParams((ViewGroup.LayoutParams)olp);
            GradientDrawable obg = new GradientDrawable();
            obg.setCornerRadius((float)this.dp(15));
            obg.setColor(-2013265920);
            open.setBackground((Drawable)obg);
            card.addView((View)open);

            TextView del = new TextView((Context)this);
            del.setText((CharSequence)"\ud83d\uddd1");
            del.setTextSize(14.0f);
            del.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams dlp = new FrameLayout.LayoutParams(this.dp(30), this.dp(30));
            dlp.gravity = Gravity.BOTTOM | Gravity.END;
            dlp.setMargins(0, 0, this.dp(6), this.dp(6));
            del.setLayoutParams((ViewGroup.LayoutParams)dlp);
            GradientDrawable dbg = new GradientDrawable();
            dbg.setCornerRadius((float)this.dp(15));
            dbg.setColor(-2013265920);
            del.setBackground((Drawable)dbg);
            // Deleting a cloud project uses ClickActionListener with action 6 and also passes the
            // badge view; render rows use the same class with action 5.
            del.setOnClickListener((View.OnClickListener)new ClickActionListener(this, p, (View)del, 6));
            card.addView((View)del);

            card.setOnClickListener((View.OnClickListener)new ProjectClickListener(9, this, p));
            this.cloudGrid.addView((View)card);
        }

        // The empty message appears only when there are neither local drafts nor cloud-only
        // projects; renders on their own do not hide it.
        boolean anyProject = !list.isEmpty() || !rest.isEmpty();
        this.emptyText.setVisibility(anyProject ? View.GONE : View.VISIBLE);
        // The renders header is hidden when there are no renders, and the rows are rebuilt from
        // scratch in list order.
        this.rendersHeader.setVisibility(this.renders.isEmpty() ? View.GONE : View.VISIBLE);
        this.rendersList.removeAllViews();
        for (RenderInfo r : (List<RenderInfo>)this.renders) {
            LinearLayout row = new LinearLayout((Context)this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            GradientDrawable rowBg = StringHelpers.paddedBackground(row, this.dp(12), this.dp(10), this.dp(8), this.dp(10));
            rowBg.setCornerRadius((float)this.dp(12));
            rowBg.setColor(-14409941);
            row.setBackground((Drawable)rowBg);
            LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(-1, -2);
            rlp.setMargins(this.dp(6), this.dp(4), this.dp(6), this.dp(4));
            row.setLayoutParams((ViewGroup.LayoutParams)rlp);

            String when = DateUtils.getRelativeTimeSpanString(r.createdAt, System.currentTimeMillis(), 60000L).toString();
            String durationStr = "\u2014";
            // Uses the same ms-to-frames conversion as the cloud project cards, cut to mm:ss.
            if (r.durationMs > 0L) {
                long frames = r.durationMs * 30000L / 1000000L;
                long seconds = frames / 30L;
                durationStr = String.format("%02d:%02d:%02d", seconds / 60L, seconds % 60L, frames % 30L).substring(0, 5);
            }

            TextView play = new TextView((Context)this);
            play.setText((CharSequence)"\u25b6");
            play.setTextColor(-1);
            play.setTextSize(16.0f);
            play.setGravity(Gravity.CENTER);
            GradientDrawable playBg = new GradientDrawable();
            // Shape 1 is OVAL, so the play button is drawn as a circle.
            playBg.setShape(1);
            playBg.setColor(-53871);
            play.setBackground((Drawable)playBg);
            LinearLayout.LayoutParams playLp = new LinearLayout.LayoutParams(this.dp(34), this.dp(34));
            playLp.rightMargin = this.dp(10);
            row.addView((View)play, (ViewGroup.LayoutParams)playLp);

            LinearLayout info = new LinearLayout((Context)this);
            info.setOrientation(LinearLayout.VERTICAL);
            TextView nameTv = new TextView((Context)this);
            StringHelpers.styleText(nameTv, r.name, -1, 13.0f);
            nameTv.setTypeface(FontDefaults.bold);
            nameTv.setMaxLines(1);
            info.addView((View)nameTv);
            TextView download = new TextView((Context)this);
            // Sizes of 1 GiB and above show one decimal in GB, and smaller sizes show whole MB.
            // For example, 1,610,612,736 bytes gives "1.5 GB", 52,428,800 gives "50 MB", and 300
            // KB shows as "0 MB".
            String sizeStr = r.bytes >= 1_073_741_824L
                ? String.format("%.1f GB", new Object[]{(double)r.bytes / 1_073_741_824.0})
                : String.format("%.0f MB", new Object[]{(double)r.bytes / 1_048_576.0});
            download.setText((CharSequence)("" + r.width + " \u00d7 " + r.height + "  \u00b7  " + durationStr + "  \u00b7  " + sizeStr + "  \u00b7  " + when));
            download.setTextColor(-1275068417);
            download.setTextSize(11.0f);
            download.setMaxLines(1);
            info.addView((View)download);
            // Zero width with weight 1 lets the info column take the space left over after the
            // play circle, the download pill and the delete badge.
            row.addView((View)info, (ViewGroup.LayoutParams)new LinearLayout.LayoutParams(0, -2, 1.0f));

            TextView dl = new TextView((Context)this);
            dl.setText((CharSequence)"\u2913  Download");
            dl.setTextSize(12.0f);
            dl.setTypeface(FontDefaults.bold);
            dl.setGravity(Gravity.CENTER);
            dl.setTextColor(-1);
            dl.setPadding(this.dp(12), this.dp(6), this.dp(12), this.dp(6));
            dl.setBackground(dl.getResources().getDrawable(R.drawable.bg_ds_gradient_pill, this.getTheme()));
            // The download pill and the row share DraftPlayerClickListener: 0 is used for the pill
            // and 1 for a tap anywhere else on the row.
            dl.setOnClickListener((View.OnClickListener)new DraftPlayerClickListener(this, r, 0));
            LinearLayout.LayoutParams downLp = new LinearLayout.LayoutParams(-2, this.dp(32));
            downLp.rightMargin = this.dp(6);
            row.addView((View)dl, (ViewGroup.LayoutParams)downLp);

            TextView del = new TextView((Context)this);
            del.setText((CharSequence)"\ud83d\uddd1");
            del.setTextSize(14.0f);
            del.setGravity(Gravity.CENTER);
            GradientDrawable dbg = new GradientDrawable();
            dbg.setCornerRadius((float)this.dp(15));
            dbg.setColor(872415231);
            del.setBackground((Drawable)dbg);
            del.setOnClickListener((View.OnClickListener)new ClickActionListener(this, r, (View)del, 5));
            row.addView((View)del, (ViewGroup.LayoutParams)new LinearLayout.LayoutParams(this.dp(30), this.dp(30)));

            row.setOnClickListener((View.OnClickListener)new DraftPlayerClickListener(this, r, 1));
            this.rendersList.addView((View)row);
        }
    }

    public final void launchCapture(boolean video) {
        String perm;
        // recording is set before the permission check, so it already holds the requested mode
        // even when the permission request is launched instead of the camera.
        this.recording = video;
        // Any result other than 0, PERMISSION_GRANTED, launches the permission request and returns
        // without capturing.
        if (ExecutorUtil.checkSelfPermission((Context)this, perm = "android.permission.CAMERA") != 0) {
            this.cameraPermissionLauncher.launch((Object)perm);
            return;
        }

        // Captures go into a camera folder in the cache directory, and mkdirs changes nothing when
        // the folder already exists. The file name carries the current time, giving
        // rec_<millis>.mp4 or shot_<millis>.jpg.
        File dir = new File(this.getCacheDir(), "camera");
        dir.mkdirs();
        String prefix = video ? "rec_" : "shot_";
        String suffix = video ? ".mp4" : ".jpg";
        File file = new File(dir, prefix + System.currentTimeMillis() + suffix);
        String packageName = this.getPackageName();
        // FileProvider needs an authority declared for this app; here it is the package name plus
        // ".fileprovider", and the file must lie under a path that this provider exposes.
        String authority = packageName + ".fileprovider";
        Uri uri = FileProvider.getUriForFile((Context)this, authority, file);
        // The uri is stored in cameraUri before either launcher starts, and the same uri is then
        // passed to the launcher.
        this.cameraUri = uri;
        if (video) {
            this.recordVideoLauncher.launch((Object)uri);
        } else {
            this.takePhotoLauncher.launch((Object)uri);
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The incoming context is wrapped before it reaches the base class, so the activity is
        // built on the wrapped context rather than the raw one.
        super.attachBaseContext(ContextWrapperUtils.wrap(context));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CacheStore openId = this.userId;
        // With no open project, a task runs on the shared background executor. It gets the
        // application context rather than the activity, and a callback bound to this activity.
        if (openId.getValue() == null) {
            NleDraftsCallback callback = new NleDraftsCallback(this, 0);
            Context appContext = this.getApplicationContext();
            BackgroundExecutor.executor.execute(new DispatchTask8(26, appContext, callback));
        }
        LinearLayout root = new LinearLayout((Context)this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(-16054763);
        root.setFitsSystemWindows(true);

        FrameLayout topBar = new FrameLayout((Context)this);
        topBar.setLayoutParams((ViewGroup.LayoutParams)new LinearLayout.LayoutParams(-1, this.dp(56)));
        TextView close = new TextView((Context)this);
        close.setText((CharSequence)"\u2715");
        close.setTextColor(-1);
        close.setTextSize(20.0f);
        close.setPadding(this.dp(16), this.dp(12), this.dp(16), this.dp(12));
        close.setLayoutParams((ViewGroup.LayoutParams)new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_VERTICAL | Gravity.START));
        close.setOnClickListener((View.OnClickListener)new NleDraftsClickListener(this, 0));
        topBar.addView((View)close);
        TextView title = new TextView((Context)this);
        // The title depends on whether a project is open; it reads "Drafts" when one is.
        StringHelpers.styleText(title, openId.getValue() == null ? "MutinEditor" : "Drafts", -1, 18.0f);
        title.setTypeface(FontDefaults.bold);
        title.setLayoutParams((ViewGroup.LayoutParams)new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        topBar.addView((View)title);
        root.addView((View)topBar);

        TextView newLabel = new TextView((Context)this);
        StringHelpers.styleText(newLabel, "New project", -1275068417, 12.0f);
        newLabel.setTypeface(FontDefaults.bold);
        newLabel.setPadding(this.dp(16), 0, this.dp(16), this.dp(6));
        root.addView((View)newLabel);
        LinearLayout tiles = new LinearLayout((Context)this);
        tiles.setOrientation(LinearLayout.HORIZONTAL);
        tiles.setPadding(this.dp(12), 0, this.dp(12), this.dp(10));
        // Four tiles, each wired to a DraftsMediaActions with its own index from 0 to 3; index 4
        // is used for the userId store.
        tiles.addView((View)createTile(this, "\ud83c\udfac", "Video", new DraftsMediaActions(this, 0)));
        tiles.addView((View)createTile(this, "\ud83d\uddbc", "Photos", new DraftsMediaActions(this, 1)));
        tiles.addView((View)createTile(this, "\u23fa", "Record", new DraftsMediaActions(this, 2)));
        tiles.addView((View)createTile(this, "\ud83d\udcf7", "Take photo", new DraftsMediaActions(this, 3)));

        TextView challengesLabel = new TextView((Context)this);
        challengesLabel.setText((CharSequence)"Challenges  \ud83c\udfc6");
        challengesLabel.setTextColor(-1275068417);
        challengesLabel.setTextSize(12.0f);
        challengesLabel.setTypeface(FontDefaults.bold);
        challengesLabel.setPadding(this.dp(16), this.dp(4), this.dp(16), this.dp(6));
        this.challengesHeader = challengesLabel;
        LinearLayout challenges = new LinearLayout((Context)this);
        challenges.setOrientation(LinearLayout.HORIZONTAL);
        challenges.setPadding(this.dp(12), 0, this.dp(12), this.dp(10));
        this.challengesRow = challenges;
        // At creation, the challenges row holds only this placeholder line.
        TextView checking = new TextView((Context)this);
        checking.setText((CharSequence)"Checking for live challenges\u2026");
        checking.setTextColor(-2130706433);
        checking.setTextSize(12.0f);
        checking.setPadding(this.dp(4), 0, 0, 0);
        challenges.addView((View)checking);

        HorizontalScrollView tilesScroll = new HorizontalScrollView((Context)this);
        tilesScroll.setHorizontalScrollBarEnabled(false);
        tilesScroll.addView((View)tiles);
        root.addView((View)tilesScroll);
        root.addView((View)this.challengesHeader);
        HorizontalScrollView challengesScroll = new HorizontalScrollView((Context)this);
        challengesScroll.setHorizontalScrollBarEnabled(false);
        challengesScroll.addView((View)this.challengesRow);
        root.addView((View)challengesScroll);
        // The challenge fields are assigned before this thread starts, and the thread is handed
        // the activity. It starts before setContentView, while the rest of the tree is still being
        // built.
        new Thread((Runnable)new CloudRefreshTask(this, 0)).start();

        LinearLayout cloudCard = new LinearLayout((Context)this);
        cloudCard.setOrientation(LinearLayout.HORIZONTAL);
        cloudCard.setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable cloudCardBg = StringHelpers.paddedBackground(cloudCard, this.dp(12), this.dp(9), this.dp(12), this.dp(9));
        cloudCardBg.setColor(268435455);
        cloudCardBg.setCornerRadius((float)this.dp(12));
        cloudCard.setBackground((Drawable)cloudCardBg);
        LinearLayout.LayoutParams cardLp = new LinearLayout.LayoutParams(-1, -2);
        cardLp.setMargins(this.dp(12), 0, this.dp(12), this.dp(8));
        cloudCard.setLayoutParams((ViewGroup.LayoutParams)cardLp);
        TextView cloudIcon = new TextView((Context)this);
        cloudIcon.setText((CharSequence)"\u2601");
        cloudIcon.setTextColor(-1);
        cloudIcon.setTextSize(16.0f);
        cloudIcon.setPadding(0, 0, this.dp(10), 0);
        cloudCard.addView((View)cloudIcon);
        LinearLayout cloudInfo = new LinearLayout((Context)this);
        cloudInfo.setOrientation(LinearLayout.VERTICAL);
        TextView line = new TextView((Context)this);
        line.setText((CharSequence)"Cloud  \u00b7  checking\u2026");
        line.setTextColor(-1);
        line.setTextSize(12.0f);
        line.setTypeface(FontDefaults.bold);
        this.cloudLineText = line;
        FrameLayout track = new FrameLayout((Context)this);
        GradientDrawable trackBg = DrawableFactory.solid(536870911);
        trackBg.setCornerRadius((float)this.dp(3));
        track.setBackground((Drawable)trackBg);
        this.cloudBar = track;
        View fillView = new View((Context)this);
        GradientDrawable fillBg = DrawableFactory.solid(-53871);
        fillBg.setCornerRadius((float)this.dp(3));
        fillView.setBackground((Drawable)fillBg);
        this.cloudFill = fillView;
        // The fill starts at 4 by 5 dp inside a track that is 5 dp high.
        this.cloudBar.addView(fillView, (ViewGroup.LayoutParams)new FrameLayout.LayoutParams(this.dp(4), this.dp(5)));
        cloudInfo.addView((View)this.cloudLineText);
        LinearLayout.LayoutParams barLp = new LinearLayout.LayoutParams(-1, this.dp(5));
        barLp.topMargin = this.dp(4);
        cloudInfo.addView((View)this.cloudBar, (ViewGroup.LayoutParams)barLp);
        cloudCard.addView((View)cloudInfo, (ViewGroup.LayoutParams)new LinearLayout.LayoutParams(0, -2, 1.0f));
        TextView plans = new TextView((Context)this);
        plans.setText((CharSequence)"Plans");
        plans.setTextColor(-1);
        plans.setTextSize(11.0f);
        plans.setTypeface(FontDefaults.bold);
        plans.setGravity(Gravity.CENTER);
        plans.setPadding(this.dp(12), this.dp(6), this.dp(12), this.dp(6));
        plans.setBackground(plans.getResources().getDrawable(R.drawable.bg_ds_gradient_pill, this.getTheme()));
        plans.setOnClickListener((View.OnClickListener)new NleDraftsClickListener(this, 1));
        this.cloudPlanText = plans;
        plans.setVisibility(View.GONE);
        root.addView((View)cloudCard);

        TextView draftsLabel = new TextView((Context)this);
        StringHelpers.styleText(draftsLabel, "Drafts", -1275068417, 12.0f);
        draftsLabel.setTypeface(FontDefaults.bold);
        draftsLabel.setPadding(this.dp(16), this.dp(4), this.dp(16), 0);
        root.addView((View)draftsLabel);
        TextView hint = new TextView((Context)this);
        hint.setText((CharSequence)"Every project autosaves here as you edit. Tap one to keep working on it. \u2601 backs it up to the cloud; hold a tile for more.");
        hint.setTextColor(-1711276033);
        hint.setTextSize(12.0f);
        hint.setPadding(this.dp(16), 0, this.dp(16), this.dp(6));
        root.addView((View)hint);
        TextView empty = new TextView((Context)this);
        empty.setText((CharSequence)"No drafts yet.");
        empty.setTextColor(1946157055);
        empty.setTextSize(14.0f);
        empty.setGravity(Gravity.CENTER);
        empty.setPadding(0, this.dp(60), 0, 0);
        empty.setVisibility(View.GONE);
        this.emptyText = empty;
        root.addView((View)empty);

        // Two columns match the half-width cards that populateDrafts and populateCloud build.
        GridLayout grid = new GridLayout((Context)this);
        grid.setColumnCount(2);
        grid.setPadding(this.dp(12), this.dp(6), this.dp(12), this.dp(12));
        this.gridView = grid;
        TextView cloudLabel = new TextView((Context)this);
        cloudLabel.setText((CharSequence)"In the cloud  \u00b7  not on this phone");
        cloudLabel.setTextColor(-1275068417);
        cloudLabel.setTextSize(12.0f);
        cloudLabel.setTypeface(FontDefaults.bold);
        cloudLabel.setPadding(this.dp(16), this.dp(10), this.dp(16), 0);
        // Both cloud section headers start hidden, and populateCloud shows each one only when its
        // list has entries.
        cloudLabel.setVisibility(View.GONE);
        this.cloudHeader = cloudLabel;
        GridLayout cloudProjectsGrid = new GridLayout((Context)this);
        cloudProjectsGrid.setColumnCount(2);
        cloudProjectsGrid.setPadding(this.dp(12), this.dp(6), this.dp(12), this.dp(12));
        this.cloudGrid = cloudProjectsGrid;
        TextView rendersLabel = new TextView((Context)this);
        rendersLabel.setText((CharSequence)"Renders in the cloud");
        rendersLabel.setTextColor(-1275068417);
        rendersLabel.setTextSize(12.0f);
        rendersLabel.setTypeface(FontDefaults.bold);
        rendersLabel.setPadding(this.dp(16), this.dp(10), this.dp(16), 0);
        rendersLabel.setVisibility(View.GONE);
        this.rendersHeader = rendersLabel;
        LinearLayout renderRows = new LinearLayout((Context)this);
        renderRows.setOrientation(LinearLayout.VERTICAL);
        renderRows.setPadding(this.dp(12), this.dp(6), this.dp(12), this.dp(12));
        this.rendersList = renderRows;

        // Only this content column scrolls. The top bar, tiles, challenges strip, cloud card,
        // labels and empty message stay fixed above it.
        LinearLayout content = new LinearLayout((Context)this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView((View)this.gridView);
        content.addView((View)this.cloudHeader);
        content.addView((View)this.cloudGrid);
        content.addView((View)this.rendersHeader);
        content.addView((View)this.rendersList);
        ScrollView scroll = new ScrollView((Context)this);
        scroll.addView((View)content);
        root.addView((View)scroll);
        this.setContentView((View)root);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The draft grid is rebuilt on every resume, so returning from the editor shows updated
        // names, covers and times. Each call also starts a new cloud refresh.
        this.populateDrafts();
    }
}
