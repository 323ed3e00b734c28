/*
 * Value object pairing a back-press callback with its owner; two instances are equal when both
 * parts match.
 */
package unnamed;

public final class OnBackPressedCallbackInfo
{
	public final BackPressedCallback callback;
	public final ComponentOwner owner;

	public OnBackPressedCallbackInfo(final BackPressedCallback callback, final ComponentOwner owner)
	{
		this.callback = callback;
		this.owner = owner;
	}

	@Override
	public final boolean equals(final Object obj)
	{
		if (this != obj)
		{
			if (obj instanceof OnBackPressedCallbackInfo)
			{
				final OnBackPressedCallbackInfo onBackPressedCallbackInfo = (OnBackPressedCallbackInfo)obj;
				// callback goes through Intrinsics.areEqual while owner uses equals, so owner must
				// be non-null.
				if (Intrinsics.areEqual(this.callback, onBackPressedCallbackInfo.callback) && this.owner.equals(onBackPressedCallbackInfo.owner)) return true;
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		// callback's hash times 31 plus owner's hash, from the same two fields equals uses.
		return this.owner.hashCode() + this.callback.hashCode() * 31;
	}

	@Override
	public final String toString()
	{
		return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
	}
}
