/*
 * Routes the editor's activity-result callbacks by the mode fixed at construction, and also lays
 * out the editor around window insets. Picked or captured photos, audio and video go to the
 * activity's import methods. A picked subtitle file is parsed into timed captions, and camera
 * recorder results become clips placed end to end from the playhead. Edits go into the activity's
 * history either as committed operations or as before-and-after project JSON snapshots. Mode 3 and
 * the default mode hand a Uri to a BackgroundTask6 on a new thread, and mode 11 switches drafts by
 * saving and recreating the activity.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TimelineResultHandler implements ResultCallback10, OnApplyWindowInsetsListener {
    public final TimelineEditorActivity activity;
    public final int mode;

    public TimelineResultHandler(TimelineEditorActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        view.getClass();
        Insets value = windowInsetsCompat.getInsets(519);
        value.getClass();
        int i = value.top;
        // The root keeps the side and bottom insets as padding but gets no top padding; the top
        // inset goes to the preview host instead.
        view.setPadding(value.left, 0, value.right, value.bottom);
        TimelineEditorActivity timelineEditorActivity = this.activity;
        // Without a preview host, only the root padding changes.
        if (timelineEditorActivity.previewHost != null) {
            timelineEditorActivity.previewHost.setPadding(0, i, 0, 0);
            View view2 = timelineEditorActivity.previewHost;
            if (view2 != null) {
                ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                // The host's height becomes the top inset only when its layout params are
                // LinearLayout params; otherwise only its top padding is set. For example, a 63 px
                // inset gives 63 px of padding and, inside a LinearLayout, a 63 px tall host.
                LinearLayout.LayoutParams layoutParams2 = layoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams : null;
                if (layoutParams2 != null) {
                    layoutParams2.height = i;
                    View view3 = timelineEditorActivity.previewHost;
                    if (view3 != null) {
                        view3.setLayoutParams(layoutParams2);
                        // The insets are returned unconsumed, so child views still receive them.
                        return windowInsetsCompat;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("previewHost");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("previewHost");
                throw null;
            }
        }
        return windowInsetsCompat;
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.mode) {
            case 0:
                Uri uri = (Uri) obj;
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // A cancelled photo pick clears the activity's exportPending and gifPassthrough
                // flags; a picked photo leaves them as they are.
                if (uri != null) {
                    this.activity.importPhoto(uri);
                    return;
                }
                this.activity.exportPending = false;
                this.activity.gifPassthrough = false;
                return;
            case 1:
                Uri uri2 = (Uri) obj;
                int i2 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                if (uri2 != null) {
                    // Picked audio is imported with a null title, whereas mode 5 passes the title
                    // it gets back.
                    this.activity.importAudio(uri2, null);
                    return;
                }
                return;
            case 2:
                Uri uri3 = (Uri) obj;
                int i3 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                if (uri3 != null) {
                    TimelineEditorActivity timelineEditorActivity = this.activity;
                    CaptionFactory trackOf = CaptionFactory.INSTANCE;
                    Object result;
                    // Reads the whole file as text; any failure becomes a failed result
                    try {
                        InputStream openInputStream = timelineEditorActivity.getContentResolver().openInputStream(uri3);
                        if (openInputStream != null) {
                            // Text is decoded as UTF-8. If reading throws, closeFinally closes the
                            // reader with that error before it is rethrown and caught below.
                            BufferedReader reader = new BufferedReader(new InputStreamReader(openInputStream, Charsets2.utf8), 8192);
                            try {
                                result = IoUtils.readText(reader);
                            } catch (Throwable readError) {
                                CloseUtils.closeFinally(reader, readError);
                                throw readError;
                            }
                            reader.close();
                        } else {
                            // A provider that opens no stream yields null, which is handled the
                            // same as a read failure.
                            result = null;
                        }
                    } catch (Throwable th) {
                        result = new Failure(th);
                    }
                    // A failed read also becomes null, so both cases end at the same toast.
                    if (result instanceof Failure) {
                        result = null;
                    }
                    String str = (String) result;
                    if (str == null) {
                        Toast.makeText(timelineEditorActivity, "Couldn't read that file", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    List<Subtitle> parseSubtitles = new ArrayList<>();
                    // Dropping carriage returns lets CRLF files split on the same blank-line
                    // pattern as LF files.
                    String normalized = str.replace("\r", "");
                    // Cues are separated by blank lines
                    Pattern pattern = Pattern.compile("\n\\s*\n");
                    pattern.getClass();
                    Matcher matcher = pattern.matcher(normalized);
                    List<String> blocks;
                    // With no separator, the whole text is one block.
                    if (!matcher.find()) {
                        blocks = ListFactory.listOf(normalized.toString());
                    } else {
                        ArrayList<String> parts = new ArrayList<>(10);
                        int start = 0;
                        do {
                            // Each separator ends a block and the next block starts after it. A
                            // line of only spaces also counts as blank, so "1\n00:00:01,000 -->
                            // 00:00:02,000\nHi\n \n2..." splits into the first cue and the text
                            // starting at "2".
                            parts.add(normalized.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());
                        // The tail after the last separator is kept even when empty; empty blocks
                        // are skipped below.
                        parts.add(normalized.subSequence(start, normalized.length()).toString());
                        blocks = parts;
                    }
                    for (String block : blocks) {
                        // Each block is trimmed and split into lines, and the blank lines are
                        // dropped.
                        Iterable lines = (Iterable) java.util.Arrays.asList(Strings.trim(block).toString().split("\n"));
                        ArrayList<String> nonBlank = new ArrayList<>();
                        for (Object line : lines) {
                            if (!Strings.isBlank((String) line)) {
                                nonBlank.add((String) line);
                            }
                        }
                        if (nonBlank.isEmpty()) {
                            continue;
                        }
                        // The timing line holds the start and end timecodes; the cue text follows it
                        int timingIndex = -1;
                        for (int k = 0; k < nonBlank.size(); k++) {
                            if (Strings.contains(nonBlank.get(k), "-->", false)) {
                                timingIndex = k;
                                break;
                            }
                        }
                        // A block without an arrow line, such as a WEBVTT header, is skipped.
                        if (timingIndex < 0) {
                            continue;
                        }
                        List matches = TimecodeParser.findAll(nonBlank.get(timingIndex));
                        // The arrow line must hold at least two timecodes: the first is the start,
                        // the second is the end, and any more are ignored.
                        if (matches.size() < 2) {
                            continue;
                        }
                        // Only lines after the arrow line form the cue text, so a leading cue
                        // number is dropped. For ["1", "00:00:01,000 --> 00:00:02,500", "Hi",
                        // "there"], timingIndex is 1 and the text is "Hi" and "there" joined by a
                        // newline, each passed through CueLineTransform.
                        String text = Strings.trim(ListUtils.joinToString((Iterable) ListUtils.drop(nonBlank, timingIndex + 1), "\n", null, null, new CueLineTransform(0), 30)).toString();
                        // A timing line with nothing after it adds no cue.
                        if (text.length() == 0) {
                            continue;
                        }
                        long startUs = TimecodeParser.parseTimecode((RegexMatch) matches.get(0));
                        long endUs = TimecodeParser.parseTimecode((RegexMatch) matches.get(1));
                        parseSubtitles.add(new Subtitle(startUs, endUs, text));
                    }
                    // If no cue parsed, a toast is shown and the project is left untouched.
                    if (parseSubtitles.isEmpty()) {
                        Toast.makeText(timelineEditorActivity, "No subtitles found in that file (SRT or VTT)", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Project project = timelineEditorActivity.project;
                    if (project != null) {
                        Track trackOf2 = CaptionFactory.trackOf(project);
                        // Imported captions take the style of the first clip on the existing
                        // caption track. When there is no such track or its clip list is null,
                        // styleFor gets null.
                        CaptionStyle styleFor = CaptionFactory.styleFor(trackOf2 != null && trackOf2.clips != null ? (Clip) ListUtils.first((List<? extends Object>) trackOf2.clips) : null);
                        EditHistory editHistory = timelineEditorActivity.history;
                        if (editHistory != null) {
                            Project project2 = timelineEditorActivity.project;
                            if (project2 != null) {
                                CaptionWriter captionWriter = new CaptionWriter(timelineEditorActivity, parseSubtitles, styleFor, 0);
                                // The before snapshot must be taken ahead of the write call and
                                // the after snapshot just behind it, so the pair records the whole
                                // import as one "Import subtitles" history entry.
                                String snapshot = ProjectJson.projectToJson(project2).toString();
                                snapshot.getClass();
                                captionWriter.write();
                                editHistory.record(new HistoryEntry("Import subtitles", snapshot, ProjectJson.projectToJson(project2).toString()));
                                timelineEditorActivity.pausePreviews();
                                Toast.makeText(timelineEditorActivity, parseSubtitles.size() + " subtitles imported", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("project");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("history");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("project");
                    throw null;
                }
                return;
            case 3:
                Uri uri4 = (Uri) obj;
                int i4 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                if (uri4 != null) {
                    TimelineEditorActivity timelineEditorActivity2 = this.activity;
                    // Playback is paused before the picked Uri is handed to the background task.
                    timelineEditorActivity2.pausePlayback();
                    new Thread(new BackgroundTask6(timelineEditorActivity2, uri4, null, 19)).start();
                    return;
                }
                return;
            case 4:
                TimelineEditorActivity editor = this.activity;
                ActivityResult activityResult = (ActivityResult) obj;
                int i5 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                activityResult.getClass();
                // Only RESULT_OK (-1) is handled; a cancelled camera screen changes nothing.
                if (activityResult.getResultCode() != -1) {
                    return;
                }
                Intent intent = activityResult.getData();
                if (intent != null) {
                    // The result carries recorded file paths in "files", a look id in "look"
                    // (default "none"), a speed in "speed" (default 1.0) and an optional photo
                    // path in "photo".
                    String[] stringArrayExtra = intent.getStringArrayExtra("files");
                    List asList = stringArrayExtra != null ? ArrayUtils.asList(stringArrayExtra) : EmptyList.INSTANCE;
                    String stringExtra = intent.getStringExtra("look");
                    if (stringExtra == null) {
                        stringExtra = "none";
                    }
                    float floatExtra = intent.getFloatExtra("speed", 1.0f);
                    String stringExtra2 = intent.getStringExtra("photo");
                    // With no files and no photo, there is nothing to add.
                    if ((!asList.isEmpty()) || stringExtra2 != null) {
                        TimelineView timelineView = editor.timeline;
                        if (timelineView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("timeline");
                            throw null;
                        }
                        long playheadUs = timelineView.getPlayheadUs();
                        String str2 = null;
                        Track timelineRow = null;
                        Track timelineRow2 = null;
                        int i6 = 0;
                        for (String str3 : (List<String>) asList) {
                            File file = new File(str3);
                            Uri fromFile = Uri.fromFile(file);
                            fromFile.getClass();
                            CompoundSettings readVideoMetadata = editor.readVideoMetadata(fromFile);
                            long j = readVideoMetadata.durationUs;
                            Long valueOf = Long.valueOf(j);
                            // A file whose metadata gives no positive duration is skipped and
                            // takes no camera number, so if the second of three files is skipped,
                            // the third is still labelled "Camera 2".
                            if (j <= 0) {
                                valueOf = null;
                            }
                            if (valueOf != null) {
                                long longValue = valueOf.longValue();
                                i6++;
                                String prefixedInt = StringHelpers.concatIntString("Camera ", i6);
                                String randomId = HashUtils.randomId(8, "c_");
                                String sourceUri = fromFile.toString();
                                sourceUri.getClass();
                                // The clip uses its whole source, from 0 to the duration, and on
                                // the timeline spans the playhead to the playhead plus the
                                // duration.
                                Clip clip = new Clip(randomId, ElementType.VIDEO, new SourceRef(sourceUri, MediaKind2.VIDEO, readVideoMetadata.width, readVideoMetadata.height, longValue, prefixedInt, 32), 0L, longValue, playheadUs, playheadUs + longValue, 0.0f, false, null, 0.0f, null, null, 67108736);
                                // A look other than "none" is attached as a "filter.look" effect
                                // at intensity 1.0, with the look id as its parameter.
                                if (!stringExtra.equals("none")) {
                                    clip.effects.add(new Effect(HashUtils.randomId(8, "e_"), "filter.look", MapFactory.linkedMapOf(new Pair2("intensity", Float.valueOf(1.0f))), MapFactory.linkedMapOf(new Pair2("lookId", stringExtra)), false, 0, null, null, 464));
                                }
                                // Each clip goes on a row with room for its span, a new row when
                                // none has. The audio row is touched only when the clip has sound.
                                timelineRow2 = editor.findOrCreateVisualTrack(clip);
                                ArrayList arrayList = new ArrayList();
                                String visualTrackId = timelineRow2.id;
                                arrayList.add(new HistoryEntry("Camera clip", visualTrackId, clip));
                                Clip createAudioClipFromVideo = TimelineEditorActivity.createAudioClipFromVideo(clip, readVideoMetadata.hasAudio);
                                if (createAudioClipFromVideo != null) {
                                    timelineRow = editor.getOrCreateAudioTrack(createAudioClipFromVideo);
                                    String audioTrackId = timelineRow.id;
                                    arrayList.add(new HistoryEntry("Camera sound", audioTrackId, createAudioClipFromVideo));
                                }
                                EditHistory editHistory2 = editor.history;
                                if (editHistory2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("history");
                                    throw null;
                                }
                                // The video insert and its audio insert commit as one undoable
                                // step. A single entry is committed as is, while two are wrapped
                                // in an EditOperation labelled "Camera clip".
                                editHistory2.commit((ObserverRegistry) (arrayList.size() == 1 ? arrayList.get(0) : new EditOperation(1, arrayList, "Camera clip")));
                                // A speed other than 1.0 becomes a second history step, recorded
                                // as project JSON before and after applySpeed, so undoing it
                                // reverts only the speed and leaves the insert.
                                if (floatExtra != 1.0f) {
                                    EditHistory editHistory3 = editor.history;
                                    if (editHistory3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("history");
                                        throw null;
                                    }
                                    Project project5 = editor.project;
                                    if (project5 != null) {
                                        String hashOf = ProjectJson.projectToJson(project5).toString();
                                        Project project6 = editor.project;
                                        if (project6 != null) {
                                            SettingsKey.applySpeed(project6, clip, floatExtra, false);
                                            editHistory3.record(new HistoryEntry("Camera speed", hashOf, ProjectJson.projectToJson(project5).toString()));
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("project");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("project");
                                        throw null;
                                    }
                                }
                                // The next clip starts where this one ends, read after any speed
                                // change. For example, a playhead of 2,000,000 with durations
                                // 3,000,000 and 1,000,000 at speed 1 gives spans of 2,000,000 to
                                // 5,000,000 and 5,000,000 to 6,000,000.
                                playheadUs = clip.endUs;
                                // The first added clip's id is kept so that clip is selected
                                // afterwards.
                                if (str2 == null) {
                                    str2 = randomId;
                                }
                            }
                        }
                        // The photo is added after all the clips.
                        if (stringExtra2 != null) {
                            File file2 = new File(stringExtra2);
                            Uri fromFile2 = Uri.fromFile(file2);
                            fromFile2.getClass();
                            editor.addPhotoClip(fromFile2, "Camera photo");
                        }
                        editor.attachPreview();
                        if (str2 != null) {
                            TimelineView timelineView2 = editor.timeline;
                            if (timelineView2 != null) {
                                timelineView2.setSelectedClipId(str2);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("timeline");
                                throw null;
                            }
                        }
                        editor.pausePreviews();
                        String str4 = "Photo added";
                        // Two clips with a look whose FilterRegistry label is X, at speed 1.5,
                        // read "2 camera clips added with the X look at 1.5×". A look id not found
                        // in the registry shows as None, and with no clip added the message stays
                        // "Photo added".
                        if (i6 > 0) {
                            String str5 = i6 == 1 ? "" : "s";
                            String stringPlus;
                            if (!stringExtra.equals("none")) {
                                FilterPreset lookInfo;
                                String label;
                                if (!stringExtra.equals("none") && (lookInfo = FilterRegistry.findFilter(stringExtra)) != null) {
                                    label = lookInfo.label;
                                } else {
                                    label = "None";
                                }
                                stringPlus = HashUtils.concat(" with the ", label, " look");
                            } else {
                                stringPlus = "";
                            }
                            str4 = i6 + " camera clip" + str5 + " added" + stringPlus + (floatExtra != 1.0f ? " at " + floatExtra + "×" : "");
                        }
                        Toast.makeText(editor, str4, Toast.LENGTH_LONG).show();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                TimelineEditorActivity editor2 = this.activity;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i7 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                activityResult2.getClass();
                Intent intent2 = activityResult2.getData();
                Uri uri5 = intent2 != null ? (Uri) intent2.getParcelableExtra("result_uri") : null;
                // Audio is imported only on RESULT_OK with a "result_uri" Parcelable extra; the
                // optional "title" extra is passed along as its title.
                if (activityResult2.getResultCode() == -1 && uri5 != null) {
                    String stringExtra3 = intent2 != null ? intent2.getStringExtra("title") : null;
                    editor2.importAudio(uri5, stringExtra3);
                    return;
                }
                return;
            case 6:
                TimelineEditorActivity editor3 = this.activity;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Uri uri6 = editor3.pendingCameraUri;
                // The capture target is pendingCameraUri, and it is imported only when that Uri is
                // set and the callback reports true.
                if (uri6 != null) {
                    if (booleanValue) {
                        editor3.importPhoto(uri6);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                TimelineEditorActivity editor4 = this.activity;
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                Uri uri7 = editor4.pendingCameraUri;
                if (uri7 != null) {
                    // Same as the photo capture, but as video, with null as the second argument.
                    if (booleanValue2) {
                        editor4.importVideo(uri7, null);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                TimelineEditorActivity editor5 = this.activity;
                // A granted permission launches the camera with the activity's isTrimming flag; a
                // refusal only shows a toast.
                if (((Boolean) obj).booleanValue()) {
                    editor5.launchCamera(editor5.isTrimming);
                    return;
                }
                int i8 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                Toast.makeText(editor5, "Camera permission is needed for that.", Toast.LENGTH_SHORT).show();
                return;
            case 10:
                TimelineEditorActivity editor6 = this.activity;
                Uri uri8 = (Uri) obj;
                int i9 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // A picked video is imported; a cancelled pick does nothing.
                if (uri8 != null) {
                    editor6.importVideo(uri8, null);
                    return;
                }
                return;
            case 11:
                TimelineEditorActivity editor7 = this.activity;
                ActivityResult activityResult3 = (ActivityResult) obj;
                int i10 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                activityResult3.getClass();
                String stringExtra4 = activityResult3.getData() != null ? activityResult3.getData().getStringExtra("nle_draft_id") : null;
                // A returned "nle_draft_id" that differs from the open project's id saves the
                // current draft and puts the new id into this activity's intent as "draft_id". The
                // activity is then recreated so the editor reloads on that draft, while a matching
                // id does nothing.
                if (activityResult3.getResultCode() == -1 && stringExtra4 != null) {
                    Project project8 = editor7.project;
                    if (project8 != null) {
                        if (!stringExtra4.equals(project8.id)) {
                            editor7.saveDraft(true);
                            editor7.getIntent().putExtra("draft_id", stringExtra4);
                            editor7.recreate();
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("project");
                    throw null;
                }
                // A project the drafts page opens (a new one, or a draft by "draft_id") comes back as
                // the editor intent: the current draft is saved and the editor recreated with it.
                if (activityResult3.getResultCode() == -1 && activityResult3.getData() != null && activityResult3.getData().getComponent() != null) {
                    editor7.saveDraft(true);
                    editor7.setIntent(activityResult3.getData());
                    editor7.recreate();
                }
                return;
            default:
                TimelineEditorActivity editor8 = this.activity;
                Uri uri9 = (Uri) obj;
                File file3 = editor8.outputFile;
                // The pending output file is taken and cleared first, so it is used at most once
                // even when the pick is cancelled; the work itself runs on a new thread.
                editor8.outputFile = null;
                if (uri9 != null && file3 != null) {
                    new Thread(new BackgroundTask6(editor8, uri9, file3, 18)).start();
                    return;
                }
                return;
        }
    }
}
