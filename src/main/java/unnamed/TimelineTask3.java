/*
 * Runs one job per call as a no-argument action. The loosely typed context, payload and callback
 * fields are cast according to state. The two network jobs pass timeUs to Registry.concat to build
 * the request path, POST a JSON body through LiveCallApi.request, and turn the reply into either
 * an error message or an Outcome for the listener. The editor job edits activity.project in place,
 * in a fixed order of split, ripple and insert, and then calls onProjectChanged. Any throwable,
 * checked ones included, leaves invoke unwrapped.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/**
 * One of three jobs chosen by {@link #state}: posts a live comment, sends a live gift,
 * or shifts later clips and inserts a clip into the timeline.
 */
public final class TimelineTask3 implements Action2 {
    public final int state;
    public final Object context;
    public final Object payload;
    public final Object callback;
    public final long timeUs;

    @Override
    public final Object invoke() {
        try {
            return switch (state) {
                case 0 -> {
                    String text = (String) context;
                    Long replyTo = (Long) payload;
                    TextForwarder listener = (TextForwarder) callback;
                    ExecutorService executor = LiveCallApi.EXECUTOR;
                    // A null replyTo is sent as JSON null, so the key is still present in the
                    // body.
                    JSONObject body = new JSONObject().put("text", text).put("replyTo", (replyTo != null ? replyTo : JSONObject.NULL));
                    JSONObject j = LiveCallApi.request(Registry.concat(timeUs, "/meetup/live/", "/comment"), "POST", body);
                    String err;
                    // err stays null on success. It falls back to the generic text when there is
                    // no reply or the error field is blank or the literal string "null".
                    if (j != null && j.optBoolean("ok")) {
                        err = null;
                    } else if (j != null) {
                        err = j.optString("error");
                        if (err == null || Strings.isBlank(err) || err.equals("null")) {
                            err = "Couldn't send that.";
                        }
                    } else {
                        err = "Couldn't send that.";
                    }
                    // deliver receives null for success and a message for failure.
                    LiveCallApi.deliver(listener, err);
                    yield KotlinUnit.INSTANCE;
                }
                case 1 -> {
                    String giftId = (String) context;
                    String key = (String) payload;
                    EditorLambda listener = (EditorLambda) callback;
                    ExecutorService executor = LiveCallApi.EXECUTOR;
                    // Each call sends exactly one gift, and key is passed through unchanged in the
                    // body.
                    JSONObject body = new JSONObject().put("giftId", giftId).put("qty", 1).put("key", key);
                    JSONObject j = LiveCallApi.request(Registry.concat(timeUs, "/meetup/live/", "/gift"), "POST", body);
                    if (j != null && j.optBoolean("ok")) {
                        // combo defaults to 1 when the reply lacks it, and balance falls back to
                        // optInt's 0.
                        Outcome outcome = new Outcome(new GiftResponse(j.optInt("balance"), j.optInt("combo", 1)));
                        // The listener runs via LiveCallApi.main.post rather than on the thread
                        // running invoke.
                        LiveCallApi.main.post(() -> listener.invoke(outcome));
                    } else {
                        String msg = j != null ? j.optString("error") : null;
                        if (msg == null || Strings.isBlank(msg) || msg.equals("null")) {
                            msg = "Couldn't send that gift.";
                        }
                        // A missing, blank or literal "null" code becomes null rather than a
                        // string.
                        String code = j == null ? null : j.optString("code");
                        if (code == null || Strings.isBlank(code) || code.equals("null")) {
                            code = null;
                        }
                        // bal is null unless the reply has a non-null balance, so a missing
                        // balance stays distinct from a balance of 0.
                        Integer bal = j == null ? null : (j.has("balance") && !j.isNull("balance")) ? Integer.valueOf(j.optInt("balance")) : null;
                        Outcome outcome = new Outcome(new Failure(new CodedException(msg, code, bal)));
                        LiveCallApi.main.post(() -> listener.invoke(outcome));
                    }
                    yield KotlinUnit.INSTANCE;
                }
                default -> {
                    TimelineEditorActivity activity = (TimelineEditorActivity) context;
                    Clip clip = (Clip) payload;
                    Clip insertedClip = (Clip) callback;
                    Project project = activity.project;
                    if (project == null) {
                        Intrinsics.throwUninitialized("project");
                        throw null;
                    }
                    // When the clip has a counterpart, both are cut at the same atUs. The
                    // counterpart's linked id then points at the clip's resolved id.
                    Clip counterpart = SettingsKey.findCounterpart(project, clip);
                    String clipId = clip.id;
                    // atUs serves both as the split point and as the ripple threshold below.
                    long atUs = this.timeUs;
                    if (counterpart != null) {
                        String counterpartId = counterpart.id;
                        clipId.getClass();
                        counterpartId.getClass();
                        // Each trimmer exposes resultId after apply, and the clip's trimmer is
                        // applied before the counterpart's.
                        ClipTrimmer trimmer = new ClipTrimmer(atUs, clipId);
                        ClipTrimmer counterpartTrimmer = new ClipTrimmer(atUs, counterpartId);
                        Project trimProject = activity.project;
                        if (trimProject == null) {
                            Intrinsics.throwUninitialized("project");
                            throw null;
                        }
                        trimmer.apply(trimProject);
                        counterpartTrimmer.apply(trimProject);
                        String resolvedId = trimmer.resultId;
                        String counterpartResolvedId = counterpartTrimmer.resultId;
                        // The counterpart is relinked only when both cuts produced ids and the
                        // counterpart's piece is found in the project.
                        if (resolvedId != null && counterpartResolvedId != null) {
                            LocatedClip location = SettingsKey.findLocation(trimProject, counterpartResolvedId);
                            if (location != null) {
                                Clip locatedClip = location.clip;
                                if (locatedClip != null) {
                                    AudioSettings relink = locatedClip.audio;
                                    String previousPath = relink.linkedId;
                                    relink.linkedId = resolvedId;
                                }
                            }
                        }
                    } else {
                        ClipTrimmer trimmer = new ClipTrimmer(atUs, clipId);
                        Project trimProject = activity.project;
                        if (trimProject == null) {
                            Intrinsics.throwUninitialized("project");
                            throw null;
                        }
                        trimmer.apply(trimProject);
                    }
                    // Clips starting at or after the insert point move 3 seconds later
                    long shiftUs = 3000000L;
                    Project rippleProject = activity.project;
                    if (rippleProject == null) {
                        Intrinsics.throwUninitialized("project");
                        throw null;
                    }
                    Iterator tracks = rippleProject.tracks.iterator();
                    while (tracks.hasNext()) {
                        for (Clip other : ((Track) tracks.next()).clips) {
                            long start = other.startUs;
                            // With atUs = 5,000,000, a clip spanning 5,000,000 to 7,000,000 moves
                            // to 8,000,000 to 10,000,000. A clip starting at 4,999,999 stays put,
                            // even if it spans atUs.
                            if (start >= atUs) {
                                other.startUs = start + shiftUs;
                                other.endUs += shiftUs;
                            }
                        }
                    }
                    Project targetProject = activity.project;
                    if (targetProject == null) {
                        Intrinsics.throwUninitialized("project");
                        throw null;
                    }
                    // The new clip goes into the track that holds clipId after the split, or into
                    // findOrCreateVideoTrack's track if that id is no longer found.
                    LocatedClip location = SettingsKey.findLocation(targetProject, clipId);
                    List<Clip> list = (location != null ? location.track : activity.findOrCreateVideoTrack()).clips;
                    Iterator<Clip> it = list.iterator();
                    int index = 0;
                    // The scan finds the first clip starting at or after atUs plus the shift, and
                    // -1 means none. For clips starting at 0, 2,000,000 and 8,000,000 with atUs =
                    // 5,000,000, it stops at index 2, so insertedClip lands just before the
                    // shifted clip.
                    while (true) {
                        if (it.hasNext()) {
                            if (it.next().startUs >= atUs + shiftUs) break;
                            index++;
                        } else {
                            index = -1;
                            break;
                        }
                    }
                    if (index < 0) {
                        index = list.size();
                    }
                    // Placement is by list position only; insertedClip's own times are not changed
                    // here.
                    list.add(index, insertedClip);
                    Project changedProject = activity.project;
                    if (changedProject != null) {
                        // Runs only after every mutation above has been applied to the project.
                        activity.onProjectChanged();
                        yield KotlinUnit.INSTANCE;
                    }
                    Intrinsics.throwUninitialized("project");
                    throw null;
                }
            };
        } catch (Throwable t) {
            // The original throwable is rethrown as is, so a JSONException escapes invoke without
            // being wrapped.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Constructor for the network jobs, with state supplied by the caller. The editor constructor
     * fixes state at 2, which falls into the default branch.
     */
    public TimelineTask3(long j, String str, Object payload, ResultCallback9 callback, int i) {
        this.state = i;
        this.timeUs = j;
        this.context = str;
        this.payload = payload;
        this.callback = callback;
    }

    public TimelineTask3(TimelineEditorActivity timelineEditorActivity, Clip clip, long j, Clip clip2) {
        this.state = 2;
        this.context = timelineEditorActivity;
        this.payload = clip;
        this.timeUs = j;
        this.callback = clip2;
    }

    /**
     * The unchecked generic cast lets a checked throwable be thrown without a throws clause. The
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
