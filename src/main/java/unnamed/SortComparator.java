/*
 * Provides many unrelated orderings through one Comparator class, with the kind fixed at
 * construction picking the case. Kinds 0 to 19 have their own rule, and any other kind orders
 * TimeWindow values by start time. Each case casts both arguments to its own type, so using a kind
 * with the wrong element type throws ClassCastException. Kind 4 builds kinds 7 and 8 to find the
 * best candidate of each group before comparing the groups.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Higher priority sorts first: priorities 2 and 5 give 5 - 2 = 3, which places the
                // priority-5 item ahead.
                return ((TrackFormat) obj2).priority - ((TrackFormat) obj).priority;
            case 1:
                ScoredItem scoredItem = (ScoredItem) obj;
                // The operands are swapped, so higher scores come first.
                return Integer.compare(((ScoredItem) obj2).score, scoredItem.score);
            case 2:
                Integer num = (Integer) obj;
                Integer num2 = (Integer) obj2;
                // -1 sorts before every other value and equals another -1, while other values
                // ascend by their difference: (-1, 7) gives -1, (7, -1) gives 1 and (3, 7) gives
                // -4.
                int i2 = -1;
                if (num.intValue() != -1) {
                    if (num2.intValue() != -1) {
                        i2 = num.intValue() - num2.intValue();
                    } else {
                        i2 = 1;
                    }
                } else if (num2.intValue() == -1) {
                    i2 = 0;
                }
                return i2;
            case 3:
                List list = (List) obj;
                List list2 = (List) obj2;
                // Lists are ordered by the position of their first ColumnItem; an empty list makes
                // get(0) throw IndexOutOfBoundsException.
                return Integer.compare(((ColumnItem) list.get(0)).position, ((ColumnItem) list2.get(0)).position);
            case 4:
                List list3 = (List) obj;
                List list4 = (List) obj2;
                // Groups compare first by their best candidate under kind 7, then by size, then by
                // their best candidate under kind 8, compared with kind 8.
                return EmptyOrdering.classify(VideoTrackCandidate.compareCandidates((VideoTrackCandidate) Collections.max(list3, new SortComparator(7)), (VideoTrackCandidate) Collections.max(list4, new SortComparator(7)))).compareInt(list3.size(), list4.size()).compareWith((VideoTrackCandidate) Collections.max(list3, new SortComparator(8)), (VideoTrackCandidate) Collections.max(list4, new SortComparator(8)), new SortComparator(8)).toInt();
            case 5:
                // Each list's maximum comes from the elements' natural ordering, so TrackChoice
                // must be Comparable, and an empty list throws NoSuchElementException.
                return ((TrackChoice) Collections.max((List) obj)).compareChoice((TrackChoice) Collections.max((List) obj2));
            case 6:
                return ((TrackOption) ((List) obj).get(0)).compareOption((TrackOption) ((List) obj2).get(0));
            case 7:
                return VideoTrackCandidate.compareCandidates((VideoTrackCandidate) obj, (VideoTrackCandidate) obj2);
            case 8:
                VideoTrackCandidate first = (VideoTrackCandidate) obj;
                VideoTrackCandidate second = (VideoTrackCandidate) obj2;
                boolean withinLimits = first.withinMinLimits;
                int bitrate = first.bitrate;
                // Only the first candidate's flags pick the ordering: when it is within minimum
                // limits and its format is supported, pixel count and bitrate use VALUE_ORDERING,
                // otherwise its reverse. With preferLowerBitrate set, a bitrate comparison under
                // the reversed ordering comes ahead of the pixel count.
                ValueOrdering ordering = (withinLimits && first.isFormatSupported) ? MediaSupport.VALUE_ORDERING : MediaSupport.VALUE_ORDERING.reverse();
                return (first.parameters.preferLowerBitrate ? CompareChain.EMPTY.compareWith(Integer.valueOf(bitrate), Integer.valueOf(second.bitrate), MediaSupport.VALUE_ORDERING.reverse()) : CompareChain.EMPTY).compareWith(first.pixelCount, second.pixelCount, ordering).compareWith(bitrate, second.bitrate, ordering).toInt();
            case 9:
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                // Byte arrays order by length first, then by the first differing byte as a signed
                // value: {1} precedes {1, 2}, and {-1} precedes {1} since -1 - 1 = -2.
                if (bArr.length != bArr2.length) {
                    return bArr.length - bArr2.length;
                }
                for (int i4 = 0; i4 < bArr.length; i4++) {
                    if (bArr[i4] != bArr2[i4]) {
                        return bArr[i4] - bArr2[i4];
                    }
                }
                return 0;
            case 10:
                return ((KeyedItem) obj).key.compareTo(((KeyedItem) obj2).key);
            case 11:
                CacheSegmentFile entry = (CacheSegmentFile) obj;
                CacheSegmentFile otherEntry = (CacheSegmentFile) obj2;
                long time = entry.lastTouchTimestamp;
                long otherTime = otherEntry.lastTouchTimestamp;
                if (time - otherTime != 0) {
                    // An older lastTouchTimestamp sorts first, and equal timestamps fall back to
                    // tieBreak.
                    return time >= otherTime ? 1 : -1;
                }
                return entry.tieBreak(otherEntry);
            case 12:
                EqualPriorityItem item = (EqualPriorityItem) obj;
                EqualPriorityItem otherItem = (EqualPriorityItem) obj2;
                // Every pair compares equal, so this kind imposes no order.
                return Integer.compare(1, 1);
            case 13:
                return ((CameraOption) obj).id.compareTo(((CameraOption) obj2).id);
            case 14:
                return ((ScoredEntry) obj).rank - ((ScoredEntry) obj2).rank;
            case 15:
                ScoredEntry scoredEntry = (ScoredEntry) obj;
                // Kinds 14 and 15 order ScoredEntry ascending, by rank and by weight;
                // Float.compare places NaN after every other weight.
                return Float.compare(scoredEntry.weight, ((ScoredEntry) obj2).weight);
            case 16:
                TripleKey key = (TripleKey) obj;
                TripleKey otherKey = (TripleKey) obj2;
                return CompareChain.EMPTY.compareWith(key.first, otherKey.first, NaturalOrdering2.NATURAL).compareWith(key.second, otherKey.second, NaturalOrdering2.NATURAL).compareInt(key.third, otherKey.third).toInt();
            case 17:
                ScoredLabel label = (ScoredLabel) obj;
                ScoredLabel otherLabel = (ScoredLabel) obj2;
                // A higher secondaryScore comes first, and ties fall to label and then detail,
                // both ascending.
                int byScore = Integer.compare(otherLabel.secondaryScore, label.secondaryScore);
                return byScore == 0 ? label.label.compareTo(otherLabel.label) != 0 ? label.label.compareTo(otherLabel.label) : label.detail.compareTo(otherLabel.detail) : byScore;
            case 18:
                ScoredLabel label3 = (ScoredLabel) obj;
                ScoredLabel label4 = (ScoredLabel) obj2;
                // A higher primaryScore comes first; unlike kind 17, ties on label and detail are
                // also broken in descending order because both operands are swapped.
                int byPrimary = Integer.compare(label4.primaryScore, label3.primaryScore);
                return byPrimary == 0 ? label4.label.compareTo(label3.label) != 0 ? label4.label.compareTo(label3.label) : label4.detail.compareTo(label3.detail) : byPrimary;
            case 19:
                return Integer.compare(((IndexedHolder) obj).entry.index, ((IndexedHolder) obj2).entry.index);
            default:
                // Any kind outside 0 to 19 ends here.
                return Long.compare(((TimeWindow) obj).startTime, ((TimeWindow) obj2).startTime);
        }
    }
}
