package unnamed;

import android.view.View;

import com.dranotix.meetup.R;

/**
 * The link preview card inside a chat bubble (bubbleLinkPreview): its thumbnail, the video frame
 * with its own thumbnail ({@link #instance}) for video links, title, description and site.
 */
public final class LinkPreviewBinding {
    public final View previewCard;
    public final View thumbnailImage;
    public final View videoFrame;
    public final View instance;
    public final View titleText;
    public final View descriptionText;
    public final View siteText;

    public LinkPreviewBinding(View previewCard, View thumbnailImage, View videoFrame, View instance,
                              View titleText, View descriptionText, View siteText) {
        this.previewCard = previewCard;
        this.thumbnailImage = thumbnailImage;
        this.videoFrame = videoFrame;
        this.instance = instance;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.siteText = siteText;
    }

    public static LinkPreviewBinding bind(View card) {
        return new LinkPreviewBinding(card, card.findViewById(R.id.linkPreviewThumb), card.findViewById(R.id.linkPreviewVideo),
                card.findViewById(R.id.linkPreviewVideoThumb), card.findViewById(R.id.linkPreviewTitle),
                card.findViewById(R.id.linkPreviewDescription), card.findViewById(R.id.linkPreviewSite));
    }
}
