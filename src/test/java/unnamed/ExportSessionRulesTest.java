/*
 * Tests two jobs of ExportSession. The first builds a queue of topic operations from a string
 * stored in SharedPreferences. The second serves clip waveforms from a cache and starts a
 * background load on a miss. The queue test reads the queue back through the session's state field
 * as an ArrayDeque. The waveform test uses an executor that only records tasks, so no load ever
 * runs and the cache is filled by hand.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.SharedPreferences;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rules of the export session's roles the app's jobs rest on: the stored topic-operation queue
 * (push messaging) and the editor's waveform cache (timeline editor).
 */
@RunWith(RobolectricTestRunner.class)
public class ExportSessionRulesTest {

    @Test
    public void topicQueueSkipsEmptyItemsAndNeedsTheSeparator() {
        // commit writes synchronously, so createQueue sees the stored value at once.
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("topics", 0);
        // The finally block shuts this thread down even when an assertion fails.
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        try {
            // Items are comma-separated. The doubled comma and the trailing comma produce empty
            // items, which the queue drops.
            preferences.edit().putString("topic_operation_queue", "S!news,,U!sports,").commit();
            ExportSession queue = ExportSession.createQueue(preferences, executor);
            assertArrayEquals(new Object[] {"S!news", "U!sports"}, ((ArrayDeque<?>) queue.state).toArray());

            // A stored value without the separator is not read.
            preferences.edit().putString("topic_operation_queue", "S!news").commit();
            // Without a comma the stored text is not read, so the queue starts empty instead of
            // holding S!news.
            assertEquals(0, ((ArrayDeque<?>) ExportSession.createQueue(preferences, executor).state).size());
        } finally {
            executor.shutdownNow();
        }
    }

    @Test
    public void waveformMissStartsOneLoadPerSourceUntilCached() {
        List<Runnable> loads = new ArrayList<>();
        ConcurrentHashMap<String, WaveData> waveforms = new ConcurrentHashMap<>();
        // The session gets the test's waveform map. Its executor never runs tasks; it only keeps
        // them in loads, so the test can count how many loads were started.
        ExportSession session = new ExportSession(null, null, waveforms, ConcurrentHashMap.newKeySet(),
                new java.util.concurrent.AbstractExecutorService() {
                    @Override
                    public void execute(Runnable task) {
                        loads.add(task);
                    }

                    @Override
                    public void shutdown() {
                    }

                    @Override
                    public List<Runnable> shutdownNow() {
                        return loads;
                    }

                    @Override
                    public boolean isShutdown() {
                        return false;
                    }

                    @Override
                    public boolean isTerminated() {
                        return false;
                    }

                    @Override
                    public boolean awaitTermination(long timeout, java.util.concurrent.TimeUnit unit) {
                        return true;
                    }
                });
        SourceRef source = new SourceRef("content://media/1", MediaKind2.VIDEO, 0, 0, 1_000_000L, "clip", 0);
        Clip clip = new Clip("c1", ElementType.VIDEO, source, 0L, 1_000_000L, 0L, 1_000_000L, 1.0f, false, null, 1.0f, null, null, 0);

        assertNull(session.getCachedWaveform(clip));
        // A second miss for the same source starts no new load, so the count stays at one task.
        assertNull(session.getCachedWaveform(clip));
        assertEquals(1, loads.size());

        WaveData data = new WaveData(new float[] {1f}, new float[] {0.5f}, 1_000_000L, 0.8f, 0.4f);
        // The cache is keyed by the source's URI string. Filling the map by hand makes the next
        // lookup a hit.
        waveforms.put("content://media/1", data);
        assertSame(data, session.getCachedWaveform(clip));
        // A hit returns the very object from the map and queues nothing more.
        assertEquals(1, loads.size());
    }
}
