/*
 * Takes a query string and forwards it, with all stored arguments in constructor order, to
 * RouteHelpers.submitSearch, always adding true as the final argument. Every call returns Unit.
 * RouteContentLambda remembers one as the submit callback it passes to RouteMap.show in view-only
 * mode, and it passes its cameraState in as queryState. The constructor only stores its arguments,
 * so a change to submitSearch's parameter order must be matched in the invoke call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;


public final class SearchSubmitAction implements Function1 {
    public final Factory scope;
    /**
     * Passed to submitSearch as given. The boolean from RouteContentLambda is its showMarkers
     * flag.
     */
    public final boolean enabled;
    public final RoutePanel route;
    public final CoroutineScope options;
    public final MutableState queryState;
    public final Settings callback;
    public final NativeAuthStore location;
    public final ScopeSource navigator;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final MutableState stateE;
    public final MutableState stateF;
    public final MutableState stateG;
    public final MutableState stateH;
    public final MutableState stateI;
    public final MutableState stateJ;

    public SearchSubmitAction(Factory scope, boolean enabled, RoutePanel route, CoroutineScope options, MutableState queryState, Settings callback,
            NativeAuthStore location, ScopeSource navigator, MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, MutableState stateE, MutableState stateF, MutableState stateG, MutableState stateH, MutableState stateI, MutableState stateJ) {
        this.scope = scope;
        this.enabled = enabled;
        this.route = route;
        this.options = options;
        this.queryState = queryState;
        this.callback = callback;
        this.location = location;
        this.navigator = navigator;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
        this.stateH = stateH;
        this.stateI = stateI;
        this.stateJ = stateJ;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-String argument throws ClassCastException here. A null value is forwarded as a
        // null query.
        String query = (String) value;
        RouteHelpers.submitSearch(this.scope, this.enabled, this.route, this.options, this.queryState, this.callback, this.location, this.navigator, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, this.stateJ, query, true);
        return Unit.INSTANCE;
    }
}
