/*
 * Value state holding a required-use-cases string and a BaseLogger, with equality, hash and text
 * built from both fields.
 */
package unnamed;

public final class UseCaseMissing implements UseCaseState {

    public final String requiredUseCases;

    public final BaseLogger featureRequiring;

    public UseCaseMissing(String requiredUseCases, BaseLogger featureRequiring) {
        this.requiredUseCases = requiredUseCases;
        this.featureRequiring = featureRequiring;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UseCaseMissing)) {
            return false;
        }
        UseCaseMissing useCaseMissing = (UseCaseMissing) other;
        // featureRequiring is compared with a null-tolerant helper, while requiredUseCases must be
        // non-null because its own equals is called.
        return this.requiredUseCases.equals(useCaseMissing.requiredUseCases) && Intrinsics.areEqual(this.featureRequiring, useCaseMissing.featureRequiring);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on both fields directly, so neither may be null here; the string's hash
        // is multiplied by 31 before adding.
        return this.featureRequiring.hashCode() + (this.requiredUseCases.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "UseCaseMissing(requiredUseCases=" + this.requiredUseCases + ", featureRequiring=" + this.featureRequiring + ")";
    }
}
