/*
 * Drives the photo editor under Robolectric. Each test opens the activity on a small written photo
 * and waits until its source bitmap is set. It then clicks tool buttons and views inside the
 * panels, and checks the edit state, the shown image or the JPEG saved under the cache's
 * compose_crop folder. The open helper is the shared way in, and firstEditText finds the text
 * field that the Text tool adds.
 */
package com.dranotix.dranotix.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dranotix.meetup.R;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendRule;
import unnamed.EditorLayer;
import unnamed.FilterPreset;
import unnamed.FilterRegistry;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorActivityTest {
    /**
     * Each test hands this rule's await a condition to wait for, such as the source bitmap being
     * set or the activity finishing.
     */
    @Rule public BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so no test starts with file-provider roots that EditorMedia kept
        // from an earlier one.
        EditorMedia.forgetFileProviderRoots();
    }

    /** The photo editor on a photo the test wrote (no screen of the app sends source_uri yet), once it is loaded. */
    static PhotoEditorActivity open(BackendRule backend, Uri photo) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume with source_uri in its
        // intent, but sourceBitmap can still be null afterwards, hence the wait.
        PhotoEditorActivity a = Robolectric.buildActivity(PhotoEditorActivity.class,
                new Intent(ctx, PhotoEditorActivity.class).putExtra("source_uri", photo)).setup().get();
        backend.await(() -> a.sourceBitmap != null);
        return a;
    }

    /**
     * Searches depth first in child order, v itself included, and returns the first EditText or
     * null. The text tests rely on the Text tool's field being the first one found under the decor
     * view.
     */
    private static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** A filter and a text layer are applied and Done saves the edited photo as a JPEG for the caller. */
    @Test
    public void appliesFilterAndTextAndSaves() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        PhotoEditorActivity a = open(backend, EditorMedia.photo(ctx, "p.png", 64, 48));

        a.findViewById(R.id.toolFilters).performClick();
        // Takes the first preset in the registry's list. The click below goes to the parent of the
        // view showing its label, not to the label itself.
        FilterPreset look = (FilterPreset) ((List) FilterRegistry.filters.getValue()).get(0);
        ((View) EditorMedia.withText(a.getWindow().getDecorView(), look.label).getParent()).performClick();
        assertEquals(look.id, a.editState.filterId);

        a.findViewById(R.id.toolText).performClick();
        firstEditText(a.getWindow().getDecorView()).setText("Hello meetup");
        // No confirm is clicked, so this checks that setText alone reaches layer 0's text.
        EditorLayer layer = (EditorLayer) a.editState.layers.get(0);
        assertEquals("Hello meetup", layer.text.text);

        a.findViewById(R.id.editorDone).performClick();
        // The result code and result_uri are read only once the activity is finishing after Done.
        backend.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Uri result = shadowOf(a).getResultIntent().getParcelableExtra("result_uri");
        // The saved file is found by the result Uri's last path segment inside
        // cacheDir/compose_crop. A non-zero length is the only check made on it.
        assertTrue(new File(new File(ctx.getCacheDir(), "compose_crop"), result.getLastPathSegment()).length() > 0);
    }

    /** Text: a colour swatch colours the text and leaves what was typed. */
    @Test
    public void swatchColoursText() throws Exception {
        PhotoEditorActivity a = open(backend, EditorMedia.photo(RuntimeEnvironment.getApplication(), "p.png", 64, 48));
        a.findViewById(R.id.toolText).performClick();
        firstEditText(a.getWindow().getDecorView()).setText("Hello meetup");
        // The first child of toolHost is the panel the Text tool just opened.
        ViewGroup panel = (ViewGroup) a.toolHost.getChildAt(0);
        ((ViewGroup) ((ViewGroup) panel.getChildAt(2)).getChildAt(0)).getChildAt(3).performClick();
        EditorLayer layer = (EditorLayer) a.editState.layers.get(0);
        assertEquals("Hello meetup", layer.text.text);
        assertEquals("FF9500", layer.text.colorHex);
    }

    /** Retouch: letting go of the slider shows a retouched copy of the photo. */
    @Test
    public void retouchShowsRetouchedPhoto() throws Exception {
        PhotoEditorActivity a = open(backend, EditorMedia.photo(RuntimeEnvironment.getApplication(), "p.png", 64, 48));
        a.findViewById(R.id.toolRetouch).performClick();
        // Lets posted layout run so the slider has a width and height before touch positions are
        // taken from them.
        shadowOf(Looper.getMainLooper()).idle();
        View slider = a.filterSlider;
        long t = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        // Presses at half the slider's width and, 50 ms and 100 ms later, moves and releases at
        // 0.7 of it. On a 200 px slider that is x 100, then x 140.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, slider.getWidth() * 0.5f, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, slider.getWidth() * 0.7f, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, slider.getWidth() * 0.7f, y, 0));
        assertTrue(!a.editState.retouch.isZero());
        // Passes once the drawable's bitmap is a different object from renderedBitmap.
        backend.await(() -> ((BitmapDrawable) a.image.getDrawable()).getBitmap() != a.renderedBitmap);
    }

    /** Crop: the 1:1 chip crops the saved photo square. */
    @Test
    public void squareRatioCropsSquare() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        PhotoEditorActivity a = open(backend, EditorMedia.photo(ctx, "p.png", 64, 48));
        a.findViewById(R.id.toolCrop).performClick();
        // Lets the crop panel's views be laid out before its 1:1 chip is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        EditorMedia.withText(a.getWindow().getDecorView(), "1:1").performClick();
        a.findViewById(R.id.editorDone).performClick();
        backend.await(a::isFinishing);
        Uri result = shadowOf(a).getResultIntent().getParcelableExtra("result_uri");
        android.graphics.Bitmap saved = android.graphics.BitmapFactory.decodeFile(
                new File(new File(ctx.getCacheDir(), "compose_crop"), result.getLastPathSegment()).getPath());
        // From a 64×48 source a square crop has equal sides, for example 48×48 if it keeps the
        // full height.
        assertEquals(saved.getHeight(), saved.getWidth());
    }

    /** Text stays on the photo when another tool's panel resizes the photo area. */
    @Test
    public void textStaysOnPhotoWhenPanelsResize() throws Exception {
        PhotoEditorActivity a = open(backend, EditorMedia.photo(RuntimeEnvironment.getApplication(), "p.png", 64, 48));
        a.findViewById(R.id.toolText).performClick();
        firstEditText(a.getWindow().getDecorView()).setText("Hello meetup");
        a.findViewById(R.id.toolTemplates).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The non-empty check keeps the equality below from passing on two empty rects.
        assertTrue(!a.fittedImageRect().isEmpty());
        assertEquals(a.fittedImageRect(), a.overlays.getImageRect());
    }

    /** Without a photo or a draft the editor closes at once. */
    @Test
    public void nothingToEditCloses() {
        // The intent has neither source_uri nor a draft.
        PhotoEditorActivity a = Robolectric.buildActivity(PhotoEditorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)).setup().get();
        assertTrue(a.isFinishing());
    }
}
