/*
 * Value object pairing an event type with its data map.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SharedObjectEvent {

    public final SharedObjectEventType type;

    public final LinkedHashMap data;


    public SharedObjectEvent(SharedObjectEventType type, LinkedHashMap data)
    {
        this.type = type;
        this.data = data;
    }


    @Override
    public int hashCode()
    {
        // Built from the same two fields that equals checks, so equal events hash alike.
        return this.data.hashCode() + this.type.hashCode() * 31;
    }


    @Override
    public boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj instanceof SharedObjectEvent)
            {
                SharedObjectEvent e = (SharedObjectEvent) obj;
                // type is compared by identity, and data by map equality regardless of insertion
                // order.
                if (this.type == e.type && this.data.equals(e.data))
                    return true;
            }

            return false;
        } else {
            return true;
        }
    }


    @Override
    public String toString() {
        return "SharedObjectEvent(type=" + this.type + ", data=" + this.data + ")";
    }
}
