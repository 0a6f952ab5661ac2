package unnamed;

// Stand-in for androidx ActivityResultRegistryOwner: gives the registry launchers register with
// (here the activity itself, see BaseComponentActivity.startForResult).
public interface ResultRegistryOwner {
    Object registry();
}
