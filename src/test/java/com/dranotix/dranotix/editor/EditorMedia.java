package com.dranotix.dranotix.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dranotix.dranotix.compose.ComposePostActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** Small media the editor tests write themselves, and a view lookup by text. */
public final class EditorMedia {
    private EditorMedia() {
    }

    /**
     * FileProvider keeps the roots it read first (the first test's cache dir) in a static map;
     * every test has its own dirs, so a test that shares a file forgets them first.
     */
    public static void forgetFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map) cache.get(null)).clear();
    }

    /** A w x h PNG of one colour in the cache dir. */
    static Uri photo(Context ctx, String name, int w, int h) throws IOException {
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.rgb(200, 80, 40));
        File f = new File(ctx.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    /**
     * A short H.264 clip: the sample bytes are written to a file, and since Robolectric has no
     * demuxer, what that file holds (one video track of 30 one-frame samples, its length and size)
     * is told to the MediaExtractor and MediaMetadataRetriever stand-ins for that uri. The file is
     * written in the editor's media store, so an import uses it in place, under the same uri.
     */
    static Uri video(Context ctx, String name, long durationMs) throws IOException {
        byte[] samples = new byte[30 * 64];
        for (int i = 0; i < samples.length; i++) samples[i] = (byte) i;
        File f = new File(new File(ctx.getFilesDir(), "editor_media"), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(samples);
        }
        Uri uri = Uri.fromFile(f);
        describe(ctx, uri, samples, durationMs);
        return uri;
    }

    /** Tells the MediaExtractor and MediaMetadataRetriever stand-ins that uri holds these samples, as video() does. */
    static void describe(Context ctx, Uri uri, byte[] samples, long durationMs) {
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 320, 240);
        format.setLong(MediaFormat.KEY_DURATION, durationMs * 1000L);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 64);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(ctx, uri), format, samples);
        DataSource source = DataSource.toDataSource(ctx, uri);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
    }

    /**
     * Compose's media menu: opens the compose screen, picks the menu item, answers the photo
     * picker with the photos and returns the intent compose then starts.
     */
    static Intent fromComposeMenu(int itemId, Uri... photos) {
        ComposePostActivity compose = Robolectric.buildActivity(ComposePostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ComposePostActivity.class)).setup().get();
        ((View) compose.binding.actionButton).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        Intent picker = shadowOf(compose).getNextStartedActivity();
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("photos", photos[0]);
        for (int i = 1; i < photos.length; i++) clip.addItem(new ClipData.Item(photos[i]));
        picked.setClipData(clip);
        shadowOf(compose).receiveResult(picker, Activity.RESULT_OK, picked);
        return shadowOf(compose).getNextStartedActivity();
    }

    /** The first view under root showing exactly text, or null. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
