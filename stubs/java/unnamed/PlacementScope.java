package unnamed;

// Stand-in for Compose's Placeable.PlacementScope; the views place themselves, so place does nothing.
public class PlacementScope {
    public static void place(PlacementScope scope, Placeable placeable, int x, int y) {
    }
}
