package cache;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Ad presenters kept under their ids until shown. */
public class CacheHolder {
    public final Map<UUID, Object> map = new HashMap<>();
}
