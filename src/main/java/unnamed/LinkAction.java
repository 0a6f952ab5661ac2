package unnamed;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Help button: opens the link held by link (a URL string); nothing happens while it is empty.
 */
public final class LinkAction implements Function0 {
    public final Context context;
    public final MutableState link;
    public final int kind;

    public LinkAction(Context context, MutableState link, int kind) {
        this.context = context;
        this.link = link;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        String url = (String) link.getValue();
        if (url != null && !url.isEmpty()) {
            LinkOpener.open(context, Uri.parse(url));
        }
        return Unit.INSTANCE;
    }
}
