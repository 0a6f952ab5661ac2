package unnamed;

// Stand-in for Compose's State under the name ObservableState: a readable value.
public interface ObservableState extends z12 {
}
