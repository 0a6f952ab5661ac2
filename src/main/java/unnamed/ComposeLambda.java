/*
 * Holds the bodies of several small callbacks behind one Function3 and chooses the body by kind on
 * each invoke. The composable kinds unbox their flags from p3 and emit content only when
 * shouldExecute allows it; otherwise they skip the group. The drag kind feeds a velocity tracker
 * and a lazily created channel on a DragGestureNode. The default kind resolves a typeface and sets
 * it as a span. Each case casts primary and secondary to its own types, so an instance must be
 * built with the kind whose case matches what those two objects hold.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import com.privolix.android.R;

import java.time.Instant;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Function3 implementation that switches on kind. What primary and secondary hold, and what p1
 * to p3 mean, depends on the case. The default case handles any kind other than 0 to 5.
 */
public final class ComposeLambda implements Function3 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * Nothing here ties kind to the types of primary and secondary. A mismatch shows up only as a
     * ClassCastException when invoke casts them.
     */
    public ComposeLambda(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Fixes kind at 4 and puts the state in primary and the function in secondary, which matches
     * the casts that case 4 makes.
     */
    public ComposeLambda(Function1 coroutineScopeHolder, MutableState state) {
        this.kind = 4;
        this.secondary = coroutineScopeHolder;
        this.primary = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        Object secondary = this.secondary;
        Object primary = this.primary;
        ComposeModifier composeModifier = ComposeModifier.a;
        // sentinel marks a remembered slot that holds nothing yet. Each remember block below
        // compares against it, so every action is created on the first pass.
        ComposerConstants sentinel = ComposerConstants.Empty;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                LayoutScope layoutScope = (LayoutScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                // Calling getClass on the scope only forces a NullPointerException when p1 is
                // null. The scope is not otherwise used.
                layoutScope.getClass();
                // Content is emitted only when shouldExecute reports work to do. Otherwise
                // skipToGroupEnd skips the whole group.
                if (composer.shouldExecute(intValue & 1, ((intValue & 17) != 16))) {
                    MutableState flow = (MutableState) secondary;
                    MutableState flow2 = (MutableState) primary;
                    // The label is use_location only while both states are false. If either one is
                    // true, for example primary true and secondary false, the label becomes
                    // locating.
                    TextKt.Text(StringResourcesKt.stringResource(!((Boolean) flow2.getValue()).booleanValue() && !((Boolean) flow.getValue()).booleanValue() ? R.string.use_location : R.string.locating, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                DragGestureNode dragNode = (DragGestureNode) primary;
                VelocityTracker velocityTracker = (VelocityTracker) secondary;
                // Here p1 is the current change, p2 is the change whose position the delta is
                // taken from, and p3 is the offset that is subtracted from that position.
                PointerInputChange change = (PointerInputChange) p1;
                PointerInputChange previousChange = (PointerInputChange) p2;
                Offset offset = (Offset) p3;
                // pointerCount is reset on every call, even when canDrag rejects the change and
                // nothing else happens.
                dragNode.pointerCount = 0;
                if (((Boolean) dragNode.canDrag.invoke(change)).booleanValue()) {
                    // isListeningForEvents makes sure the channel collector is launched only once.
                    // The channel is created lazily, before the first launch, so the launched
                    // coroutine never sees a null channel.
                    if (!dragNode.isListeningForEvents) {
                        if (dragNode.channel == null) {
                            dragNode.channel = Channels.Channel(Integer.MAX_VALUE, 6, null);
                        }
                        dragNode.isListeningForEvents = true;
                        // The collector coroutine is started in the node's own coroutine scope and
                        // is given the node.
                        WithContextHelper.start(dragNode.getCoroutineScope(), null, null, new MessageCollectorCoroutine(dragNode, null), 3);
                    }
                    // The change goes into the velocity tracker before the delta is queued. The
                    // tracker is fed only for changes that canDrag accepted.
                    VelocityTrackerKt.addPointerInputChange(velocityTracker, change, 0L);
                    // The delta is previousChange's position less the offset. It is sent only
                    // if the channel exists.
                    long delta = Offsets.subtract(previousChange.position, offset.packedValue);
                    MutableChannel mutableChannel = dragNode.channel;
                    if (mutableChannel != null) {
                        // Each accepted change produces at most one DragDelta. The channel is not
                        // cleared here, so later deltas go into the same channel.
                        mutableChannel.trySend(new DragDelta(delta));
                    }
                }
                return unit;
            case 2:
                BoxScope boxScope = (BoxScope) p1;
                Composer composer2 = (Composer) p2;
                int intValue2 = ((Integer) p3).intValue();
                boxScope.getClass();
                if (composer2.shouldExecute(intValue2 & 1, ((intValue2 & 17) != 16))) {
                    // secondary holds the currently chosen key as State. primary is the Context
                    // handed to each chip's action.
                    State collector = (State) secondary;
                    Context context = (Context) primary;
                    // Chips are emitted in a fixed order, system then light then dark. Each chip
                    // pairs a key with a string resource for its label.
                    for (CoordinatePair coordinatePair : (List<CoordinatePair>) CollectionsKt.listOf(new CoordinatePair[]{new CoordinatePair("system", Integer.valueOf(R.string.theme_system)), new CoordinatePair("light", Integer.valueOf(R.string.theme_light)), new CoordinatePair("dark", Integer.valueOf(R.string.theme_dark))})) {
                        String str = (String) coordinatePair.first;
                        int intValue3 = ((Number) coordinatePair.second).intValue();
                        // Exactly one chip is selected when the state holds one of the three keys.
                        // A value outside them, such as null, selects none.
                        boolean selected = Intrinsics.areEqual((String) collector.getValue(), str);
                        boolean changed = composer2.changedInstance(context) | composer2.changed(str);
                        Object remembered = composer2.rememberedValue();
                        // The action is rebuilt when the context instance or the chip's key
                        // changes, or when the slot still holds the sentinel.
                        if (changed || remembered == sentinel) {
                            remembered = new ThemeClickAction(2, context, str);
                            composer2.updateRememberedValue(remembered);
                        }
                        // Through SizeKt.heightIn each chip is at least 48 tall, and Float.NaN
                        // leaves the maximum height unset.
                        ChipKt.FilterChip(selected, (Function0) remembered, ComposableLambdaHolder.remember(-933747365, new RadioLabelContent(intValue3, 0), composer2), androidx.compose.foundation.layout.SizeKt.heightIn(composeModifier, 48, Float.NaN), false, null, null, null, null, composer2, 3456, 4080);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 3:
                LayoutScope layoutScope2 = (LayoutScope) p1;
                Composer composer3 = (Composer) p2;
                int intValue4 = ((Integer) p3).intValue();
                layoutScope2.getClass();
                if (composer3.shouldExecute(intValue4 & 1, ((intValue4 & 17) != 16))) {
                    // secondary is the key to look up. primary is a list of CoordinatePair in
                    // which first is the key and second is the label text.
                    String str2 = (String) secondary;
                    Iterable iterable = (List) primary;
                    // Shows the label of the first entry whose key matches
                    Iterator iterator = iterable.iterator();
                    // The secondary key is expected to match an entry. If nothing matches, the
                    // loop ends in a NoSuchElementException.
                    while (true) {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        // Example: with the pairs (a, X) and (b, Y) and the key b, the first pass
                        // does not match a, and the second pass shows Y and stops.
                        CoordinatePair coordinatePair2 = (CoordinatePair) iterator.next();
                        if (Intrinsics.areEqual(coordinatePair2.first, str2)) {
                            TextKt.Text((String) coordinatePair2.second, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                            break;
                        }
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 4:
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer4 = (Composer) p2;
                int intValue5 = ((Integer) p3).intValue();
                columnScope.getClass();
                if (composer4.shouldExecute(intValue5 & 1, ((intValue5 & 17) != 16))) {
                    // primary holds the state given to every item's action, and secondary holds
                    // the function that each action is built with.
                    MutableState flow3 = (MutableState) primary;
                    Function1 coroutineScopeHolder = (Function1) secondary;
                    // One menu item is emitted per string in FUEL_TYPES. Each item's action
                    // is re-remembered when the scope holder or the string changes.
                    for (String str3 : (List<String>) FuelStationApiKt.FUEL_TYPES) {
                        ComposableLambdaHolder content = ComposableLambdaHolder.remember(-1362716049, new TextLabelContent(1, str3), composer4);
                        boolean changed2 = composer4.changed(coroutineScopeHolder) | composer4.changed(str3);
                        Object remembered2 = composer4.rememberedValue();
                        if (changed2 || remembered2 == sentinel) {
                            // The remember check covers only the scope holder and the string.
                            // flow3 is passed into the action but is not part of that check.
                            remembered2 = new ThemeSelectAction(coroutineScopeHolder, str3, flow3, 4);
                            composer4.updateRememberedValue(remembered2);
                        }
                        DropdownMenuKt.DropdownMenuItem(content, (Function0) remembered2, null, false, null, null, composer4, 6, 508);
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 5:
                ColumnScope columnScope2 = (ColumnScope) p1;
                Composer composer5 = (Composer) p2;
                int intValue6 = ((Integer) p3).intValue();
                columnScope2.getClass();
                if (composer5.shouldExecute(intValue6 & 1, ((intValue6 & 17) != 16))) {
                    // secondary is the Context used by the link actions. primary is the DataSource
                    // whose fields fill the card.
                    Context context2 = (Context) secondary;
                    DataSource dataSource = (DataSource) primary;
                    // PaddingKt.padding insets the whole column by 12 on every side.
                    PaddingModifier padding = androidx.compose.foundation.layout.PaddingKt.padding(composeModifier, 12);
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(new SpacedAligned(4, new SpacingAlignment(0, (byte) 0)), Alignment.Start, composer5, 6);
                    // The compound key hash, the local map and the materialized modifier are
                    // captured before the node is opened and are written into it below.
                    int hashCode = Long.hashCode(composer5.compoundKeyHash);
                    ParamsState locals = composer5.currentLocalMap();
                    PaddingModifier modifier = ComposedModifierKt.materializeModifier(composer5, padding);
                    UiNode.d.getClass();
                    NodeFactory nodeFactory = UiNodeOps.CONSTRUCTOR;
                    // This opens a layout node that stays open until endNode(true) at the end of
                    // the case. While inserting, a fresh node is created; otherwise the existing
                    // one is reused.
                    composer5.startReusableNode();
                    if (composer5.inserting) {
                        composer5.createNode(nodeFactory);
                    } else {
                        composer5.useNode();
                    }
                    ComposerUpdate.set(composer5, UiNodeOps.SET_MEASURE_POLICY, measurePolicy);
                    ComposerUpdate.set(composer5, UiNodeOps.SET_LOCALS, locals);
                    NodeSetter nodeSetter = UiNodeOps.SET_HASH;
                    // The hash is written only when inserting or when the remembered value differs
                    // from it, so a recomposition with an unchanged hash skips that write.
                    if (composer5.inserting || !Intrinsics.areEqual(composer5.rememberedValue(), hashCode)) {
                        HashUtil.updateKeyHash(hashCode, composer5, hashCode, nodeSetter);
                    }
                    ComposerUpdate.set(composer5, UiNodeOps.SET_MODIFIER, modifier);
                    // The source name uses titleMedium from the current typography. The publisher
                    // line below uses the default style.
                    TextKt.Text(dataSource.sourceName, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((Typography) composer5.consume(TypographyKt.LocalTypography)).titleMedium, composer5, 0, 0, 65534);
                    TextKt.Text(dataSource.publisher, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                    String str4 = dataSource.updatedAt;
                    // Each optional row opens a group with its own key per branch and closes it
                    // with endNode(false). This keeps the group structure the same whether the
                    // value is null or present.
                    if (str4 == null) {
                        composer5.startGroup(766816213);
                    } else {
                        composer5.startGroup(766816214);
                        // Instant.parse accepts only an ISO-8601 instant. Any other text makes it
                        // throw a DateTimeParseException while this row is being composed.
                        TextKt.Text(StringResourcesKt.stringResource(R.string.source_updated, new Object[]{DoubleParser.formatDateTime(Instant.parse(str4))}, composer5), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                    }
                    composer5.endNode(false);
                    String str5 = dataSource.mitecoId;
                    if (str5 == null) {
                        composer5.startGroup(766957976);
                    } else {
                        composer5.startGroup(766957977);
                        // The id is appended to a fixed text prefix with concat and shown as one
                        // line.
                        TextKt.Text("Fecha (MITECO) · ".concat(str5), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                    }
                    composer5.endNode(false);
                    // The link action is rebuilt when the context or the data source instance
                    // changes. It opens dataSource.url.
                    boolean changed3 = composer5.changedInstance(context2) | composer5.changedInstance(dataSource);
                    Object remembered3 = composer5.rememberedValue();
                    if (changed3 || remembered3 == sentinel) {
                        remembered3 = new ThemeClickAction(3, context2, dataSource.url);
                        composer5.updateRememberedValue(remembered3);
                    }
                    AppHelpers.textButton((Function0) remembered3, null, false, null, null, null, ComposableLambdaHolder.remember(-1300368696, new SourceLabelContent(6, dataSource), composer5), (UiComposer) composer5, 805306368, 510);
                    // Licence name and link for the known data sources
                    String str6 = dataSource.code;
                    CoordinatePair coordinatePair3 = null;
                    if (str6 != null) {
                        // A null code and any code not listed here leave the pair null, so no
                        // licence button is shown.
                        switch (str6) {
                            case "es_miteco":
                                coordinatePair3 = new CoordinatePair("CC BY 4.0", "https://creativecommons.org/licenses/by/4.0/");
                                break;
                            case "fr_official_fuel_prices":
                                coordinatePair3 = new CoordinatePair("Licence Ouverte 2.0", "https://www.data.gouv.fr/pages/legal/licences/etalab-2-0");
                                break;
                            case "de_tankerkoenig":
                                coordinatePair3 = new CoordinatePair("CC BY 4.0 · MTS-K", "https://creativecommons.org/licenses/by/4.0/");
                                break;
                            case "it_mimit_osservaprezzi":
                                coordinatePair3 = new CoordinatePair("IODL 2.0", "https://www.isprambiente.gov.it/%2B%2Bplone%2B%2Bispra.gara/iodl2.pdf");
                                break;
                            default:
                                break;
                        }
                    }
                    if (coordinatePair3 == null) {
                        composer5.startGroup(767209107);
                        composer5.endNode(false);
                    } else {
                        composer5.startGroup(767209108);
                        // The licence action is keyed on the context and on the link held in the
                        // pair's second value. The pair's first value becomes the button label.
                        boolean changed4 = composer5.changedInstance(context2) | composer5.changed((String) coordinatePair3.second);
                        Object remembered4 = composer5.rememberedValue();
                        if (changed4 || remembered4 == sentinel) {
                            remembered4 = new ThemeClickAction(3, context2, (String) coordinatePair3.second);
                            composer5.updateRememberedValue(remembered4);
                        }
                        AppHelpers.textButton((Function0) remembered4, null, false, null, null, null, ComposableLambdaHolder.remember(-1864367809, new LicenseTitle(2, (String) coordinatePair3.first), composer5), (UiComposer) composer5, 805306368, 510);
                        composer5.endNode(false);
                    }
                    // This closes the node opened by startReusableNode above.
                    composer5.endNode(true);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            default:
                Spannable spannable = (Spannable) primary;
                FontLoader fontLoader = (FontLoader) secondary;
                // Here p1 carries the font request, and p2 and p3 are the start and end of the
                // span range.
                SpanRequest spanRequest = (SpanRequest) p1;
                int intValue7 = ((Integer) p2).intValue();
                int intValue8 = ((Integer) p3).intValue();
                FontFamily fontRequest = spanRequest.fontFamily;
                FontWeightSpec fontWeightSpec = spanRequest.fontWeight;
                if (fontWeightSpec == null) {
                    // A missing weight falls back to FontWeightSpec.Normal. A missing style becomes
                    // 0 and a missing synthesis becomes 65535.
                    fontWeightSpec = FontWeightSpec.Normal;
                }
                FontStyleSpec fontStyleSpec = spanRequest.fontStyle;
                int fontStyle = fontStyleSpec != null ? fontStyleSpec.value : 0;
                FontSynthesisSpec fontSynthesisSpec = spanRequest.fontSynthesis;
                int fontSynthesis = fontSynthesisSpec != null ? fontSynthesisSpec.value : 65535;
                FontCache fontCache = fontLoader.cache;
                // Resolve the typeface for the requested font and apply it to the span range
                LoadResult loadResult = ((FontProvider) fontCache.platformResolver).resolve(fontRequest, fontWeightSpec, fontStyle, fontSynthesis);
                Typeface typeface;
                // An ImmutableTypefaceResult carries the typeface directly. Any other result is
                // pushed as a new head onto fontCache.head, and the typeface is read from that new
                // head.
                if (loadResult instanceof ImmutableTypefaceResult) {
                    Object value = ((ImmutableTypefaceResult) loadResult).typeface;
                    // getClass throws a NullPointerException if the result carries no typeface, so
                    // a null is never cast and set as a span.
                    value.getClass();
                    typeface = (Typeface) value;
                } else {
                    FontCacheEntry fontCacheEntry = fontCache.head;
                    // The old head is passed into the new entry, and that new entry becomes
                    // fontCache.head for later reads.
                    fontCache.head = new FontCacheEntry(loadResult, fontCacheEntry);
                    Object cached = fontCache.head.typeface;
                    cached.getClass();
                    typeface = (Typeface) cached;
                }
                Typeface typeface2 = typeface;
                // Text inserted at either edge of the range does not take the typeface.
                spannable.setSpan(new TypefaceSpan(1, typeface2), intValue7, intValue8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return unit;
        }
    }
}
