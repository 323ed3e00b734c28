/*
 * Builds UpdatesAdapter with no callbacks, submits status groups through its static submit method
 * and inspects the rows list it produces. Each group wraps a single status, and that status's
 * viewed flag decides whether the group counts as seen; the verified, muted and mine flags decide
 * the rest. The tests check which bucket each group lands in, the spoken label a ring gets when
 * the member has no display name, and how tapping the muted header opens and then closes that
 * section.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The updates list's buckets: own group on top, then recent, viewed (expanded) and muted (collapsed). */
@RunWith(RobolectricTestRunner.class)
public class UpdatesAdapterTest {
    /**
     * Only the viewed flag varies, so which bucket a group lands in depends on its own flags
     * alone.
     */
    private static StatusItem item(boolean viewed) {
        return new StatusItem(1, "text", null, "hi", null, "2026-12-15T10:00:00Z", viewed, 1, null, null, null, null,
                null, null, "posted", true, true, null, null, null, null, null, null, null, null, null, null, false);
    }

    private static StatusGroup group(String handle, boolean seen, boolean verified, boolean muted, boolean mine) {
        return new StatusGroup(1, handle, handle, null, null, verified, muted, mine, Collections.singletonList(item(seen)));
    }

    @Test
    public void groupsLandInOneBucketEach() {
        UpdatesAdapter adapter = new UpdatesAdapter(null, null, null, null, null, null);
        StatusGroup mine = group("me", false, false, false, true);
        StatusGroup unseen = group("a", false, false, false, false);
        StatusGroup seenVerified = group("b", true, true, false, false);
        StatusGroup seen = group("c", true, false, false, false);
        StatusGroup muted = group("d", false, false, true, false);
        // The groups are passed out of order, so the row order checked below comes from the
        // adapter rather than from the input list.
        UpdatesAdapter.submit(adapter, Arrays.asList(unseen, mine, seenVerified, seen, muted), "Me", "@me", "M", null, 0);

        // Nine rows in all. The own group and the privacy row sit near the top, followed by the
        // unseen and seen-verified groups, the viewed header with the seen group, and the muted
        // header. The muted group itself is left out while its section is collapsed.
        assertEquals(9, adapter.getItemCount());
        assertSame(mine, ((MyStatusRow) adapter.rows.get(1)).mine);
        assertTrue(adapter.rows.get(2) instanceof PrivacyRow);
        assertSame(unseen, ((UpdateGroup) adapter.rows.get(4)).group);
        // A viewed group that is verified still sits with the unseen groups, not under the viewed
        // header.
        assertSame(seenVerified, ((UpdateGroup) adapter.rows.get(5)).group);
        assertEquals("viewed", ((SectionItem) adapter.rows.get(6)).key);
        assertSame(seen, ((UpdateGroup) adapter.rows.get(7)).group);
        SectionItem mutedSection = (SectionItem) adapter.rows.get(8);
        assertEquals(1, mutedSection.count);
        assertEquals(false, mutedSection.expanded);
    }

    /** A member with no display name: the ring's spoken label names the handle, not "null". */
    @Test
    public void ringDescriptionOfNamelessMemberNamesHandle() {
        UpdatesAdapter adapter = new UpdatesAdapter(null, null, null, null, null, null);
        StatusGroup nameless = new StatusGroup(1, "bob", null, null, "Lagos", false, false, false,
                Collections.singletonList(item(false)));
        UpdatesAdapter.submit(adapter, Arrays.asList(nameless), "Me", "@me", "M", null, 0);
        // Keeps the last row that is an UpdateGroup; with one group submitted, that is the
        // nameless member's row.
        int position = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.rows.get(i) instanceof UpdateGroup) {
                position = i;
            }
        }
        // View type 2 yields a StatusHolder, which is bound at the group's position before its
        // ring is read.
        StatusHolder holder = (StatusHolder) adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 2);
        adapter.onBindViewHolder(holder, position);
        // With a null display name, the label joins the handle and the group's "Lagos" value with
        // a comma.
        assertEquals("bob, Lagos", String.valueOf(holder.binding.ring.root.getContentDescription()));
    }

    /** Tapping the muted header opens the section onto the muted group; a second tap closes it. */
    @Test
    public void sectionHeaderTogglesItsSection() {
        UpdatesAdapter adapter = new UpdatesAdapter(null, null, null, null, null, null);
        StatusGroup muted = group("d", false, false, true, false);
        UpdatesAdapter.submit(adapter, Arrays.asList(muted), "Me", "@me", "M", null, 0);
        // View type 0 gives the section header holder; with only a muted group submitted, row 3 is
        // that group's header.
        RecyclerView.ViewHolder header = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(header, 3);
        header.itemView.performClick();
        // After the first tap the muted group is inserted directly below its header.
        assertSame(muted, ((UpdateGroup) adapter.rows.get(4)).group);
        adapter.onBindViewHolder(header, 3);
        header.itemView.performClick();
        // The second tap removes the muted group again, leaving four rows.
        assertEquals(4, adapter.getItemCount());
    }
}
