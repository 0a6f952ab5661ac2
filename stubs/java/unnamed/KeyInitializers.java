package unnamed;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

// Stand-in for the rememberSaveable initialiser of activity-compose's launcher key: a random UUID.
public final class KeyInitializers implements Function0 {
    public static final KeyInitializers RANDOM_KEY = new KeyInitializers();

    @Override
    public Object invoke() {
        return UUID.randomUUID().toString();
    }
}
