package unnamed;

import java.util.List;

// Stand-in for Compose's Composer; UiComposer is the one implementation. The stand-in never
// inserts and keeps the compound key hash at 0.
public abstract class Composer {
    public boolean inserting;
    /**
     * A long here, while Compose's Composer exposes the compound key hash as an Int.
     */
    public long compoundKeyHash;

    public abstract boolean shouldExecute(int changed, boolean notSkippable);

    public abstract void skipToGroupEnd();

    public abstract ParamsState currentLocalMap();

    public abstract void startReusableNode();

    public abstract void createNode(NodeFactory factory);

    public abstract void useNode();

    public abstract void endNode(boolean node);

    public abstract void startGroup(int key);

    public abstract void endGroup(boolean node);

    public abstract Object rememberedValue();

    public abstract Object nextSlot();

    public abstract void updateRememberedValue(Object value);

    public abstract void updateSlot(Object value);

    public abstract boolean changed(Object value);

    public abstract boolean changedInstance(Object value);

    public abstract boolean changedBoolean(boolean value);

    public abstract Object consume(Object local);

    public abstract List getEntries();
}
