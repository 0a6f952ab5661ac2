package unnamed;

// Stand-in for Play services' TaskCompletionSource as the binder callbacks hold it.
public final class TaskResultSource extends ResultSink {
}
