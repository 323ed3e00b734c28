/*
 * ForwardingSource that reads ahead into its own buffer and rewrites the stream as it is read.
 * read scans the buffer for DELIMITER, copies bytes through each match, and may replace three
 * bytes after it depending on the next few buffered bytes. It returns once no further match is
 * found.
 */
package unnamed;

public final class LineBreakSkippingSource extends ForwardingSource {
	public static final ByteString DELIMITER;
	public final Buffer2 buffer;

	static {
		ByteString empty = ByteString.EMPTY;
		DELIMITER = ByteStrings.parse("");
	}

	public LineBreakSkippingSource(BufferedSource bufferedSource) {
		super(bufferedSource);
		this.buffer = new Buffer2();
	}

	/**
	 * Fills the buffer from upstream to at least byteCount bytes; returns false when upstream
	 * supplies fewer, e.g. size 3 and need 8 asks upstream for 5.
	 */
	public final boolean requireBytes(long byteCount) {
		Buffer2 sinkBuffer = this.buffer;
		if (sinkBuffer.size < byteCount) {
			long j = byteCount - sinkBuffer.size;
			if (super.read(j, sinkBuffer) != j) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final long read(long byteCount, Buffer2 sink) {
		int k;
		requireBytes(byteCount);
		if (this.buffer.size != 0L) {
			long totalRead = 0L;
			while (true) {
				long delimiterStartByte = -1L;
				ByteString delimiter;
				// The search resumes one past the last candidate; a candidate counts only if
				// enough bytes are buffered and the whole DELIMITER matches there.
				do {
					delimiter = DELIMITER;
					delimiterStartByte = this.buffer.indexOf(
						delimiter.data[0],
						delimiterStartByte + 1,
						Long.MAX_VALUE);
				} while (delimiterStartByte != -1L && (
					!requireBytes(delimiter.data.length) || !this.buffer.rangeEquals(
						delimiterStartByte,
						delimiter)));
				// No match left: moves up to the remaining requested bytes and returns the total,
				// or -1 when nothing was produced.
				if (delimiterStartByte == -1L) {
					if (totalRead < byteCount) {
						long read = this.buffer.read(byteCount - totalRead, sink);
						totalRead += read < 0 ? 0L : read;
					}

					return totalRead != 0L ? totalRead : -1L;
				}

				// Copies bytes through index start+3, so the buffer head then sits four bytes past
				// where the match began.
				long read2 = this.buffer.read(delimiterStartByte + 4, sink);
				totalRead += read2 < 0L ? 0L : read2;
				if (requireBytes(5L) && this.buffer.getByte(4L) == 0) {
					k = this.buffer.getByte(2L) & 0xff;
					// Bytes 1 and 2 form a little-endian 16-bit value; when it is 0 or 1, byte 0
					// is emitted with 10 and 0 after it, and three buffered bytes are skipped.
					if ((k << 8 | this.buffer.getByte(1L) & 0xff) < 2) {
						sink.appendByte(this.buffer.getByte(0L));
						sink.appendByte(10);
						sink.appendByte(0);
						this.buffer.skip(3L);
					}
				}
			}
		}
		// Empty buffer: -1 signals end of input unless zero bytes were requested.
		return byteCount != 0L ? -1L : 0L;
	}
}
