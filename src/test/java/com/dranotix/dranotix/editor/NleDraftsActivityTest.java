/*
 * Robolectric tests for the editor's drafts page. The page shows local project cards in gridView,
 * cloud-only projects in cloudGrid, renders in rendersList, and a challenges row. Most tests reach
 * it the way a web link does, through MainActivity with a view intent for /meetup/editor; the
 * backup tests open it from the timeline editor's Drafts tool. Cloud state is seeded by writing
 * into the backend Store under its lock. Outcomes are awaited through child counts or the latest
 * toast, then read back from the store under the same lock. One test parses render JSON directly,
 * and the last test repeats a dialog check with day and night qualifiers.
 */
package com.dranotix.dranotix.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.auth.TvHandleStartActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendRule;
import server.Store;
import unnamed.AppBackend;
import unnamed.CloudApi;
import unnamed.EditorUtils;
import unnamed.Project;
import unnamed.RenderInfo;

@RunWith(RobolectricTestRunner.class)
public class NleDraftsActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The drafts page as the web app's /meetup/editor link opens it through the launcher. */
    static NleDraftsActivity openFromEditorLink() {
        // The link is the backend's base url plus the editor path, as a browser would hand it to
        // the app.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(AppBackend.url() + "/meetup/editor"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // MainActivity routes the link by starting NleDraftsActivity, and that must be the first
        // activity it starts.
        Intent drafts = shadowOf(main).getNextStartedActivity();
        assertEquals(NleDraftsActivity.class.getName(), drafts.getComponent().getClassName());
        // The launcher also asks for the notification permission; that is not the editor's.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        // Builds the page from the very intent MainActivity started, so extras set by the routing
        // are kept.
        return Robolectric.buildActivity(NleDraftsActivity.class, drafts).setup().get();
    }

    /** Local drafts are listed as cards; a folder whose project.json is broken is left out. */
    @Test
    public void editorLinkListsLocalDrafts() throws Exception {
        backend.signIn("alice");
        Context ctx = RuntimeEnvironment.getApplication();
        // A valid project "p_1" is saved through EditorUtils, the same way the editor stores its
        // projects.
        EditorUtils.saveProject(ctx, new Project("p_1", "Beach day", 0, 0, 0L, 2044));
        // A second project folder gets unparsable JSON; the single card below shows the page skips
        // it instead of failing.
        File broken = new File(ctx.getFilesDir(), "editor_projects/p_2");
        broken.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(broken, "project.json"))) {
            out.write("{not json".getBytes());
        }

        NleDraftsActivity a = openFromEditorLink();
        // Only the valid project gets a card.
        assertEquals(1, a.gridView.getChildCount());
        assertNotNull(EditorMedia.withText(a.gridView, "Beach day"));
        // The stand-in runs no challenges.
        backend.await(() -> EditorMedia.withText(a.challengesRow, "No live challenges right now \u2014 check back soon.") != null);
    }

    /** Tapping a draft opens it in the timeline editor. */
    @Test
    public void tappingDraftOpensEditor() throws Exception {
        backend.signIn("alice");
        EditorUtils.saveProject(RuntimeEnvironment.getApplication(), new Project("p_1", "Beach day", 0, 0, 0L, 2044));
        NleDraftsActivity a = openFromEditorLink();
        // Tapping the card starts the timeline editor with the project id as draft_id.
        a.gridView.getChildAt(0).performClick();
        Intent editor = shadowOf(a).getNextStartedActivity();
        assertEquals(TimelineEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("p_1", editor.getStringExtra("draft_id"));
    }

    /**
     * A project made in the editor is backed up from the drafts page (its Drafts tool): the clip
     * file and the record go to the cloud, and the card shows it as backed up.
     */
    @Test
    public void backsUpDraftToCloud() throws Exception {
        // The signed-in user's id is the key of the per-user cloud maps read at the end.
        Store.User alice = backend.signIn("alice");
        // The clip is 30 x 64 bytes, so its uploaded size is known exactly.
        TimelineEditorActivity editor = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        EditorMedia.withText(editor.getWindow().getDecorView(), "Drafts").performClick();
        Intent intent = shadowOf(editor).getNextStartedActivity();
        // The Drafts tool passes the open project's id in "nle_current".
        assertEquals(editor.project.id, intent.getStringExtra("nle_current"));
        // The controller is kept so the page can be paused and resumed later.
        ActivityController<NleDraftsActivity> drafts = Robolectric.buildActivity(NleDraftsActivity.class, intent).setup();
        NleDraftsActivity a = drafts.get();

        // Clicking the card's upload control starts an asynchronous backup, which ends with a
        // toast ending in " is in the cloud".
        EditorMedia.withText(a.gridView, "\u2601\u2191").performClick();
        backend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("\" is in the cloud"));
        // The cards are drawn again on the next visit, from the cloud list fetched meanwhile.
        backend.await(() -> a.cloudProjects.size() == 1);
        // pause().resume() redraws the cards from cloudProjects, so the card then shows its
        // backed-up label.
        drafts.pause().resume();
        assertNotNull(EditorMedia.withText(a.gridView, "\u2601\u2713"));
        synchronized (backend.store()) {
            // Cloud projects are stored by user id and then by project id, and this project's
            // record lists one file.
            Store.CloudProject p = backend.store().cloudProjects.get(alice.id).get(editor.project.id);
            assertEquals(1, p.files.size());
            // 30 x 64 = 1920 bytes, exactly the clip EditorMedia.video wrote, so the uploaded file
            // is the clip itself.
            assertEquals(30 * 64, backend.store().cloudFiles.get(alice.id).get(p.files.get(0)).bytes);
        }
    }

    /** A project holding a clip and a picked music track is backed up with both files (the upload sorts them by size). */
    @Test
    public void backsUpDraftWithMusic() throws Exception {
        Store.User alice = backend.signIn("alice");
        // The catalog track is 4096 bytes, larger than the 1920-byte clip.
        backend.store().addMusic("Sunrise", "Amani", "Chill", 65, new byte[4096]);
        TimelineEditorActivity editor = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        EditorMedia.withText(editor.getWindow().getDecorView(), "Music").performClick();
        Intent music = shadowOf(editor).getNextStartedActivity();
        // The picker is built from the editor's own intent, so its result can be handed back to
        // the editor.
        MusicPickerActivity m = Robolectric.buildActivity(MusicPickerActivity.class, music).setup().get();
        backend.await(() -> EditorMedia.withText(m.listColumn, "Use") != null);
        EditorMedia.withText(m.listColumn, "Use").performClick();
        backend.await(m::isFinishing);
        // Handing back the picker's result adds the track to the project before it is backed up.
        shadowOf(editor).receiveResult(music, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        EditorMedia.withText(editor.getWindow().getDecorView(), "Drafts").performClick();
        // The drafts page is opened from the editor, so the editor's current project is the one
        // backed up.
        NleDraftsActivity a = Robolectric.buildActivity(NleDraftsActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();

        EditorMedia.withText(a.gridView, "\u2601\u2191").performClick();
        backend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("\" is in the cloud"));
        synchronized (backend.store()) {
            // The backup holds two files: the clip and the music track.
            assertEquals(2, backend.store().cloudProjects.get(alice.id).get(editor.project.id).files.size());
        }
    }

    /** A project kept only in the cloud, and a render, are deleted from the cloud with their 🗑 and Delete. */
    @Test
    public void deletesCloudProjectAndRender() throws Exception {
        Store.User alice = backend.signIn("alice");
        synchronized (backend.store()) {
            // The cloud-only project and the render are written straight into the store;
            // computeIfAbsent creates the user's map or list when absent.
            Store.CloudProject p = new Store.CloudProject();
            p.id = "p_9";
            p.name = "Old trip";
            p.projectJson = "{}";
            backend.store().cloudProjects.computeIfAbsent(alice.id, k -> new java.util.LinkedHashMap<>()).put(p.id, p);
            Store.CloudRender r = new Store.CloudRender();
            r.id = "r1";
            r.name = "Trip render";
            // saveMedia stores 100 bytes of media and returns the path the render points at.
            r.path = backend.store().saveMedia("video/mp4", new byte[100]);
            backend.store().cloudRenders.computeIfAbsent(alice.id, k -> new java.util.ArrayList<>()).add(r);
        }
        NleDraftsActivity a = openFromEditorLink();
        // Both lists are fetched asynchronously, so the test waits until each shows one row.
        backend.await(() -> a.cloudGrid.getChildCount() == 1 && a.rendersList.getChildCount() == 1);

        // The delete control on each row asks for confirmation, and its positive button sends the
        // delete.
        EditorMedia.withText(a.cloudGrid, "\ud83d\uddd1").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The card disappears only after the cloud delete has completed.
        backend.await(() -> a.cloudGrid.getChildCount() == 0);
        EditorMedia.withText(a.rendersList, "\ud83d\uddd1").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        backend.await(() -> a.rendersList.getChildCount() == 0);
        synchronized (backend.store()) {
            // Both entries are gone from the store, not only from the screen.
            assertEquals(0, backend.store().cloudProjects.get(alice.id).size());
            assertEquals(0, backend.store().cloudRenders.get(alice.id).size());
        }
    }

    /** A project kept only in the cloud is brought back to this phone by a tap on its card and opens in the editor. */
    @Test
    public void opensCloudProject() throws Exception {
        Store.User alice = backend.signIn("alice");
        synchronized (backend.store()) {
            Store.CloudProject p = new Store.CloudProject();
            p.id = "p_9";
            p.name = "Old trip";
            // A "{}" project body is enough for the download and the editor start to succeed.
            p.projectJson = "{}";
            backend.store().cloudProjects.computeIfAbsent(alice.id, k -> new java.util.LinkedHashMap<>()).put(p.id, p);
        }
        NleDraftsActivity a = openFromEditorLink();
        backend.await(() -> a.cloudGrid.getChildCount() == 1);
        // Tapping a cloud-only card downloads the project, reports it with a toast, and then
        // starts the editor.
        a.cloudGrid.getChildAt(0).performClick();
        backend.await(() -> "\"Old trip\" is back on this phone".equals(ShadowToast.getTextOfLatestToast()));
        Intent editor = shadowOf(a).getNextStartedActivity();
        assertEquals(TimelineEditorActivity.class.getName(), editor.getComponent().getClassName());
        // Only the presence of draft_id is checked, not its value.
        assertNotNull(editor.getStringExtra("draft_id"));
    }

    /** A render kept for no project (projectId null) is read as one of no project, and a missing url as none. */
    @Test
    public void renderWithoutProjectReadsNone() throws Exception {
        // The JSON holds an explicit null projectId and no url key at all.
        RenderInfo r = CloudApi.parseRender(new JSONObject("{\"id\":\"r1\",\"projectId\":null,\"name\":\"Trip\"}"));
        assertNull(r.projectId);
        // A url missing from the JSON comes back as an empty string, not null.
        assertEquals("", r.url);
    }

    /** A cloud render plays in a full-screen preview, which closes again. */
    @Test
    public void rendersPreviewOpensAndCloses() throws Exception {
        Store.User alice = backend.signIn("alice");
        synchronized (backend.store()) {
            Store.CloudRender r = new Store.CloudRender();
            r.id = "r1";
            r.name = "Trip render";
            r.path = backend.store().saveMedia("video/mp4", new byte[100]);
            backend.store().cloudRenders.computeIfAbsent(alice.id, k -> new java.util.ArrayList<>()).add(r);
        }
        NleDraftsActivity a = openFromEditorLink();
        backend.await(() -> a.rendersList.getChildCount() == 1);
        a.rendersList.getChildAt(0).performClick();
        // The preview is the latest dialog shown after tapping the render row.
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        preview.dismiss();
        // Idling the main looper lets the dismissal finish before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(preview.isShowing());
    }

    /** Signed out, the editor asks for the @handle sign-in and sends it back to /meetup/editor. */
    @Test
    public void signedOutGoesToSignIn() throws Exception {
        // Without signIn the page finishes by itself and sends the user to sign in.
        NleDraftsActivity a = openFromEditorLink();
        backend.await(a::isFinishing);
        assertEquals("Sign in with your @handle to use MutinEditor.", ShadowToast.getTextOfLatestToast());
        Intent signIn = shadowOf(a).getNextStartedActivity();
        assertEquals(TvHandleStartActivity.class.getName(), signIn.getComponent().getClassName());
        // The "next" extra carries the editor path, so sign-in can return to it.
        assertEquals("/meetup/editor", signIn.getStringExtra("next"));
    }

    /** Rename project (a card's long-press menu) reads by day and at night: its field and buttons take the title's colour on the dialog's dark panel. */
    @Test
    public void renameDialogReadsByDayAndAtNight() throws Exception {
        backend.signIn("alice");
        EditorUtils.saveProject(RuntimeEnvironment.getApplication(), new Project("p_1", "Beach day", 0, 0, 0L, 2044));
        // The loop runs in day mode and then night mode, and the mode string doubles as the
        // assertion message.
        for (String mode : new String[] {"+notnight", "+night"}) {
            // setQualifiers affects activities built afterwards, so each pass opens a new drafts
            // page.
            RuntimeEnvironment.setQualifiers(mode);
            // Long-pressing the first card opens a menu dialog, and clicking its first item opens
            // the rename dialog.
            openFromEditorLink().gridView.getChildAt(0).performLongClick();
            android.widget.ListView menu = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            menu.performItemClick(menu.getChildAt(0), 0, 0);
            android.app.AlertDialog rename = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            java.util.ArrayList<android.view.View> title = new java.util.ArrayList<>(), field = new java.util.ArrayList<>();
            rename.getWindow().getDecorView().findViewsWithText(title, "Rename project", android.view.View.FIND_VIEWS_WITH_TEXT);
            // The field is found by its prefilled text, which is the project's current name.
            rename.getWindow().getDecorView().findViewsWithText(field, "Beach day", android.view.View.FIND_VIEWS_WITH_TEXT);
            // The title's colour is the reference that the field and both buttons must match.
            int readable = ((android.widget.TextView) title.get(0)).getCurrentTextColor();
            assertEquals(mode, readable, ((android.widget.TextView) field.get(0)).getCurrentTextColor());
            assertEquals(mode, readable, rename.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());
            assertEquals(mode, readable, rename.getButton(DialogInterface.BUTTON_NEGATIVE).getCurrentTextColor());
        }
    }
}
