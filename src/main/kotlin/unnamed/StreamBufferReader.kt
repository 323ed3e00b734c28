/*
 * Holds a message body as a byte buffer and writes it out in chunks, with a header before each
 * chunk after the first. The header writer is built lazily from the ChunkHeader given at
 * construction.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

abstract class StreamBufferReader(chunk: ChunkHeader) {

    companion object

    private val lazyReader = lazy(LazyInitializer(4, chunk, this))

    val reader: HeaderWriter get() = lazyReader.value

    /**
     * With length 300 and chunkSize 128, this writes bytes 0–127, a TYPE_3 header, bytes 128–255,
     * another header, then the last 44 bytes. A body no longer than chunkSize is written in one
     * call with no extra header.
     */
    suspend fun readFully(target: ChunkOutput, chunkSize: Int) {
        val data = buffer
        var remaining = length
        var offset = 0
        if (remaining > chunkSize) {
            target.writeBytes(data, offset, chunkSize)
            while (true) {
                remaining -= chunkSize
                offset += chunkSize
                reader.writeHeader(ChunkHeader(ChunkType.TYPE_3, reader.header.streamId), target)
                if (remaining <= chunkSize) break
                target.writeBytes(data, offset, chunkSize)
            }
        }
        return target.writeBytes(data, offset, remaining)
    }

    /**
     * Writes the header the reader currently holds, with no payload.
     */
    suspend inline fun readChunk(target: ChunkOutput) = reader.writeHeader(reader.header, target)

    @Throws(IOException::class)
    abstract fun open(input: InputStream)
    abstract val length: Int
    abstract val buffer: ByteArray
    abstract val format: MessageType

}
