package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// A job-completion callback (kotlinx invokeOnCompletion); kind 1 only observes the completion.
public final class CompletionHandler implements Function1<Throwable, Unit> {
    public final int kind;

    public CompletionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        return Unit.INSTANCE;
    }
}
