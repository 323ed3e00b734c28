/*
 * Declares no members of its own and only narrows BaseEffect as a type.
 */
package unnamed;

public interface MediaEffect extends BaseEffect
{
}
