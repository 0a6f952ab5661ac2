package unnamed;

/** What an address search sends along: the session token of the route call and the two route labels. */
public final class RequestConfig {
    public final String token;
    public final String primaryLabel;
    public final Label secondary;

    public RequestConfig(String token, String primaryLabel, String secondaryLabel) {
        this.token = token;
        this.primaryLabel = primaryLabel;
        this.secondary = new Label(secondaryLabel);
    }

    public String token() {
        return this.token;
    }

    // Label of the start of the route.
    public String primaryLabel() {
        return this.primaryLabel;
    }

    // The destination part.
    public Label secondary() {
        return this.secondary;
    }

    public static final class Label {
        public final String text;

        public Label(String text) {
            this.text = text;
        }

        public String label() {
            return this.text;
        }
    }
}
