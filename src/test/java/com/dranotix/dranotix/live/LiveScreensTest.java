/*
 * Robolectric tests open the Live browse and earnings screens from their own intents against
 * BackendRule's server. The browse test has amani create a Live through LiveCallApi, switches to
 * wanjiru, and checks the listed title and the viewer intent a card starts. The earnings test
 * waits for refreshing to stop, then scans the content for the rules text.
 */
package com.dranotix.dranotix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendRule;
import unnamed.LiveCallApi;
import unnamed.LiveMetadataParser;

/** The live screens, each opened with the intent the app sends, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LiveScreensTest {
    @Rule public BackendRule backend = new BackendRule();

    /**
     * The Robolectric application that every intent in these tests is built from.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The browse list shows the Lives on now; a card opens the viewer with its id. */
    @Test
    public void browseListsLivesAndOpensTheViewer() throws Exception {
        backend.signIn("amani");
        // The Live is created by a direct POST, and its id is parsed from the response's live
        // object so the card's live_id extra can be compared against it.
        long id = LiveMetadataParser.parse(LiveCallApi.request("/meetup/live", "POST",
                new JSONObject().put("title", "Quiz night").put("mode", "video")).getJSONObject("live")).id;
        backend.signIn("wanjiru");
        LiveBrowseActivity browse = Robolectric.buildActivity(LiveBrowseActivity.class, new Intent(app(), LiveBrowseActivity.class)).setup().get();
        backend.await(() -> !browse.lives.isEmpty());
        assertEquals("Quiz night", browse.lives.get(0).title);
        // The grid is measured and laid out at 1080 by 1920 px by hand so that its first child
        // exists to be clicked.
        browse.grid.measure(1080, 1920);
        browse.grid.layout(0, 0, 1080, 1920);
        browse.grid.getChildAt(0).performClick();
        Intent viewer = shadowOf(browse).getNextStartedActivity();
        assertEquals(LiveViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(id, viewer.getLongExtra("live_id", 0));
    }

    /** Earnings: the share and hold rules from the server are shown. */
    @Test
    public void earningsShowTheRules() throws Exception {
        backend.signIn("amani");
        LiveEarningsActivity earnings = Robolectric.buildActivity(LiveEarningsActivity.class, new Intent(app(), LiveEarningsActivity.class)).setup().get();
        // Refreshing stopping marks the server's earnings load as finished.
        backend.await(() -> !earnings.refreshLayout.isRefreshing());
        boolean found = false;
        for (int i = 0; i < earnings.contentLayout.getChildCount(); i++) {
            View child = earnings.contentLayout.getChildAt(i);
            // Any TextView child passes if it begins with the rules line's opening words; the rest
            // of the text is not checked.
            if (child instanceof TextView && ((TextView) child).getText().toString().startsWith("How it works: you get 70%")) {
                found = true;
            }
        }
        assertTrue(found);
    }
}
