/*
 * Flattens a multimap into key-value entries using two iterators: an outer one over backingMap
 * entries and an inner one over the current key's values. The inner iterator starts empty, so the
 * first next() loads the first entry. hasNext is true while either iterator has items left.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * Iterates over every (key, value) pair of a multimap, walking each key's value collection in turn.
 */
public final class MapEntryIterator extends IteratorLike {

  public final IteratorLike entryIterator;
  public Object currentKey;
  public IteratorLike valueIterator = EmptyIterator.INSTANCE;

  public MapEntryIterator(ImmutableListMultimap multimap) {
    super(0);
    this.entryIterator = multimap.backingMap.entrySet().unmodifiableIterator();
    this.currentKey = null;
  }

  @Override
  public final boolean hasNext() {
    return valueIterator.hasNext() || entryIterator.hasNext();
  }

  @Override
  public final Object next() {
    // The outer iterator advances only once the current key's values are used up, and its key is
    // remembered for each value that follows.
    if (!valueIterator.hasNext()) {
      Map.Entry entry = (Map.Entry) entryIterator.next();
      currentKey = entry.getKey();
      valueIterator = ((ImmutableCollection3) entry.getValue()).unmodifiableIterator();
    }
    Object key = Objects.requireNonNull(currentKey);
    Object valueIgnored = valueIterator.next();
    return new KeyValueEntry2(key, valueIgnored);
  }
}
