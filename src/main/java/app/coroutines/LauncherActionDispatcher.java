/*
 * Implements ActionFunction as one switch over an integer id fixed at construction, so a single
 * class supplies many unrelated callbacks: SQL statements run through a CursorSource, dialog
 * setup, animation presets, field getters on Item and Entry, flag setters, and a block that
 * registers category bindings. The argument to invoke is cast to the type each case expects, so a
 * caller must pair each id with the matching argument type. Some cases create new dispatchers
 * themselves (ids 9, 27 and 28) and pass them on as callbacks. Most cases return
 * CompletedResult.INSTANCE, while the getters and lookups return a value instead.
 */
package app.coroutines;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;

import bitpit.launcher.R;
import bitpit.launcher.categorization.CategoryRefresher;
import bitpit.launcher.categorization.CategorySource;
import bitpit.launcher.categorization.CategoryWorker;
import bitpit.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.Locale;

// Runs one of several small function bodies, chosen by the id given at construction.
public final class LauncherActionDispatcher implements ActionFunction {
    /**
     * Chooses the branch in invoke. Any value outside 0 to 28, negative ones included, falls to
     * the default branch, which resets an ArcadeFlags.
     */
    public final int actionId;

    /**
     * No range check is done here. An unexpected id only shows up later, when invoke runs the
     * default branch and casts its argument to ArcadeFlags.
     */
    public LauncherActionDispatcher(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public Object invoke(Object arg) {
        // Each branch first casts arg to its own type, so a mismatched argument fails with
        // ClassCastException before that branch has any side effect.
        switch (actionId) {
            case 0 -> {
                CursorSource source = (CursorSource) arg;
                // The DELETE goes through query and the cursor is advanced once with its result
                // ignored. The finally block closes the cursor even if moveToNext throws.
                QueryCursor cursor = source.query("DELETE FROM App");
                try {
                    cursor.moveToNext();
                    return CompletedResult.INSTANCE;
                } finally {
                    cursor.close();
                }
            }
            case 1 -> {
                DialogBuilder builder = (DialogBuilder) arg;
                Context ctx = builder.context;
                DialogBuilder.setMessage$default(builder, AnalyticsDialogs.resolveMessage(ctx, R.string.error_unknown, builder, R.string.invalid_app_link), 6);
                DialogBuilder.setPositiveButton$default(builder, ctx.getText(R.string.button_okay), null, false, false, null, 126);
                return CompletedResult.INSTANCE;
            }
            case 2 -> {
                CursorSource source = (CursorSource) arg;
                // Removes AppUseId rows whose internal_id no longer appears as app_id in any
                // AppUseSession row, for example an id left behind after all of its sessions were
                // deleted.
                QueryCursor cursor = source.query("\n        DELETE FROM AppUseId\n        WHERE internal_id NOT IN (SELECT app_id FROM AppUseSession)\n        ");
                try {
                    cursor.moveToNext();
                    return CompletedResult.INSTANCE;
                } finally {
                    cursor.close();
                }
            }
            case 3 -> {
                CursorSource source = (CursorSource) arg;
                QueryCursor cursor = source.query("\n        SELECT * FROM AppUseId\n        ");
                try {
                    // Column indexes are looked up once, before the loop, rather than once per
                    // row.
                    int internalIdIndex = CursorUtils.getColumnIndex(cursor, "internal_id");
                    int packageNameIndex = CursorUtils.getColumnIndex(cursor, "package_name");
                    ArrayList<AppUseId> result = new ArrayList<>();
                    // Each row becomes one AppUseId. An empty table yields an empty list, never
                    // null.
                    while (cursor.moveToNext()) {
                        long internalId = cursor.getLong(internalIdIndex);
                        String packageName = cursor.getString(packageNameIndex);
                        result.add(new AppUseId(packageName, internalId));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
            case 4 -> {
                CurveAnimator animator = (CurveAnimator) arg;
                // The animation presets fill the same three argument slots with different numbers:
                // ids 4, 8, 9 and 10 pass (0.15, 5, 650), (0.25, 2, 0), (0.2, 6, 0) and (0.2, 5,
                // 0).
                animator.animate(0.15f, 5, 650);
                return CompletedResult.INSTANCE;
            }
            case 5 -> {
                ArcadeGameDialog dialog = (ArcadeGameDialog) arg;
                TaskScope scope = dialog.scope;
                Context ctx = dialog.context;
                SharedPreferences prefs = dialog.prefs;
                GameState state = dialog.state;
                // The dialog is moved to state 5 before the views are swapped and before it is
                // removed as a listener.
                ArcadeGameDialog.setState$default(dialog, 5, 0.0f, 6);
                ComponentSource componentSource = dialog.componentSource;
                // A dispatcher with id 9 is passed to the component provider, so preset (0.2, 6,
                // 0) becomes the callback of the binder created here.
                LauncherActionDispatcher action = new LauncherActionDispatcher(9);
                ViewBinder viewBinder = ((ComponentProvider) componentSource).create(3, action);
                HomeActivity hostActivity = dialog.activity;
                ViewGroup container = hostActivity.container;
                viewBinder.bind(container);
                // ArcadeScoreJob is launched on the dialog's scope before the game view is taken
                // out of the container.
                ServiceLocator.launch(scope, null, 0, new ArcadeScoreJob(dialog, null, 10), 3);
                hostActivity.container.removeView(dialog.gameView);
                // The dialog is dropped from both the game state's and the tracker's listener
                // lists, so neither of them calls it again.
                state.listeners.remove(dialog);
                ArcadeTracker tracker = hostActivity.tracker;
                tracker.listeners.remove(dialog);
                String highScoreKey = "bitpit.launcher.key.ARCADE_GAME_HIGH_SCORE";
                // A missing key reads as 0, so on a first game any score above 0 counts as a new
                // high. Because the comparison is strict, a score of 0 never does, and neither
                // does tying the stored best.
                int highScore = prefs.getInt(highScoreKey, 0);
                int score = state.score;
                boolean newHighScore = score > highScore;
                Bundle payload = new Bundle();
                payload.putInt("score", score);
                // The analytics event is logged for every finished game, whether or not the score
                // is a new high.
                AnalyticsLogger.logEvent(payload, "arcade_game_played");
                if (newHighScore) {
                    // apply writes the preference asynchronously. The new best is stored before
                    // the message is built.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt(highScoreKey, score);
                    editor.apply();
                }
                String widgetNotUnlockedText = null;
                String message = null;
                // Scores of 9 or less also get the widget-not-unlocked line. For example, score 7
                // with best 12 gives the formatted score, a space, the no-new-high text, a blank
                // line, then the not-unlocked text.
                if (score <= 9) {
                    widgetNotUnlockedText = ctx.getString(R.string.arcade_game_dialog_widget_stack_not_unlocked_text);
                }
                if (newHighScore) {
                    // A new high score replaces the whole first part with one formatted string.
                    // Otherwise the formatted score and the previous-best text are joined through
                    // the concatenation_space resource.
                    message = ctx.getString(R.string.arcade_game_dialog_new_high_score_text, Integer.valueOf(score));
                } else {
                    String format = ArcadeGameDialog.formatScore(score);
                    String noHighScore = ctx.getString(R.string.arcade_game_dialog_no_new_high_score_text, Integer.valueOf(highScore));
                    message = LottieColors.concat$default(ctx, R.string.concatenation_space, 0, 0, format, noHighScore, 6);
                }
                if (widgetNotUnlockedText != null) {
                    // This join also follows the new-high text. For example, a first game scoring
                    // 4 beats the stored 0 and is also 9 or less, so it gets the new-high line, a
                    // blank line, then the not-unlocked text.
                    message = LottieColors.concat$default(ctx, R.string.concatenation_double_newline, 0, 0, message, widgetNotUnlockedText, 6);
                }
                // The finished message, the score and the high-score flag are handed to
                // ArcadeResultJob on the same scope.
                ServiceLocator.launch(scope, null, 0, new ArcadeResultJob(newHighScore, dialog, score, message, null), 3);
                return CompletedResult.INSTANCE;
            }
            case 6 -> {
                ArcadeGameDialog dialog = (ArcadeGameDialog) arg;
                dialog.binder.bind(dialog.activity.container);
                GameState state = dialog.state;
                // The current total-to-max ratio is passed as the value that goes with state 4.
                float dropPct = state.total / state.max;
                ArcadeGameDialog.setState$default(dialog, 4, dropPct, 4);
                return CompletedResult.INSTANCE;
            }
            case 7 -> {
                ArcadeGameDialog dialog = (ArcadeGameDialog) arg;
                ViewBinder binder = dialog.binder;
                HomeActivity hostActivity = dialog.activity;
                binder.bind(hostActivity.container);
                GameState state = dialog.state;
                float startPct = state.total / state.max;
                // The end value rises by 0.05 per point above 1.0; for example, a score of 10
                // gives 1.0 + 10/20 = 1.5. The animation job runs on the default dispatcher from
                // startPct to endPct.
                float endPct = 1.0f + (state.score / 20.0f);
                ServiceLocator.launch(dialog.scope, DispatcherSource.DEFAULT, 0, new ArcadeAnimationJob(dialog, 3, startPct, endPct, null), 2);
                return CompletedResult.INSTANCE;
            }
            case 8 -> {
                CurveAnimator animator = (CurveAnimator) arg;
                animator.animate(0.25f, 2, 0);
                return CompletedResult.INSTANCE;
            }
            case 9 -> {
                CurveAnimator animator = (CurveAnimator) arg;
                animator.animate(0.2f, 6, 0);
                return CompletedResult.INSTANCE;
            }
            case 10 -> {
                CurveAnimator animator = (CurveAnimator) arg;
                animator.animate(0.2f, 5, 0);
                return CompletedResult.INSTANCE;
            }
            case 11 -> {
                SwitchState flags = (SwitchState) arg;
                // Only enabled is changed; the other fields of the SwitchState keep their values.
                flags.enabled = true;
                return CompletedResult.INSTANCE;
            }
            case 12 -> {
                Context ctx = (Context) arg;
                return ctx.getDrawable(R.drawable.ic_ip_act_link_diagonal);
            }
            case 13 -> {
                StateHolder holder = (StateHolder) arg;
                // Returns the negation of visible, boxed as a Boolean.
                return !holder.visible;
            }
            case 14 -> {
                ClassLookup key = (ClassLookup) arg;
                return ClassKeys.keyOf(key);
            }
            case 15 -> {
                DrawContext dc = (DrawContext) arg;
                dc.draw();
                return CompletedResult.INSTANCE;
            }
            case 16 -> {
                ContextHolder holder = (ContextHolder) arg;
                Context ctx = (Context) Equality.resolve(holder, ServiceKeys.CONTEXT);
                // Devices that report the leanback feature get LeanbackSupported; every other
                // device gets LeanbackUnsupported.
                boolean isAndroidTV = ctx.getPackageManager().hasSystemFeature("android.software.leanback");
                if (!isAndroidTV) {
                    return LeanbackUnsupported.INSTANCE;
                }
                return LeanbackSupported.INSTANCE;
            }
            case 17 -> {
                NoOpEvent event = (NoOpEvent) arg;
                NoOpEventHandler.handle(event, 0);
                return CompletedResult.INSTANCE;
            }
            case 18 -> {
                DialogBuilder builder = (DialogBuilder) arg;
                Context ctx = builder.context;
                DialogBuilder.setMessage$default(builder, AnalyticsDialogs.resolveMessage(ctx, R.string.pref_calendar_filter, builder, R.string.error_no_calendars_found), 6);
                // Unlike case 1, which only sets a message and a positive button, this case also
                // shows the dialog.
                DialogBuilder.show(builder);
                return CompletedResult.INSTANCE;
            }
            case 19 -> {
                // Ids 19 to 25 are plain getters. Each returns one field of an Item or an Entry
                // unchanged.
                Item app = (Item) arg;
                return app.id;
            }
            case 20 -> {
                Item app = (Item) arg;
                return app.category;
            }
            case 21 -> {
                Item app = (Item) arg;
                return app.count;
            }
            case 22 -> {
                Item app = (Item) arg;
                return app.pinned;
            }
            case 23 -> {
                Item app = (Item) arg;
                return app.name;
            }
            case 24 -> {
                Entry entry = (Entry) arg;
                return entry.value;
            }
            case 25 -> {
                Entry entry = (Entry) arg;
                return entry.key;
            }
            case 26 -> {
                MigrationDatabase migrator = (MigrationDatabase) arg;
                // Bindings are registered in this order: the categorizer source, preferences, the
                // named upstream repository, defaults, the version-listener module, the cache and
                // the worker.
                MigrationExecutor categorizerExe = new MigrationExecutor(migrator, BindingResolver.provide(new Binding(ClassLookup.lookup(CategorySource.class), null, new MapKeyFactory(3), 1), migrator));
                // A dispatcher with id 27 tags this binding with CategoryRefresher. Id 28 further
                // down tags the cache binding with CategorySync in the same way.
                AttributeResolver.apply(categorizerExe, new LauncherActionDispatcher(27));
                MigrationFactory categoryPrefsFactory = new MigrationFactory(6);
                Binding categoryPrefsBinding = new Binding(ClassLookup.lookup(CategoryPreferences.class), null, categoryPrefsFactory, 1);
                migrator.bind(new BindingProvider(categoryPrefsBinding, 0));
                String serviceId = "UPSTREAM";
                // Locale.ROOT keeps the lowercasing independent of the device locale, so the name
                // is always "upstream".
                String serviceName = serviceId.toLowerCase(Locale.ROOT);
                NamedKey categoryRepoKey = new NamedKey(serviceName);
                MigrationFactory categoryRepoFactory = new MigrationFactory(7);
                Binding categoryRepoBinding = new Binding(ClassLookup.lookup(CategoryRepository.class), categoryRepoKey, categoryRepoFactory, 1);
                BindingProvider categoryRepoProvider = BindingResolver.provide(categoryRepoBinding, migrator);
                ClassLookup identityKey = ClassLookup.lookup(Identity.class);
                // Adds Identity to the repository binding's annotations before the key is built
                // from Identity's class key.
                categoryRepoBinding.annotations = Annotations.withAnnotation(categoryRepoBinding.annotations, identityKey);
                String repoKeyString = ClassKeys.keyOf(identityKey);
                // The key joins the Identity class key, the service name and the build version
                // code with colons, so a different version code yields a different registry key.
                String repoKey = repoKeyString + ":" + serviceName + ":" + BuildInfo.VERSION_CODE;
                migrator.register(repoKey, categoryRepoProvider);
                MigrationFactory categoryDefaultsFactory = new MigrationFactory(8);
                Binding categoryDefaultsBinding = new Binding(ClassLookup.lookup(CategoryDefaults.class), null, categoryDefaultsFactory, 1);
                migrator.bind(new BindingProvider(categoryDefaultsBinding, 0));
                Binding cacheSubBinding = new Binding(ClassLookup.lookup(CategoryVersionListener.class), null, new MapKeyFactory(5), 1);
                BindingProvider cacheSubProvider = BindingResolver.provide(cacheSubBinding, migrator);
                // The version-listener provider is defined on the migrator and then linked to
                // CategoryModule.
                ModuleLinker.link(BindingResolver.define(migrator, cacheSubProvider, null), ClassLookup.lookup(CategoryModule.class));
                MigrationExecutor cacheExe = new MigrationExecutor(migrator, BindingResolver.provide(new Binding(ClassLookup.lookup(CategoryCache.class), null, new MapKeyFactory(4), 1), migrator));
                AttributeResolver.apply(cacheExe, new LauncherActionDispatcher(28));
                MigrationExecutor workerExe = new MigrationExecutor(migrator, BindingResolver.provide(new Binding(ClassLookup.lookup(CategoryWorker.class), null, new MapKeyFactory(6), 1), migrator));
                // The worker binding gets no attribute callback, unlike the categorizer and cache
                // bindings.
                AttributeResolver.apply(workerExe, null);
                return CompletedResult.INSTANCE;
            }
            case 27 -> {
                Binding binding = (Binding) arg;
                binding.annotations = Annotations.withAnnotation(binding.annotations, ClassLookup.lookup(CategoryRefresher.class));
                return CompletedResult.INSTANCE;
            }
            case 28 -> {
                Binding binding = (Binding) arg;
                binding.annotations = Annotations.withAnnotation(binding.annotations, ClassLookup.lookup(CategorySync.class));
                return CompletedResult.INSTANCE;
            }
            default -> {
                // Sets all ten boolean flags, with showing and expanded false and the other eight
                // true, then sets the version to LATEST.
                ArcadeFlags flags = (ArcadeFlags) arg;
                flags.showing = false;
                flags.enabled = true;
                flags.visible = true;
                flags.animating = true;
                flags.dirty = true;
                flags.locked = true;
                flags.hidden = true;
                flags.focused = true;
                flags.ready = true;
                flags.expanded = false;
                flags.version = VersionLevel.LATEST;
                return CompletedResult.INSTANCE;
            }
        }
    }
}
