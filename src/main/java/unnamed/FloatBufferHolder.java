/*
 * Holds a fixed capacity, plus a FloatBuffer and an offset that callers assign later.
 */
package unnamed;

import java.nio.FloatBuffer;

public final class FloatBufferHolder {
	public final int capacity;
	public FloatBuffer floatBuffer;
	public int offset;

	public FloatBufferHolder(int capacity, String wrapperMethod) {
		this.capacity = capacity;
	}
}
