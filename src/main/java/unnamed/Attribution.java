package unnamed;

/** Credit a geocoding provider asks for (name and link); kept with a stored route point when required. */
public final class Attribution {
    public final boolean required;
    public final String name;
    public final String url;

    public Attribution(boolean required, String name, String url) {
        this.required = required;
        this.name = name;
        this.url = url;
    }
}
