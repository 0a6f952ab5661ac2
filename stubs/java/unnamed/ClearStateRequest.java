package unnamed;

// Stand-in for androidx credentials' ClearCredentialStateRequest (no fields).
public final class ClearStateRequest {
}
