package unnamed;

/**
 * Holds everything submitSearch needs so it can be kept as one callback. Constructor order
 * matters: RouteContentLambda passes cameraState as queryState and callbackState as callback.
 */
public final class SearchSubmitAction implements me0 {
    public final Factory scope;
    public final boolean enabled;
    public final Dispatchers2 route;
    public final ix options;
    public final h71 queryState;
    public final Settings callback;
    public final NativeAuthStore location;
    public final ScopeSource navigator;
    public final h71 stateA;
    public final h71 stateB;
    public final h71 stateC;
    public final h71 stateD;
    public final h71 stateE;
    public final h71 stateF;
    public final h71 stateG;
    public final h71 stateH;
    public final h71 stateI;
    public final h71 stateJ;

    public SearchSubmitAction(Factory scope, boolean enabled, Dispatchers2 route, ix options, h71 queryState, Settings callback,
            NativeAuthStore location, ScopeSource navigator, h71 stateA, h71 stateB, h71 stateC, h71 stateD, h71 stateE, h71 stateF, h71 stateG, h71 stateH, h71 stateI, h71 stateJ) {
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
    public final Object g(Object value) {
        // A non-String argument throws ClassCastException; null passes through to submitSearch.
        // The final flag is always true.
        String query = (String) value;
        RouteHelpers.submitSearch(this.scope, this.enabled, this.route, this.options, this.queryState, this.callback, this.location, this.navigator, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, this.stateJ, query, true);
        return xd2.a;
    }
}
