/*
 * Key for one post id with value equality: two keys holding the same postId are equal and hash
 * alike.
 */
package unnamed;

public final class PostIdKey extends TelemetryChannels {
    public final int postId;
    
    public PostIdKey(int postId) {
        this.postId = postId;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostIdKey)) {
            return false;
        }
        PostIdKey postIdKey = ((PostIdKey)obj);
        return postId == postIdKey.postId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(postId);
    }
    
    @Override
    public final String toString() {
        // Formatting is delegated to IntText.wrap with the given prefix and suffix.
        return IntText.wrap(postId, "Post(postId=", ")");
    }
}
