package unnamed;

// Stand-in for appcompat's BaseMenuPresenter: its menu and the callback told of menu changes.
public class MenuPresenterBase {
    public MenuModel menu;
    public MenuCallback callback;
}
