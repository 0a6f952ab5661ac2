package unnamed;

import kotlin.jvm.functions.Function1;

// The work run for each candidate (a Function1).
public interface CandidateTask extends Function1<Object, Object> {
}
