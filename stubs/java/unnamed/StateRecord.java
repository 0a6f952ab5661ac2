package unnamed;

// Stand-in for Compose's StateRecord: a snapshot id, copy from another record, create one for an
// id.
public abstract class StateRecord {
    public final long id;

    public StateRecord(long id) {
        this.id = id;
    }

    public abstract void assign(StateRecord other);

    public abstract StateRecord create(long id);
}
