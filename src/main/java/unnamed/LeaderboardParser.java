/*
 * Turns a JSON array of leaderboard entries into a list of LeaderboardEntry rows, skipping items
 * that are not objects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class LeaderboardParser {
    public static ArrayList parseLeaderboard(final JSONArray array) {
        // A null array gives an empty range, so the result is an empty list.
        final IntRange nonNegativeIndices = MathUtils2.range(0, array != null ? array.length() : 0);
        ArrayList rows = new ArrayList();
        final Iterator iterator = nonNegativeIndices.iterator();
        while (((IntRangeIterator) iterator).hasNext) {
            final int nextInt = ((IntRangeIterator)iterator).nextInt();
            array.getClass();
            final JSONObject entryJson = array.optJSONObject(nextInt);
            LeaderboardEntry leaderboardEntry;
            if (entryJson != null) {
            	// A missing rank falls back to the 1-based position: the entry at index 0 gets
            	// rank 1.
            	final int rank = entryJson.optInt("rank", nextInt + 1);
            	final JSONObject user = entryJson.optJSONObject("user");
                leaderboardEntry = new LeaderboardEntry(rank, SocialUserParser.parseUser(user), entryJson.optInt("coins"));
            }
            else {
                leaderboardEntry = null;
            }
            if (leaderboardEntry != null) {
                rows.add(leaderboardEntry);
            }
        }
        return rows;
    }
}
