/*
 * Immutable random permutation of indices with its inverse, where insert returns a new order with
 * extra indices placed at random positions.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

/**
 * Shuffle order backed by a {@link java.util.Random} generator.
 */
public final class ShuffleOrder {

public ShuffleOrder(int[] indices, Random random) {
	this.indices = indices;
	this.random = random;
	this.inverse = new int[indices.length];
	for (int i = 0; i < indices.length; i++) {
		// inverse maps each index to its position; indices must be a permutation of 0..length-1.
		inverse[indices[i]] = i;
	}
}

public ShuffleOrder() {
	this(new Random());
}

/**
 * Creates the shuffle order.
 *
 * @param random A {@link Random} generator.
 */
public ShuffleOrder(Random random) {
	this(new int[0], random);
}

public final ShuffleOrder insert(int insertionIndex, int insertionCount) {
	int[] insertionPoints = new int[insertionCount];
	int[] insertionIndices = new int[insertionCount];
	for (int i = 0; i < insertionCount; i++) {
		// Insertion points are drawn among the length + 1 gaps, and the inserted values are
		// shuffled inside out.
		insertionPoints[i] = random.nextInt(indices.length + 1);
		int swapIndex = random.nextInt(i + 1);
		insertionIndices[i] = insertionIndices[swapIndex];
		insertionIndices[swapIndex] = i + insertionIndex;
	}
	Arrays.sort(insertionPoints);
	int[] newIndices = new int[indices.length + insertionCount];
	int sourceIndex = 0;
	int insertionIndex2 = 0;
	for (int i = 0; i < indices.length + insertionCount; i++) {
		if (insertionIndex2 < insertionCount && sourceIndex == insertionPoints[insertionIndex2]) {
			newIndices[i] = insertionIndices[insertionIndex2++];
		} else {
			newIndices[i] = indices[sourceIndex++];
			// Existing values at or above insertionIndex shift up; e.g. [1,0] inserting one at
			// index 1 and point 0 yields [1,2,0].
			if (newIndices[i] >= insertionIndex) {
				newIndices[i] += insertionCount;
			}
		}
	}
	return new ShuffleOrder(newIndices, new Random(random.nextLong()));
}

public final Random random;
public final int[] indices;
public final int[] inverse;
}
