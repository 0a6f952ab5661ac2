package unnamed;

// okio Timeout: a source without a deadline.
public class Timeout {
}
