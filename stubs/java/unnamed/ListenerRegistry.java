package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose's bring-into-view registry: the nodes registered with it.
public final class ListenerRegistry {
    public final List<Object> nodes = new ArrayList<>();
}
