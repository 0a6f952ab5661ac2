package unnamed;

// Stand-in for Compose's DefaultDebugIndication: the default Indication (a).
public final class zz implements Indication {
    public static final zz a = new zz();
}
