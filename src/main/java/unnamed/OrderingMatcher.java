/*
 * Matches a list of candidate MatchEntry objects against the stored entries by brute force.
 * generatePermutations lists every way to pair them, and findMatchingOrder returns the first
 * pairing in which each candidate fits its entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class OrderingMatcher {
    public final ArrayList entries;

    public OrderingMatcher() {
        this.entries = new ArrayList();
    }

    /**
     * Fills indices[depth] with each value in 0..count-1 not already used below depth, and adds a
     * copy once the array is full. For count 3 and length 3 it adds six arrays, starting with
     * [0,1,2] and [0,2,1]; if count is less than the length, nothing is added.
     */
    public static void generatePermutations(ArrayList out, int count, int[] indices, int depth) {
        if (depth >= indices.length) {
            out.add(indices.clone());
            return;
        }
        for (int i3 = 0; i3 < count; i3++) {
            boolean unused = true;
            for (int i4 = 0; i4 < depth; i4++) {
                if (i3 == indices[i4]) {
                    unused = false;
                }
            }
            if (unused) {
                indices[depth] = i3;
                generatePermutations(out, count, indices, depth + 1);
            }
        }
    }

    public final void addEntry(MatchEntry entry) {
        this.entries.add(entry);
    }

    // Tries every assignment of candidates to entries and returns the first one where each candidate fits its entry
    public final List findMatchingOrder(ArrayList candidates) {
        boolean found;
        // An empty candidate list matches trivially, even when entries are stored.
        if (candidates.isEmpty()) {
            return new ArrayList();
        }
        if (candidates.size() != this.entries.size()) {
            return null;
        }
        ArrayList entryList = this.entries;
        int size = entryList.size();
        ArrayList permutations = new ArrayList();
        generatePermutations(permutations, size, new int[size], 0);
        MatchEntry[] ordered = new MatchEntry[candidates.size()];
        Iterator it = permutations.iterator();
        while (true) {
            found = false;
            if (!it.hasNext()) {
                break;
            }
            int[] permutation = (int[]) it.next();
            boolean matches = true;
            for (int i = 0; i < entryList.size(); i++) {
                if (permutation[i] < candidates.size()) {
                    MatchEntry entry = (MatchEntry) entryList.get(i);
                    MatchEntry candidate = (MatchEntry) candidates.get(permutation[i]);
                    entry.getClass();
                    candidate.getClass();
                    // A candidate fits when its level kind is no higher than the entry's, its
                    // category is equal, and either mode is DEFAULT or both modes agree.
                    boolean compatible = candidate.level.kind <= entry.level.kind && candidate.category == entry.category && (entry.mode == MatchMode.DEFAULT || candidate.mode == MatchMode.DEFAULT || candidate.mode == entry.mode);
                    matches &= compatible;
                    if (!matches) {
                        break;
                    }
                    // Slot j holds the entry paired with candidate j. With entries [A,B] and
                    // candidates [x,y], where only B fits x and only A fits y, [0,1] fails and
                    // [1,0] yields [B,A].
                    ordered[permutation[i]] = (MatchEntry) entryList.get(i);
                }
            }
            if (matches) {
                found = true;
                break;
            }
        }
        if (found) {
            return Arrays.asList(ordered);
        }
        return null;
    }
}
