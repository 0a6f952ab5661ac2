package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// Stand-in for Compose's SnapshotMutableState (mutableStateOf): the one state class behind every
// state. A composer that reads it while composing is noted; writing a different value re-runs those
// roots.
public final class SnapshotMutableState implements MutableState, ObservableValue {
    volatile Object current;
    final List<UiComposer> readers = new ArrayList<>();

    public SnapshotMutableState(Object value) {
        this.current = value;
    }

    @Override
    public Object getValue() {
        UiComposer composer = UiComposer.current;
        if (composer != null) {
            synchronized (readers) {
                if (!readers.contains(composer)) {
                    readers.add(composer);
                }
            }
        }
        return current;
    }

    @Override
    public void setValue(Object value) {
        if (Objects.equals(current, value)) {
            return;
        }
        current = value;
        List<UiComposer> toRun;
        synchronized (readers) {
            readers.removeIf(composer -> composer.disposed);
            toRun = new ArrayList<>(readers);
        }
        for (UiComposer composer : toRun) {
            composer.invalidate();
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + current + ")";
    }
}
