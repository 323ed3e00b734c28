/*
 * Sink with two modes selected by kind. Kind 0 wraps a delegate TimeoutSink in a SocketTimeout,
 * running each delegate write, flush and close between enter and tryRemove and replacing the
 * outcome with newTimeoutException when tryRemove returns true. Any other kind writes buffer
 * segments straight to an OutputStream, checking a Timeout2 before each segment. Checked
 * exceptions leave every operation through sneakyThrow, because the overridden methods declare
 * none.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class TimeoutSink implements BaseSink {
    /**
     * 0 selects the timeout wrapper; any other value selects the stream sink.
     */
    public final int kind;
    /**
     * Kind 0 holds the SocketTimeout here; otherwise the OutputStream.
     */
    public final Object first;
    /**
     * Kind 0 holds the delegate TimeoutSink here; otherwise the Timeout2 returned by timeout().
     */
    public final Object second;

    @Override
    public final Timeout2 timeout() {
        switch (kind) {
            case 0:
                return (SocketTimeout) first;
            default:
                return (Timeout2) second;
        }
    }

    @Override
    public final void close() {
        try {
            switch (kind) {
                case 0:
                    SocketTimeout timeout2 = (SocketTimeout) first;
                    TimeoutSink sink = (TimeoutSink) second;
                    timeout2.enter();
                    try {
                        try {
                            // makes the IOException handler legal; the delegate throws it undeclared
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.close();
                        } catch (IOException e) {
                            // An IOException becomes newTimeoutException(e) when tryRemove returns
                            // true; otherwise it is rethrown unchanged.
                            throw timeout2.tryRemove() ? timeout2.newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        // Any failure still calls tryRemove before propagating, so every enter has
                        // a matching tryRemove on the failure path.
                        timeout2.tryRemove();
                        throw th;
                    }
                    // A close that returns normally still fails with newTimeoutException(null)
                    // when tryRemove returns true.
                    if (timeout2.tryRemove()) {
                        throw timeout2.newTimeoutException(null);
                    }
                    return;
                default:
                    ((OutputStream) first).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void write(long fullSegmentCount, Buffer2 buffer) {
        try {
            switch (kind) {
                case 0:
                    // fullSegmentCount is validated against buffer.size, with offset 0, before
                    // anything is written.
                    HexCodec.checkOffsetAndCount(buffer.size, 0L, fullSegmentCount);
                    long j = fullSegmentCount;
                    // Bytes go out in chunks of whole segments, each in its own enter/tryRemove
                    // window, so the timeout bounds each chunk rather than the whole write.
                    while (j > 0) {
                        Segment segment = buffer.head;
                        segment.getClass();
                        long j2 = 0;
                        while (true) {
                            // A chunk grows segment by segment until it reaches 65536 bytes or
                            // covers what is left; with 8192-byte segments and 100000 bytes, the
                            // chunks are 65536 then 34464.
                            if (j2 >= 65536) {
                                break;
                            } else {
                                j2 += segment.limit - segment.pos;
                                // The last segment may hold more than is needed, so the chunk is
                                // capped at the remaining count.
                                if (j2 >= j) {
                                    j2 = j;
                                    break;
                                } else {
                                    segment = segment.next;
                                    segment.getClass();
                                }
                            }

                        }
                        SocketTimeout timeout2 = (SocketTimeout)first;
                        TimeoutSink sink = (TimeoutSink)second;
                        timeout2.enter();
                        try {
                            try {
                                // makes the IOException handler legal; the delegate throws it undeclared
                                if (false) {
                                    throw (IOException) null;
                                }
                                // The next pass restarts at buffer.head, so this relies on the
                                // delegate removing the bytes it writes from the buffer.
                                sink.write(j2, buffer);
                            } catch (IOException e) {
                                throw (timeout2.tryRemove() ? timeout2.newTimeoutException(e) : e);
                            }
                        } catch (Throwable e) {
                            timeout2.tryRemove();
                            throw e;
                        }
                        if (timeout2.tryRemove()) {
                            throw timeout2.newTimeoutException(null);
                        }
                        j -= j2;
                    }
                    break;
                default:
                    HexCodec.checkOffsetAndCount(buffer.size, 0L, fullSegmentCount);
                    // The deadline is checked only before each segment, not during a blocking
                    // stream write.
                    while (fullSegmentCount > 0) {
                        ((Timeout2) second).throwIfReached();
                        Segment segment = buffer.head;
                        segment.getClass();
                        // Writes at most one segment's readable bytes, so 10000 bytes over
                        // 8192-byte segments go out as 8192 then 1808.
                        int min = (int) Math.min(fullSegmentCount, segment.limit - segment.pos);
                        ((OutputStream) first).write(segment.data, segment.pos, min);
                        int i = segment.pos + min;
                        segment.pos = i;
                        fullSegmentCount -= min;
                        buffer.size -= min;
                        // An emptied head segment is unlinked and returned to SegmentPool; a
                        // partly written one stays as head with its pos advanced.
                        if (i == segment.limit) {
                            buffer.head = segment.pop();
                            SegmentPool.recycle(segment);
                        }
                    }
                    break;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            switch (kind) {
                case 0:
                    // Same enter/tryRemove bracketing as close, around the delegate's flush.
                    SocketTimeout timeout2 = (SocketTimeout) first;
                    TimeoutSink sink = (TimeoutSink) second;
                    timeout2.enter();
                    try {
                        try {
                            // makes the IOException handler legal; the delegate throws it undeclared
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.flush();
                        } catch (IOException e) {
                            throw timeout2.tryRemove() ? timeout2.newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        timeout2.tryRemove();
                        throw th;
                    }
                    if (timeout2.tryRemove()) {
                        throw timeout2.newTimeoutException(null);
                    }
                    return;
                default:
                    ((OutputStream) first).flush();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "AsyncTimeout.sink(" + ((TimeoutSink) second) + ")";
            default:
                return "sink(" + ((OutputStream) first) + ")";
        }
    }

    public TimeoutSink(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    /**
     * The unchecked cast erases to Throwable, so the original exception, checked or not, is thrown
     * unchanged; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
