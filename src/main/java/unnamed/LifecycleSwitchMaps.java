/*
 * Builds, in a static initializer, tables that map enum ordinals to switch case numbers, and
 * publishes the y12 table as $SwitchMap$unnamed$y12. Each entry is written inside its own try, so
 * a NoSuchFieldError loses only that entry, and a lost entry stays 0 and matches no case.
 */
package unnamed;

public abstract class LifecycleSwitchMaps {
    public static final int[] $SwitchMap$unnamed$y12;

    static {
        // The y12 table maps ordinal 1 to case 1, ordinal 0 to case 2 and ordinal 2 to case 3. Any
        // other ordinal reads 0.
        int[] stateMap = new int[y12.values().length];
        try {
            stateMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateMap[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        // This LifecycleEvent map (ON_STOP 1, ON_RESUME 2, every other event 0) is built but not
        // published: the y12 switch reads the state map.
        int[] eventMap = new int[LifecycleEvent.values().length];
        try {
            eventMap[LifecycleEvent.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventMap[LifecycleEvent.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$y12 = stateMap;
        // Maps rm0 ordinals 0, 1, 2 and 3 to cases 1, 2, 3 and 4.
        int[] modeMap = new int[rm0.values().length];
        try {
            modeMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            modeMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            modeMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            modeMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
