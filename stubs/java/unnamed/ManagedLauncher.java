package unnamed;

// Stand-in for activity-compose's ManagedActivityResultLauncher: launches through its holder.
public final class ManagedLauncher {
    public final LauncherHolder holder;

    public ManagedLauncher(LauncherHolder holder) {
        this.holder = holder;
    }

    public void launch(Object input) {
        holder.launch(input);
    }
}
