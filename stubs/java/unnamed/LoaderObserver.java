package unnamed;

// Stand-in for loader's LoaderObserver: an Observer of a loader's data.
public interface LoaderObserver extends Observer {
}
