package unnamed;

// Kotlin's Function0 under its short name: a() is the body, invoke() calls it. Being a
// NoArgCallback, it can be handed to the button helpers.
public interface be0 extends NoArgCallback {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
