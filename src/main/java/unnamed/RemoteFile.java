/*
 * Describes a remote file by hash, extension, URL and byte size, with value equality over all four
 * fields.
 */
package unnamed;

public final class RemoteFile {
    public final String hash;
    public final String extension;
    public final String url;
    public final long byteSize;

    public RemoteFile(long byteSize, String hash, String extension, String url) {
        this.hash = hash;
        this.extension = extension;
        this.url = url;
        this.byteSize = byteSize;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteFile)) {
            return false;
        }
        RemoteFile file = (RemoteFile) other;
        // The hash, extension and url fields are expected to be non-null: a null one in this
        // object makes equals throw NullPointerException.
        return this.hash.equals(file.hash) && this.extension.equals(file.extension) && this.url.equals(file.url) && this.byteSize == file.byteSize;
    }

    @Override
    public final int hashCode() {
        // Chains the three string hashes with multiplier 31 through StringHelpers, then adds the
        // byte size's Long hash, so equal objects hash alike.
        int result = StringHelpers.combineStringHash(StringHelpers.combineStringHash(this.hash.hashCode() * 31, this.extension, 31), this.url, 31);
        return Long.hashCode(this.byteSize) + result;
    }

    @Override
    public final String toString() {
        return StringHelpers.buildFiveStrings("RemoteFile(hash=", this.hash, ", ext=", this.extension, ", url=").append(this.url).append(", bytes=").append(this.byteSize).append(")").toString();
    }
}
