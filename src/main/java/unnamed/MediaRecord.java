/*
 * Immutable record for one media entry: a key, exactly one of two URIs, timing and paging numbers,
 * tag and rule lists, sorted attributes and descriptive strings. The constructor enforces the URI
 * rule and fixes the contents of types, rules and attributes. equals and hashCode cover all twenty
 * fields, so two records match only when every field matches.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MediaRecord {
    public final String key;
    public final Uri fileUri;
    public final Uri uri;
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final long targetDuration;
    /**
     * Stored as the caller's own list, unlike types and rules, so later edits to that list change
     * equals and hashCode.
     */
    public final List tags;
    public final boolean closed;
    public final long offset;
    public final long limit;
    public final ImmutableList2 types;
    public final ImmutableList2 rules;

    public final ColumnBatch attributes;
    public final boolean flexible;
    public final String caption;
    public final String provider;
    public final long addedDate;
    public final long sortDate;
    public final String albumId;

    /**
     * Passing fileUri with a null uri succeeds. Both null, or both set, makes
     * Assertions.checkArgument fail before any field is assigned.
     */
    public MediaRecord(String key, Uri fileUri, Uri uri, long startTime, long endTime, long duration, long targetDuration, ArrayList tags, boolean closed, long offset, long limit, ArrayList types, ArrayList rules, ArrayList attributes, boolean flexible, String caption, String provider, long addedDate, long sortDate, String albumId) {
        // Exactly one of the two URIs must be set.
        Assertions.checkArgument((fileUri == null || uri == null) && (fileUri != null || uri != null));
        this.key = key;
        this.fileUri = fileUri;
        this.uri = uri;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.targetDuration = targetDuration;
        this.tags = tags;
        this.closed = closed;
        this.offset = offset;
        this.limit = limit;
        // types and rules go through ImmutableList2.copyOf. attributes is stored sorted by
        // EntryComparator(10), so its order follows that comparator rather than the caller's input
        // order.
        this.types = ImmutableList2.copyOf(types);
        this.rules = ImmutableList2.copyOf(rules);
        this.attributes = ImmutableList2.sortedCopyOf(attributes, new EntryComparator(10));
        this.flexible = flexible;
        this.caption = caption;
        this.provider = provider;
        this.addedDate = addedDate;
        this.sortDate = sortDate;
        this.albumId = albumId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaRecord)) {
            return false;
        }
        MediaRecord other = (MediaRecord) obj;
        // The long and boolean fields are compared first, then the object fields with
        // Objects.equals, which treats two nulls as equal.
        return startTime == other.startTime && endTime == other.endTime && duration == other.duration && targetDuration == other.targetDuration && closed == other.closed && offset == other.offset && limit == other.limit && flexible == other.flexible && addedDate == other.addedDate && sortDate == other.sortDate && Objects.equals(key, other.key) && Objects.equals(fileUri, other.fileUri) && Objects.equals(uri, other.uri) && Objects.equals(tags, other.tags) && Objects.equals(types, other.types) && Objects.equals(rules, other.rules) && Objects.equals(attributes, other.attributes) && Objects.equals(caption, other.caption) && Objects.equals(provider, other.provider) && Objects.equals(albumId, other.albumId);
    }

    @Override
    public final int hashCode() {
        // Hashes the same twenty fields that equals compares, so equal records have equal hashes.
        return Objects.hash(key, fileUri, uri, Long.valueOf(startTime), Long.valueOf(endTime), Long.valueOf(duration), Long.valueOf(targetDuration), tags, Boolean.valueOf(closed), Long.valueOf(offset), Long.valueOf(limit), types, rules, attributes, Boolean.valueOf(flexible), caption, provider, Long.valueOf(addedDate), Long.valueOf(sortDate), albumId);
    }
}
