package unnamed;

// A task whose body is run().
public abstract class RunnableTask {
    public abstract void run();
}
