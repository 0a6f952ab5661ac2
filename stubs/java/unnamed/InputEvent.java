package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose's PointerEvent: the changes it carries (InputChange items).
public final class InputEvent {
    public final List<Object> changes = new ArrayList<>();
}
