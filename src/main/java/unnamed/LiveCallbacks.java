/*
 * Callback contract for a live component, with start, stop, mode and binding operations plus paged
 * or full fetches that return ListenableFuture. DEFAULT is a shared NoopCallbacks. emptyResult
 * ignores its argument and returns Results.immediate wrapping a new DefaultConfigProvider.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

public interface LiveCallbacks {
    NoopCallbacks DEFAULT = new NoopCallbacks();

    void attach(StreamSink streamSink);

    void bind(BindingTarget bindingTarget);

    default ListenableFuture emptyResult(int i) {
        return Results.immediate(new DefaultConfigProvider());
    }

    ListenableFuture fetchAll(boolean z);

    ListenableFuture fetchPage(ArrayList arrayList, int i, int i2);

    default void onCountUpdated(ScheduledEntries scheduledEntries) {
    }

    default void onCreated() {
    }

    default void onLoadingChanged() {
    }

    StreamSink getState();

    void setMode(int i);

    void start();

    void stop();
}
