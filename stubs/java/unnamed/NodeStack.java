package unnamed;

import java.util.Arrays;
import java.util.List;

// Stand-in for Compose's MutableVector of semantics nodes: a growable array used as a stack.
public final class NodeStack {
    public Object[] content;
    public int size;

    public NodeStack(Object[] content) {
        this.content = content;
    }

    // Inserts all elements at index, moving the later ones up
    public void addAll(List<?> elements, int index) {
        int count = elements.size();
        if (size + count > content.length) {
            content = Arrays.copyOf(content, Math.max(size + count, content.length * 2));
        }
        System.arraycopy(content, index, content, index + count, size - index);
        for (int i = 0; i < count; i++) {
            content[index + i] = elements.get(i);
        }
        size += count;
    }

    public Object removeAt(int index) {
        Object element = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return element;
    }
}
