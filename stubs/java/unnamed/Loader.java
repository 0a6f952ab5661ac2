package unnamed;

import java.util.concurrent.Semaphore;

// Stand-in for loader's Loader: its registration (a), started (b), abandoned (c) and reset (d)
// flags, the semaphore of finished loads (i), and c() to start loading.
public class Loader {
    public LiveData a;
    public boolean b;
    public boolean c;
    public boolean d;
    public final Semaphore i = new Semaphore(0);

    public void c() {
    }
}
