package unnamed;

import kotlinx.coroutines.flow.SharingStarted;

// kotlinx SharingStarted.Eagerly.
public final class SharingModes {
    public static final Object EAGERLY = SharingStarted.Companion.getEagerly();
}
