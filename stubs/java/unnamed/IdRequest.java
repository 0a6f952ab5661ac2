package unnamed;

// A request by id.
public final class IdRequest {
    public final long id;

    public IdRequest(long id) {
        this.id = id;
    }
}
