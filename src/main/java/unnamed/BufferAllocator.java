package unnamed;

import androidx.media3.exoplayer.upstream.DefaultAllocator;

/** The player's buffer memory: trimmed on reset, in 64 KiB segments. */
public final class BufferAllocator {
    public final DefaultAllocator allocator = new DefaultAllocator(true, 65536);
}
