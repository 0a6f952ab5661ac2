package unnamed;

// Stand-in for androidx lifecycle's Observer of LiveData.
public interface Observer {
    void onChanged(Object value);
}
