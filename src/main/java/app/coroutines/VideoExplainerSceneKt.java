/*
 * Draws one full-screen video scene in Jetpack Compose. renderVideoScene keeps the player, the
 * playback position and duration, and several flags in remembered snapshot state. It launches
 * effects that receive those states, and from the flags it works out whether the video is ready,
 * still loading or covered by a scrim. In one box it stacks the player view, cover and scrim fade
 * layers, a tap overlay, a loading spinner and a segmented progress bar. That bar splits the
 * timeline at the given scene start times. Every composable here follows the same restart-group
 * protocol: it computes change bits, skips its body when nothing changed, and registers a restart
 * object holding its arguments.
 */
package app.coroutines;

import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Holds only static composables, helpers and timing constants; being abstract it is not
 * instantiated directly.
 */
public abstract class VideoExplainerSceneKt {
    /**
     * Assigned in the static initializer to 300 ms; renderVideoScene uses it as the length of the
     * cover fade tween.
     */
    public static final long mediumDelay;
    public static final long longDelay;
    /**
     * Fallback returned by lastIndexAtOrBefore when no start time is at or before the position.
     */
    public static final int firstIndex = 0;
    public static final long sceneDuration = Durations.ofFractional(1.5, DurationUnit.SECONDS);
    public static final long fadeInDuration = Durations.of(200, DurationUnit.MILLISECONDS);
    public static final long shortDelay = Durations.of(50, DurationUnit.MILLISECONDS);
    /**
     * Used as the tween length of the scrim animation, so showing and hiding the scrim both take
     * 600 ms.
     */
    public static final long fadeOutDuration = Durations.of(600, DurationUnit.MILLISECONDS);
    public static final long progressDuration = Durations.of(5, DurationUnit.SECONDS);

    static {
        // Both final delays are assigned here exactly once, at class initialization, before any
        // composable can read them.
        DurationUnit durationUnit = DurationUnit.MILLISECONDS;
        mediumDelay = Durations.of(300, durationUnit);
        longDelay = Durations.of(800, durationUnit);
    }

    /**
     * Composable for one video scene. sceneStartTimes drives the scene index, the tap overlay and
     * the progress segments. backgroundColor fills the container once playback has started and
     * also colors the cover and scrim layers. onPlayerCreated goes to the player view content and
     * onOverlayShown to the overlay effect; changed carries the caller's change bits.
     */
    public static final void renderVideoScene(List sceneStartTimes, long backgroundColor, long showDelay,
            long playDelay, RequestContext onPlayerCreated, Computation onOverlayShown, Composer composer,
            int changed) {
        AlignmentValue loadingAlignment = Alignments.loadingAlignment;
        // Opens a restart group that endRestartGroup closes at the end of the method; the key
        // identifies this call site in the slot table.
        composer.startRestartGroup(567107789);
        // Each parameter owns a three-bit field in dirty, in declaration order: within a field, 4
        // means changed and 2 means unchanged. For example, showDelay uses bits 7-9, so it
        // contributes 256 when changed and 128 when not.
        int dirty = changed | (composer.changedInstance(sceneStartTimes) ? 4 : 2)
                | (composer.changedValue(backgroundColor) ? 32 : 16)
                | (composer.changedValue(showDelay) ? 256 : 128) | (composer.changedValue(playDelay) ? 2048 : 1024)
                | (composer.changedInstance(onPlayerCreated) ? 16384 : 8192)
                | (composer.changedInstance(onOverlayShown) ? 131072 : 65536);
        // 0x12493 keeps bit 0 and the "unchanged" bit of all six fields. The body is skipped only
        // when bit 0 is clear and all six read unchanged, which makes the masked value exactly
        // 74898 (0x12492). A single changed parameter makes the test true and the body run.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // The remembered slots below are read in a fixed order, because rememberedValue
            // returns the next slot in sequence; adding or moving one shifts every later slot. The
            // Empty sentinel marks the first composition, when fresh state is created and stored.
            Object playerSlot = composer.rememberedValue();
            Alignments empty = ComposerDefaults.Empty;
            if (playerSlot == empty) {
                // Starts out null; PlayerViewContent is handed this state further down, and the
                // player-bound effects run only once it holds a player.
                playerSlot = SnapshotStates.mutableStateOf(null);
                composer.updateRememberedValue(playerSlot);
            }
            MutableStateValue player = (MutableStateValue) playerSlot;
            Object positionSlot = composer.rememberedValue();
            if (positionSlot == empty) {
                // Position and duration start at a zero time value, so until they are updated the
                // progress math sees an empty timeline.
                positionSlot = SnapshotStates.mutableStateOf(new Constants(0L));
                composer.updateRememberedValue(positionSlot);
            }
            MutableStateValue position = (MutableStateValue) positionSlot;
            Object durationSlot = composer.rememberedValue();
            if (durationSlot == empty) {
                durationSlot = SnapshotStates.mutableStateOf(new Constants(0L));
                composer.updateRememberedValue(durationSlot);
            }
            MutableStateValue duration = (MutableStateValue) durationSlot;
            Object seekingSlot = composer.rememberedValue();
            if (seekingSlot == empty) {
                seekingSlot = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(seekingSlot);
            }
            MutableStateValue seeking = (MutableStateValue) seekingSlot;
            Object startedSlot = composer.rememberedValue();
            if (startedSlot == empty) {
                startedSlot = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(startedSlot);
            }
            MutableStateValue started = (MutableStateValue) startedSlot;
            Object delayElapsedSlot = composer.rememberedValue();
            if (delayElapsedSlot == empty) {
                delayElapsedSlot = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(delayElapsedSlot);
            }
            MutableStateValue delayElapsed = (MutableStateValue) delayElapsedSlot;
            Object firstFrameSlot = composer.rememberedValue();
            if (firstFrameSlot == empty) {
                firstFrameSlot = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(firstFrameSlot);
            }
            StateValue firstFrameRendered = (MutableStateValue) firstFrameSlot;
            Object timeoutSlot = composer.rememberedValue();
            if (timeoutSlot == empty) {
                timeoutSlot = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(timeoutSlot);
            }
            StateValue loadingTimedOut = (MutableStateValue) timeoutSlot;
            Object pausedSlot = composer.rememberedValue();
            if (pausedSlot == empty) {
                pausedSlot = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(pausedSlot);
            }
            MutableStateValue pausedByUser = (MutableStateValue) pausedSlot;
            // Restart the start effect whenever one of the delays changes
            int delaysChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object startSlot = composer.rememberedValue();
            // A new start effect replaces the remembered one when either delay's field reads
            // exactly 4, for example dirty & 0x1c00 == 2048 for playDelay. It is handed both
            // delays plus the started and delay-elapsed flags.
            if (delaysChanged != 0 || startSlot == empty) {
                PlaybackStartEffect startEffect = new PlaybackStartEffect(showDelay, playDelay, started, delayElapsed,
                        null);
                composer.updateRememberedValue(startEffect);
                startSlot = startEffect;
            }
            // The key is a constant unit value, so only the remembered block, not the key, varies
            // with the delays.
            Effects.launchedEffect((EffectBlock) startSlot, composer, UnitValue.INSTANCE);
            boolean readyToShow;
            // Both conditions must hold. For example, if the first frame arrives at 100 ms but the
            // delay elapses at 500 ms, readyToShow turns true only at 500 ms.
            if ((Boolean) delayElapsed.getValue() && (Boolean) firstFrameRendered.getValue()) {
                readyToShow = true;
            } else {
                readyToShow = false;
            }
            VideoPlayer playerValue = (VideoPlayer) player.getValue();
            DistinctFlow stateFlow;
            // A fresh DistinctFlow wrapper is made on each composition while a player exists.
            if (playerValue != null) {
                stateFlow = new DistinctFlow(playerValue.stateFlow);
            } else {
                stateFlow = null;
            }
            StateValue stateHolder;
            if (stateFlow == null) {
                // The null branch opens an empty group with its own key, so the groups stay
                // aligned when the player appears or goes away.
                composer.startReplaceGroup(-1691974748);
                composer.end(false);
                stateHolder = null;
            } else {
                composer.startReplaceGroup(-470221827);
                stateHolder = SnapshotStates.collectAsState(stateFlow, composer);
                composer.end(false);
            }
            PlaybackState playbackState;
            // With no player or no state emitted yet, the scene counts as idle, which isLoading
            // below treats as loading.
            if (stateHolder == null || (playbackState = (PlaybackState) stateHolder.getValue()) == null) {
                playbackState = IdleState.INSTANCE;
            }
            VideoPlayer playerValue2 = (VideoPlayer) player.getValue();
            DistinctFlow playingFlow;
            if (playerValue2 != null) {
                playingFlow = new DistinctFlow(playerValue2.playingFlow);
            } else {
                playingFlow = null;
            }
            StateValue playingHolder;
            if (playingFlow == null) {
                composer.startReplaceGroup(-1691876540);
                composer.end(false);
                playingHolder = null;
            } else {
                composer.startReplaceGroup(-470218659);
                playingHolder = SnapshotStates.collectAsState(playingFlow, composer);
                composer.end(false);
            }
            boolean isPlaying;
            if (playingHolder != null) {
                isPlaying = (Boolean) playingHolder.getValue();
            } else {
                isPlaying = false;
            }
            boolean showScrim;
            // The scrim is needed whenever the user paused, loading timed out, or playback failed,
            // completed or stalled; only when none of these holds is it hidden.
            if (!(Boolean) pausedByUser.getValue() && !(Boolean) loadingTimedOut.getValue()
                    && !(playbackState instanceof FailedState) && !(playbackState instanceof CompletedState)
                    && !(playbackState instanceof StalledState)) {
                showScrim = false;
            } else {
                showScrim = true;
            }
            boolean isLoading;
            // Only the idle and preparing states count as loading; any other state, including
            // failure, does not.
            if (!(playbackState instanceof IdleState) && !(playbackState instanceof PreparingState)) {
                isLoading = false;
            } else {
                isLoading = true;
            }
            // Index of the scene that contains the current position
            boolean listChanged = composer.changed(sceneStartTimes);
            // The derived index is rebuilt when the list changes by equality; otherwise it
            // recomputes only from the position and list it captured.
            Object sceneIndexSlot = composer.rememberedValue();
            if (listChanged || sceneIndexSlot == empty) {
                sceneIndexSlot = SnapshotStates.derivedStateOf(new SceneIndexCalculation(1, sceneStartTimes,
                        position));
                composer.updateRememberedValue(sceneIndexSlot);
            }
            StateValue sceneIndex = (StateValue) sceneIndexSlot;
            // The label receives the scene index only while the video is ready and uncovered, and
            // null otherwise.
            sceneIndexLabel(readyToShow && !showScrim
                    ? Integer.valueOf(((Number) sceneIndex.getValue()).intValue()) : null, composer, 0);
            Boolean startedValue = (Boolean) started.getValue();
            // The timeout effect is rebuilt when isLoading flips, and relaunched when isLoading or
            // started changes. It receives started and the timed-out flag.
            boolean loadingChanged = composer.changedFlag(isLoading);
            Object timeoutEffect = composer.rememberedValue();
            if (loadingChanged || timeoutEffect == empty) {
                timeoutEffect = new LoadingTimeoutEffect(isLoading, started, loadingTimedOut, null, 8);
                composer.updateRememberedValue(timeoutEffect);
            }
            Effects.launchedEffectWithKeys(isLoading, startedValue, (EffectBlock) timeoutEffect, composer);
            // The host View comes from the composition local; the disposable effect below is keyed
            // on showScrim, so it is set up again on each scrim toggle.
            View view = (View) composer.consume(CompositionLocals.localView);
            boolean viewChanged = composer.changedInstance(view) | composer.changedFlag(showScrim);
            Object viewEffect = composer.rememberedValue();
            if (viewChanged || viewEffect == empty) {
                viewEffect = new ViewScrimEffect(view, showScrim, 6);
                composer.updateRememberedValue(viewEffect);
            }
            Effects.disposableEffect(showScrim, (RequestContext) viewEffect, composer);
            // onOverlayShown counts as changed when its field, bits 16-18, reads 131072; a new
            // callback or a scrim toggle rebuilds the overlay effect.
            boolean overlayChanged = composer.changedFlag(showScrim) | (dirty & 0x70000) == 131072;
            Object overlayEffect = composer.rememberedValue();
            if (overlayChanged || overlayEffect == empty) {
                overlayEffect = new OverlayCallbackEffect(showScrim, onOverlayShown, null, 8);
                composer.updateRememberedValue(overlayEffect);
            }
            Effects.launchedEffect((EffectBlock) overlayEffect, composer, showScrim);
            VideoPlayer currentPlayer = (VideoPlayer) player.getValue();
            // Player-bound effects exist only while a player is set, and each is keyed on the
            // player instance, so a replaced player relaunches all three.
            if (currentPlayer == null) {
                composer.startReplaceGroup(-1690180716);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1690180715);
                boolean playerChanged = composer.changedInstance(currentPlayer);
                Object firstFrameEffect = composer.rememberedValue();
                if (playerChanged || firstFrameEffect == empty) {
                    firstFrameEffect = new FirstFrameEffect(currentPlayer, firstFrameRendered, null, 4);
                    composer.updateRememberedValue(firstFrameEffect);
                }
                Effects.launchedEffect((EffectBlock) firstFrameEffect, composer, currentPlayer);
                // readyToShow is a key, so this sync effect relaunches on each ready toggle; it is
                // also given the seeking and paused-by-user states.
                boolean readyChanged = composer.changedFlag(readyToShow) | composer.changedInstance(currentPlayer);
                Object readyEffect = composer.rememberedValue();
                if (readyChanged || readyEffect == empty) {
                    readyEffect = new PlayerSyncEffect(readyToShow, currentPlayer, seeking, pausedByUser, null);
                    composer.updateRememberedValue(readyEffect);
                }
                Effects.launchedEffectWithKeys(currentPlayer, readyToShow, (EffectBlock) readyEffect, composer);
                // Relaunched whenever isPlaying flips or the player changes; it is given the
                // position and duration states.
                boolean playingChanged = composer.changedInstance(currentPlayer) | composer.changedFlag(isPlaying);
                Object progressEffect = composer.rememberedValue();
                if (playingChanged || progressEffect == empty) {
                    progressEffect = new PlayerSyncEffect(currentPlayer, isPlaying, position, duration, null);
                    composer.updateRememberedValue(progressEffect);
                }
                Effects.launchedEffectWithKeys(currentPlayer, isPlaying, (EffectBlock) progressEffect, composer);
                composer.end(false);
            }
            SizeSpec fillSize = SizeModifiers.fillMaxSize;
            // Until started is true the container is transparent, so whatever lies behind the
            // scene shows through.
            long containerColor = ((Boolean) started.getValue()).booleanValue() ? backgroundColor : Colors.transparent;
            ShapeValue rectangle = SnapshotStates.rectangleShape;
            Modifier containerModifier = Backgrounds.background(fillSize, containerColor, rectangle);
            BoxMeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.boxStartAlignment, false);
            // The box node is built in a fixed order: start a reusable node, create it on first
            // insert or reuse it, then set the measure policy, locals, key hash and modifier. The
            // composer.end(true) near the end of the method closes this node.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(composer, containerModifier);
            NodeFactory factory = UiNodeSetters.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.set(UiNodeSetters.setCompositionLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(UiNodeSetters.setCompositeKeyHash, composer, keyHash);
            NodeUpdater.apply(composer, UiNodeSetters.reuseCheck);
            NodeUpdater.set(UiNodeSetters.setModifier, composer, materialized);
            BoxScopes boxScope = BoxScopes.instance;
            // The player view is composed only after started is true. PlayerViewContent receives
            // onPlayerCreated and the player state.
            if ((Boolean) started.getValue()) {
                composer.startReplaceGroup(1172545675);
                Effects.contentBox(fillSize, loadingAlignment,
                        ComposableLambdas.remember(2021902454, new PlayerViewContent(5, onPlayerCreated, player),
                                composer),
                        composer, 3126);
            } else {
                composer.startReplaceGroup(1161695675);
            }
            composer.end(false);
            // The cover is opaque until ready, then animates from 1 to 0 over 300 ms. Its box is
            // composed only while started and alpha is above 0, so it leaves the composition once
            // the fade finishes.
            float coverTarget = readyToShow ? 0.0F : 1.0F;
            StateValue coverAlpha = Animations.animateFloat(coverTarget,
                    AnimationSpecs.tween(mediumDelay, 0L, null, 6), "video_fade_in_cover", composer, 3120, 20);
            if ((Boolean) started.getValue() && ((Number) coverAlpha.getValue()).floatValue() > 0.0F) {
                composer.startReplaceGroup(1174018361);
                boolean coverChanged = composer.changed(coverAlpha);
                Object coverLayer = composer.rememberedValue();
                if (coverChanged || coverLayer == empty) {
                    coverLayer = new AlphaLayerLambda(coverAlpha, 4);
                    composer.updateRememberedValue(coverLayer);
                }
                BoxKt.Box(Backgrounds.background(Durations.graphicsLayer(fillSize, (RequestContext) coverLayer),
                        backgroundColor, rectangle), composer, 0);
            } else {
                composer.startReplaceGroup(1161695675);
            }
            composer.end(false);
            // The scrim fades in or out over 600 ms. Once its alpha reaches 0, for example after
            // the user resumes, the scrim box is dropped.
            StateValue scrimAlpha = Animations.animateFloat(showScrim ? 1.0F : 0.0F,
                    AnimationSpecs.tween(fadeOutDuration, 0L, null, 6), "video_fade_out_scrim", composer, 3120, 20);
            if (((Number) scrimAlpha.getValue()).floatValue() > 0.0F) {
                composer.startReplaceGroup(1174590590);
                boolean scrimChanged = composer.changed(scrimAlpha);
                Object scrimLayer = composer.rememberedValue();
                if (scrimChanged || scrimLayer == empty) {
                    scrimLayer = new AlphaLayerLambda(scrimAlpha, 5);
                    composer.updateRememberedValue(scrimLayer);
                }
                BoxKt.Box(Backgrounds.background(Durations.graphicsLayer(fillSize, (RequestContext) scrimLayer),
                        backgroundColor, rectangle), composer, 0);
            } else {
                composer.startReplaceGroup(1161695675);
            }
            composer.end(false);
            // The tap overlay exists only while the video is ready and uncovered. Its readers and
            // writers are remembered without keys, so each keeps pointing at the same state object
            // for as long as this slot lives.
            if (readyToShow && !showScrim) {
                composer.startReplaceGroup(1174863948);
                Object readPlayer = composer.rememberedValue();
                if (readPlayer == empty) {
                    readPlayer = new StateReader(player, 5);
                    composer.updateRememberedValue(readPlayer);
                }
                Computation playerReader = (Computation) readPlayer;
                Object readPosition = composer.rememberedValue();
                if (readPosition == empty) {
                    readPosition = new StateReader(position, 1);
                    composer.updateRememberedValue(readPosition);
                }
                Computation positionReader = (Computation) readPosition;
                Object writePosition = composer.rememberedValue();
                if (writePosition == empty) {
                    writePosition = new StateWriter(position, 2);
                    composer.updateRememberedValue(writePosition);
                }
                RequestContext positionWriter = (RequestContext) writePosition;
                Object writeSeeking = composer.rememberedValue();
                if (writeSeeking == empty) {
                    writeSeeking = new StateWriter(seeking, 3);
                    composer.updateRememberedValue(writeSeeking);
                }
                RequestContext seekingWriter = (RequestContext) writeSeeking;
                Object readPaused = composer.rememberedValue();
                if (readPaused == empty) {
                    readPaused = new StateReader(pausedByUser, 2);
                    composer.updateRememberedValue(readPaused);
                }
                // Passes readers of the player and position, writers for position and seeking, and
                // a reader of the paused flag. The changed value keeps only the list's bits from
                // dirty (0xe) and sets fixed bits for the five remembered instances.
                clickableOverlay(sceneStartTimes, playerReader, positionReader, positionWriter, seekingWriter,
                        (Computation) readPaused, composer, dirty & 0xe | 0x36db0);
            } else {
                composer.startReplaceGroup(1161695675);
            }
            composer.end(false);
            // The spinner needs the delay to have elapsed as well, so a load that finishes before
            // the delay never shows it.
            if ((Boolean) delayElapsed.getValue() && isLoading && !showScrim) {
                composer.startReplaceGroup(1175559526);
                LoadingIndicators.spinner(boxScope.align(loadingAlignment), 0L, composer, 0);
            } else {
                composer.startReplaceGroup(1161695675);
            }
            composer.end(false);
            // The bar is visible only when the video is ready, not seeking and uncovered, so it
            // hides during a seek; a null spec means the default animation is used.
            StateValue progressAlpha = Animations.animateFloat(readyToShow
                    && !((Boolean) seeking.getValue()).booleanValue() && !showScrim ? 1.0F : 0.0F, null,
                    "progress_bar_alpha", composer, 3072, 22);
            Object readProgressPosition = composer.rememberedValue();
            if (readProgressPosition == empty) {
                readProgressPosition = new StateReader(position, 3);
                composer.updateRememberedValue(readProgressPosition);
            }
            Computation progressPositionReader = (Computation) readProgressPosition;
            Object readDuration = composer.rememberedValue();
            if (readDuration == empty) {
                readDuration = new StateReader(duration, 4);
                composer.updateRememberedValue(readDuration);
            }
            Computation durationReader = (Computation) readDuration;
            Modifier progressModifier = boxScope.align(Alignments.progressBarAlignment);
            // The padding combines the navigation bar and display cutout insets, so the bar clears
            // both.
            InsetsValue navigationBars = WindowInsetsHolders.current(composer).navigationBars;
            InsetsValue displayCutout = WindowInsetsHolders.current(composer).displayCutout;
            CombinedInsets insets = new CombinedInsets(navigationBars, displayCutout);
            Modifier paddedModifier = InsetModifiers.withInsets(progressModifier, new InsetsPaddingElement(insets));
            boolean progressChanged = composer.changed(progressAlpha);
            Object progressLayer = composer.rememberedValue();
            if (progressChanged || progressLayer == empty) {
                progressLayer = new AlphaLayerLambda(progressAlpha, 3);
                composer.updateRememberedValue(progressLayer);
            }
            // 0x1b0 marks the two readers with fixed bits, while the modifier's field is left zero
            // so progressIndicators compares the modifier itself.
            progressIndicators(sceneStartTimes, progressPositionReader, durationReader,
                    Durations.graphicsLayer(paddedModifier, (RequestContext) progressLayer), composer,
                    dirty & 0xe | 0x1b0);
            // Closes the container box node opened above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null handle means this group can be recomposed on its own. The restart object
        // stores every argument and the caller's changed bits, so the group can be run again with
        // the same inputs.
        JobHandle endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.completion = new RenderVideoSceneRestart(sceneStartTimes, backgroundColor, showDelay,
                    playDelay, onPlayerCreated, onOverlayShown, changed);
        }
    }

    /**
     * Forwards the position and the sceneTag label to the default preview helper; sceneIndex 0
     * yields the tag ending in 1.
     */
    public static final void videoPreview(int position, int sceneIndex) {
        PreviewHelper.preview(PreviewHelper.defaultInstance, position, sceneTag(sceneIndex), 4, "video", 16);
    }

    /**
     * Covers the whole box with a pointer-input handler built from the scene list and the given
     * readers and writers. The skip test works as in renderVideoScene, but only the list's change
     * is computed here. With the fixed flags renderVideoScene passes, skipping therefore depends
     * on the list alone.
     */
    public static final void clickableOverlay(List<Constants> sceneStartTimes, Computation currentPosition,
            Computation duration, RequestContext onSeekToPosition, RequestContext onSeekingChanged,
            Computation isSeeking, Composer composer, int changed) {
        composer.startRestartGroup(-1589918240);
        int dirty = changed | (composer.changedInstance(sceneStartTimes) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Modifier localModifier = SizeModifiers.fillMaxSize;
            // The handler is rebuilt only when the list instance changes; it keeps the readers and
            // writers it was given at that time.
            boolean listChanged = composer.changedInstance(sceneStartTimes);
            Object handlerSlot = composer.rememberedValue();
            if (listChanged || handlerSlot == ComposerDefaults.Empty) {
                ClickableOverlayHandler clickableOverlayHandler = new ClickableOverlayHandler(currentPosition,
                        sceneStartTimes, duration, onSeekingChanged, onSeekToPosition, isSeeking);
                composer.updateRememberedValue(clickableOverlayHandler);
                handlerSlot = clickableOverlayHandler;
            }
            PointerInputEventHandler onSeekTo = (PointerInputEventHandler) handlerSlot;
            // The pointer input element is keyed on the same list that the handler was built from.
            BoxKt.Box(localModifier.then(new PointerInputElement(sceneStartTimes, null, onSeekTo, 6)), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        JobHandle endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.completion = new ClickableOverlayRestart(sceneStartTimes, currentPosition, duration,
                    onSeekToPosition, onSeekingChanged, isSeeking, changed);
        }
    }

    public static final void sceneIndexLabel(Integer num, Composer composer, int changed) {
        composer.startRestartGroup(-1801592555);
        // A single field for num. The body is skipped only when num reads unchanged (2) and bit 0
        // is clear, which is exactly when dirty & 3 equals 2.
        int dirty = (composer.changed(num) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object it = composer.rememberedValue();
            Alignments empty = ComposerDefaults.Empty;
            if (it == empty) {
                it = SnapshotStates.mutableStateOf(null);
                composer.updateRememberedValue(it);
            }
            MutableStateValue pendingIndex = (MutableStateValue) it;
            // keyChanged is 1 only when num's field reads exactly 4, that is, when num changed.
            int keyChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object indexEffect = composer.rememberedValue();
            if (keyChanged != 0 || indexEffect == empty) {
                // The effect receives the new num and the pendingIndex state, and is launched
                // keyed on num, so each new index value launches it again.
                indexEffect = new SceneIndexEffect(num, pendingIndex, null, 11);
                composer.updateRememberedValue(indexEffect);
            }
            Effects.launchedEffect((EffectBlock) indexEffect, composer, num);
            Object onInitialIndex = composer.rememberedValue();
            if (onInitialIndex == empty) {
                onInitialIndex = new StateWriter(pendingIndex, 4);
                composer.updateRememberedValue(onInitialIndex);
            }
            // Keyed on a constant, so later recompositions do not re-key this effect; its block is
            // handed the pendingIndex state.
            Effects.disposableEffect(UnitValue.INSTANCE, (RequestContext) onInitialIndex, composer);
        } else {
            composer.skipToGroupEnd();
        }
        JobHandle endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.completion = new SceneIndexRestart(num, changed, 17);
        }
    }

    /**
     * Draws one equal-width segment per scene start time in a padded row. Each segment is filled
     * by the share of its time span that the current position has passed.
     */
    public static final void progressIndicators(List<Constants> sceneStartTimes, Computation currentPosition,
            Computation duration, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1380598193);
        int dirty = changed | (composer.changedInstance(sceneStartTimes) ? 4 : 2)
                | (composer.changed(modifier) ? 2048 : 1024);
        // 0x493 keeps bit 0 and the unchanged bits of the list, the two readers and the modifier.
        // The body is skipped when those four read unchanged and bit 0 is clear, giving 1170.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The row takes the full width of the given modifier and is then padded by 16 and 4.
            Modifier rowModifier = Paddings.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 16.0F, 4.0F);
            // Segments are spaced 8 apart.
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(new SpacedArrangement(8.0F,
                    new ArrangementAlignment(25)), Alignments.rowVerticalAlignment, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(composer, rowModifier);
            NodeFactory factory = UiNodeSetters.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(UiNodeSetters.setCompositionLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(UiNodeSetters.setCompositeKeyHash, composer, keyHash);
            NodeUpdater.apply(composer, UiNodeSetters.reuseCheck);
            NodeUpdater.set(UiNodeSetters.setModifier, composer, materialized);
            // Position and total duration are each read once per composition, so every segment
            // works from the same values.
            long position = ((Constants) currentPosition.compute()).value;
            long total = ((Constants) duration.compute()).value;
            composer.startReplaceGroup(-247086386);
            Iterator iterator = sceneStartTimes.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index can only turn negative by int overflow past Integer.MAX_VALUE elements,
                // which is reported as an index overflow.
                if (index < 0) {
                    CollectionErrors.throwIndexOverflow();
                    throw null;
                }
                long start = ((Constants) item).value;
                // The next scene's start ends this segment; the last segment has no next entry and
                // ends at the total duration.
                Constants next = (Constants) ListUtils.getOrNull(sceneStartTimes, nextIndex);
                long end;
                if (next != null) {
                    end = next.value;
                } else {
                    end = total;
                }
                // Only a positive span gets progress. If the total is still zero, the last
                // segment's end is at or before its start, so it stays at 0.
                int order = Constants.compare(end, start);
                float progress = 0.0F;
                if (order > 0) {
                    long elapsed = Constants.subtract(position, start);
                    long length = Constants.subtract(end, start);
                    DurationUnit unit = Constants.unitOf(elapsed);
                    DurationUnit lengthUnit = Constants.unitOf(length);
                    // Compare both durations in the larger of their units
                    if (unit.compareTo(lengthUnit) < 0) {
                        unit = lengthUnit;
                    }
                    // Example with starts 0 s, 2 s and 5 s, total 8 s and position 3 s. The first
                    // segment gives 3/2 = 1.5, clamped to 1. The second gives 1/3, about 0.33. The
                    // third gives -2/3, clamped to 0.
                    progress = Ranges.coerceIn((float) (Constants.toDouble(elapsed, unit)
                            / Constants.toDouble(length, unit)), 0.0F, 1.0F);
                }
                // Every segment has weight 1 and height 4, so segments get equal width whatever
                // the length of their scenes.
                Modifier weighted = SizeModifiers.height(new WeightModifier(1.0F, true), 4.0F);
                CompositionLocalKey shapesLocal = ThemeLocals.shapes;
                Modifier clipped = Durations.clip(weighted,
                        ((ShapeScheme) composer.consume(shapesLocal)).cornerShape, 518143);
                CompositionLocalKey colorsLocal = ColorLocals.colors;
                Modifier track = Backgrounds.background(clipped,
                        ((Palette) composer.consume(colorsLocal)).trackColor, SnapshotStates.rectangleShape);
                BoxMeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.boxStartAlignment, false);
                int segmentHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues segmentLocals = composer.currentCompositionLocalMap();
                Modifier segmentModifier = ComposedModifiers.materialize(composer, track);
                NodeFactory segmentFactory = UiNodeSetters.nodeFactory;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(segmentFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, boxPolicy);
                NodeUpdater.set(UiNodeSetters.setCompositionLocalMap, composer, segmentLocals);
                Integer segmentKeyHash = segmentHash;
                NodeUpdater.set(UiNodeSetters.setCompositeKeyHash, composer, segmentKeyHash);
                NodeUpdater.apply(composer, UiNodeSetters.reuseCheck);
                NodeUpdater.set(UiNodeSetters.setModifier, composer, segmentModifier);
                // The inner box fills the computed fraction of the segment's width in the
                // indicator color, clipped to the same corner shape.
                BoxKt.Box(Backgrounds.background(SizeModifiers.fillMaxWidth(SizeModifiers.fillMaxHeight, progress),
                        ((Palette) composer.consume(colorsLocal)).indicatorColor,
                        ((ShapeScheme) composer.consume(shapesLocal)).cornerShape), composer, 0);
                // Closes the segment node; the two ends after the loop close the replace group and
                // then the row node.
                composer.end(true);
                index = nextIndex;
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        JobHandle endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.completion = new ProgressIndicatorsRestart(sceneStartTimes, currentPosition, duration,
                    modifier, changed, 6);
        }
    }

    /**
     * Tags are 1-based: index 2 yields the prefix followed by 3.
     */
    public static final String sceneTag(int index) {
        return ConsentListener.concat("value_explainer_scene_", index + 1);
    }

    /**
     * Walks the list backwards and returns the highest index whose start is at or before the
     * position. For example, starts 0, 2000 and 5000 with position 3000 skip 5000 and stop at
     * 2000, returning 1. Sorting is not checked; the result is simply the last qualifying index.
     */
    public static final int lastIndexAtOrBefore(long position, List<Constants> sceneStartTimes) {
        ListIterator<Constants> iterator = sceneStartTimes.listIterator(sceneStartTimes.size());
        int nextIndex = -1;
        while (true) {
            if (!iterator.hasPrevious()) {
                break;
            }
            if (Constants.compare(iterator.previous().value, position) <= 0) {
                // Right after previous(), nextIndex() equals the index of the element just
                // returned.
                nextIndex = iterator.nextIndex();
                break;
            }
        }
        // An empty list, or a position before every start, leaves -1, which maps to firstIndex
        // (0).
        return nextIndex < 0 ? firstIndex : nextIndex;
    }
}
