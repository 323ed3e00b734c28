package com.dranotix.dranotix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.BackendRule;
import unnamed.Executors2;
import unnamed.LiveState;

@RunWith(RobolectricTestRunner.class)
public class GoLiveActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** A running Live ended from its End button: the server closes it and the summary shows. */
    @Test
    public void endLiveShowsSummary() throws Exception {
        backend.signIn("amani");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        GoLiveActivity go = Robolectric.buildActivity(GoLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoLiveActivity.class)).setup().get();
        go.titleField.setText("Evening set");
        go.goLiveBtn.performClick();
        backend.await(() -> go.liveState == LiveState.LIVE);
        long id = go.liveInfo.id;

        ArrayList<View> end = new ArrayList<>();
        go.getWindow().getDecorView().findViewsWithText(end, "End Live", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        end.get(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(LiveState.ENDED, go.liveState);
        assertEquals(View.VISIBLE, go.summaryPanel.getVisibility());
        backend.await(() -> backend.called("GET /meetup/live/" + id + "/stats"));
        assertTrue(backend.called("POST /meetup/live/" + id + "/end"));
        assertEquals("This Live has ended.", Executors2.fetchJson(6, "/meetup/live/" + id + "/api").optString("error"));
    }
}
