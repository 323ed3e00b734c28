package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra values handed to a view model factory, such as the application, by key. */
public final class CreationExtras {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
