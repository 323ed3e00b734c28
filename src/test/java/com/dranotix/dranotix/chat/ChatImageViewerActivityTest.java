package com.dranotix.dranotix.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChatImageViewerActivityTest {

    /** Opened on a chat's second image: the gallery keeps the chat's order and counts from the tapped one; Back closes it. */
    @Test
    public void opensOnTappedImageOfGallery() {
        ArrayList<String> gallery = new ArrayList<>(Arrays.asList("/media/1.jpg", "/media/2.jpg", "/media/3.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatImageViewerActivity.class)
                .putExtra("image_url", "/media/2.jpg").putStringArrayListExtra("gallery", gallery);
        ChatImageViewerActivity activity = Robolectric.buildActivity(ChatImageViewerActivity.class, intent).setup().get();
        assertEquals(gallery, activity.urls);
        assertEquals(1, activity.current);
        assertEquals("2 / 3", activity.counter.getText().toString());
        activity.findViewById(com.dranotix.meetup.R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    /** With no image at all there is nothing to show, and the viewer closes. */
    @Test
    public void noImageCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatImageViewerActivity.class);
        ChatImageViewerActivity activity = Robolectric.buildActivity(ChatImageViewerActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
