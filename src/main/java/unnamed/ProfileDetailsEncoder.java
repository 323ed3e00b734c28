/*
 * Writes a ProfileDetails record into an encoder context as eleven named values. The descriptors
 * are built once as static fields and reused on every call, so accept only casts its two arguments
 * and adds each value under its descriptor, from bio through followingCount.
 */
package unnamed;

/**
 * Encodes ProfileDetails by its public fields, one descriptor each, in declaration order.
 */
public final class ProfileDetailsEncoder implements ProcessorMarker {
    /**
     * One shared instance serves every call, since the encoder keeps no state of its own beyond
     * the static descriptors.
     */
    public static final ProfileDetailsEncoder INSTANCE = new ProfileDetailsEncoder();
    /**
     * Each descriptor is built from nothing but the field name passed here.
     */
    public static final FieldDescriptor bioField = FieldDescriptor.of("bio");
    public static final FieldDescriptor displayNameField = FieldDescriptor.of("displayName");
    public static final FieldDescriptor locationField = FieldDescriptor.of("location");
    public static final FieldDescriptor avatarUrlField = FieldDescriptor.of("avatarUrl");
    public static final FieldDescriptor visibilityField = FieldDescriptor.of("visibility");
    public static final FieldDescriptor bannerUrlField = FieldDescriptor.of("bannerUrl");
    public static final FieldDescriptor lockedField = FieldDescriptor.of("locked");
    public static final FieldDescriptor verifiedField = FieldDescriptor.of("verified");
    public static final FieldDescriptor followableField = FieldDescriptor.of("followable");
    public static final FieldDescriptor followerCountField = FieldDescriptor.of("followerCount");
    public static final FieldDescriptor followingCountField = FieldDescriptor.of("followingCount");

    @Override
    public final void accept(Object obj, Object obj2) {
        // A wrong argument type throws ClassCastException here, and a null record throws
        // NullPointerException at the first field read below.
        ProfileDetails record = (ProfileDetails) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // The call order is the order the values reach the context, so adding, removing or moving
        // a line changes the encoded output.
        context.add(bioField, record.bio);
        context.add(displayNameField, record.displayName);
        context.add(locationField, record.location);
        context.add(avatarUrlField, record.avatarUrl);
        context.add(visibilityField, record.visibility);
        context.add(bannerUrlField, record.bannerUrl);
        // The flags and the two counts are passed as they are, with no conversion here.
        context.add(lockedField, record.locked);
        context.add(verifiedField, record.verified);
        context.add(followableField, record.followable);
        context.add(followerCountField, record.followerCount);
        context.add(followingCountField, record.followingCount);
    }
}
