package unnamed;

// Stand-in for appcompat's MenuPresenter.Callback.
public interface MenuCallback {
    void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);

    boolean onSubMenuOpened(MenuModel menu);
}
