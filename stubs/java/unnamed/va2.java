package unnamed;

// okio Timeout under its short name: a source without a deadline.
public class va2 {
}
