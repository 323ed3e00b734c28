/*
 * Builds two boolean measurement flags when the class loads. Only the second, stop_lgclid,
 * defaulting to false, is kept in the public field.
 */
package unnamed;

public final class GbraidCampaignFlags {
    public static final ConfigFlag GBRAID_CAMPAIGN_FLAGS;

    static {
        FlagFactory builder = new FlagFactory(ConfigUriProvider.getUri(), true, true);
        builder.addFlag("measurement.gbraid_campaign.gbraid.client", true);
        GBRAID_CAMPAIGN_FLAGS = builder.addFlag("measurement.gbraid_campaign.stop_lgclid", false);
    }
}
