package unnamed;

// Stand-in for profileinstaller's DiagnosticsCallback: told of a result code and its data.
public interface ResultDiagnostics {
    void onResultReceived(int code, Object data);
}
