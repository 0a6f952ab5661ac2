package unnamed;

import kotlinx.coroutines.flow.Flow;

// A kotlinx Flow under another name.
public interface Source extends Flow<Object> {
}
