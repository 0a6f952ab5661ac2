package unnamed;

// Stand-in for appcompat's MenuBuilder: a menu that can be closed; its root is itself.
public class MenuModel {
    public boolean open = true;

    public MenuModel rootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        open = false;
    }
}
