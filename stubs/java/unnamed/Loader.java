package unnamed;

import java.util.concurrent.Semaphore;

// Stand-in for loader's Loader: its registration, started, abandoned and reset flags, the
// semaphore of finished loads, and startLoading.
public class Loader {
    public LiveData registration;
    public boolean started;
    public boolean abandoned;
    public boolean reset;
    public final Semaphore finishedLoads = new Semaphore(0);

    public void startLoading() {
    }
}
