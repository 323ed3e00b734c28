// Stand-in for the app's backend (see the README, "Stand-ins"): Sella, the marketplace: posting an
// ad, browsing and searching ads, filters, the new-ads count, trending ads, shops, my ads, and a
// buyer's message, offer, review or report on an ad.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Sella ads. The site's category and county lists are its configuration, below. */
public final class SellaRoutes implements Routes {
    static final int PAGE = 20;
    /** slug, name, prefix (shown before the name on its pill; none here). */
    static final String[][] CATEGORIES = {
            {"phones", "Phones & Tablets", ""}, {"electronics", "Electronics", ""}, {"vehicles", "Vehicles", ""},
            {"property", "Property", ""}, {"fashion", "Fashion", ""}, {"home", "Home & Furniture", ""},
            {"jobs", "Jobs", ""}, {"services", "Services", ""}};
    static final String[] COUNTIES = {"Nairobi", "Mombasa", "Kisumu", "Nakuru", "Kiambu", "Uasin Gishu", "Machakos", "Kajiado"};
    static final String[] CONDITIONS = {"brand_new", "used", "refurbished"};
    /** Most saved and liked first (a stable sort keeps newest first among equals). */
    static final Comparator<Store.Listing> TRENDING = Comparator.comparing(l -> -(l.savedBy.size() + l.likedBy.size() + l.views / 10));

    @Override
    public void register(Router r, Store store) {
        r.post("/sell/api/listing", req -> {
            Store.User me = req.requireUser();
            String title = req.arg("title");
            if (title == null || title.trim().length() < 3) return Resp.json(Json.obj("ok", false, "error", "Give the ad a title"));
            String category = req.arg("category");
            if (category == null || categoryName(category) == null) return Resp.json(Json.obj("ok", false, "error", "Pick a category"));
            synchronized (store) {
                Store.Listing l = new Store.Listing();
                l.id = store.nextId();
                l.userId = me.id;
                l.title = title.trim();
                l.slug = l.title.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "") + "-" + l.id;
                l.description = req.arg("description");
                String price = req.arg("price");
                if (price != null && !price.trim().isEmpty()) {
                    try {
                        l.price = Long.parseLong(price.replaceAll("[^0-9]", ""));
                    } catch (NumberFormatException e) {
                        return Resp.json(Json.obj("ok", false, "error", "Enter a price in numbers"));
                    }
                }
                l.negotiable = req.argBool("negotiable");
                l.category = category;
                l.subcategory = req.arg("subcategory");
                // The form's "na" (not specified) is no condition.
                l.condition = java.util.Arrays.asList(CONDITIONS).contains(req.arg("condition")) ? req.arg("condition") : null;
                l.countyId = req.argLong("county_id", 0);
                for (Req.Part p : req.parts("photos")) l.photoUrls.add(store.saveMedia(p.contentType, p.data));
                l.createdAt = store.now();
                store.listings.put(l.id, l);
                return Resp.ok("slug", l.slug, "id", l.id, "message", "Your ad is live.");
            }
        });
        // ?page=&sort=recommended|newest|price_asc|price_desc&q=&category=&subcategory=&county=&condition=
        r.get("/api/sella/listings", req -> {
            int page = (int) Math.max(1, req.queryLong("page", 1));
            String q = req.query("q");
            String category = req.query("category");
            String sub = req.query("subcategory");
            String county = req.query("county");
            String condition = req.query("condition");
            String sort = req.query("sort") != null ? req.query("sort") : "newest";
            synchronized (store) {
                List<Store.Listing> hits = new ArrayList<>();
                for (Store.Listing l : active(store)) {
                    if (q != null && !q.isEmpty() && !(contains(l.title, q) || contains(l.description, q))) continue;
                    if (category != null && !category.isEmpty() && !category.equals(l.category)) continue;
                    if (sub != null && !sub.isEmpty() && !sub.equals(l.subcategory)) continue;
                    if (county != null && !county.isEmpty() && !(county.equals(String.valueOf(l.countyId)) || county.equalsIgnoreCase(countyName(l.countyId)))) continue;
                    if (condition != null && !condition.isEmpty() && !condition.equals(l.condition)) continue;
                    hits.add(l);
                }
                Comparator<Store.Listing> byPrice = Comparator.comparing(l -> l.price == null ? Long.MAX_VALUE : l.price);
                if (sort.equals("price_asc") || sort.equals("cheapest")) hits.sort(byPrice);
                else if (sort.equals("price_desc")) hits.sort(byPrice.reversed());
                else if (sort.equals("recommended")) hits.sort(TRENDING);
                int from = Math.min(hits.size(), (page - 1) * PAGE);
                List<Object> rows = new ArrayList<>();
                for (Store.Listing l : hits.subList(from, Math.min(hits.size(), from + PAGE))) rows.add(summary(l));
                return Resp.json(Json.obj("ok", true, "listings", rows, "page", page,
                        "pages", Math.max(1, (hits.size() + PAGE - 1) / PAGE), "total", hits.size(),
                        "hasMore", hits.size() > page * PAGE));
            }
        });
        // Categories, counties (names, as the browse filter sends them; ids for the post form) and
        // conditions with how many live ads each has.
        r.get("/api/sella/filters", req -> {
            List<Object> categories = new ArrayList<>();
            for (String[] c : CATEGORIES) categories.add(Json.obj("slug", c[0], "name", c[1], "prefix", c[2]));
            List<Object> countyOptions = new ArrayList<>();
            for (int i = 0; i < COUNTIES.length; i++) countyOptions.add(Json.obj("id", i + 1, "name", COUNTIES[i]));
            List<Object> conditions = new ArrayList<>();
            synchronized (store) {
                List<Store.Listing> live = active(store);
                for (String c : CONDITIONS) {
                    int n = 0;
                    for (Store.Listing l : live) if (c.equals(l.condition)) n++;
                    conditions.add(Json.obj("value", c, "label", conditionLabel(c), "count", n));
                }
            }
            return Resp.json(Json.obj("ok", true, "categories", categories, "counties", java.util.Arrays.asList(COUNTIES),
                    "countyOptions", countyOptions, "conditions", conditions,
                    "sorts", java.util.Arrays.asList("recommended", "newest", "price_asc", "price_desc")));
        });
        // Ads posted after ?since= (a listing id, or a time in seconds or milliseconds).
        r.get("/api/sella/new-count", req -> {
            long since = req.queryLong("since", 0);
            synchronized (store) {
                int count = 0;
                for (Store.Listing l : active(store)) {
                    boolean newer = since > 100_000_000_000L ? l.createdAt > since
                            : since > 1_000_000_000L ? l.createdAt / 1000 > since : l.id > since;
                    if (newer) count++;
                }
                return Resp.json(Json.obj("ok", true, "count", count));
            }
        });
        // One ad as its detail page reads it (the app's ListingParser keys). Sold or removed ads
        // are gone (404) except to their seller. Each view counts.
        r.get("/api/sella/listing/{slug}", req -> {
            Store.User me = req.user();
            synchronized (store) {
                Store.Listing l = bySlug(store, req.param("slug"));
                if (l == null || (!"active".equals(l.status) && (me == null || me.id != l.userId))) throw new HttpError(404, "This ad is no longer available");
                l.views++;
                return Resp.ok("listing", detail(store, l, me));
            }
        });
        // The seller's number for a buyer ({phone, name}); signed out: {login}.
        r.get("/api/sella/listing/{slug}/contact", req -> {
            Store.User me = req.user();
            if (me == null) return Resp.json(Json.obj("ok", false, "login", true));
            synchronized (store) {
                Store.Listing l = bySlug(store, req.param("slug"));
                if (l == null || !"active".equals(l.status)) throw new HttpError(404, "This ad is no longer available");
                Store.User seller = store.user(l.userId);
                return Resp.ok("phone", seller.phone, "name", seller.name != null ? seller.name : seller.handle);
            }
        });
        // Save / like toggles: {ok, saved} / {ok, liked, likes}.
        r.get("/api/sella/safety-tips", req -> Resp.ok(
                "intro", "Most deals go well. These habits keep it that way.",
                "sections", java.util.Arrays.asList(
                        Json.obj("title", "Meeting up", "tips", java.util.Arrays.asList(
                                Json.obj("lead", "Go public.", "text", "Meet in a busy public place during the day."),
                                Json.obj("lead", "Don't go alone.", "text", "Bring a friend for big purchases."))),
                        Json.obj("title", "Paying", "tips", java.util.Arrays.asList(
                                Json.obj("lead", "Look first.", "text", "Inspect the item before you pay."),
                                Json.obj("lead", "No deposits.", "text", "Never send money to someone you haven't met.")))),
                "byCategory", java.util.Arrays.asList(
                        Json.obj("slug", "vehicles", "name", "Vehicles", "tips", java.util.Arrays.asList(
                                "Check the logbook matches the seller's ID.", "Test drive before you pay."))),
                "footnote", "Report an ad from its page if something feels wrong."));
        // The saved and liked lists ({listings}); signed out: {login}.
        for (String which : new String[]{"saved", "liked"}) {
            r.get("/api/sella/" + which, req -> {
                Store.User me = req.user();
                if (me == null) return Resp.json(Json.obj("ok", false, "login", true));
                synchronized (store) {
                    List<Object> out = new ArrayList<>();
                    for (Store.Listing l : store.listings.values()) {
                        if ((which.equals("saved") ? l.savedBy : l.likedBy).contains(me.id)) out.add(summary(l));
                    }
                    return Resp.ok("listings", out);
                }
            });
        }
        r.post("/api/sella/listing/{slug}/save", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.Listing l = bySlug(store, req.param("slug"));
                if (l == null) throw new HttpError(404, "No such ad");
                boolean saved = l.savedBy.add(me.id) || !l.savedBy.remove(me.id);
                return Resp.ok("saved", saved);
            }
        });
        r.post("/api/sella/listing/{slug}/like", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.Listing l = bySlug(store, req.param("slug"));
                if (l == null) throw new HttpError(404, "No such ad");
                boolean liked = l.likedBy.add(me.id) || !l.likedBy.remove(me.id);
                return Resp.ok("liked", liked, "likes", l.likedBy.size());
            }
        });
        // A buyer's message or offer reaches the seller as a chat message about the ad.
        r.post("/api/sella/listing/{slug}/message", req -> {
            String text = req.arg("message");
            if (text == null || text.trim().isEmpty()) return Resp.json(Json.obj("ok", false, "error", "Write a message first."));
            return toSeller(store, req, text.trim(), null);
        });
        r.post("/api/sella/listing/{slug}/offer", req -> {
            long amount = req.argLong("amount", 0);
            String phone = req.arg("phone");
            if (amount <= 0) return Resp.json(Json.obj("ok", false, "error", "Enter your offer in KSh."));
            if (phone == null || phone.replaceAll("[^0-9]", "").length() < 9) return Resp.json(Json.obj("ok", false, "error", "Enter a phone number the seller can call."));
            String name = req.arg("name");
            String note = req.arg("message");
            String text = "Offer: KSh " + String.format(java.util.Locale.ROOT, "%,d", amount) + " from "
                    + (name != null && !name.trim().isEmpty() ? name.trim() + " " : "") + "(" + phone + ")"
                    + (note != null && !note.trim().isEmpty() ? ": " + note.trim() : "");
            return toSeller(store, req, text, "Offer sent.");
        });
        // One review a buyer per seller, 1 to 5 stars, kept with the seller.
        r.post("/api/sella/listing/{slug}/review", req -> {
            Store.User me = req.user();
            if (me == null) return Resp.json(Json.obj("ok", false, "login", true, "error", "Sign in to review."));
            long rating = req.argLong("rating", 0);
            if (rating < 1 || rating > 5) return Resp.json(Json.obj("ok", false, "error", "Pick 1 to 5 stars."));
            synchronized (store) {
                Store.Listing l = bySlug(store, req.param("slug"));
                if (l == null) throw new HttpError(404, "No such ad");
                if (l.userId == me.id) return Resp.json(Json.obj("ok", false, "error", "You can't review your own store."));
                Store.User seller = store.user(l.userId);
                @SuppressWarnings("unchecked")
                Map<Long, Object> reviews = (Map<Long, Object>) seller.settings.computeIfAbsent("sella.reviews", k -> new java.util.LinkedHashMap<Long, Object>());
                reviews.put(me.id, Json.obj("rating", rating, "comment", req.arg("comment"), "listing", l.id, "at", store.now()));
                return Resp.ok("message", "Thanks — your review is posted.");
            }
        });
        r.post("/api/sella/listing/{slug}/report", req -> {
            Store.User me = req.user();
            if (me == null) return Resp.json(Json.obj("ok", false, "login", true, "error", "Sign in to report."));
            String reason = req.arg("reason");
            if (reason == null || reason.trim().isEmpty()) return Resp.json(Json.obj("ok", false, "error", "Pick a reason."));
            synchronized (store) {
                Store.Listing l = bySlug(store, req.param("slug"));
                if (l == null) throw new HttpError(404, "No such ad");
                store.reports.add(Json.obj("kind", "listing", "id", l.id, "by", me.id, "reason", reason, "details", req.arg("details")));
                return Resp.ok("message", "Thanks — our team will review this ad.");
            }
        });
        // The seller profile: the details the settings screen edits and the setup checklist.
        r.get("/api/sella/seller", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                return sellerProfile(me);
            }
        });
        r.post("/api/sella/seller", req -> {
            Store.User me = req.requireUser();
            String name = req.arg("name");
            if (name == null || name.trim().isEmpty()) return Resp.json(Json.obj("ok", false, "error", "Enter the name buyers will see"));
            String type = req.arg("account_type");
            if (!"individual".equals(type) && !"business".equals(type)) return Resp.json(Json.obj("ok", false, "error", "Pick an account type"));
            long county = req.argLong("county_id", 0);
            synchronized (store) {
                me.settings.put("sella.name", name.trim());
                me.settings.put("sella.accountType", type);
                if (county >= 1 && county <= COUNTIES.length) me.settings.put("sella.countyId", county);
                me.settings.put("sella.address", req.arg("address"));
                String email = req.arg("email");
                if (email != null && !email.trim().isEmpty() && !Boolean.TRUE.equals(me.settings.get("sella.emailVerified"))) {
                    me.settings.put("sella.email", email.trim());
                }
                if (req.argBool("accept_terms") && me.settings.get("sella.acceptedTerms") == null) {
                    me.settings.put("sella.acceptedTerms", String.valueOf(store.now()));
                }
                return Resp.ok("message", "Your seller details are saved.");
            }
        });
        // The stand-in sends no mail: it keeps the address, which stays unverified.
        r.post("/api/sella/seller/verify-email", req -> {
            Store.User me = req.requireUser();
            String email = req.arg("email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Resp.json(Json.obj("ok", false, "error", "Enter a valid email address"));
            synchronized (store) {
                me.settings.put("sella.email", email.trim());
            }
            return Resp.ok();
        });
        // A seller's shop (key = the seller's handle, as the detail page's shopKey gives it): the
        // shop card and its live ads, a page at a time.
        r.get("/api/sella/shop/{key}", req -> {
            Store.User me = req.user();
            int page = (int) Math.max(1, req.queryLong("page", 1));
            synchronized (store) {
                Store.User seller = store.userByHandle(req.param("key"));
                if (seller == null) throw new HttpError(404, "No such shop");
                List<Store.Listing> ads = new ArrayList<>();
                for (Store.Listing l : active(store)) if (l.userId == seller.id) ads.add(l);
                int from = Math.min(ads.size(), (page - 1) * PAGE);
                List<Object> rows = new ArrayList<>();
                for (Store.Listing l : ads.subList(from, Math.min(ads.size(), from + PAGE))) rows.add(summary(l));
                Map<String, Object> st = seller.settings;
                Object county = st.get("sella.countyId");
                Map<String, Object> shop = Json.obj("key", seller.handle,
                        "name", st.get("sella.name") != null ? st.get("sella.name") : seller.name != null ? seller.name : seller.handle,
                        "business", "business".equals(st.get("sella.accountType")), "avatar", seller.avatarUrl, "banner", null,
                        "tagline", null, "verified", seller.verified, "since", null,
                        "location", county == null ? null : countyName(((Number) county).longValue()),
                        "activeAds", ads.size(), "handle", seller.handle, "rating", Json.obj("average", null, "count", 0),
                        "isOwner", me != null && me.id == seller.id);
                return Resp.ok("shop", shop, "listings", rows, "page", page, "total", ads.size(), "hasMore", ads.size() > page * PAGE);
            }
        });
        // The signed-in seller's own ads, whatever their status, with their views. The stand-in
        // takes no payments, so there is nothing to promote.
        r.get("/api/sella/my-listings", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                List<Object> rows = new ArrayList<>();
                for (Store.Listing l : store.listings.values()) {
                    if (l.userId != me.id || "deleted".equals(l.status)) continue;
                    Map<String, Object> row = summary(l);
                    row.put("status", l.status);
                    row.put("views", l.views);
                    rows.add(0, row);
                }
                return Resp.ok("listings", rows, "promoOptions", new ArrayList<>(), "paymentsEnabled", false);
            }
        });
        // Most saved and liked first, then newest.
        r.get("/api/sella/trending", req -> {
            synchronized (store) {
                List<Store.Listing> all = active(store);
                all.sort(TRENDING);
                List<Object> rows = new ArrayList<>();
                for (Store.Listing l : all.subList(0, Math.min(10, all.size()))) rows.add(summary(l));
                return Resp.json(Json.obj("ok", true, "listings", rows));
            }
        });
    }

    static Resp sellerProfile(Store.User me) {
        Map<String, Object> st = me.settings;
        boolean emailVerified = Boolean.TRUE.equals(st.get("sella.emailVerified"));
        List<Object> requirements = new ArrayList<>();
        boolean[] done = {st.get("sella.name") != null, st.get("sella.countyId") != null, emailVerified, st.get("sella.acceptedTerms") != null};
        String[][] items = {{"name", "Your seller name"}, {"county", "Your county"}, {"email", "A verified email address"}, {"terms", "The selling terms accepted"}};
        boolean canPost = true;
        for (int i = 0; i < items.length; i++) {
            requirements.add(Json.obj("key", items[i][0], "label", items[i][1], "done", done[i]));
            canPost &= done[i];
        }
        List<Object> counties = new ArrayList<>();
        for (int i = 0; i < COUNTIES.length; i++) counties.add(Json.obj("id", i + 1, "name", COUNTIES[i]));
        Object countyId = st.get("sella.countyId");
        return Resp.json(Json.obj("ok", true, "canPost", canPost, "emailVerified", emailVerified, "requirements", requirements,
                "name", st.get("sella.name"), "accountType", st.getOrDefault("sella.accountType", "individual"),
                "countyId", countyId, "address", st.get("sella.address"), "email", st.get("sella.email"),
                "acceptedTerms", st.get("sella.acceptedTerms"), "counties", counties));
    }

    static Store.Listing bySlug(Store store, String slug) {
        for (Store.Listing l : store.listings.values()) if (l.slug.equals(slug)) return l;
        return null;
    }

    /** Sends text to the ad's seller in their chat with the signed-in buyer. */
    static Resp toSeller(Store store, Req req, String text, String done) {
        Store.User me = req.user();
        if (me == null) return Resp.json(Json.obj("ok", false, "login", true, "error", "Sign in to contact the seller."));
        synchronized (store) {
            Store.Listing l = bySlug(store, req.param("slug"));
            if (l == null || !"active".equals(l.status)) throw new HttpError(404, "This ad is no longer available");
            if (l.userId == me.id) return Resp.json(Json.obj("ok", false, "error", "This is your own ad."));
            if (store.blockedEitherWay(me.id, l.userId)) return Resp.json(403, Json.obj("ok", false, "error", "You can't message this seller."));
            Store.Conversation c = store.conversationBetween(me.id, l.userId);
            if (c == null) {
                c = new Store.Conversation();
                c.id = store.nextId();
                c.userA = me.id;
                c.userB = l.userId;
                store.conversations.put(c.id, c);
            }
            store.addMessage(c.messages, me.id, text + "\n" + l.title + " — /sella/" + l.slug);
            return Resp.ok("conversationId", c.id, "message", done);
        }
    }

    /** The detail page's "listing": the summary plus what only the page shows. */
    static Map<String, Object> detail(Store store, Store.Listing l, Store.User me) {
        Map<String, Object> d = summary(l);
        Store.User seller = store.users.get(l.userId);
        boolean mine = me != null && me.id == l.userId;
        String base = "/api/sella/listing/" + l.slug;
        d.put("description", l.description);
        d.put("photos", new ArrayList<>(l.photoUrls));
        List<Object> attributes = new ArrayList<>();
        if (l.subcategory != null) attributes.add(Json.obj("name", "Type", "value", l.subcategory));
        if (l.condition != null) attributes.add(Json.obj("name", "Condition", "value", conditionLabel(l.condition)));
        d.put("attributes", attributes);
        d.put("seller", seller == null ? null : Json.obj("name", seller.name != null ? seller.name : seller.handle,
                "verified", seller.verified, "avatar", seller.avatarUrl, "shopKey", seller.handle,
                "contactEndpoint", base + "/contact"));
        d.put("messageEndpoint", mine ? null : base + "/message");
        d.put("webUrl", "/sella/" + l.slug);
        List<Object> similar = new ArrayList<>();
        for (Store.Listing o : active(store)) {
            if (o.id != l.id && o.category != null && o.category.equals(l.category) && similar.size() < 6) similar.add(summary(o));
        }
        d.put("similar", similar);
        d.put("isOwner", mine);
        d.put("canReview", me != null && !mine);
        d.put("reviewEndpoint", me != null && !mine ? base + "/review" : null);
        d.put("offerEndpoint", me != null && !mine && l.price != null ? base + "/offer" : null);
        d.put("reportEndpoint", me != null && !mine ? base + "/report" : null);
        d.put("saved", me != null && l.savedBy.contains(me.id));
        d.put("saveEndpoint", me != null ? base + "/save" : null);
        d.put("liked", me != null && l.likedBy.contains(me.id));
        d.put("likeCount", l.likedBy.size());
        d.put("likeEndpoint", me != null ? base + "/like" : null);
        return d;
    }

    /** Active ads, newest first. */
    public static List<Store.Listing> active(Store store) {
        List<Store.Listing> out = new ArrayList<>();
        for (Store.Listing l : store.listings.values()) if ("active".equals(l.status)) out.add(0, l);
        return out;
    }

    /** One ad in a list, as the app's listing card reads it. */
    public static Map<String, Object> summary(Store.Listing l) {
        return Json.obj("id", l.id, "slug", l.slug, "title", l.title, "price", l.price,
                "priceLabel", l.price == null ? "Contact for price" : "KSh " + String.format(Locale.ROOT, "%,d", l.price),
                "county", countyName(l.countyId), "category", categoryName(l.category), "categorySlug", l.category,
                "condition", conditionLabel(l.condition), "photoUrl", l.photoUrls.isEmpty() ? null : l.photoUrls.get(0), "photoBg", null,
                "photoCount", l.photoUrls.size(), "sellerVerified", false, "featured", false, "wasLabel", null,
                "discountPct", null, "negotiable", l.negotiable, "sponsored", false, "rentPeriod", null,
                "minOrderQty", null, "postedAt", FeedRoutes.iso(l.createdAt));
    }

    /** A condition as ads show it: "brand_new" reads "Brand new". */
    static String conditionLabel(String c) {
        return c == null ? null : Character.toUpperCase(c.charAt(0)) + c.substring(1).replace('_', ' ');
    }

    static String categoryName(String slug) {
        for (String[] c : CATEGORIES) if (c[0].equals(slug)) return c[1];
        return null;
    }

    static String countyName(long id) {
        return id >= 1 && id <= COUNTIES.length ? COUNTIES[(int) id - 1] : null;
    }

    static boolean contains(String hay, String needle) {
        return hay != null && hay.toLowerCase(Locale.ROOT).contains(needle.toLowerCase(Locale.ROOT).trim());
    }
}
