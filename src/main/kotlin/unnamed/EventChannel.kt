package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * A channel of events between a producer and a suspending consumer. tryReceive and trySend never
 * suspend: they give a FailedResult when nothing can be taken or sent (cause set once closed).
 */
class EventChannel<E>(capacity: Int) {
    private val channel = Channel<E>(capacity)

    /** Waits for the next event; throws once the channel is closed and empty. */
    suspend fun receive(): E = channel.receive()

    /** The next event, or a FailedResult when there is none now. */
    fun tryReceive(): Any? {
        val result = channel.tryReceive()
        return if (result.isSuccess) result.getOrThrow() else FailedResult(result.exceptionOrNull())
    }

    /** Unit when the event was queued, or a FailedResult when it could not be. */
    fun trySend(event: E): Any {
        val result = channel.trySend(event)
        return if (result.isSuccess) Unit else FailedResult(result.exceptionOrNull())
    }

    /**
     * Closes the channel with cause (cancel also drops the queued events); false when it was
     * closed already.
     */
    fun close(cause: Throwable?, cancel: Boolean): Boolean {
        if (cancel) {
            val open = !channel.isClosedForSend
            channel.cancel(java.util.concurrent.CancellationException(cause?.message).apply { initCause(cause) })
            return open
        }
        return channel.close(cause)
    }
}
