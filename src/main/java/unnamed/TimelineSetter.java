/*
 * One callback type for many clip operations, chosen by kind: reading volume or pan, evaluating
 * the audio.volume keyframe track, writing single audio settings, or testing clip identity. Each
 * kind expects a specific boxed argument (Long, Float, Boolean or Clip), and a wrong type raises
 * ClassCastException. Setter kinds return KotlinUnit.INSTANCE, and several of them write the same
 * field, such as 7 and 13 for eqMid or 6 and 19 for eqLow.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class TimelineSetter implements ResultCallback9 {
    public final int kind;
    public final Clip clip;

    @Override
    public final Object invoke(Object obj) {
        Object next = null;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        Clip clip = this.clip;
        switch (kind) {
            case 0:
                // The Long argument is an offset from the clip start; it is added to startUs
                // before SubtitleBubbleRenderer evaluates the volume.
                return SubtitleBubbleRenderer.audioVolume(clip.startUs + ((Long) obj).longValue(), clip);
            case 1:
                // Same offset handling as kind 0, but for pan.
                return SubtitleBubbleRenderer.audioPan(clip.startUs + ((Long) obj).longValue(), clip);
            case 2:
                long time = ((Long) obj).longValue();
                int requestCode2 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // Maps a source time to timeline time as startUs + (time - sourceInUs) / speed,
                // truncated to long. For example, startUs 1,000,000, sourceInUs 500,000, time
                // 2,500,000 and speed 2 give 2,000,000.
                long timelineTime = clip.startUs + (long) ((time - clip.sourceInUs) / clip.speed);
                // The first track whose property is audio.volume is used. If none matches, valueAt
                // receives null together with the default 1.0f.
                for (Object candidate : clip.keyframes) {
                    if (Intrinsics.areEqual(((KeyframeTrack) candidate).property, "audio.volume")) {
                        next = candidate;
                        break;
                    }
                }
                // The result is limited to the range 0 to 2.
                return MathUtils2.clamp(KeyframeTrack.valueAt((KeyframeTrack) next, timelineTime, clip.startUs, 1.0f), 0.0f, 2.0f);
            case 3:
                int requestCode3 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // Converts seconds to microseconds: 1.5 becomes 1,500,000.
                clip.audio.fadeInUs = (long) (((Float) obj).floatValue() * 1000000.0f);
                return unit;
            case 4:
                int requestCode4 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // Same seconds-to-microseconds conversion, for the fade-out.
                clip.audio.fadeOutUs = (long) (((Float) obj).floatValue() * 1000000.0f);
                return unit;
            case 5:
                int requestCode5 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                clip.audio.volume = ((Float) obj).floatValue();
                return unit;
            case 6:
                int requestCode6 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                clip.audio.eqLow = ((Float) obj).floatValue();
                return unit;
            case 7:
                int requestCode7 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                clip.audio.eqMid = ((Float) obj).floatValue();
                return unit;
            case 8:
                int requestCode8 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                clip.audio.eqHigh = ((Float) obj).floatValue();
                return unit;
            case 9:
                int requestCode9 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                clip.audio.compression = ((Float) obj).floatValue();
                return unit;
            case 10:
                int requestCode10 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                clip.audio.limiter = ((Boolean) obj).booleanValue();
                return unit;
            case 11:
                int requestCode11 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                clip.audio.noiseReduction = ((Boolean) obj).booleanValue();
                return unit;
            case 12:
                int requestCode12 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                clip.audio.muted = ((Boolean) obj).booleanValue();
                return unit;
            case 13:
                int requestCode13 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                clip.audio.eqMid = ((Float) obj).floatValue();
                return unit;
            case 14:
                int requestCode14 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                clip.audio.eqHigh = ((Float) obj).floatValue();
                return unit;
            case 15:
                int requestCode15 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                clip.audio.noiseReduction = ((Boolean) obj).booleanValue();
                return unit;
            case 16:
                int requestCode16 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // Stores the inverse, so passing true unmutes the clip.
                clip.audio.muted = !((Boolean) obj).booleanValue();
                return unit;
            case 17:
                int requestCode17 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // Unlike kinds 3 and 4, this takes microseconds directly as a Long.
                clip.audio.fadeInUs = ((Long) obj).longValue();
                return unit;
            case 18:
                int requestCode18 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                clip.audio.fadeOutUs = ((Long) obj).longValue();
                return unit;
            case 19:
                int requestCode19 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                clip.audio.eqLow = ((Float) obj).floatValue();
                return unit;
            case 20:
                // Same computation as kind 2.
                long time2 = ((Long) obj).longValue();
                int requestCode20 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                long timelineTime2 = clip.startUs + (long) ((time2 - clip.sourceInUs) / clip.speed);
                for (Object candidate : clip.keyframes) {
                    if (Intrinsics.areEqual(((KeyframeTrack) candidate).property, "audio.volume")) {
                        next = candidate;
                        break;
                    }
                }
                return MathUtils2.clamp(KeyframeTrack.valueAt((KeyframeTrack) next, timelineTime2, clip.startUs, 1.0f), 0.0f, 2.0f);
            default:
                // Returns true when the given clip has the same id as this one; getClass first
                // throws NullPointerException on null.
                Clip other = (Clip) obj;
                other.getClass();
                return Boolean.valueOf(Intrinsics.areEqual(other.id, clip.id));
        }
    }

    public TimelineSetter(Clip clip, int kind) {
        this.kind=kind;
        this.clip=clip;
    }

}
