/*
 * Routes the value of an activity result to the compose screen. caseId, fixed at construction,
 * decides how that value is read: as a picked Uri, a permission Boolean, an ActivityResult from an
 * editor or camera screen, or a list of picked Uris. Single photos go to addPhoto or to the photo
 * list. Edited or captured media goes to attachMedia, tagged "video/mp4" for video. Multi-photo
 * picks open the collage, timeline editor or slideshow through launchers held by the activity.
 * Each case casts the value to its own type, so a handler has to be registered for a result of the
 * type its caseId expects.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dranotix.dranotix.compose.ComposePostActivity;
import com.dranotix.dranotix.editor.CollageActivity;
import com.dranotix.dranotix.editor.SlideshowActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ComposeResultHandler implements ResultCallback10 {
   /**
    * Values 0 to 12 have their own branch. Any other number falls to the default branch, which
    * handles a captured video.
    */
   public final int caseId;
   public final ComposePostActivity activity;

   public ComposeResultHandler(ComposePostActivity activity, int id) {
      this.caseId = id;
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object value) {
      int caseId = this.caseId;
      // Only cases 7, 8 and 10 write this. It stays null when the result carries no data.
      Uri uri = null;
      ComposePostActivity activity = this.activity;

      switch(caseId) {
         case 0: {
            // Case 0 handles a single picked image. A null Uri is ignored.
            Uri picked = (Uri)value;
            if (picked != null) {
               activity.addPhoto(picked);
            }
            break;
         }
         case 1: {
            // Unboxing needs a non-null Boolean. A denied permission only shows a toast and opens
            // no camera.
            boolean granted = (Boolean)value;
            if (granted) {
               activity.recordVideo();
            } else {
               Toast.makeText(activity, "Camera permission is needed to record a video.", Toast.LENGTH_SHORT).show();
            }
            break;
         }
         case 2: {
            boolean granted = (Boolean)value;
            if (granted) {
               activity.takePhoto();
            } else {
               Toast.makeText(activity, "Camera permission is needed to take a photo.", Toast.LENGTH_SHORT).show();
            }
            break;
         }
         case 3: {
            // Cases 3 and 5 are the same. The edited media comes back in the "result_uri" extra
            // and is attached with no MIME type, but only when the result code is -1 (RESULT_OK)
            // and that extra is present.
            ActivityResult result = (ActivityResult)value;
            result.getClass();
            Intent data = result.getData();
            Uri resultUri;
            if (data != null) {
               resultUri = (Uri)data.getParcelableExtra("result_uri");
            } else {
               resultUri = null;
            }

            if (result.getResultCode() == -1 && resultUri != null) {
               activity.attachMedia(resultUri, (String)null);
            }
            break;
         }
         case 4: {
            List uris = (List)value;
            uris.getClass();
            int size = uris.size();
            // A size of 0 does nothing and a size of 1 adds the photo directly. Two or more, for
            // example 3 Uris, open the collage editor with an ArrayList copy under "uris", since
            // putParcelableArrayListExtra takes an ArrayList.
            if (size < 2) {
               if (size == 1) {
                  activity.addPhoto((Uri)ListUtils.first(uris));
               }
            } else {
               ActivityResultLauncher collageLauncher = activity.collageLauncher;
               Intent intent = new Intent(activity, CollageActivity.class);
               ArrayList uriList = new ArrayList((Collection)uris);
               Intent launchIntent = intent.putParcelableArrayListExtra("uris", uriList);
               launchIntent.getClass();
               collageLauncher.launch(launchIntent);
            }
            break;
         }
         case 5: {
            ActivityResult result = (ActivityResult)value;
            result.getClass();
            Intent data = result.getData();
            Uri resultUri;
            if (data != null) {
               resultUri = (Uri)data.getParcelableExtra("result_uri");
            } else {
               resultUri = null;
            }

            if (result.getResultCode() == -1 && resultUri != null) {
               activity.attachMedia(resultUri, (String)null);
            }
            break;
         }
         case 6: {
            List uris = (List)value;
            uris.getClass();
            int size = uris.size();
            if (size < 2) {
               if (size == 1) {
                  activity.addPhoto((Uri)ListUtils.first(uris));
               }
            } else {
               // A file named "editor_nle_off" in the cache directory switches multi-photo picks
               // from the timeline editor (extra "photo_uris") to the slideshow editor (extra
               // "uris").
               boolean timelineDisabled = (new File(activity.getCacheDir(), "editor_nle_off")).exists();
               if (!timelineDisabled) {
                  ActivityResultLauncher timelineLauncher = activity.timelineEditorLauncher;
                  Intent intent = new Intent(activity, TimelineEditorActivity.class);
                  ArrayList uriList = new ArrayList((Collection)uris);
                  Intent launchIntent = intent.putParcelableArrayListExtra("photo_uris", uriList);
                  launchIntent.getClass();
                  timelineLauncher.launch(launchIntent);
               } else {
                  ActivityResultLauncher slideshowLauncher = activity.slideshowLauncher;
                  Intent intent = new Intent(activity, SlideshowActivity.class);
                  ArrayList uriList = new ArrayList((Collection)uris);
                  Intent launchIntent = intent.putParcelableArrayListExtra("uris", uriList);
                  launchIntent.getClass();
                  slideshowLauncher.launch(launchIntent);
               }
            }
            break;
         }
         case 7: {
            // Case 7 works like case 3, but the returned media is attached as "video/mp4".
            ActivityResult result = (ActivityResult)value;
            result.getClass();
            Intent data = result.getData();
            if (data != null) {
               uri = (Uri)data.getParcelableExtra("result_uri");
            }

            if (result.getResultCode() == -1 && uri != null) {
               activity.attachMedia(uri, "video/mp4");
            }
            break;
         }
         case 8: {
            // This handles the timeline editor result. On RESULT_OK with data there are three
            // outcomes. A returned Uri is attached as a challenge video, with its id read from
            // "result_challenge" (0 if absent). Otherwise an "nle_draft_id" extra reopens the
            // editor on that draft. Otherwise data that names a component is launched again as it
            // is.
            ActivityResultLauncher launcher = activity.timelineEditorLauncher;
            ActivityResult result = (ActivityResult)value;
            result.getClass();
            Intent data = result.getData();
            if (data != null) {
               uri = (Uri)data.getParcelableExtra("result_uri");
            }

            if (result.getResultCode() == -1 && data != null) {
               if (uri != null) {
                  // The challenge flag and id are set before attachMedia and
                  // onChallengeVideoAttached run.
                  activity.challengeVideo = true;
                  activity.challengeId = data.getIntExtra("result_challenge", 0);
                  activity.attachMedia(uri, "video/mp4");
                  activity.onChallengeVideoAttached();
               } else if (data.hasExtra("nle_draft_id")) {
                  String draftId = data.getStringExtra("nle_draft_id");
                  // getStringExtra can give null, and getClass() makes that fail here before
                  // anything is launched.
                  draftId.getClass();
                  Intent editIntent = (new Intent(activity, TimelineEditorActivity.class)).putExtra("draft_id", draftId);
                  editIntent.getClass();
                  launcher.launch(editIntent);
               } else if (data.getComponent() != null) {
                  launcher.launch(data);
               }
            }
            break;
         }
         case 9: {
            // Case 9 attaches a picked Uri with no MIME type. A null Uri is ignored.
            Uri picked = (Uri)value;
            if (picked != null) {
               activity.attachMedia(picked, (String)null);
            }
            break;
         }
         case 10: {
            ActivityResult result = (ActivityResult)value;
            result.getClass();
            Intent data = result.getData();
            // Case 10 works like case 7: an OK result with a "result_uri" is attached as
            // "video/mp4".
            if (data != null) {
               uri = (Uri)data.getParcelableExtra("result_uri");
            } else {
               uri = null;
            }

            if (result.getResultCode() == -1 && uri != null) {
               activity.attachMedia(uri, "video/mp4");
            }
            break;
         }
         case 11: {
            List picked = (List)value;
            picked.getClass();
            if (!picked.isEmpty()) {
               // This adds several photos, capped at maxPhotos. preparePhotoAttachment runs before
               // the free slots are counted. For example, with maxPhotos 10, 7 already held and 5
               // picked, remaining is 3, the first 3 are kept and the toast shows.
               activity.preparePhotoAttachment();
               int max = activity.maxPhotos;
               ArrayList photoUris = activity.photoUris;
               int remaining = max - photoUris.size();
               List kept = ListUtils.take((Iterable)picked, remaining);
               if (picked.size() > remaining) {
                  // The toast names the maximum, not the number actually kept.
                  Toast.makeText(activity, "Only the first " + max + " photos were kept.", Toast.LENGTH_SHORT).show();
               }

               // The list is changed first, then refreshPhotos and updatePostState run so they see
               // the new photos.
               photoUris.addAll((Collection)kept);
               activity.refreshPhotos();
               activity.updatePostState();
            }
            break;
         }
         case 12: {
            boolean captured = (Boolean)value;
            // The captured photo's Uri comes from the activity's pendingPhotoUri, not from the
            // result, which only says whether capture succeeded.
            Uri photoUri = activity.pendingPhotoUri;
            if (captured && photoUri != null) {
               activity.addPhoto(photoUri);
            }
            break;
         }
         default: {
            boolean captured = (Boolean)value;
            // This is the default case for a captured video. It uses pendingVideoUri the same way
            // and attaches it as "video/mp4".
            Uri videoUri = activity.pendingVideoUri;
            if (captured && videoUri != null) {
               activity.attachMedia(videoUri, "video/mp4");
            }
         }
      }

   }
}
