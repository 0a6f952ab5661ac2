package unnamed;

// Stand-in for Compose's ObserverModifierNode: told when observed reads change.
public interface ReadObserverNode {
    void onObservedReadsChanged();
}
