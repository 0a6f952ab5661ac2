package unnamed;

// Stand-in for androidx collection's hash set/map: its table of slot metadata words and elements.
public final class HeapFunction {
    public final Table table = new Table();

    public static final class Table {
        public long[] metadata = new long[2];
        public Object[] elements = new Object[0];
    }
}
