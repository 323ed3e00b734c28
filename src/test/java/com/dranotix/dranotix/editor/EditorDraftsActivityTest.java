/*
 * A single flow test for the photo editor's drafts list. It writes an empty draft folder, saves a
 * real draft from PhotoEditorActivity, opens the list from the editor, and expects only the saved
 * draft to be listed. It then clicks that draft, returns the list's result to the editor, and
 * builds the editor that is started with the draft id.
 */
package com.dranotix.dranotix.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.dranotix.meetup.R;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class EditorDraftsActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /**
     * A draft saved in the photo editor is listed by its Drafts button (an unfinished save, with
     * no state.json, is not); picking it reopens the editor on the draft.
     */
    @Test
    public void savedDraftIsListedAndReopened() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // An empty folder under editor_drafts has no state.json, and the single listed child below
        // shows it is skipped.
        new File(ctx.getFilesDir(), "editor_drafts/d_unfinished").mkdirs();
        PhotoEditorActivity editor = PhotoEditorActivityTest.open(backend, EditorMedia.photo(ctx, "p.png", 64, 48));
        editor.findViewById(R.id.editorSaveDraft).performClick();
        // The save sets draftId, so null here would mean nothing was saved.
        String draftId = editor.draftId;
        assertNotNull(draftId);

        editor.findViewById(R.id.editorDrafts).performClick();
        Intent open = shadowOf(editor).getNextStartedActivity();
        assertEquals(EditorDraftsActivity.class.getName(), open.getComponent().getClassName());
        EditorDraftsActivity drafts = Robolectric.buildActivity(EditorDraftsActivity.class, open).setup().get();
        assertEquals(1, drafts.listHost.getChildCount());

        drafts.listHost.getChildAt(0).performClick();
        assertEquals(draftId, shadowOf(drafts).getResultIntent().getStringExtra("draft_id"));
        // The list's result is returned to the editor, which reacts by starting another editor
        // carrying the same draft_id.
        shadowOf(editor).receiveResult(open, shadowOf(drafts).getResultCode(), shadowOf(drafts).getResultIntent());
        Intent reopen = shadowOf(editor).getNextStartedActivity();
        assertEquals(draftId, reopen.getStringExtra("draft_id"));
        PhotoEditorActivity again = Robolectric.buildActivity(PhotoEditorActivity.class, reopen).setup().get();
        // The reopened editor loads its bitmap asynchronously, so the test waits for it.
        backend.await(() -> again.sourceBitmap != null);
    }
}
