package unnamed;

import java.util.List;

// Stand-in for Compose's PointerEvent: its changes (ResultItem), button flags and event type.
public interface ResultList {
    List<Object> getItems();

    int getFlags();

    int getState();
}
