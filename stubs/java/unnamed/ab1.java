package unnamed;

// Stand-in for androidx lifecycle's Observer of LiveData.
public interface ab1 {
    void onChanged(Object value);
}
