/*
 * Immutable value pairing a key, name, detail and enabled flag, with equality, hashing and text
 * form built from all four.
 */
package unnamed;

public final class ClipMenuItem
{
	public final String key;
	public final String name;
	public final String detail;
	public final boolean enabled;

	public ClipMenuItem(final String key, final String name, final String detail, final boolean enabled)
	{
		this.key = key;
		this.name = name;
		this.detail = detail;
		this.enabled = enabled;
	}

	@Override
	public final boolean equals(final Object obj)
	{
		if (this != obj)
		{
			if (obj instanceof ClipMenuItem)
			{
				final ClipMenuItem menuItem2 = (ClipMenuItem)obj;
				// key is dereferenced, so it must be non-null; name and detail go through
				// Intrinsics.areEqual.
				if (this.key.equals(menuItem2.key) && Intrinsics.areEqual(this.name, menuItem2.name) && Intrinsics.areEqual(this.detail, menuItem2.detail) && this.enabled == menuItem2.enabled)
					return true;
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		// Starts from key's hash times 31, folds in name and detail with combineStringHash, then
		// adds the enabled flag's hash, covering the same fields as equals.
		return Boolean.hashCode(this.enabled) + StringHelpers.combineStringHash(StringHelpers.combineStringHash(this.key.hashCode() * 31, this.name, 31), this.detail, 31);
	}

	@Override
	public final String toString()
	{
		final StringBuilder builder = StringHelpers.startBuilder("Item(key=", this.key, ", name=", this.name, ", detail=");
		builder.append(this.detail);
		builder.append(", on=");
		builder.append(this.enabled);
		builder.append(")");
		return builder.toString();
	}
}
