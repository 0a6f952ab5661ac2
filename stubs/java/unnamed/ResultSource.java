package unnamed;

// Stand-in for a Play services Task whose success is listened to.
public final class ResultSource {
}
