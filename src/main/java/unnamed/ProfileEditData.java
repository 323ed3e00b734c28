/*
 * Carries the values of a profile edit in final fields: bio, social handles, photo URLs and state,
 * two consent flags, status, a split birthday, gender, county id and a monetization switch.
 * equals, hashCode and toString all take the fifteen fields in constructor order, so instances
 * with the same values compare and hash alike. equals calls methods directly on socialHandles,
 * photoStatus, photoPos and status, so those must be non-null there. The other reference fields go
 * through Equality.areEqual or explicit null checks.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ProfileEditData {
   public final String bio;
   /**
    * A raw LinkedHashMap: map equality compares entries regardless of insertion order, while
    * toString shows them in insertion order. The map is held by reference, so changing it after
    * construction changes equality and hash.
    */
   public final LinkedHashMap socialHandles;
   public final String photoThumbUrl;
   public final String photoReposUrl;
   public final String photoStatus;
   public final String photoPos;
   public final boolean consentShare;
   public final boolean ageConfirmed;
   public final String status;
   /**
    * Day, month and year are separate nullable Integers, so any of them can be absent on its own.
    */
   public final Integer birthdayDay;
   public final Integer birthdayMonth;
   public final Integer birthdayYear;
   public final String gender;
   public final Integer countyId;
   public final boolean monetizationEnabled;

   public ProfileEditData(String bio, LinkedHashMap socialHandles, String photoThumbUrl, String photoReposUrl, String photoStatus, String photoPos, boolean consentShare, boolean ageConfirmed, String status, Integer birthdayDay, Integer birthdayMonth, Integer birthdayYear, String gender, Integer countyId, boolean monetizationEnabled) {
      this.bio = bio;
      this.socialHandles = socialHandles;
      this.photoThumbUrl = photoThumbUrl;
      this.photoReposUrl = photoReposUrl;
      this.photoStatus = photoStatus;
      this.photoPos = photoPos;
      this.consentShare = consentShare;
      this.ageConfirmed = ageConfirmed;
      this.status = status;
      this.birthdayDay = birthdayDay;
      this.birthdayMonth = birthdayMonth;
      this.birthdayYear = birthdayYear;
      this.gender = gender;
      this.countyId = countyId;
      this.monetizationEnabled = monetizationEnabled;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference returns true at once, and a non-ProfileEditData argument, null
      // included, gives false. Otherwise every field must match: booleans by value, the rest by
      // equals or Equality.areEqual.
      if(this != other) {
         if(other instanceof ProfileEditData) {
            ProfileEditData that = (ProfileEditData)other;
            if(!Equality.areEqual(this.bio, that.bio) || !this.socialHandles.equals(that.socialHandles) || !Equality.areEqual(this.photoThumbUrl, that.photoThumbUrl) || !Equality.areEqual(this.photoReposUrl, that.photoReposUrl) || !this.photoStatus.equals(that.photoStatus) || !this.photoPos.equals(that.photoPos) || this.consentShare != that.consentShare || this.ageConfirmed != that.ageConfirmed || !this.status.equals(that.status) || !Equality.areEqual(this.birthdayDay, that.birthdayDay) || !Equality.areEqual(this.birthdayMonth, that.birthdayMonth) || !Equality.areEqual(this.birthdayYear, that.birthdayYear) || !Equality.areEqual(this.gender, that.gender) || !Equality.areEqual(this.countyId, that.countyId) || this.monetizationEnabled != that.monetizationEnabled) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // This zero stands in for a null countyId, matching the zeros written inline for the other
      // nullable fields.
      int fallback = 0;
      String bio = this.bio;
      // Each step adds a field's hash, with null counting as 0, then multiplies by 31. Example:
      // bio "a" has hash 97, so the running value after this line is 97 * 31 = 3007.
      int hash = (bio == null ? 0 : bio.hashCode()) * 31;
      hash = (this.socialHandles.hashCode() + hash) * 31;
      String photoThumbUrl = this.photoThumbUrl;
      hash = (hash + (photoThumbUrl == null ? 0 : photoThumbUrl.hashCode())) * 31;
      String photoReposUrl = this.photoReposUrl;
      // The nested helpers fold in photoReposUrl, photoStatus, photoPos, consentShare,
      // ageConfirmed and status, innermost first, each with multiplier 31. Reordering the nesting
      // changes the numbers but not which objects hash alike.
      hash = StringHelpers.combineStringHash(HashUtils.combineBooleanHash(HashUtils.combineBooleanHash(StringHelpers.combineStringHash(StringHelpers.combineStringHash((hash + (photoReposUrl == null ? 0 : photoReposUrl.hashCode())) * 31, this.photoStatus, 31), this.photoPos, 31), 31, this.consentShare), 31, this.ageConfirmed), this.status, 31);
      Integer birthdayDay = this.birthdayDay;
      hash = (hash + (birthdayDay == null ? 0 : birthdayDay.hashCode())) * 31;
      Integer birthdayMonth = this.birthdayMonth;
      hash = (hash + (birthdayMonth == null ? 0 : birthdayMonth.hashCode())) * 31;
      Integer birthdayYear = this.birthdayYear;
      hash = (hash + (birthdayYear == null ? 0 : birthdayYear.hashCode())) * 31;
      String gender = this.gender;
      hash = (hash + (gender == null ? 0 : gender.hashCode())) * 31;
      Integer countyId = this.countyId;
      hash = (hash + (countyId != null ? countyId.hashCode() : fallback)) * 31;
      // monetizationEnabled is added without a further multiply, which closes the chain.
      return Boolean.hashCode(this.monetizationEnabled) + hash;
   }

   @Override
   public final String toString() {
      // Output reads ProfileEditData(bio=..., socialHandles=..., ...) with fields in declaration
      // order. The helper calls append the photo fields and the final boolean together with the
      // closing parenthesis.
      StringBuilder builder = new StringBuilder("ProfileEditData(bio=");
      builder.append(this.bio);
      builder.append(", socialHandles=");
      builder.append(this.socialHandles);
      builder.append(", photoThumbUrl=");
      Registry.appendFields(builder, this.photoThumbUrl, ", photoReposUrl=", this.photoReposUrl, ", photoStatus=");
      Registry.appendFields(builder, this.photoStatus, ", photoPos=", this.photoPos, ", consentShare=");
      builder.append(this.consentShare);
      builder.append(", ageConfirmed=");
      builder.append(this.ageConfirmed);
      builder.append(", status=");
      builder.append(this.status);
      builder.append(", birthdayDay=");
      builder.append(this.birthdayDay);
      builder.append(", birthdayMonth=");
      builder.append(this.birthdayMonth);
      builder.append(", birthdayYear=");
      builder.append(this.birthdayYear);
      builder.append(", gender=");
      builder.append(this.gender);
      builder.append(", countyId=");
      builder.append(this.countyId);
      builder.append(", monetizationEnabled=");
      return DrawableFactory.appendAll(builder, this.monetizationEnabled, ")");
   }
}
