package unnamed;

import android.content.Context;
import java.util.HashMap;

/**
 * The camera component's store: the app context, the shared camera parts, the camera pipe, the
 * backend settings and the lens and sensor configuration it serves. Made with (kind, flag) it is
 * instead the builder of a transport event (EventInternal).
 */
public final class AudioEffectStore {
    public final Context context;
    public final AppContainer container;
    public final PipeHandle pipe;
    public final TripleHolder settings;
    public final LensConfig lensConfig;
    public final SensorConfig sensorConfig;
    /** The capture request being processed (a ProcessingRequest); null when none is. */
    public Object request;
    /** Picker sheet role: the count label, the done button and the list of choices. */
    public Object selectedCountView;
    public Object doneButton;
    public Object recyclerView;
    /** Channel role: the buffer queued elements wait in (a Buffer2). */
    public Object queue;

    /** Event builder role. */
    public final int kind;
    public String transportName;
    public Integer code;
    public EncodedPayload encodedPayload;
    public long eventMillis;
    public long uptimeMillis;
    public HashMap autoMetadata;
    /**
     * Media-period-queue role: the queue (states, an ImmutableList2), the playing entry
     * (current), the reading entry (playerState), the entry the player is in (effect), the
     * period used to look it up and the timeline last applied.
     */
    public Object states;
    public Object current;
    public Object playerState;
    public Object effect;
    public Object period;
    public Object timeline;

    /** The queue entry the player is in now: the playing one, or null with an empty queue. */
    public static Object create(PlayerControl player, ImmutableList2 queue, PlayerState playing, Period period) {
        if (queue == null || queue.isEmpty()) {
            return null;
        }
        return playing;
    }

    /** Applies the player's current timeline to the queue. */
    public void setState(Object timeline) {
        this.timeline = timeline;
    }

    public AudioEffectStore(Context context, AppContainer container, PipeHandle pipe, TripleHolder settings,
            LensConfig lensConfig, SensorConfig sensorConfig) {
        this.context = context;
        this.container = container;
        this.pipe = pipe;
        this.settings = settings;
        this.lensConfig = lensConfig;
        this.sensorConfig = sensorConfig;
        this.kind = 0;
    }

    /** Messaging role: the link to Play services (a ServiceClient) push-messaging calls go through. */
    public Object serviceClient;

    /** Messaging role (kind 3): the Play services calls of push messaging, through serviceClient. */
    public AudioEffectStore(Object serviceClient) {
        this(3, false);
        this.serviceClient = serviceClient;
    }

    /** A transport event builder (kind 2); flag is not used by it. */
    public AudioEffectStore(int kind, boolean flag) {
        this.context = null;
        this.container = null;
        this.pipe = null;
        this.settings = null;
        this.lensConfig = null;
        this.sensorConfig = null;
        this.kind = kind;
    }

    /** The event; transportName and encodedPayload must be set. */
    public EventInternal build() {
        if (transportName == null) {
            throw new IllegalStateException("Missing required properties: transportName");
        }
        if (encodedPayload == null) {
            throw new IllegalStateException("Missing required properties: encodedPayload");
        }
        return new EventInternal(transportName, code, encodedPayload, eventMillis, uptimeMillis,
                autoMetadata != null ? autoMetadata : new HashMap());
    }
}
