package unnamed;

import java.util.Map;

/**
 * A map entry whose value can be replaced; every change is first checked with the owning map.
 */
public final class MutableEntry implements Map.Entry, Comparable
{
    public final SortedArrayMap2 owner;
    public final Comparable key;
    public Object value;

    public MutableEntry(SortedArrayMap2 owner, Comparable key, Object value){
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey(){
        return key;
    }

    @Override
    public final Object getValue(){
        return value;
    }

    /**
     * Replaces the value after the owner has confirmed that it may be changed.
     *
     * @return the previous value
     */
    @Override
    public final Object setValue(Object newValue){
        owner.checkMutable();
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    /**
     * Orders entries by their keys.
     */
    @Override
    public final int compareTo(Object other){
        // The argument must be a MutableEntry, or the cast throws ClassCastException. A null key
        // here throws NullPointerException.
        Comparable otherKey = ((MutableEntry) other).key;
        return key.compareTo(otherKey);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final boolean equals(Object target){
        if(target == this)
            return true;
        // Any Map.Entry with an equal key and value matches, not only a MutableEntry, so entries
        // from other maps can compare equal.
        if(target instanceof Map.Entry)
        {
            Map.Entry entry = (Map.Entry) target;
            Object entryK = entry.getKey();
            if(key == null ? entryK == null : key.equals(entryK))
            {
                Object entryV = entry.getValue();
                if(value == null ? entryV == null : value.equals(entryV))
                    return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode(){
        // XOR of the key and value hashes, with null counted as 0. Entries that are equal under
        // equals therefore hash alike.
        return (key == null ? 0 : key.hashCode()) ^
               (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString(){
        return key + "=" + value;
    }
}
