/*
 * Composable body for the main screen, written as direct composer calls. It emits a row node,
 * nests a column node inside it, and puts a single divider in the column. Each node goes through
 * the same steps: compute a measure policy, read density, layout direction and view configuration
 * from composition locals, create or reuse the node, set those four values on it, then apply the
 * modifier materializer. Every startGroup and startReusableNode must be closed by endGroup and
 * endNode in reverse order, which the closing run at the end does.
 */
package app.swim;

import androidx.compose.ui.platform.CompositionLocals;
import androidx.compose.ui.platform.ViewConfiguration;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import layout.Arrangements;
import layout.Columns;
import layout.Rows;
import layout.Sizing;

import material.Dividers;

import measure.Materializer;
import measure.Policy;

import metrics.Direction;
import metrics.ScreenDensity;

import node.UiNode;

import runtime.Composables;
import runtime.LocalKey;
import runtime.NodeApplier;
import runtime.NodeUpdater;
import runtime.UiComposer;

import ui.Alignments;
import ui.UiModifier;

import update.NodeUpdates;

public final class MainScreenLambda extends Lambda<Unit> implements Function2<UiComposer, Integer, Unit> {

    public static final MainScreenLambda INSTANCE = new MainScreenLambda();

    public MainScreenLambda() {
        super(2);
    }

    @Override
    public Unit invoke(UiComposer composer, Integer arg) {

        // With changed = 2, changed & 11 is 2 and the body may be skipped. With changed = 0 or 3
        // the result is not 2, so the tree is always composed.
        int changed = arg;

        // Skip only when nothing changed and the composer allows skipping.
        if ((changed & 11) != 2 || !composer.isSkipping()) {

            // Row filling the width, holding a column with a divider.
            UiModifier.Empty emptyModifier = UiModifier.Empty.INSTANCE;
            UiModifier rowModifier = Sizing.fillWith(emptyModifier, 0.0f, 1);
            Alignments.Vertical rowAlignment = Alignments.Defaults.vertical;
            // Closed by the last endGroup at the bottom.
            composer.startGroup(693286680);
            Policy rowPolicy = Rows.rowPolicy(Arrangements.horizontal, rowAlignment, composer, 48);

            // Closed by the endGroup just after the row's endNode.
            composer.startGroup(-1323940314);
            LocalKey<ScreenDensity> densityKey = CompositionLocals.LocalDensity;
            ScreenDensity density = composer.current(densityKey);
            LocalKey<Direction> directionKey = CompositionLocals.LocalLayoutDirection;
            Direction direction = composer.current(directionKey);
            LocalKey<ViewConfiguration> viewConfigKey = CompositionLocals.LocalViewConfiguration;
            ViewConfiguration viewConfig = composer.current(viewConfigKey);
            // The same factory and setters serve both the row node and the column node.
            Function0<UiNode> factory = UiNode.Setters.factory;

            Function3<NodeUpdater<UiNode>, UiComposer, Integer, Unit> rowMaterializer = Materializer.of(rowModifier);
            // The throw null ends the method with a NullPointerException should invalidApplier
            // return normally.
            if (!(composer.getApplier() instanceof NodeApplier)) {
                Composables.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // While inserting, a new node is built from the factory. On recomposition, the
            // existing node at this position is used instead.
            if (composer.isInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Reusing is disabled only around the four setter calls and is turned back on before
            // the materializer runs.
            composer.disableReusing();
            Function2<UiNode, Policy, Unit> setPolicy = UiNode.Setters.setPolicy;
            NodeUpdates.set(composer, rowPolicy, setPolicy);
            Function2<UiNode, ScreenDensity, Unit> setDensity = UiNode.Setters.setDensity;
            NodeUpdates.set(composer, density, setDensity);
            Function2<UiNode, Direction, Unit> setDirection = UiNode.Setters.setDirection;
            NodeUpdates.set(composer, direction, setDirection);
            Function2<UiNode, ViewConfiguration, Unit> setViewConfig = UiNode.Setters.setViewConfig;
            NodeUpdates.set(composer, viewConfig, setViewConfig);

            composer.enableReusing();

            // The modifier is applied after the node's values are set and before any child groups
            // open.
            rowMaterializer.invoke(new NodeUpdater<>(composer), composer, 0);
            // This group and the next are closed just before the row's endNode.
            composer.startGroup(2058660585);
            composer.startGroup(-678309503);

            UiModifier columnModifier = Sizing.fill(emptyModifier, 1.0f);
            Alignments.Horizontal columnAlignment = Alignments.Defaults.horizontal;

            composer.startGroup(-483455358);
            Policy columnPolicy = Columns.columnPolicy(Arrangements.vertical, columnAlignment, composer, 48);
            composer.startGroup(-1323940314);

            // The column reads the same three keys again instead of reusing the row's values.
            ScreenDensity columnDensity = composer.current(densityKey);
            Direction columnDirection = composer.current(directionKey);
            ViewConfiguration columnViewConfig = composer.current(viewConfigKey);

            Function3<NodeUpdater<UiNode>, UiComposer, Integer, Unit> columnMaterializer = Materializer.of(columnModifier);
            if (!(composer.getApplier() instanceof NodeApplier)) {
                Composables.invalidApplier();
                throw null;
            }
            // Mirrors the row's node steps, using the column's policy and modifier.
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            NodeUpdates.set(composer, columnPolicy, setPolicy);
            NodeUpdates.set(composer, columnDensity, setDensity);
            NodeUpdates.set(composer, columnDirection, setDirection);
            NodeUpdates.set(composer, columnViewConfig, setViewConfig);

            composer.enableReusing();

            columnMaterializer.invoke(new NodeUpdater<>(composer), composer, 0);

            // These two groups wrap the column's children and are the first to close.
            composer.startGroup(2058660585);

            composer.startGroup(-1163856341);
            // The divider is the only leaf. Its arguments besides the composer are null or zero,
            // with flags 0 and 7.
            Dividers.divider(null, 0L, 0.0f, composer, 0, 7);
            // Closing order: the two child groups, the column node, the column's two groups, the
            // row's two content groups, the row node, then the row's two outer groups.
            composer.endGroup();
            composer.endGroup();
            composer.endNode();
            composer.endGroup();
            composer.endGroup();
            composer.endGroup();
            composer.endGroup();
            composer.endNode();
            composer.endGroup();
            composer.endGroup();
        } else {
            composer.skipToEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
