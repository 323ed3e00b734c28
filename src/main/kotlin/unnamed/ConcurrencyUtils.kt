/*
 * Serializes status groups into an Intent for the status viewer, formats continuations and objects
 * for debugging, and writes bytes into a WriteChannel's buffer, flushing after each write.
 * launchChannelJob ties a coroutine to a StateMachine owner. It runs the body under a child Job,
 * passes failure or cancellation on to the owner, and always closes the owner once that child Job
 * has finished.
 */
@file:JvmName("ConcurrencyUtils")

package unnamed

import android.content.Context
import android.content.Intent

import com.dranotix.dranotix.status.StatusViewerActivity

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

import unnamed.WriteChannel.flushIfNeeded

fun cancelJob(holder: JobHolder) {
    holder.job.cancel(null)
}

/**
 * Returns the identity hash code in lowercase hex, ignoring any overridden hashCode, so two equal
 * but distinct objects still print differently.
 */
fun identityHash(o: Any): String {
    val hex = Integer.toHexString(System.identityHashCode(o))
    return hex
}


/**
 * Every group becomes one JSON object, with its statuses nested in a "statuses" array, and the
 * whole array is passed as a single string extra. Nullable fields are written as JSONObject.NULL
 * rather than left out, so every key is present for the reader.
 */
fun buildStatusIntent(index: Int, context: Context, groups: List<StatusGroup>): Intent {
    val intent = Intent(context, StatusViewerActivity::class.java)

    val arr = JSONArray()
    for (group in groups) {
        val item: JSONObject = JSONObject()
            .put("userId", group.userId)
            .put("handle", group.handle ?: JSONObject.NULL)
            .put("name", group.name ?: JSONObject.NULL)
            .put("avatarUrl", group.avatarUrl ?: JSONObject.NULL)
            .put("avatarPos", group.avatarPosition ?: JSONObject.NULL)
            .put("isSelf", group.isSelf)
            .put("isOfficial", group.isOfficial)
            .put("muted", group.muted)

        val arr2 = JSONArray()
        for (status in group.statuses) {
            var obj = JSONObject().put("id", status.id)
                .put("kind", status.kind)
                .put("url", status.url ?: JSONObject.NULL)
                .put("body", status.body ?: JSONObject.NULL)
                .put("bgColor", status.bgColor ?: JSONObject.NULL)
                .put("createdAt", status.createdAt)
                .put("viewed", status.viewed)
                .put("ownerId", status.ownerId)
                .put("thumbUrl", status.thumbUrl ?: JSONObject.NULL)
                .put("posterUrl", status.posterUrl ?: JSONObject.NULL)
                .put("durationMs", status.durationMs ?: JSONObject.NULL)
                .put("width", status.width ?: JSONObject.NULL)
                .put("height", status.height ?: JSONObject.NULL)
                .put("expiresAt", status.expiresAt ?: JSONObject.NULL)
                .put("status", status.status)
                .put("allowReplies", status.allowReplies)
                .put("allowReactions", status.allowReactions)
                .put("myReaction", status.myReaction ?: JSONObject.NULL)
                .put("views", status.views ?: JSONObject.NULL)
                .put("uniqueViewers", status.uniqueViewers ?: JSONObject.NULL)
                .put("reactions", status.reactions ?: JSONObject.NULL)
                .put("replies", status.replies ?: JSONObject.NULL)
                .put("urlLow", status.urlLow ?: JSONObject.NULL)
                .put("audioUrl", status.audioUrl ?: JSONObject.NULL)
                .put("audioTitle", status.audioTitle ?: JSONObject.NULL)

                .put("canReshare", status.canReshare)
                .put("resharedFrom",
                    status.resharedFromId?.let {
                        JSONObject()
                            .put("statusId", it.toInt())
                            .put("handle", status.resharedFromHandle ?: JSONObject.NULL)
                    } ?: JSONObject.NULL)
            arr2.put(obj)
        }

        val item2 = item.put("statuses", arr2)
        arr.put(item2) // This adds the <group> JSONObject to the group list array
    }
    // "start" is the index of the first group to show; it is passed through unchecked against the
    // list size.
    return intent
        .putExtra("groups", arr.toString())
        .putExtra("start", index)
}

/**
 * DispatchedContinuation keeps its own toString. Any other continuation gets its toString plus its
 * identity hash, and if that toString throws, the class name is used instead.
 */
fun safeToString(continuation: Continuation<*>) = if (continuation is DispatchedContinuation) {
    continuation.toString()
} else kotlin.runCatching {
    "${continuation.toString()}@${identityHash(continuation)}"
}.getOrElse {
    continuation::class.java.name + '@' + identityHash(continuation)
}

suspend fun writeByte(channel: WriteChannel, byte: Byte) {
    channel.writeBuffer.writeByte(byte)
    // Each byte lands in the buffer first; flushIfNeeded decides whether to push it on now.
    flushIfNeeded(channel)
}


/**
 * Loops until the source is exhausted, moving whatever is currently in its buffer each pass and
 * giving the channel a chance to flush in between.
 */
suspend fun drain(channel: WriteChannel, source: ByteSource) {
    while (!source.exhausted()) {
        channel.writeBuffer.write(source, source.buffer.size)
        flushIfNeeded(channel)
    }
}


@OptIn(InternalCoroutinesApi::class)
fun launchChannelJob(
    scope: CoroutineScope,
    context: CoroutineContext,
    owner: StateMachine,
    body: suspend ClientHolder.() -> Unit,
): ChannelJob {
    val launcher = scope.launch(context) {
        // Child of the launched job; the body runs in a context that includes it, so work the body
        // starts is tied to it and awaited in finally.
        val nested = Job(this.coroutineContext.job)
        try {
            body(ClientHolder(owner, this.coroutineContext + nested))
            nested.complete()
            // A normal return from the body can still follow outer cancellation, and that
            // cancellation is then passed on to the owner.
            if (this.coroutineContext.job.isCancelled) owner.cancel(this.coroutineContext.job.getCancellationException())
        } catch (cause: Throwable) {
            nested.cancel(CancellationException("Exception thrown while writing to channel", cause))
            owner.cancel(cause)
        } finally {
            // Waits for the child job's work to end before closing the owner, so nothing still
            // writes to a closed owner.
            nested.join()
            // errors while closing are ignored
            kotlin.runCatching { owner.close() }
        }
    }
    launcher.invokeOnCompletion(TypeAction(owner, 2))
    return ChannelJob(owner, launcher)
}
