package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Waveforms of the project's sources, by source URI. */
public final class WaveformCache {
    public final ConcurrentHashMap<String, WaveData> byUri = new ConcurrentHashMap<>();

    public void put(String uri, WaveData waveform) {
        byUri.put(uri, waveform);
    }

    /** The waveform of the clip's source, or null when the clip has none or it isn't known yet. */
    public WaveData forClip(Clip clip) {
        SourceRef source = clip.source;
        return source != null ? byUri.get(source.uri) : null;
    }
}
