package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

// Stand-in for Compose's composer and recomposer. Composable bodies run directly (nothing is
// skipped), remembered values are kept per call position, CompositionLocals are provided, and the
// widgets become plain android.widget views added to the current parent. When a state that was read
// during composition is written, the whole root content runs again: the root view is cleared and the
// content is called with the same remembered values.
public class UiComposer extends Composer {
    // The composer that is composing on the main thread right now (states read meanwhile observe it).
    static UiComposer current;

    public final Context context;
    public final ViewGroup root;
    public final Object content;
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
    final Map<String, Object> slots = new HashMap<>();
    final Set<String> visited = new HashSet<>();
    final ArrayDeque<Frame> frames = new ArrayDeque<>();
    final Handler handler = new Handler(Looper.getMainLooper());
    final ParamsState rootLocals;
    ParamsState locals;
    String lastSlot;
    boolean scheduled;
    boolean disposed;

    // One open group or node: the path that keys its slots, the next slot index, how often each
    // child key was opened in it, and the view that takes emitted children.
    static final class Frame {
        final String path;
        final ViewGroup view;
        final Map<String, Integer> children = new HashMap<>();
        int slot;

        Frame(String path, ViewGroup view) {
            this.path = path;
            this.view = view;
        }
    }

    // Scope handed back by endRestartGroup; the stand-in re-runs the root instead of single groups.
    public static final class RestartScope {
        public Object updateBlock;
    }

    public UiComposer(Context context, ViewGroup root, Object content) {
        this.context = context;
        this.root = root;
        this.content = content;
        // The root provides the context and, for an activity, the lifecycle owner.
        ParamsState provided = new ParamsState(null, AndroidLocals.LOCAL_CONTEXT, context);
        if (context instanceof LifecycleOwnerLike) {
            provided = new ParamsState(provided, LifecycleLocals.LOCAL_OWNER, context);
        }
        rootLocals = provided;
    }

    // Runs the root content into a cleared root view, then forgets the slots this pass did not reach.
    public void compose() {
        if (disposed) {
            return;
        }
        scheduled = false;
        UiComposer previous = current;
        current = this;
        try {
            visited.clear();
            frames.clear();
            root.removeAllViews();
            frames.push(new Frame("", root));
            locals = rootLocals;
            call(content);
        } finally {
            current = previous;
        }
        Iterator<Map.Entry<String, Object>> entries = slots.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, Object> entry = entries.next();
            if (!visited.contains(entry.getKey())) {
                entries.remove();
                forget(entry.getValue());
            }
        }
    }

    // Schedules one re-run of the root on the main thread (any thread may call this).
    public synchronized void invalidate() {
        if (!scheduled && !disposed) {
            scheduled = true;
            handler.post(this::compose);
        }
    }

    public void dispose() {
        disposed = true;
        CoroutineScopeKt.cancel(scope, null);
        for (Object value : slots.values()) {
            forget(value);
        }
        slots.clear();
    }

    static void forget(Object value) {
        if (value instanceof RememberObserver) {
            ((RememberObserver) value).onForgotten();
        }
    }

    // Calls composable content with a non-null scope, whatever its arity.
    public void call(Object block) {
        ComposableLambdaHolder.forward(block, LayoutScope.INSTANCE, this, 0);
    }

    // Groups and nodes

    Frame push(String key, ViewGroup view) {
        Frame parent = frames.peek();
        int count = parent.children.merge(key, 1, Integer::sum);
        Frame frame = new Frame(parent.path + "/" + key + "." + count, view != null ? view : parent.view);
        frames.push(frame);
        return frame;
    }

    void pop() {
        if (frames.size() > 1) {
            frames.pop();
        }
    }

    @Override
    public boolean shouldExecute(int changed, boolean notSkippable) {
        return true;
    }

    @Override
    public void skipToGroupEnd() {
    }

    public boolean isSkipping() {
        return false;
    }

    @Override
    public void startGroup(int key) {
        push(String.valueOf(key), null);
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    public void startRestartGroup(int key) {
        startGroup(key);
    }

    public RestartScope endRestartGroup() {
        pop();
        return new RestartScope();
    }

    public void startDefaults() {
        push("defaults", null);
    }

    public void endDefaults() {
        pop();
    }

    public boolean isDefaultsInvalid() {
        return true;
    }

    @Override
    public void endGroup(boolean node) {
        pop();
    }

    @Override
    public void endNode(boolean node) {
        pop();
    }

    // A layout node is a vertical LinearLayout that takes the children emitted until it ends.
    @Override
    public void startReusableNode() {
        openNode(column());
    }

    @Override
    public void createNode(NodeFactory factory) {
    }

    @Override
    public void useNode() {
    }

    public void openNode(ViewGroup view) {
        emit(view);
        push("node", view);
    }

    // Applies a node setter (modifier, policy...) to the node that is open now.
    public void applySetter(Object setter, Object value) {
        ViewGroup node = frames.peek().view;
        if (setter == NodeSetter.MODIFIER) {
            applyModifier(node, value);
        } else if (setter instanceof NodeSetter) {
            ((NodeSetter) setter).invoke(node, value);
        }
    }

    // Remembered values

    @Override
    public Object rememberedValue() {
        Frame frame = frames.peek();
        lastSlot = frame.path + "#" + frame.slot++;
        visited.add(lastSlot);
        return slots.containsKey(lastSlot) ? slots.get(lastSlot) : ComposerConstants.Empty;
    }

    @Override
    public Object nextSlot() {
        return rememberedValue();
    }

    // Stores into the slot read last; a remembered RememberObserver is told when it comes and goes.
    @Override
    public void updateRememberedValue(Object value) {
        Object old = slots.put(lastSlot, value);
        if (old != value) {
            forget(old);
            if (value instanceof RememberObserver) {
                ((RememberObserver) value).onRemembered();
            }
        }
    }

    @Override
    public void updateSlot(Object value) {
        updateRememberedValue(value);
    }

    // Change checks compare with the value kept from the previous pass and keep the new one.
    @Override
    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != ComposerConstants.Empty && Objects.equals(old, value)) {
            return false;
        }
        slots.put(lastSlot, value);
        return true;
    }

    @Override
    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old == value) {
            return false;
        }
        slots.put(lastSlot, value);
        return true;
    }

    @Override
    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean changedFloat(float value) {
        return changed(value);
    }

    // CompositionLocals

    @Override
    public Object consume(Object local) {
        for (ParamsState entry = locals; entry != null; entry = entry.parent) {
            if (entry.local == local) {
                return entry.value;
            }
        }
        return ((CompositionLocal) local).defaultValue();
    }

    @Override
    public ParamsState currentLocalMap() {
        return locals;
    }

    public ParamsState currentLocals() {
        return locals;
    }

    // Runs content with the given locals provided on top of the current ones.
    public void provide(ProvidedLocal[] values, Object block) {
        ParamsState saved = locals;
        for (ProvidedLocal value : values) {
            locals = new ParamsState(locals, value.local, value.value);
        }
        call(block);
        locals = saved;
    }

    @Override
    public List getEntries() {
        return Collections.emptyList();
    }

    // Views

    public int px(float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public LinearLayout column() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    public void emit(View view) {
        frames.peek().view.addView(view);
    }

    // Padding, size, minimum height and fill of a modifier, set on the view.
    public void applyModifier(View view, Object modifier) {
        ComposeModifier m = ComposeModifier.of(modifier);
        if (m.padH != 0 || m.padV != 0) {
            view.setPadding(px(m.padH), px(m.padV), px(m.padH), px(m.padV));
        }
        if (m.minHeight > 0) {
            view.setMinimumHeight(px(m.minHeight));
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (m.fill) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (!Float.isNaN(m.size)) {
            params.width = px(m.size);
            params.height = px(m.size);
        }
        view.setLayoutParams(params);
    }

    // A TextView; color 0 keeps the readable default, a style sets size and weight.
    public TextView text(String text, Object modifier, long color, Object style) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color != 0L ? (int) color : (int) ColorPalette.ON_SURFACE);
        if (style instanceof Typography.Style) {
            Typography.Style textStyle = (Typography.Style) style;
            view.setTextSize(textStyle.size);
            view.setTypeface(null, textStyle.bold ? Typeface.BOLD : Typeface.NORMAL);
        }
        applyModifier(view, modifier);
        emit(view);
        return view;
    }

    // A Button labelled with the texts its content emits; a click calls onClick.
    public Button button(Object onClick, boolean enabled, Object label, Object modifier) {
        Button button = new Button(context);
        button.setAllCaps(false);
        button.setText(collectText(label));
        button.setEnabled(enabled);
        button.setOnClickListener(view -> ((Function0) onClick).invoke());
        applyModifier(button, modifier);
        emit(button);
        return button;
    }

    // A plain text field (hint: a string id) showing the state's text; typing writes the state.
    public android.widget.EditText textField(MutableState state, int hint) {
        android.widget.EditText view = new android.widget.EditText(context);
        view.setHint(hint);
        view.setSingleLine(true);
        view.setText((CharSequence) state.getValue());
        view.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence t, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence t, int a, int b, int c) {
            }

            public void afterTextChanged(android.text.Editable t) {
                state.setValue(t.toString());
            }
        });
        emit(view);
        return view;
    }

    // Runs content into a detached column and joins the texts it emitted (a plain text is its own label).
    public String collectText(Object block) {
        if (block instanceof CharSequence) {
            return block.toString();
        }
        LinearLayout box = column();
        push("content", box);
        call(block);
        pop();
        StringBuilder sb = new StringBuilder();
        appendTexts(box, sb);
        return sb.toString();
    }

    static void appendTexts(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                appendTexts(group.getChildAt(i), sb);
            }
        }
    }
}
