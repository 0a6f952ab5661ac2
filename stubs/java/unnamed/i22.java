package unnamed;

// Stand-in for Compose's StateRecord: a snapshot id, copy from another record, create one for an id.
public abstract class i22 {
    public final long id;

    public i22(long id) {
        this.id = id;
    }

    public abstract void a(i22 other);

    public abstract i22 b(long id);
}
