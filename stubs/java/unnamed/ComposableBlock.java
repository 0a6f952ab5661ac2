package unnamed;

// Stand-in for Compose's ComposableLambdaImpl under the name the Kotlin code uses.
public final class ComposableBlock extends ComposableLambdaHolder {
    public ComposableBlock(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
