package unnamed;

// Stand-in for Compose's Composer under its short member names; UiComposer is the one implementation.
public abstract class gt {
    // Inserting flag and compound key hash; the stand-in never inserts and keeps the hash at 0.
    public boolean S;
    public long T;

    public abstract boolean S(int changed, boolean notSkippable);

    public abstract void V();

    public abstract ParamsState l();

    public abstract void d0();

    public abstract void k(tt factory);

    public abstract void n0();

    public abstract void p(boolean node);

    public abstract void a0(int key);

    public abstract Object P();

    public abstract void k0(Object value);

    public abstract boolean f(Object value);

    public abstract boolean h(Object value);

    public abstract boolean g(boolean value);

    public abstract Object j(l22 local);
}
