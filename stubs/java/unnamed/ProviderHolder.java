package unnamed;

import android.content.Context;

// Stand-in for a Play services GoogleApi client: the context and options it was made with.
public final class ProviderHolder {
    public final Context context;
    public final ClientOptions options;

    public ProviderHolder(Context context, ClientOptions options) {
        this.context = context;
        this.options = options;
    }
}
