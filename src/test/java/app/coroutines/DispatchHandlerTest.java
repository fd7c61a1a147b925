/*
 * Covers DispatchHandler, a single class whose selector number picks one of many small bodies,
 * together with the dependency container that the launcher start fills. get looks a type up in
 * ServiceLocator, by a named qualifier when one is given, and run builds a handler for a selector
 * and invokes it on one input. Each test calls start first, because container lookups and dialogs
 * rely on a set-up HomeActivity. The cases cover module bindings and clearing Oc, accepting an
 * invite through a local BackendStandIn, dialog texts and buttons, and pieces built on kotlinx
 * serialization and datetime formats.
 */
package app.coroutines;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.widget.TextView;

import bitpit.launcher.R;
import bitpit.launcher.backend.BackendStandIn;
import bitpit.launcher.savesystem.Database;
import bitpit.launcher.ui.HomeActivity;

import java.io.IOException;
import java.util.*;

import kotlin.jvm.JvmClassMappingKt;
import kotlinx.datetime.LocalTime;
import kotlinx.datetime.format.DateTimeFormat;
import kotlinx.datetime.format.Padding;
import kotlinx.serialization.descriptors.*;
import kotlinx.serialization.json.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.qualifier.QualifierKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchHandlerTest {
    static Object get(Class<?> type, String... name) {
        // Only the first extra name is used, as a Koin named qualifier; with no name the lookup is
        // unqualified.
        return ServiceLocator.instance.get(JvmClassMappingKt.getKotlinClass(type), name.length == 0 ? null : QualifierKt.named(name[0]), null);
    }

    static Object run(int selector, Object input) {
        return new DispatchHandler(selector).invoke(input);
    }

    static HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void theModulesBindTheirClassesAndOcIsCleared() {
        start();
        // For both module bodies, every mapping must resolve to an instance of its primary type; a
        // failure message names the class.
        for (ActionFunction body : new ActionFunction[]{new DispatchHandler(22), new LauncherActionDispatcher(26)}) {
            for (InstanceFactory<?> factory : MigrationDatabase.of(body).getMappings().values()) {
                BeanDefinition<?> bean = factory.getBeanDefinition();
                Class<?> type = JvmClassMappingKt.getJavaClass(bean.getPrimaryType());
                assertTrue(type.getName(), type.isInstance(ServiceLocator.instance.get(bean.getPrimaryType(), bean.getQualifier(), null)));
            }
        }
        assertSame(get(Database.class), ((DatabaseSnapshot) get(DatabaseSnapshot.class)).database);
        // One instance is returned under both types, so a single binding serves both lookups.
        assertSame(get(BackupManager.class), get(ThemeRegistry.class));
        // Both lookups use the "upstream" qualifier, so the same named instance answers to both
        // types.
        assertSame(get(CategoryRepository.class, "upstream"), get(Identity.class, "upstream"));
        assertSame(get(CategoryCache.class), get(CategorySync.class));
        assertTrue(get(CategoryModule.class) instanceof CategoryVersionListener);
        CursorSource source = new CursorSource(((Database) get(Database.class)).writable());
        source.execute("INSERT INTO Oc (date, item_id, item_type, flags) VALUES (1, 2, 0, 0), (3, 4, 1, 0)");
        // Selector 12 empties Oc through the CursorSource, here removing both inserted rows.
        run(12, source);
        assertEquals(0, DatabaseUtils.queryNumEntries(source.db, "Oc"));
    }

    @Test
    public void anInviteIsAcceptedThroughTheBackend() throws IOException {
        start();
        NetworkClient client = (NetworkClient) get(NetworkClient.class);
        assertFalse(client.expectSuccess);
        client.prefs.edit().remove(NetworkClient.BACKEND_URL).commit();
        assertThrows(IOException.class, () -> client.send(new DispatchHandler(4)));
        try (BackendStandIn backend = new BackendStandIn()) {
            client.prefs.edit().putString(NetworkClient.BACKEND_URL, backend.address()).commit();
            assertEquals("{\"method\":\"POST\",\"path\":\"/invite/accept\"}", client.send(new DispatchHandler(4)));
        }
        InviteItem request = new InviteItem();
        // Selector 4 applied to an InviteItem sets its flag and the path segments invite and
        // accept.
        run(4, request);
        assertTrue(request.flag);
        assertEquals(List.of("invite", "accept"), request.segments);
    }

    /**
     * The selector fills the builder first; show then builds the dialog so its views can be
     * checked.
     */
    static AlertDialog show(HomeActivity activity, int selector) {
        DialogBuilder builder = new DialogBuilder(activity);
        run(selector, builder);
        return builder.show();
    }

    /**
     * Title and message may be string resource ids, resolved through the dialog's context, or
     * literal text; a button without a label compares as an empty string.
     */
    static void check(AlertDialog dialog, Object title, Object message, String positive, String negative) {
        assertTrue(dialog.isShowing());
        Context c = dialog.getContext();
        assertEquals(title instanceof Integer ? c.getString((Integer) title) : title, String.valueOf(shadowOf(dialog).getTitle()));
        assertEquals(message instanceof Integer ? c.getString((Integer) message) : message, String.valueOf(shadowOf(dialog).getMessage()));
        assertEquals(positive, String.valueOf(dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()));
        assertEquals(negative, String.valueOf(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText()));
    }

    @Test
    public void dialogsOpenWithTheirTextsAndButtons() {
        HomeActivity activity = start();
        check(show(activity, 5), R.string.invite_accepting_failed_title, R.string.invite_accepting_failed_restricted, "Learn more", "");
        // Learn more starts an activity on the help article URL formatted with 1; idling the
        // looper lets the click run first.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.help_article_url, 1), shadowOf(activity).getNextStartedActivity().getDataString());
        check(show(activity, 6), R.string.account_please_enter_email, R.string.invite_provide_email, "Continue", "");
        // Selector 7 shows a dialog whose only text is its Loading… title.
        check(show(activity, 7), "Loading…", "", "", "");
        check(show(activity, 8), R.string.android_version_unsupported_title, R.string.android_version_unsupported_features_blocked_message, "See your options", "Close");
        AlertDialog retry = show(activity, 9);
        check(retry, R.string.set_default_launcher_failed_to_set_dialog_title_v2, R.string.set_default_launcher_failed_to_set_dialog_message_v2, "Retry", "Not now");
        // The retry dialog also carries the home icon as its icon resource.
        assertEquals(R.drawable.ic_ip_act_home, shadowOf(retry).getIconId());
        DialogBuilder shortcut = new DialogBuilder(activity);
        // Selector 10 builds its dialog without show being called here, so shortcut.dialog is
        // checked directly, along with a preview labelled Launcher.
        run(10, shortcut);
        check(shortcut.dialog, "Switch launcher", R.string.error_shortcut_not_default, "OK", "");
        assertEquals("Launcher", ((TextView) shortcut.content.findViewById(R.id.preview_label)).getText().toString());
        AlertDialogHost host = new AlertDialogHost(activity);
        // Selector 11 needs an AlertDialogHost, whose content holds two child views.
        run(11, host);
        check(host.show(), R.string.set_default_launcher_failed_to_set_dialog_title_v3, "", "Retry", "Not now");
        assertEquals(2, host.content.getChildCount());
        // Selector 21 shows its own dialog, found through ShadowAlertDialog, and logs
        // root_permission_denied with an empty bundle under the Analytics tag.
        run(21, new DialogBuilder(activity));
        check(ShadowAlertDialog.getLatestAlertDialog(), "Root access denied", R.string.root_access_denied_lock_screen_text, "Help", "");
        assertEquals("root_permission_denied Bundle[{}]", ShadowLog.getLogsForTag("Analytics").get(0).msg);
    }

    @Test
    public void smallLambdasAndLibraryPieces() {
        // Selector 0 accepts ':' but not '.'. Selector 2 accepts '7' but not 'a' or the
        // Arabic-Indic digit three, so a non-ASCII digit does not count.
        assertEquals(List.of(true, false, true, true, false, false), List.of(run(0, ':'), run(0, '.'), run(1, ':'), run(2, '7'), run(2, 'a'), run(2, '\u0663')));
        // Selector 20 gives the locale's language tag, en-US for Locale.US.
        assertEquals("en-US", run(20, Locale.US));
        StateFlags flags = new StateFlags();
        // Selector 15 sets all three flags, and selector 16 calls refresh exactly once.
        run(15, flags);
        assertTrue(flags.enabled && flags.visible && flags.locked);
        int[] refreshed = {0};
        run(16, (Refreshable) () -> refreshed[0]++);
        assertEquals(1, refreshed[0]);
        // Selector 13 registers the JSON element subtypes on the builder; the descriptor built
        // this way must print the same as the library's own JsonElement descriptor.
        SerialDescriptor element = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.json.JsonElement",
                PolymorphicKind.SEALED.INSTANCE, new SerialDescriptor[0], b -> { run(13, new JsonTypeRegistry(b)); return kotlin.Unit.INSTANCE; });
        assertEquals(JsonElement.Companion.serializer().getDescriptor().toString(), element.toString());
        // Selector 14 writes an entry as an escaped, quoted key, a colon and the value, so the key
        // a"b gives "a\"b":1.
        assertEquals("\"a\\\"b\":1", run(14, Map.entry("a\"b", JsonElementKt.JsonPrimitive(1))));
        DateTimeFormat<LocalTime> time = LocalTime.Companion.Format(b -> {
            b.hour(Padding.ZERO);
            BuilderHelper.appendChar(b, ':');
            b.minute(Padding.ZERO);
            // The three results show what the two bodies add. Printing always adds seconds, and
            // adds a fraction only when it is nonzero. Parsing also accepts a time with no
            // seconds.
            BuilderHelper.addAll(b, new ActionFunction[]{new DispatchHandler(18)}, new DispatchHandler(19));
            return kotlin.Unit.INSTANCE;
        });
        assertEquals("12:34:56.5", time.format(new LocalTime(12, 34, 56, 500_000_000)));
        assertEquals("12:34:00", time.format(new LocalTime(12, 34, 0, 0)));
        assertEquals(new LocalTime(12, 34, 0, 0), time.parse("12:34"));
    }
}
