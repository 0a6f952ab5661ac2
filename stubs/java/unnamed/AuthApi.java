package unnamed;

// Stand-in for Play services' sign-in API handle (no members used).
public final class AuthApi {
}
