/*
 * Implements one base for several unrelated roles: each constructor stores a type code and one
 * data object, and each group of methods casts data, or this, to the kind that group expects.
 * Player methods cast this to ExoPlayerHandle and build on its getTimeline, getCurrentIndex and
 * checkThread, with timeline queries passing the TimelineWindow held in data to getWindow. Every
 * seek that moves ends in performSeek, which throws here, and the other role hooks throw, return
 * false or do nothing unless a subclass overrides them. Cache methods use the HashMap or
 * ConcurrentHashMap from the int constructor, the ASN.1 decoders check results against a Class
 * held in data, and containsAlias reads a TlsCipherSuiteSet. Methods that read data therefore need
 * an instance built with the constructor that put the matching kind there.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.media3.common.MediaItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

/**
 * A cast of data or this that does not match how the instance was built fails with
 * ClassCastException at the first call that needs it, not at construction.
 */
public abstract class AbstractPlayer implements PlayerControl, ValueCache, LogBackend {

    /**
     * Public and not final; the (int, boolean) constructor leaves it null, so a method that
     * dereferences data then throws NullPointerException until something assigns it.
     */
    public Object data;
    /**
     * Within this class only equals reads the stored code; the int constructor switches on its
     * parameter instead.
     */
    public final int type;

    /**
     * isViewStateConsistent later casts data back to ViewState; a null argument is rejected with
     * NullPointerException before data is set.
     */
    public AbstractPlayer(ViewState viewState) {
        super();
        this.type = 5;
        Objects.requireNonNull(viewState);
        this.data = viewState;
    }

    /**
     * release later casts data back to ChatActivity and reads its instance field.
     */
    public AbstractPlayer(ChatActivity session) {
        super();
        this.type = 14;
        NullChecks.checkNotNull(session);
        this.data = session;
    }

    /**
     * The capabilities are looked up once here and kept as data. Null codecInfo or mimeType throws
     * NullPointerException outside the inner try, so it is rethrown unchanged; a RuntimeException
     * from getCapabilitiesForType, or a null result, is wrapped in CodecQueryException naming the
     * mime type.
     */
    public AbstractPlayer(MediaCodecInfo codecInfo, String mimeType) {
        super();
        this.type = 6;
        try {
            Objects.requireNonNull(codecInfo);
            Objects.requireNonNull(mimeType);
            try {
                MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);
                Objects.requireNonNull(capabilities);
                this.data = capabilities;
            } catch(RuntimeException e) {
                // mimeType was already checked for null, so concat always has a string to append.
                throw new CodecQueryException("Unable to get CodecCapabilities for mime: ".concat(mimeType), e);
            }
        }
        catch(Throwable thrown) {
            // sneakyThrow never returns; it throws thrown itself, so the throw keyword here is
            // never reached.
            throw AbstractPlayer.sneakyThrow(thrown);
        }
    }

    /**
     * Types 4, 7, 9 and 12 get a fresh LinkedHashMap, HashMap, ByteArrayOutputStream or
     * ConcurrentHashMap. Every other type gets a TimelineWindow, which the timeline queries below pass to
     * getWindow and then read from.
     */
    public AbstractPlayer(int type) {
        super();
        this.type = type;
        switch(type) {
            case 4: {
                this.data = new LinkedHashMap();
                // Each matched case returns, so the TimelineWindow assignment below runs only for
                // unmatched types.
                return;
            }
            case 7: {
                this.data = new HashMap();
                return;
            }
            case 9: {
                this.data = new ByteArrayOutputStream();
                return;
            }
            case 12: {
                this.data = new ConcurrentHashMap();
                return;
            }
        }
        this.data = new TimelineWindow();
    }

    /**
     * data is not assigned here and stays null.
     */
    public AbstractPlayer(int type, boolean marker) {
        super();
        this.type = type;
    }

    /**
     * data is stored as given, with no null or kind check; type need not agree with it.
     */
    public AbstractPlayer(int type, Object data) {
        super();
        this.type = type;
        this.data = data;
    }

    /**
     * getCompatTemplate returns null in this class, so the bundle is only changed when a subclass
     * supplies a template name.
     */
    public void addCompatTemplate(Bundle bundle) {
        String template = this.getCompatTemplate();
        if(template != null) {
            bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", template);
        }
    }

    @Override
    public void addMediaItems(List items) {
        ((ExoPlayerHandle)this).addMediaItemsAt(Integer.MAX_VALUE, items);
    }

    /**
     * data must hold a Class. isInstance is false for null, so a null object then throws
     * NullPointerException from getClass while the failure message is built.
     */
    public void checkType(Asn1Object object) {
        if(!((Class)this.data).isInstance(object)) {
            EncodingChecks.fail("unexpected object: ".concat(object.getClass().getName()));
        }
    }

    @Override
    public void clearMediaItems() {
        ((ExoPlayerHandle)this).removeMediaItems(0, Integer.MAX_VALUE);
    }

    /**
     * An empty set always gives false. Otherwise name is first matched case-insensitively; failing
     * that, each name returned by the TlsCipherSuiteSet in data for name is tried until one
     * matches. Example: set {"A"}, name "b", suite names ["c", "a"] gives false, false, then true
     * on "a".
     */
    public boolean containsAlias(Set set, String name) {
        if(!set.isEmpty()) {
            if(!AbstractPlayer.containsIgnoreCase(set, name)) {
                Iterator iterator = ((TlsCipherSuiteSet)this.data).getCipherSuites(name).iterator();
                do {
                    if(!iterator.hasNext()) {
                        return false;
                    }
                }
                while(!AbstractPlayer.containsIgnoreCase(set, ((String)iterator.next())));
            }
            return true;
        }
        return false;
    }

    /**
     * Linear scan with equalsIgnoreCase, so "AES" in the set matches "aes"; a null entry throws
     * NullPointerException and a non-String entry a ClassCastException.
     */
    public static boolean containsIgnoreCase(Set set, String name) {
        for(String entry : (Set<String>)set) {
            if(entry.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An IOException from parsing propagates; a parsed object of the wrong class goes to
     * EncodingChecks.fail through checkType.
     */
    public Asn1Object decodeBytes(byte[] bytes) throws IOException {
        Asn1Object object = Asn1Object.fromByteArray(bytes);
        this.checkType(object);
        return object;
    }

    /**
     * With explicit true, the tag must report isExplicit and its content is returned after the
     * class check. With explicit false, kind 1 is refused; kind 3 wraps the content in a
     * constructed object chosen by tag.encoding, kind 4 dispatches on constructed versus
     * primitive, and any other kind only gets the class check. In this class both handleImplicit
     * methods throw IllegalStateException, so kinds 3 and 4 fail unless a subclass overrides them.
     */
    public Asn1Object decodeTagged(Asn1Tag tag, boolean explicit) {
        TagChecks.check(tag);
        int kind = tag.kind;
        Asn1Type content = tag.content;
        Asn1Object object;
        String message;
        if(explicit) {
            if(tag.isExplicit()) {
                object = content.toAsn1Object();
                this.checkType(object);
                this.checkType(object);
                return object;
            }
            message = "object implicit - explicit expected.";
        }
        else {
            if(1 != kind) {
                object = content.toAsn1Object();
                if(kind != 3) {
                    if(kind != 4) {
                        this.checkType(object);
                    }
                    else if(object instanceof Asn1Constructed) {
                        object = this.handleImplicitConstructed(((Asn1Constructed)object));
                    }
                    else {
                        object = this.handleImplicitPrimitive(((Asn1Primitive)object));
                    }
                }
                else {
                    Asn1Constructed constructed;
                    EncodedConstructed encoded;
                    // Encoding 0 gives a TaggedObject; 1 and every other value give an
                    // EncodedConstructed, differing only in the second constructor argument.
                    switch(tag.encoding) {
                        case 0: {
                            constructed = new TaggedObject(object);
                            break;
                        }
                        case 1: {
                            encoded = new EncodedConstructed(object, 0);
                            constructed = encoded;
                            encoded.encodedLength = -1;
                            break;
                        }
                        default: {
                            encoded = new EncodedConstructed(object, 1);
                            constructed = encoded;
                            encoded.encodedLength = -1;
                        }
                    }
                    object = this.handleImplicitConstructed(constructed);
                }
                this.checkType(object);
                return object;
            }
            message = "object explicit - implicit expected.";
        }
        // If EncodingChecks.fail returns normally, the method returns null.
        EncodingChecks.fail(message);
        return null;
    }

    @Override
    public int getBufferedPercentage() {
        if(!this.isCommandAvailable(16)) {
            return 0;
        }
        ExoPlayerHandle player = (ExoPlayerHandle)this;
        long bufferedPosition = player.getBufferedPosition();
        long duration = player.getDuration();
        if(bufferedPosition != 0x8000000000000001L && duration != 0x8000000000000001L) {
            if(duration == 0L) {
                return 100;
            }
            return MediaUtil.clamp(MediaUtil.percent(bufferedPosition, duration), 0, 100);
        }
        return 0;
    }

    @Override
    public ClockSource getClockSource() {
        // throw null raises NullPointerException, as do the other accessors written this way
        // below, unless a subclass overrides them.
        throw null;
    }

    public String getCompatTemplate() {
        return null;
    }

    @Override
    public long getContentDurationMs() {
        // An empty timeline returns the sentinel 0x8000000000000001L; otherwise the current
        // window's durationUs goes through MediaUtil.usToMs.
        ExoPlayerHandle player = (ExoPlayerHandle)this;
        Timeline timeline = player.getTimeline();
        if(timeline.isEmpty()) {
            return 0x8000000000000001L;
        }
        return MediaUtil.usToMs(timeline.getWindow(player.getCurrentIndex(), ((TimelineWindow)this.data), 0L).durationUs);
    }

    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        // An empty timeline gives null, so callers must handle a missing item.
        ExoPlayerHandle player = (ExoPlayerHandle)this;
        Timeline timeline = player.getTimeline();
        if(timeline.isEmpty()) {
            return null;
        }
        return timeline.getWindow(player.getCurrentIndex(), ((TimelineWindow)this.data), 0L).mediaItem;
    }

    @Override
    public EventLogger getEventLogger() {
        throw null;
    }

    @Override
    public HostView getHostView() {
        throw null;
    }

    @Override
    public long getLiveOffsetMs() {
        // Both early exits return the sentinel 0x8000000000000001L. Otherwise the fields of data
        // are read right after getWindow, relying on getWindow filling the window it is passed.
        // Example: if MediaUtil.nowWithOffset gives 100000, startTimeMs is 40000 and content
        // position is 50000, the result is 10000.
        TimelineWindow window = (TimelineWindow)this.data;
        ExoPlayerHandle player = (ExoPlayerHandle)this;
        Timeline timeline = player.getTimeline();
        if(timeline.isEmpty()) {
            return 0x8000000000000001L;
        }
        if(timeline.getWindow(player.getCurrentIndex(), window, 0L).startTimeMs == 0x8000000000000001L) {
            return 0x8000000000000001L;
        }
        return MediaUtil.nowWithOffset(window.epochOffsetMs) - window.startTimeMs - player.getContentPosition();
    }

    /**
     * Get-or-create on the ConcurrentHashMap in data without locking: on a miss createValue runs,
     * and putIfAbsent decides which value is kept. Two threads can both call createValue; the one
     * whose value is not stored gets the stored value back, and only the thread whose value was
     * stored scans items, consuming each index whose element equals LogFields.groupBy. A null key,
     * or a null from createValue, makes the map throw NullPointerException.
     */
    public Object getOrCreateCachedValue(CacheKey key, ItemList items) {
        ConcurrentHashMap map = (ConcurrentHashMap)this.data;
        Object cached = map.get(key);
        if(cached != null) {
            return cached;
        }
        Object created = this.createValue();
        Object previous = map.putIfAbsent(key, created);
        if(previous == null) {
            int count = items.size();
            for(int i = 0; i < count; ++i) {
                if(LogFields.groupBy.equals(items.get(i))) {
                    items.consume(i);
                }
            }
            return created;
        }
        return previous;
    }

    /**
     * Locking on the HashMap itself makes the check, createEntry and put one step for threads that
     * lock on the same map, so createEntry runs at most once per key among them. Because
     * containsKey decides, a key stored with a null value returns null without being recreated.
     */
    public Object getOrCreateValue(Object key) {
        synchronized(((HashMap)this.data)) {
            if(!((HashMap)this.data).containsKey(key)) {
                Object created = this.createEntry(key);
                ((HashMap)this.data).put(key, created);
                return created;
            }
            return ((HashMap)this.data).get(key);
        }
    }

    @Override
    public Session getSessionState() {
        throw null;
    }

    public Asn1Object handleImplicitConstructed(Asn1Constructed constructed) {
        throw new IllegalStateException("unexpected implicit constructed encoding");
    }

    /**
     * Only verifies the calling thread; nothing else changes when a seek has no target.
     */
    public void handleNoTransition() {
        ((ExoPlayerHandle)this).checkThread();
    }

    public Asn1Object handleImplicitPrimitive(Asn1Primitive primitive) {
        throw new IllegalStateException("unexpected implicit primitive encoding");
    }

    /**
     * An empty timeline or a -1 from getNextWindowIndex both mean no next window. Repeat mode 1 is
     * passed as 0, so modes 0 and 1 give the same answer; checkThread runs before repeatMode and
     * shuffleEnabled are read.
     */
    public boolean hasNextWindow() {
        ExoPlayerHandle player = (ExoPlayerHandle)this;
        Timeline timeline = player.getTimeline();
        int nextIndex;
        if(timeline.isEmpty()) {
            nextIndex = -1;
        }
        else {
            int currentIndex = player.getCurrentIndex();
            player.checkThread();
            int repeatMode = player.repeatMode;
            if(repeatMode == 1) {
                repeatMode = 0;
            }
            player.checkThread();
            nextIndex = timeline.getNextWindowIndex(currentIndex, repeatMode, player.shuffleEnabled);
        }
        return nextIndex != -1;
    }

    /**
     * Mirrors hasNextWindow with getPreviousWindowIndex, including passing repeat mode 1 as 0.
     */
    public boolean hasPreviousWindow() {
        ExoPlayerHandle player = (ExoPlayerHandle)this;
        Timeline timeline = player.getTimeline();
        int previousIndex;
        if(timeline.isEmpty()) {
            previousIndex = -1;
        }
        else {
            int currentIndex = player.getCurrentIndex();
            player.checkThread();
            int repeatMode = player.repeatMode;
            if(repeatMode == 1) {
                repeatMode = 0;
            }
            player.checkThread();
            previousIndex = timeline.getPreviousWindowIndex(currentIndex, repeatMode, player.shuffleEnabled);
        }
        return previousIndex != -1;
    }

    public void onLoggingError(RuntimeException error, LogData logData) {
        Log.e("AbstractAndroidBackend", "Internal logging error", error);
    }

    @Override
    public boolean isCommandAvailable(int command) {
        ExoPlayerHandle player = (ExoPlayerHandle)this;
        player.checkThread();
        return player.availableCommands.contains(command);
    }

    @Override
    public boolean isCurrentWindowDynamic() {
        ExoPlayerHandle player = (ExoPlayerHandle)this;
        Timeline timeline = player.getTimeline();
        // The empty-timeline test short-circuits, so getWindow is only called when a current
        // window exists; the two methods below follow the same pattern.
        return !timeline.isEmpty() && timeline.getWindow(player.getCurrentIndex(), ((TimelineWindow)this.data), 0L).isDynamic;
    }

    @Override
    public boolean isCurrentWindowLive() {
        ExoPlayerHandle player = (ExoPlayerHandle)this;
        Timeline timeline = player.getTimeline();
        return !timeline.isEmpty() && timeline.getWindow(player.getCurrentIndex(), ((TimelineWindow)this.data), 0L).isLive();
    }

    @Override
    public CommandSet getAvailableCommands() {
        androidx.media3.common.Player.Commands commands = ((ExoPlayerHandle) this).exoPlayer.getAvailableCommands();
        android.util.SparseBooleanArray flags = new android.util.SparseBooleanArray();
        for (int i = 0; i < commands.size(); i++) {
            flags.append(commands.get(i), true);
        }
        return new CommandSet(new SparseBoolSet(flags));
    }

    @Override
    public MediaMetadata2 getMediaMetadata() {
        // Only title, subtitle and displayTitle are carried over; each is turned into a String,
        // and a null field stays null.
        androidx.media3.common.MediaMetadata metadata = ((ExoPlayerHandle) this).exoPlayer.getMediaMetadata();
        Packet packet = new Packet();
        packet.title = metadata.title != null ? metadata.title.toString() : null;
        packet.subtitle = metadata.subtitle != null ? metadata.subtitle.toString() : null;
        packet.displaySubtitle = metadata.displayTitle != null ? metadata.displayTitle.toString() : null;
        return new MediaMetadata2(packet);
    }

    @Override
    public boolean isBuffering() {
        return ((ExoPlayerHandle) this).getPlaybackState() == 2;
    }

    @Override
    public boolean isSeekable() {
        return isCurrentWindowSeekable();
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        androidx.media3.common.PlaybackParameters parameters = ((ExoPlayerHandle) this).exoPlayer.getPlaybackParameters();
        return new PlaybackParameters(parameters.speed, parameters.pitch);
    }

    @Override
    public long getLastUpdateTime() {
        return ((ExoPlayerHandle) this).getContentPosition();
    }

    @Override
    public boolean isEnded() {
        return ((ExoPlayerHandle) this).getPlaybackState() == 4;
    }

    @Override
    public boolean isCurrentWindowSeekable() {
        ExoPlayerHandle player = (ExoPlayerHandle)this;
        Timeline timeline = player.getTimeline();
        return !timeline.isEmpty() && timeline.getWindow(player.getCurrentIndex(), ((TimelineWindow)this.data), 0L).isSeekable;
    }

    @Override
    public boolean isPlaying() {
        ExoPlayerHandle player = (ExoPlayerHandle)this;
        // All three conditions must hold: playback state 3, playWhenReady set, and suppression
        // reason 0.
        return (player.getPlaybackState() == 3 ? 1 : 0) != 0 && (player.getPlayWhenReady() ? 1 : 0) != 0 && player.getSuppressionReason() == 0;
    }

    // Maps the view's alpha and visibility to a state code and compares it with the target state.
    public boolean isViewStateConsistent() {
        ViewState state = (ViewState)this.data;
        View view = state.owner.view;
        int current;
        if(view != null) {
            float alpha = view.getAlpha();
            current = 4;
            if(alpha != 0.0F || view.getVisibility() != View.VISIBLE) {
                int visibility = view.getVisibility();
                if(visibility != View.VISIBLE) {
                    if(visibility != View.INVISIBLE) {
                        if(visibility != View.GONE) {
                            // If ArgumentChecks.reject returns normally, an unknown visibility
                            // reports an inconsistent state.
                            ArgumentChecks.reject(Texts.append("Unknown visibility ", visibility));
                            return false;
                        }
                        current = 3;
                    }
                }
                else {
                    current = 2;
                }
            }
        }
        else {
            current = 0;
        }
        int target = state.targetState;
        // Codes traced above: no view gives 0, alpha 0 while VISIBLE stays 4, VISIBLE with nonzero
        // alpha gives 2, INVISIBLE stays 4, GONE gives 3. Only code 2 has to match exactly; other
        // codes agree with any target except 2. Example: target 3 with an INVISIBLE view (4) is
        // consistent, target 2 with the same view is not.
        return current == target || current != 2 && target != 2;
    }

    @Override
    public void moveMediaItem(int from, int to) {
        // Equal indices make no call; otherwise the one-item range from..from+1 is moved to index
        // to.
        if(from != to) {
            ((ExoPlayerHandle)this).moveMediaItems(from, from + 1, to);
        }
    }

    @Override
    public void pause() {
        ((ExoPlayerHandle)this).setPlayWhenReady(false);
    }

    @Override
    public void play() {
        ((ExoPlayerHandle)this).setPlayWhenReady(true);
    }

    public void release() {
        // data must be the ChatActivity from that constructor; checkInitialized runs on its
        // session before release is called on it.
        Session session = ((ChatActivity)this.data).instance;
        ChatActivity.checkInitialized(session);
        session.release();
    }

    @Override
    public void removeMediaItem(int index) {
        ((ExoPlayerHandle)this).removeMediaItems(index, index + 1);
    }

    @Override
    public void replaceMediaItem(int index, MediaItem mediaItem) {
        ImmutableList2 items = ImmutableList2.of(mediaItem);
        ((ExoPlayerHandle)this).replaceMediaItems(index, index + 1, items);
    }

    public static void requireAlgorithmName(String name) {
        // Whether a null or blank name passes is decided by TextUtil.hasText.
        if(TextUtil.hasText(name)) {
            return;
        }
        ArgumentChecks.reject("No algorithm name specified");
    }

    public static void requirePrimitives(Set primitives) {
        // Null and an empty set are both rejected.
        if(primitives != null && !primitives.isEmpty()) {
            return;
        }
        ArgumentChecks.reject("No cryptographic primitive specified");
    }

    @Override
    public void seekBack() {
        ExoPlayerHandle player = (ExoPlayerHandle)this;
        player.checkThread();
        // The increment is read after the thread check and negated to seek backward; seekForward
        // below uses its increment as is.
        this.seekRelative(-player.seekBackIncrementMs, 11);
    }

    @Override
    public void seekForward() {
        ExoPlayerHandle player = (ExoPlayerHandle)this;
        player.checkThread();
        this.seekRelative(player.seekForwardIncrementMs, 12);
    }

    public void seekRelative(long offsetMs, int command) {
        ExoPlayerHandle player = (ExoPlayerHandle)this;
        long position = player.getCurrentPosition();
        long target = position + offsetMs;
        long duration = player.getDuration();
        // Clamps the target into 0..duration, or only at 0 when duration equals the sentinel
        // 0x8000000000000001L. Example: position 3000 with offset -5000 gives -2000, clamped to 0;
        // position 58000 with offset 15000 and duration 60000 gives 60000.
        this.seekTo((duration == 0x8000000000000001L ? Math.max(target, 0L) : Math.max(Math.min(target, duration), 0L)), command);
    }

    public void seekTo(long positionMs, int command) {
        // Stays on the current index with the repeat flag false.
        this.performSeek(((ExoPlayerHandle)this).getCurrentIndex(), positionMs, false);
    }

    public void seekToAdjacentItem(int command) {
        // Looks up the previous window exactly as hasPreviousWindow does. With none,
        // handleNoTransition runs; when the previous index is the current one, the current item is
        // sought with the repeat flag true; otherwise the previous window is sought. Both seeks
        // pass the sentinel position 0x8000000000000001L.
        ExoPlayerHandle player = (ExoPlayerHandle)this;
        Timeline timeline = player.getTimeline();
        int previousIndex;
        if(timeline.isEmpty()) {
            previousIndex = -1;
        }
        else {
            int currentIndex = player.getCurrentIndex();
            player.checkThread();
            int repeatMode = player.repeatMode;
            if(repeatMode == 1) {
                repeatMode = 0;
            }
            player.checkThread();
            previousIndex = timeline.getPreviousWindowIndex(currentIndex, repeatMode, player.shuffleEnabled);
        }
        if(previousIndex == -1) {
            this.handleNoTransition();
            return;
        }
        if(previousIndex == player.getCurrentIndex()) {
            this.performSeek(player.getCurrentIndex(), 0x8000000000000001L, true);
        }
        else {
            this.performSeek(previousIndex, 0x8000000000000001L, false);
        }
    }

    @Override
    public void seekToDefaultPosition() {
        this.performSeek(((ExoPlayerHandle)this).getCurrentIndex(), 0x8000000000000001L, false);
    }

    @Override
    public void seekToIndex(int index) {
        this.performSeek(index, 0x8000000000000001L, false);
    }

    @Override
    public void seekToMediaItem(long positionMs, int index) {
        // Arguments arrive position first, but performSeek takes the index first.
        this.performSeek(index, positionMs, false);
    }

    @Override
    public void seekToNextIndex() {
        ExoPlayerHandle player = (ExoPlayerHandle)this;
        Timeline timeline = player.getTimeline();
        int nextIndex;
        if(timeline.isEmpty()) {
            nextIndex = -1;
        }
        else {
            int currentIndex = player.getCurrentIndex();
            player.checkThread();
            int repeatMode = player.repeatMode;
            if(repeatMode == 1) {
                repeatMode = 0;
            }
            player.checkThread();
            nextIndex = timeline.getNextWindowIndex(currentIndex, repeatMode, player.shuffleEnabled);
        }
        if(nextIndex == -1) {
            this.handleNoTransition();
            return;
        }
        if(nextIndex == player.getCurrentIndex()) {
            this.performSeek(player.getCurrentIndex(), 0x8000000000000001L, true);
            return;
        }
        this.performSeek(nextIndex, 0x8000000000000001L, false);
    }

    @Override
    public void seekToNextItem() {
        ExoPlayerHandle player = (ExoPlayerHandle)this;
        // An empty timeline or a playing ad ends in handleNoTransition before any window lookup.
        if(player.getTimeline().isEmpty() || player.isPlayingAd()) {
            this.handleNoTransition();
            return;
        }
        if(this.hasNextWindow()) {
            Timeline timeline = player.getTimeline();
            int nextIndex;
            if(timeline.isEmpty()) {
                nextIndex = -1;
            }
            else {
                int currentIndex = player.getCurrentIndex();
                player.checkThread();
                int repeatMode = player.repeatMode;
                if(repeatMode == 1) {
                    repeatMode = 0;
                }
                player.checkThread();
                nextIndex = timeline.getNextWindowIndex(currentIndex, repeatMode, player.shuffleEnabled);
            }
            if(nextIndex == -1) {
                this.handleNoTransition();
                return;
            }
            if(nextIndex == player.getCurrentIndex()) {
                this.performSeek(player.getCurrentIndex(), 0x8000000000000001L, true);
            }
            else {
                this.performSeek(nextIndex, 0x8000000000000001L, false);
            }
            return;
        }
        // With no next window, a live and dynamic current window is sent back to its default
        // position.
        if(this.isCurrentWindowLive() && this.isCurrentWindowDynamic()) {
            this.performSeek(player.getCurrentIndex(), 0x8000000000000001L, false);
            return;
        }
        this.handleNoTransition();
    }

    @Override
    public void seekToPosition(long positionMs) {
        this.seekTo(positionMs, 5);
    }

    @Override
    public void seekToPreviousItem() {
        ExoPlayerHandle player = (ExoPlayerHandle)this;
        if(!player.getTimeline().isEmpty() && !player.isPlayingAd()) {
            boolean hasPrevious = this.hasPreviousWindow();
            // A live window that is not seekable either steps back or does nothing; it is never
            // restarted at 0.
            if(this.isCurrentWindowLive() && !this.isCurrentWindowSeekable()) {
                if(hasPrevious) {
                    this.seekToAdjacentItem(7);
                }
                else {
                    this.handleNoTransition();
                }
                return;
            }
            // With a previous window and a position at or below maxSeekToPreviousPositionMs, the
            // previous item is sought; otherwise the current item restarts at 0. Example:
            // threshold 3000 and position 2500 steps back, while position 10000 restarts; with no
            // previous window it always restarts.
            if(hasPrevious) {
                long position = player.getCurrentPosition();
                player.checkThread();
                if(position <= player.maxSeekToPreviousPositionMs) {
                    this.seekToAdjacentItem(7);
                    return;
                }
            }
            this.seekTo(0L, 7);
        }
        else {
            this.handleNoTransition();
        }
    }

    @Override
    public void seekToPreviousWindow() {
        // Goes straight to the previous window, with none of the position or live checks used by
        // seekToPreviousItem.
        this.seekToAdjacentItem(6);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        ImmutableList2 items = ImmutableList2.of(mediaItem);
        ((ExoPlayerHandle)this).setMediaItems(items);
    }

    @Override
    public void setMediaItemWithStartPosition(MediaItem mediaItem, long startPositionMs) {
        // The single item is placed at index 0 and started at startPositionMs.
        ImmutableList2 items = ImmutableList2.of(mediaItem);
        ((ExoPlayerHandle)this).setMediaItemsWithPosition(items, 0, startPositionMs);
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        ExoPlayerHandle player = (ExoPlayerHandle)this;
        // Only the speed changes; the current pitch is copied into the new parameters.
        PlaybackParameters parameters = player.getPlaybackParameters();
        player.setPlaybackParameters(new PlaybackParameters(speed, parameters.pitch));
    }

    @Override
    public void setSingleMediaItem(MediaItem mediaItem) {
        ImmutableList2 items = ImmutableList2.of(mediaItem);
        ((ExoPlayerHandle)this).setMediaItems(items);
    }

    @Override
    public boolean equals(Object obj) {
        // The superclass is Object, so both branches compare identity; hashCode is not overridden.
        switch(this.type) {
            case 0: {
                return this == obj;
            }
            default: {
                return super.equals(obj);
            }
        }
    }

    // Each role below is overridden by the subclasses of that role; the others never call it.

    public void beginNode(TreeNode node) {
        throw new UnsupportedOperationException("beginNode: not a tree role");
    }

    public void endNode(TreeNode node) {
        throw new UnsupportedOperationException("endNode: not a tree role");
    }

    public TreeValue combine(TreeValue value, List children) {
        throw new UnsupportedOperationException("combine: not a tree role");
    }

    public NodeResult transformNode(TreeNode node, NodeResult result) {
        throw new UnsupportedOperationException("transformNode: not a tree role");
    }

    public void performSeek(int index, long positionMs, boolean repeatCurrent) {
        throw new UnsupportedOperationException("performSeek: not a player role");
    }

    public void setPlaylistInternal(ArrayList items) {
        throw new UnsupportedOperationException("setPlaylistInternal: not a player role");
    }

    public Object createValue() {
        throw new UnsupportedOperationException("createValue: not a cache role");
    }

    public void log(LogData logData) {
        throw new UnsupportedOperationException("log: not a logging role");
    }

    public boolean isLoggable(Level level) {
        return false;
    }

    /** Logging backend role: writes one log entry. */
    public void reportError(LogContext logData) {
        throw new UnsupportedOperationException("reportError: not a logging role");
    }

    /**
     * Does nothing here, so an instance not overriding it adds no style.
     */
    public void applyStyle(BuilderAccessor builder) {
    }

    public Object createEntry(Object key) {
        throw new UnsupportedOperationException("createEntry: not a cache role");
    }

    /** The notification builder a style is set on (NotificationBuilder.setStyle sets it). */
    public Object builder;

    /** Notification styles write themselves into the platform builder (holder.builder) here. */
    public void handleEvent(PlatformNotificationBuilder holder) {
    }

    public void addCompatExtras(Bundle extras) {
        // Adds only the compat template, and only when getCompatTemplate returns one.
        addCompatTemplate(extras);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public Object getState() {
        // Reads the media3 player's current timeline directly.
        return ((ExoPlayerHandle) this).exoPlayer.getCurrentTimeline();
    }

    // Insets-animation callback role (KeyboardOffsetListener): told as an insets animation runs.

    /** Before the animation starts, while the views still have their old layout. */
    public void onAnimationPrepare(InterpolatedAnimation animation) {
    }

    /** The animation starts between bounds; the answer is the bounds the views below are given. */
    public AnimationBounds onAnimationStart(InterpolatedAnimation animation, AnimationBounds bounds) {
        return bounds;
    }

    /** One step: the insets now, with the running animations; the answer goes to the views below. */
    public InsetsState onAnimationProgress(InsetsState insets, java.util.List running) {
        return insets;
    }

    /**
     * Does nothing here; a subclass overrides it to react when the animation finishes.
     */
    public void onAnimationEnd(InterpolatedAnimation animation) {
    }
}
