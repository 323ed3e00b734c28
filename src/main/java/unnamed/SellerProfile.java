package unnamed;

import java.util.List;

/**
 * The user's Sella seller profile: whether they may post ads, the setup requirements (with which
 * are done), and the details the settings screen edits.
 */
public final class SellerProfile {
    /** All requirements are met, so ads can be posted. */
    public boolean canPost;
    public boolean emailVerified;
    /** SellaRequirement items, in the order the server gives them. */
    public List requirements;
    public String name;
    public String accountType;
    public Integer countyId;
    public String address;
    public String email;
    /** When the seller terms were accepted, or null while they aren't. */
    public String acceptedTerms;
    /** The counties to pick from. */
    public List counties;
}
