package unnamed;

import java.util.ArrayList;

// The interactions seen so far (press, focus, hover), oldest first.
public final class InteractionList extends ArrayList<Object> {
}
