package unnamed;

import java.util.UUID;

// Stand-in for the rememberSaveable initialiser of activity-compose's launcher key: a random UUID.
public final class KeyInitializers implements be0 {
    public static final KeyInitializers RANDOM_KEY = new KeyInitializers();

    @Override
    public Object a() {
        return UUID.randomUUID().toString();
    }
}
