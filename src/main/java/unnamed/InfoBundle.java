/*
 * Holds an InfoOptions, a tag map, a listener set and an optional TemplateRef, with value equality
 * over all four. The four-argument constructor assigns fields directly, while the defaults
 * constructor substitutes fresh values first.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class InfoBundle {
    public final InfoOptions options;
    public final Map tags;
    public final Set listeners;
    public TemplateRef template;


    /** Fills in defaults for the parameters whose bit is set in {@code defaults}. */
    public InfoBundle(InfoOptions options, LinkedHashMap tags, TemplateRef value, int defaults) {
        // Each bit in defaults picks a default: 1 gives new InfoOptions(0), 2 an empty
        // LinkedHashMap, 8 a null template. Listeners always start as a new empty LinkedHashSet,
        // whatever the bits. For example, defaults = 3 keeps only the passed template.
        this((defaults & 1) != 0 ? new InfoOptions(0) : options, (defaults & 2) != 0 ? new LinkedHashMap() : tags, new LinkedHashSet(), (defaults & 8) != 0 ? null : value);
    }


    public InfoBundle(InfoOptions options, Map tags, Set listener, TemplateRef value)
    {
        this.options = options;
        this.tags = tags;
        this.listeners = listener;
        this.template = value;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof InfoBundle)) {
            return false;
        } else {
            InfoBundle that = (InfoBundle)other;
            if(!Intrinsics.areEqual(this.options, that.options)) {
                return false;
            } else if(!Intrinsics.areEqual(this.tags, that.tags)) {
                return false;
            } else if(!Intrinsics.areEqual(this.listeners, that.listeners)) {
                return false;
            } else if(!Intrinsics.areEqual(this.template, that.template)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // options, tags and listeners are dereferenced without a null check, so hashCode throws if
        // any of them is null.
        int hash = this.options.hashCode();
        hash = this.tags.hashCode() + hash * 31;
        hash = this.listeners.hashCode() + hash * 31;
        TemplateRef templateRef = this.template;
        int templateHash;
        if(templateRef == null) {
            templateHash = 0;
        } else {
            // The template adds only its id, and 0 when absent.
            templateHash = Integer.hashCode(templateRef.id);
        }

        return hash * 31 + templateHash;
    }

    @Override
    public String toString() {
        return "InfoBundle(options=" + this.options + ", tags=" + this.tags + ", listeners=" + this.listeners + ", template=" + this.template + ")";
    }
}
