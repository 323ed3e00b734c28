/*
 * Immutable value that holds the link preview for a page mentioned in a chat, with value equality
 * over all five fields. url is used directly in equals and hashCode, so it is expected to be
 * non-null; the other four fields may be null.
 */
package unnamed;

/**
 * Represents a preview of a webpage that has been referenced in a chat, including metadata such as the page's URL, title, description, image, and domain.
 */
public final class ChatLinkPreview {
    public final String description;
    public final String domain;
    public final String imageUrl;
    public final String title;
    public final String url;

    public ChatLinkPreview(String url, String title, String description, String imageUrl, String domain) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.domain = domain;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ChatLinkPreview) {
            ChatLinkPreview chatLinkPreview = (ChatLinkPreview) obj;
            // Two previews are equal only when all five fields match; Intrinsics.areEqual lets
            // title, description, imageUrl and domain be null on either side.
            return this.url.equals(chatLinkPreview.url) && Intrinsics.areEqual(this.title, chatLinkPreview.title) && Intrinsics.areEqual(this.description, chatLinkPreview.description) && Intrinsics.areEqual(this.imageUrl, chatLinkPreview.imageUrl) && Intrinsics.areEqual(this.domain, chatLinkPreview.domain);
        }
        return false;
    }

    public final int hashCode() {
        // Standard 31-multiplier fold in the order url, title, description, imageUrl, domain, with
        // each null field counting as 0, so equal previews give equal hashes.
        int ch = (this.url.hashCode() * 31) + (this.title == null ? 0 : this.title.hashCode());
        int ch2 = (this.description == null ? 0 : this.description.hashCode());
        int ch3 = (this.imageUrl == null ? 0 : this.imageUrl.hashCode());
        return (this.domain == null ? 0 : this.domain.hashCode()) + (((((ch * 31) + ch2) * 31) + ch3) * 31);
    }

    public final String toString() {
        // Builds a string such as "ChatLinkPreview(url=u, title=t, description=d, imageUrl=i,
        // domain=x)".
        StringBuilder sb = StringHelpers.buildFiveStrings("ChatLinkPreview(url=", this.url, ", title=", this.title, ", description=");
        Registry.appendFields(sb, this.description, ", imageUrl=", this.imageUrl, ", domain=");
        return StringHelpers.appendIntAndString(sb, this.domain, ")");
    }
}
