package unnamed;

// Stand-in for Compose's EditCommand: applies itself to an editing buffer.
public interface h60 {
    void a(i60 buffer);
}
