package unnamed;

import java.util.List;

// Stand-in for Compose's composition error context: the entries describing where an error happened.
public interface RouteProvider {
    List provide(Integer id);
}
