package unnamed;

// One item handed to forEachSuspend.
public interface Candidate {
}
