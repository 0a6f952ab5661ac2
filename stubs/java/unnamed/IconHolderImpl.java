package unnamed;

// Stand-in for Compose's pointer-icon service: keeps the icon last set.
public final class IconHolderImpl implements IconHolder {
    public HoverIcon icon;
}
