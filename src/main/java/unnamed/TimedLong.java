/*
 * A state record holding one long: create makes a record for the given id carrying the current
 * value, and assign copies the value of another record, which must be a TimedLong.
 */
package unnamed;

public final class TimedLong extends StateRecord {
    public long value;

    public TimedLong(long id, long value) {
        super(id);
        this.value = value;
    }

    @Override
    public final void assign(StateRecord other) {
        this.value = ((TimedLong) other).value;
    }

    @Override
    public final StateRecord create(long id) {
        return new TimedLong(id, this.value);
    }
}
