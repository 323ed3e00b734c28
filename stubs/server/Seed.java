// Stand-in for the app's backend (see the README, "Stand-ins"): a minimal start-up content.
package server;

/** Two users, two posts, the song on air, an app release, a TV sponsor card and a sponsored status, made through the store, so a fresh run has something to show. */
public final class Seed {
    private Seed() {
    }

    public static void seed(Store store) {
        synchronized (store) {
            Store.User amani = store.createUser("amani", "Amani");
            amani.bio = "Runs the Saturday meetups";
            Store.User baraka = store.createUser("baraka", "Baraka");
            baraka.following.add(amani.id);
            store.addPost(amani.id, "text", "Meetup this Saturday at the park, 3pm. Who's in?");
            store.addPost(baraka.id, "text", "First post here 👋");
            store.playSong("Malaika", "Fadhili William");
            store.addRelease(65, "2.1", "Faster feed\nFixes for voice notes", new byte[0]);
            Store.TvAd ad = new Store.TvAd();
            ad.id = store.nextId();
            ad.campaignId = store.nextId();
            ad.width = 1200;
            ad.height = 400;
            ad.imageUrl = store.saveMedia("image/png", banner(ad.width, ad.height));
            ad.advertiser = "Sella";
            ad.ctaLabel = "Shop now";
            ad.targetUrl = "/meetup/sella";
            store.tvAds.add(ad);
            Store.StatusAd statusAd = new Store.StatusAd();
            statusAd.id = store.nextId();
            statusAd.campaignId = store.nextId();
            statusAd.mediaUrl = store.saveMedia("image/png", banner(720, 1280));
            statusAd.durationMs = 6000;
            statusAd.minDisplayMs = 2500;
            statusAd.brand = "Amani";
            statusAd.sponsoredLabel = "Sponsored";
            statusAd.ctaLabel = "See the meetups";
            statusAd.destinationType = "profile";
            statusAd.advertiserHandle = amani.handle;
            store.statusAds.add(statusAd);
        }
    }

    /** A plain one-colour banner as a PNG. */
    static byte[] banner(int width, int height) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0x2E7D32));
        g.fillRect(0, 0, width, height);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
