package unnamed;

import android.view.MenuItem;

// Stand-in for appcompat's SubMenuBuilder: a menu opened from item of parentMenu.
public final class SubMenuModel extends MenuModel {
    public final MenuModel parentMenu;
    public final MenuItem item;

    public SubMenuModel(MenuModel parentMenu, MenuItem item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuModel rootMenu() {
        return parentMenu.rootMenu();
    }
}
