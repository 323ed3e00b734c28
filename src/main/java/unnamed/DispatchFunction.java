/*
 * Packs many small one-argument functions into one class, and the constructor's id chooses which
 * branch invoke runs. Most branches null-check the argument with getClass and then map it:
 * keyframe-track predicates and labels, string formatting, camera session cleanup, and handlers
 * that advance the static PhoneCall state once an outgoing or answered call is set up. Branches
 * that only observe their input return KotlinUnit.INSTANCE. Ids without their own case, meaning 29
 * and above or negative, fall through to the default file filter, so each id must match the place
 * where the instance is passed.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import com.dranotix.meetup.R;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

public final class DispatchFunction implements ResultCallback9 {
    /**
     * Fixed at construction and read on every invoke call, so one instance always runs the same
     * branch.
     */
    public final int id;

    // Used as the camera session configuration failure callback.
    public DispatchFunction(Object owner) {
        this.id = 5;
    }

    public DispatchFunction(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object it) {
        int i = this.id;
        boolean z = true;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        switch (i) {
            case 0:
                KeyframeTrack track = (KeyframeTrack) it;
                track.getClass();
                // True when the track has no keyframes.
                return Boolean.valueOf(track.keys.isEmpty());
            case 1:
                Project row = (Project) it;
                row.getClass();
                Iterable tracks = (Iterable) row.tracks;
                tracks.getClass();
                // Wraps the project's tracks in an IterableAdapter built with argument 0.
                return new IterableAdapter(0, tracks);
            case 2:
                Boolean bool = (Boolean) it;
                bool.getClass();
                return kotlinUnit;
            case 3:
                Outcome result2 = (Outcome) it;
                // Applies an outgoing call's setup result only while the state is still OUTGOING.
                // A result that arrives after the call has moved on is dropped.
                if (PhoneCall.state == CallState.OUTGOING) {
                    Object obj = result2.value;
                    if (!(obj instanceof Failure)) {
                        CallSetup info = (CallSetup) obj;
                        PhoneCall.currentCall = info.call;
                        PhoneCall.currentCaller = info.call.callerInfo;
                        // Removing before posting leaves exactly one ring timeout pending, due
                        // 4000 ms from now.
                        PhoneCall.mainHandler.removeCallbacks(PhoneCall.ringTimeoutTask);
                        PhoneCall.mainHandler.postDelayed(PhoneCall.ringTimeoutTask, 4000L);
                        PhoneCall.enableCallAudio();
                        PhoneCall.playSound(R.raw.ringback, true, false);
                        PhoneCall.pendingSource = info.source;
                        PhoneCall.notifyListeners();
                    }
                    // A Failure ends the call with its exception message, or with "Call failed"
                    // when the message is null.
                    Throwable th = Result.exceptionOrNull(obj);
                    if (th != null) {
                        String str = th.getMessage();
                        PhoneCall.endCall(str == null ? "Call failed" : str, false, false);
                    }
                }
                return kotlinUnit;
            case 4:
                Outcome result3 = (Outcome) it;
                // Answering follows the same pattern: it acts only while the state is CONNECTING,
                // and success makes the call ACTIVE.
                if (PhoneCall.state == CallState.CONNECTING) {
                    Object obj2 = result3.value;
                    if (!(obj2 instanceof Failure)) {
                        CallSetup info2 = (CallSetup) obj2;
                        PhoneCall.currentCall = info2.call;
                        PhoneCall.enableCallAudio();
                        PhoneCall.pendingSource = info2.source;
                        PhoneCall.play(info2.stream);
                        PhoneCall.state = CallState.ACTIVE;
                        // elapsedRealtime is monotonic and counts deep sleep, so later durations
                        // measured from it are not affected by wall-clock changes.
                        PhoneCall.connectTime = SystemClock.elapsedRealtime();
                        PhoneCall.updateAudioRoute();
                        PhoneCall.notifyListeners();
                    }
                    Throwable th2 = Result.exceptionOrNull(obj2);
                    if (th2 != null) {
                        String str2 = th2.getMessage();
                        PhoneCall.endCall(str2 == null ? "Couldn't answer" : str2, false, false);
                    }
                }
                return kotlinUnit;
            case 5:
                CameraCaptureSession session = (CameraCaptureSession) it;
                session.getClass();
                // Closes the session whose configuration failed, then logs the error.
                session.close();
                Log.e("Camera2ApiManager", "Configuration failed");
                return kotlinUnit;
            case 6:
                FrameSource it2 = (FrameSource) it;
                it2.getClass();
                return Boolean.TRUE;
            case 7:
                String str3 = (String) it;
                str3.getClass();
                // Locale.ROOT keeps the result independent of the device language; for example,
                // "TITLE" gives "title" even under a Turkish locale.
                String lowerCase = str3.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                return lowerCase;
            case 8:
                ChatMessage message = (ChatMessage) it;
                message.getClass();
                return MessageBubbleBinder.hasVisibleText(message);
            case 9:
                CoroutineDelegate coroutine = (CoroutineDelegate) it;
                coroutine.getClass();
                return kotlinUnit;
            case 10:
                KeyframeTrack track2 = (KeyframeTrack) it;
                track2.getClass();
                String str4 = track2.property;
                // Keeps the text after the last dot, or the whole name when there is none;
                // "transform.cx" gives "cx".
                return Strings.substringAfterLast(str4, '.', str4);
            case 11:
                RampPoint point = (RampPoint) it;
                point.getClass();
                return point.x + "," + point.y;
            case 12:
                Map.Entry entry = (Map.Entry) it;
                entry.getClass();
                return entry.getKey() + "=" + entry.getValue();
            case 13:
                Pair2 pair = (Pair2) it;
                pair.getClass();
                // Each number is truncated toward zero after the float conversion, so (16.0, 9.7)
                // gives "16:9" and (-1.5, 2) gives "-1:2".
                return ((int) ((Number) pair.first).floatValue()) + ":" + ((int) ((Number) pair.second).floatValue());
            case 14:
                ((Uri) it).getClass();
                return kotlinUnit;
            case 15:
                Boolean bool2 = (Boolean) it;
                bool2.getClass();
                return kotlinUnit;
            case 16:
                CoroutineContext.Element it3 = (CoroutineContext.Element) it;
                if (!(it3 instanceof AbstractBaseConstants)) {
                    // Returns null for any other context element.
                    return null;
                }
                AbstractBaseConstants abstractBaseConstants = (AbstractBaseConstants) it3;
                return abstractBaseConstants;
            case 17:
                Throwable th3 = (Throwable) it;
                return kotlinUnit;
            case 18:
                String joined;
                // Arrays are rendered as bracketed, comma-separated text, and each element goes to
                // TextAppender.appendElement with a fresh id-18 formatter. An empty array gives
                // "[]". Anything that is not an array goes through String.valueOf, so null gives
                // "null".
                if (it instanceof Object[]) {
                    Object[] items = (Object[]) it;
                    DispatchFunction elementFormatter = new DispatchFunction(18);
                    StringBuilder builder = new StringBuilder();
                    builder.append("[");
                    int count = 0;
                    for (Object item : items) {
                        if (++count > 1) {
                            builder.append(", ");
                        }
                        TextAppender.appendElement(builder, item, elementFormatter);
                    }
                    builder.append("]");
                    joined = builder.toString();
                } else {
                    joined = String.valueOf(it);
                }
                return joined;
            case 19:
                String str5 = (String) it;
                str5.getClass();
                return str5;
            case 20:
                String str6 = (String) it;
                str6.getClass();
                // Prefixes a bullet and two spaces; id 21 does the same.
                return "\u2022  ".concat(str6);
            case 21:
                String str7 = (String) it;
                str7.getClass();
                return "\u2022  ".concat(str7);
            case 22:
                TimedWord word = (TimedWord) it;
                word.getClass();
                return word.text;
            case 23:
                KeyframeTrack track6 = (KeyframeTrack) it;
                track6.getClass();
                // True only for the transform.cx and transform.cy tracks; id 24 gives the same
                // answer.
                if (!Intrinsics.areEqual(track6.property, "transform.cx") && !Intrinsics.areEqual(track6.property, "transform.cy")) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 24:
                KeyframeTrack track3 = (KeyframeTrack) it;
                track3.getClass();
                if (!Intrinsics.areEqual(track3.property, "transform.cx") && !Intrinsics.areEqual(track3.property, "transform.cy")) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 25:
                // Gives two lowercase hex digits per byte. Formatter treats a negative Byte as
                // unsigned, so 10 gives "0a" and -1 gives "ff".
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) it}, 1));
            case 26:
                KeyframeTrack track4 = (KeyframeTrack) it;
                track4.getClass();
                if (!Intrinsics.areEqual(track4.property, "audio.volume") && !Intrinsics.areEqual(track4.property, "audio.pan")) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 27:
                KeyframeTrack track5 = (KeyframeTrack) it;
                track5.getClass();
                // Like id 26, but the track must also have no keyframes.
                if ((!Intrinsics.areEqual(track5.property, "audio.volume") && !Intrinsics.areEqual(track5.property, "audio.pan")) || !track5.keys.isEmpty()) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 28:
                Map.Entry entry2 = (Map.Entry) it;
                entry2.getClass();
                return entry2.getKey() + "=" + entry2.getValue();
            default:
                File file = (File) it;
                file.getClass();
                // True only for a regular file that is not catalog.json and whose parent directory
                // is not named thumbs. A file inside a thumbs folder gives false, and a file with
                // no parent passes the parent check.
                if (!file.isFile() || Intrinsics.areEqual(file.getName(), "catalog.json")) {
                    z = false;
                } else {
                    File parentFile = file.getParentFile();
                    if (Intrinsics.areEqual(parentFile == null ? null : parentFile.getName(), "thumbs")) {
                        z = false;
                    }
                }
                return Boolean.valueOf(z);
        }
    }
}
