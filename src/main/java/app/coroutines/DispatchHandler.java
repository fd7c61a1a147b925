/*
 * Maps an integer selector to one of many unrelated single-argument actions, so one class can
 * serve as many small callbacks. invoke casts its argument to the type the chosen case expects. It
 * then either returns a computed value (a Boolean for the character tests, a String for the JSON
 * entry and locale cases) or acts on the argument and returns CompletedResult.SUSPENDED as a
 * shared marker. The acting cases fill in dialogs, set item flags, clear a table, register JSON
 * type factories, build date-time formats and wire a binding graph. Cases 19 and 22 create further
 * DispatchHandler instances and hand them to helpers, so some selectors are reached only through
 * other selectors.
 */
package app.coroutines;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import bitpit.launcher.R;
import bitpit.launcher.savesystem.Database;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;
import kotlinx.serialization.json.JsonElement;

import java.util.Locale;
import java.util.Map;

/**
 * Function object whose behaviour is chosen by {@code selector}.
 */
public final class DispatchHandler implements ActionFunction {
    /**
     * Fixed at construction and read on every invoke to pick the branch. No value is rejected: 0
     * to 28 have their own case, and 29 or any other value, negative ones included, falls to the
     * default branch.
     */
    public final int selector;

    /**
     * Accepts any int without a range check. A selector with no matching case, for example 40 or
     * -1, still builds a working handler that runs the default branch.
     */
    public DispatchHandler(int selector) {
        this.selector = selector;
    }

    /**
     * The whole body sits in one try so that any exception from a cast or a helper call goes
     * through rethrow. The caller sees the original exception type, not a wrapper.
     */
    @Override
    public final Object invoke(Object input) {
        try {
            // Each branch casts input to its own expected type. Passing the wrong kind of object
            // for the selector fails with ClassCastException at the first cast, before any side
            // effect in that branch.
            switch (selector) {
                // Selectors 0 and 1 run the same test and return Boolean true only for the ':'
                // character. Unboxing a null input throws NullPointerException.
                case 0: return ((Character) input).charValue() == ':';
                case 1: return ((Character) input).charValue() == ':';
                case 2: {
                    // Unboxing the Character fails with NullPointerException on null input; that
                    // exception leaves through the catch below.
                    char digit = (Character) input;
                    // Only the ASCII range '0' to '9' counts, because this compares char codes
                    // directly. For example '7' gives true, while '/' (just below '0') and a
                    // non-ASCII digit both give false.
                    return '0' <= digit && digit <= '9';
                }
                // Clears the item's flag through InviteUtils. Unlike case 4, it adds no tags.
                case 3: InviteUtils.setFlag((InviteItem)input, false); return CompletedResult.SUSPENDED;
                case 4: {
                    InviteItem inviteItem = (InviteItem)input;
                    // The flag is set before the tags are added, and the tags are added in the
                    // order "invite" then "accept". Code that reads the tag list in order sees
                    // them that way.
                    InviteUtils.setFlag(inviteItem, true);
                    inviteItem.addTag("invite");
                    inviteItem.addTag("accept");
                    return CompletedResult.SUSPENDED;
                }
                case 5: {
                    // Fills in a builder that already carries its Context. This case and cases 6,
                    // 8 and 9 call neither show nor build, so displaying the dialog is left to
                    // whoever runs this handler.
                    DialogBuilder dialogBuilder = (DialogBuilder)input;
                    Context context = dialogBuilder.context;
                    // Text.resolve combines a title resource and a message resource with the
                    // builder to produce one CharSequence. That CharSequence becomes the body.
                    DialogBuilder.setBody(dialogBuilder, Text.resolve(context, R.string.invite_accepting_failed_title, dialogBuilder, R.string.invite_accepting_failed_restricted), 6);
                    // The button carries a ButtonAction built with arguments 3 and 1. Cases 8 and
                    // 21 pass 3 with 2 and 3 respectively, so only the second argument differs
                    // between these three buttons.
                    DialogBuilder.addButton(dialogBuilder, context.getText(R.string.button_learn_more), null, false, false, new ButtonAction(3, 1, null), 62);
                    return CompletedResult.SUSPENDED;
                }
                case 6: {
                    DialogBuilder dialogBuilder = (DialogBuilder)input;
                    Context context = dialogBuilder.context;
                    // Same shape as case 5: one resolved title-plus-message body followed by a
                    // single button.
                    DialogBuilder.setBody(dialogBuilder, Text.resolve(context, R.string.account_please_enter_email, dialogBuilder, R.string.invite_provide_email), 6);
                    // This button has a null action and a different trailing argument from case
                    // 5's button, so pressing it triggers no ButtonAction from this code.
                    DialogBuilder.addButton(dialogBuilder, context.getText(R.string.button_continue), null, false, false, null, 126);
                    return CompletedResult.SUSPENDED;
                }
                case 7: {
                    DialogBuilder dialogBuilder = (DialogBuilder)input;
                    // Sets only a title, with no body, before turning on the progress indicator.
                    dialogBuilder.setTitle(dialogBuilder.context.getText(R.string.loading));
                    DialogBuilder.showProgress(dialogBuilder);
                    // Unlike the other dialog cases, this one finishes by calling build itself.
                    // The title and progress steps must therefore run before this call for them to
                    // take effect in what is built.
                    dialogBuilder.build();
                    return CompletedResult.SUSPENDED;
                }
                case 8: {
                    DialogBuilder dialogBuilder = (DialogBuilder)input;
                    Context context = dialogBuilder.context;
                    // Builds a body from the unsupported-version title and message. It is then
                    // followed by a primary button with an action and a secondary close button, in
                    // that order.
                    DialogBuilder.setBody(dialogBuilder, Text.resolve(context, R.string.android_version_unsupported_title, dialogBuilder, R.string.android_version_unsupported_features_blocked_message), 6);
                    DialogBuilder.addButton(dialogBuilder, context.getText(R.string.android_version_unsupported_see_your_options), null, false, false, new ButtonAction(3, 2, null), 62);
                    // The close button is added with a null action, so this code attaches no
                    // behaviour to it beyond what addSecondaryButton does by default.
                    DialogBuilder.addSecondaryButton(dialogBuilder, context.getText(R.string.button_close), false, null, 14);
                    return CompletedResult.SUSPENDED;
                }
                case 9: {
                    DialogBuilder dialogBuilder = (DialogBuilder)input;
                    Context context = dialogBuilder.context;
                    // Here the title is set directly, not through Text.resolve. The message is
                    // instead folded into the primary button below.
                    dialogBuilder.setTitle(context.getText(R.string.set_default_launcher_failed_to_set_dialog_title_v2));
                    DialogBuilder.setIcon(dialogBuilder, R.drawable.ic_ip_act_home, 2);
                    // Text.resolveWithAction takes the message resource, the builder, an extra int
                    // and the retry label. It produces the text passed as the primary button's
                    // label argument.
                    DialogBuilder.addButton(dialogBuilder, Text.resolveWithAction(context, R.string.set_default_launcher_failed_to_set_dialog_message_v2, dialogBuilder, 6, R.string.purchase_failed_button_retry), null, false, false, null, 126);
                    DialogBuilder.addSecondaryButton(dialogBuilder, context.getText(R.string.button_not_now), false, null, 14);
                    return CompletedResult.SUSPENDED;
                }
                case 10: {
                    DialogBuilder dialogBuilder = (DialogBuilder)input;
                    Context context = dialogBuilder.context;
                    // The resolved switch-launcher text is not used as the body. It is handed to
                    // the custom view's click action on the next line.
                    CharSequence resolve = Text.resolve(context, R.string.pref_switch_launcher, dialogBuilder, R.string.niagara_launcher);
                    // Inflates a shortcut preview layout. The view is driven by a TileClickAction
                    // that wraps a ShortcutPreview together with the text resolved above.
                    dialogBuilder.setCustomView(R.layout.dialog_content_shortcut_preview, new TileClickAction(24, new ShortcutPreview(2, 1, null), resolve));
                    DialogBuilder.addButton(dialogBuilder, Text.resolveWithAction(context, R.string.error_shortcut_not_default, dialogBuilder, 6, R.string.button_okay), null, false, false, null, 126);
                    // Showing happens last, after the custom view and button are in place, so the
                    // dialog appears with both already attached.
                    DialogBuilder.show(dialogBuilder);
                    return CompletedResult.SUSPENDED;
                }
                case 11: {
                    AlertDialogHost alertDialogHost = (AlertDialogHost)input;
                    Context context = alertDialogHost.context;
                    // This case works on an AlertDialogHost, not a DialogBuilder. Its title call
                    // takes a second, null argument.
                    alertDialogHost.setTitle(context.getText(R.string.set_default_launcher_failed_to_set_dialog_title_v3), null);
                    // Each item is keyed by a fresh new Object(). Plain Object uses identity
                    // equality, so the two item keys can never compare equal to each other or to
                    // any other key.
                    AlertDialogHost.addItem(alertDialogHost, new Object(), context.getText(R.string.set_default_launcher_failed_to_set_dialog_not_home_description), null, alertDialogHost.loadIcon(R.drawable.ic_ip_act_alert), null, false, 884);
                    // Second item, same form as the first but with a different description and
                    // icon. The items are added in this order.
                    AlertDialogHost.addItem(alertDialogHost, new Object(), context.getText(R.string.set_default_launcher_failed_to_set_dialog_switch_back_description), null, alertDialogHost.loadIcon(R.drawable.ic_ip_act_floppy_disk), null, false, 884);
                    // The positive button reuses the retry label from case 9. The negative button
                    // reuses the not-now label.
                    AlertDialogHost.addPositiveButton(alertDialogHost, context.getText(R.string.purchase_failed_button_retry), null, null, 14);
                    AlertDialogHost.addNegativeButton(alertDialogHost, context.getText(R.string.button_not_now), null, 6);
                    return CompletedResult.SUSPENDED;
                }
                case 12: {
                    // rawQuery receives a statement that deletes every row of table Oc without a
                    // WHERE clause. An empty table is not an error; the statement simply removes
                    // nothing.
                    QueryCursor rawQuery = ((CursorSource)input).rawQuery("DELETE FROM Oc");
                    try {
                        // The statement runs only here. Obtaining the cursor does not perform the
                        // delete on its own.
                        rawQuery.execute();
                        return CompletedResult.SUSPENDED;
                    } finally {
                        // finally closes the cursor both after a successful execute and when
                        // execute throws. On success the SUSPENDED result is returned only after
                        // the close has run.
                        rawQuery.close();
                    }
                }
                case 13: {
                    // Registers five type names against factories. The name strings must match
                    // what the registry looks up later, because nothing here checks them.
                    JsonTypeRegistry registry = (JsonTypeRegistry)input;
                    // JsonPrimitive gets its own factory type. The other four names share
                    // JsonConstantFactory and differ only by the int passed in: 0 for JsonNull, 1
                    // for JsonLiteral, 2 for JsonObject and 3 for JsonArray.
                    JsonPrimitiveFactory jsonPrimitiveFactory = new JsonPrimitiveFactory(29);
                    // Every factory is wrapped in a FactoryAdapter before registration, so the
                    // registry receives adapters, not the factories themselves.
                    registry.register("JsonPrimitive", new FactoryAdapter(jsonPrimitiveFactory));
                    JsonConstantFactory jsonConstantFactory = new JsonConstantFactory(0);
                    registry.register("JsonNull", new FactoryAdapter(jsonConstantFactory));
                    JsonConstantFactory jsonConstantFactory2 = new JsonConstantFactory(1);
                    registry.register("JsonLiteral", new FactoryAdapter(jsonConstantFactory2));
                    JsonConstantFactory jsonConstantFactory3 = new JsonConstantFactory(2);
                    registry.register("JsonObject", new FactoryAdapter(jsonConstantFactory3));
                    JsonConstantFactory jsonConstantFactory4 = new JsonConstantFactory(3);
                    registry.register("JsonArray", new FactoryAdapter(jsonConstantFactory4));
                    return CompletedResult.SUSPENDED;
                }
                case 14: {
                    // Expects a map entry whose key is a String and whose value is a JsonElement.
                    // Either cast fails with ClassCastException otherwise.
                    Map.Entry entry = (Map.Entry)input;
                    String key = (String)entry.getKey();
                    JsonElement jsonValue = (JsonElement)entry.getValue();
                    StringBuilder sb = new StringBuilder();
                    // The key text is produced by JsonWriterUtil.writeString, not by plain append,
                    // so any quoting or escaping comes from that helper.
                    JsonWriterUtil.writeString(key, sb);
                    // The value is appended through its toString. For a key id and a JsonElement
                    // whose toString is 5, the result is whatever writeString wrote for id,
                    // followed by ":5".
                    return sb.append(':').append(jsonValue).toString();
                }
                case 15: {
                    StateFlags flags = (StateFlags)input;
                    // All three flags are set to true in one call, and nothing here sets any of
                    // them back to false.
                    flags.enabled = true;
                    flags.visible = true;
                    flags.locked = true;
                    return CompletedResult.SUSPENDED;
                }
                case 16: {
                    ((Refreshable)input).refresh();
                    // Only the refresh call matters here. The result is the same marker as every
                    // other acting case.
                    return CompletedResult.SUSPENDED;
                }
                case 17: {
                    DateTimeFormatBuilder.WithTime stringSink = (DateTimeFormatBuilder.WithTime)input;
                    // Appends a literal '.' and then the fractional-second field. This case is
                    // reached from case 19 through BuilderHelper.applyTo.
                    BuilderHelper.appendChar(stringSink, '.');
                    // With minimum 1 and maximum 9 digits, kotlinx-datetime writes at least one
                    // digit and drops trailing zeros beyond that. For example, half a second
                    // prints as 5, and a whole second prints as 0.
                    stringSink.secondFraction(1, 9);
                    return CompletedResult.SUSPENDED;
                }
                case 18: {
                    DateTimeFormatBuilder.WithTime stringSink2 = (DateTimeFormatBuilder.WithTime)input;
                    return CompletedResult.SUSPENDED;
                }
                case 19: {
                    DateTimeFormatBuilder.WithTime stringSink3 = (DateTimeFormatBuilder.WithTime)input;
                    // Appends ':' and then seconds padded with zeros to two digits. For example, 7
                    // seconds prints as 07.
                    BuilderHelper.appendChar(stringSink3, ':');
                    stringSink3.second(Padding.ZERO);
                    // Creates a handler with selector 17 and passes it with this same builder to
                    // BuilderHelper.applyTo. That makes case 17's '.'-plus-fraction steps part of
                    // this format. For example, 7.5 seconds would print as :07.5.
                    BuilderHelper.applyTo(stringSink3, new DispatchHandler(17));
                    return CompletedResult.SUSPENDED;
                }
                // Returns the IETF BCP 47 tag from java.util.Locale. For example, a Locale with
                // language en and country US gives "en-US".
                case 20: return ((Locale)input).toLanguageTag();
                case 21: {
                    DialogBuilder dialogBuilder = (DialogBuilder)input;
                    // The event name is recorded before any dialog content is set, so it is logged
                    // even if a later step in this case throws.
                    DialogBuilder.trackEvent(dialogBuilder, "root_permission_denied");
                    Context context = dialogBuilder.context;
                    // Same body pattern as cases 5 and 8, using the root-access-denied title and
                    // lock-screen message.
                    DialogBuilder.setBody(dialogBuilder, Text.resolve(context, R.string.root_access_denied, dialogBuilder, R.string.root_access_denied_lock_screen_text), 6);
                    // The help button uses ButtonAction with second argument 3, and show is called
                    // right after. The dialog therefore appears with this single button.
                    DialogBuilder.addButton(dialogBuilder, context.getText(R.string.button_help), null, false, false, new ButtonAction(3, 3, null), 62);
                    DialogBuilder.show(dialogBuilder);
                    return CompletedResult.SUSPENDED;
                }
                case 22: {
                    MigrationDatabase migrationDatabase = (MigrationDatabase)input;
                    // Registers bindings on the given MigrationDatabase in a fixed order. Some are
                    // added directly with a numbered BindingKey. Others go through
                    // BindingResolver.resolve and are attached with a MigrationExecutor.
                    ClassLookup key = ClassLookup.of(Database.class);
                    BindingKey bindingKey = new BindingKey(12);
                    Binding binding = new Binding(key, null, bindingKey, 1);
                    // Direct registration: a Binding with a BindingKey is wrapped in
                    // BindingProvider and added at once. The same pattern repeats for the other
                    // BindingKey entries below.
                    migrationDatabase.addBinding(new BindingProvider(binding, 0));
                    ClassLookup key2 = ClassLookup.of(ItemStore.class);
                    BindingKey bindingKey2 = new BindingKey(11);
                    Binding binding2 = new Binding(key2, null, bindingKey2, 1);
                    migrationDatabase.addBinding(new BindingProvider(binding2, 0));
                    ClassLookup key3 = ClassLookup.of(DatabaseSnapshot.class);
                    BindingKey bindingKey3 = new BindingKey(13);
                    Binding binding3 = new Binding(key3, null, bindingKey3, 1);
                    migrationDatabase.addBinding(new BindingProvider(binding3, 0));
                    ClassLookup key4 = ClassLookup.of(SettingsStore.class);
                    BindingKey bindingKey4 = new BindingKey(14);
                    Binding binding4 = new Binding(key4, null, bindingKey4, 1);
                    migrationDatabase.addBinding(new BindingProvider(binding4, 0));
                    // The CoroutineScope binding is the one entry built from a ProceedCallback
                    // over the shared context scope. It also passes 2 instead of 1 as the
                    // Binding's last argument.
                    ContextScope contextScope = ServiceLocator.contextScope();
                    ProceedCallback proceedCallback = new ProceedCallback(26, contextScope);
                    ClassLookup key5 = ClassLookup.of(CoroutineScope.class);
                    Binding binding5 = new Binding(key5, null, proceedCallback, 2);
                    // This entry is wrapped in BindingProviderAdapter, not BindingProvider, unlike
                    // the direct registrations around it.
                    migrationDatabase.addBinding(new BindingProviderAdapter(binding5, 0));
                    ClassLookup key6 = ClassLookup.of(SharedPreferences.class);
                    BindingKey bindingKey5 = new BindingKey(15);
                    Binding binding6 = new Binding(key6, null, bindingKey5, 1);
                    migrationDatabase.addBinding(new BindingProvider(binding6, 0));
                    ClassLookup key7 = ClassLookup.of(PackageManager.class);
                    BindingKey bindingKey6 = new BindingKey(16);
                    Binding binding7 = new Binding(key7, null, bindingKey6, 1);
                    migrationDatabase.addBinding(new BindingProvider(binding7, 0));
                    ClassLookup key8 = ClassLookup.of(FileStore.class);
                    BindingKeyFactory bindingKeyFactory = new BindingKeyFactory(5);
                    Binding binding8 = new Binding(key8, null, bindingKeyFactory, 1);
                    // Factory-built bindings are resolved against the same MigrationDatabase
                    // first. The resolved provider is then paired with that database in a
                    // MigrationExecutor.
                    BindingProvider resolve = BindingResolver.resolve(binding8, migrationDatabase);
                    // The second argument to attach is null here. Elsewhere it is a SetKeyFactory
                    // or a DispatchHandler, which lets attach apply an extra step to the binding.
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve), null);
                    ClassLookup key9 = ClassLookup.of(TaskQueue.class);
                    BindingKeyFactory bindingKeyFactory2 = new BindingKeyFactory(6);
                    Binding binding9 = new Binding(key9, null, bindingKeyFactory2, 1);
                    BindingProvider resolve2 = BindingResolver.resolve(binding9, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve2), null);
                    ClassLookup key10 = ClassLookup.of(ExportService.class);
                    BindingKeyFactory bindingKeyFactory3 = new BindingKeyFactory(7);
                    Binding binding10 = new Binding(key10, null, bindingKeyFactory3, 1);
                    BindingProvider resolve3 = BindingResolver.resolve(binding10, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve3), null);
                    ClassLookup key11 = ClassLookup.of(ImportService.class);
                    BindingKeyFactory bindingKeyFactory4 = new BindingKeyFactory(8);
                    Binding binding11 = new Binding(key11, null, bindingKeyFactory4, 1);
                    BindingProvider resolve4 = BindingResolver.resolve(binding11, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve4), null);
                    ClassLookup key12 = ClassLookup.of(CacheStore.class);
                    MapKeyFactory mapKeyFactory = new MapKeyFactory(23);
                    Binding binding12 = new Binding(key12, null, mapKeyFactory, 1);
                    BindingProvider resolve5 = BindingResolver.resolve(binding12, migrationDatabase);
                    // A SetKeyFactory is supplied as the second argument. Its int values run from
                    // 0 to 9 across this case, and each value is used once.
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve5), new SetKeyFactory(1));
                    ClassLookup key13 = ClassLookup.of(NetworkClient.class);
                    MapKeyFactory mapKeyFactory2 = new MapKeyFactory(24);
                    Binding binding13 = new Binding(key13, null, mapKeyFactory2, 1);
                    BindingProvider resolve6 = BindingResolver.resolve(binding13, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve6), new SetKeyFactory(2));
                    ClassLookup key14 = ClassLookup.of(ImageLoader.class);
                    MapKeyFactory mapKeyFactory3 = new MapKeyFactory(25);
                    Binding binding14 = new Binding(key14, null, mapKeyFactory3, 1);
                    BindingProvider resolve7 = BindingResolver.resolve(binding14, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve7), new SetKeyFactory(3));
                    ClassLookup key15 = ClassLookup.of(AnalyticsTracker.class);
                    BindingKeyFactory bindingKeyFactory5 = new BindingKeyFactory(9);
                    Binding binding15 = new Binding(key15, null, bindingKeyFactory5, 1);
                    BindingProvider resolve8 = BindingResolver.resolve(binding15, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve8), null);
                    ClassLookup key16 = ClassLookup.of(LogWriter.class);
                    BindingKeyFactory bindingKeyFactory6 = new BindingKeyFactory(10);
                    Binding binding16 = new Binding(key16, null, bindingKeyFactory6, 1);
                    BindingProvider resolve9 = BindingResolver.resolve(binding16, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve9), null);
                    ClassLookup key17 = ClassLookup.of(BackupManager.class);
                    BindingKeyFactory bindingKeyFactory7 = new BindingKeyFactory(11);
                    Binding binding17 = new Binding(key17, null, bindingKeyFactory7, 1);
                    // The BackupManager binding takes a different route. It is bound to the
                    // database through BindingResolver.bind, and the result is linked with the
                    // ThemeRegistry class, without a MigrationExecutor.
                    ModuleLinker.link(BindingResolver.bind(migrationDatabase, BindingResolver.resolve(binding17, migrationDatabase), null), ClassLookup.of(ThemeRegistry.class));
                    ClassLookup key18 = ClassLookup.of(DeviceInfo.class);
                    BindingKeyFactory bindingKeyFactory8 = new BindingKeyFactory(12);
                    Binding binding18 = new Binding(key18, null, bindingKeyFactory8, 1);
                    BindingProvider resolve10 = BindingResolver.resolve(binding18, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve10), null);
                    ClassLookup key19 = ClassLookup.of(PermissionChecker.class);
                    MapKeyFactory mapKeyFactory4 = new MapKeyFactory(26);
                    Binding binding19 = new Binding(key19, null, mapKeyFactory4, 1);
                    BindingProvider resolve11 = BindingResolver.resolve(binding19, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve11), new SetKeyFactory(4));
                    ClassLookup key20 = ClassLookup.of(WidgetHost.class);
                    BindingKeyFactory bindingKeyFactory9 = new BindingKeyFactory(13);
                    Binding binding20 = new Binding(key20, null, bindingKeyFactory9, 1);
                    BindingProvider resolve12 = BindingResolver.resolve(binding20, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve12), null);
                    ClassLookup key21 = ClassLookup.of(IconCache.class);
                    MapKeyFactory mapKeyFactory5 = new MapKeyFactory(27);
                    Binding binding21 = new Binding(key21, null, mapKeyFactory5, 1);
                    BindingProvider resolve13 = BindingResolver.resolve(binding21, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve13), new SetKeyFactory(5));
                    ClassLookup key22 = ClassLookup.of(Suspendable.class);
                    MapKeyFactory mapKeyFactory6 = new MapKeyFactory(28);
                    Binding binding22 = new Binding(key22, null, mapKeyFactory6, 1);
                    BindingProvider resolve14 = BindingResolver.resolve(binding22, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve14), new SetKeyFactory(6));
                    ClassLookup key23 = ClassLookup.of(ShortcutStore.class);
                    BindingKeyFactory bindingKeyFactory10 = new BindingKeyFactory(2);
                    Binding binding23 = new Binding(key23, null, bindingKeyFactory10, 1);
                    BindingProvider resolve15 = BindingResolver.resolve(binding23, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve15), null);
                    ClassLookup key24 = ClassLookup.of(HomeLayout.class);
                    MapKeyFactory mapKeyFactory7 = new MapKeyFactory(29);
                    Binding binding24 = new Binding(key24, null, mapKeyFactory7, 1);
                    BindingProvider resolve16 = BindingResolver.resolve(binding24, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve16), new SetKeyFactory(7));
                    ClassLookup key25 = ClassLookup.of(DrawerState.class);
                    BindingKeyFactory bindingKeyFactory11 = new BindingKeyFactory(0);
                    Binding binding25 = new Binding(key25, null, bindingKeyFactory11, 1);
                    BindingProvider resolve17 = BindingResolver.resolve(binding25, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve17), new SetKeyFactory(8));
                    ClassLookup key26 = ClassLookup.of(WorkerRegistry.class);
                    BindingKey bindingKey7 = new BindingKey(17);
                    Binding binding26 = new Binding(key26, null, bindingKey7, 1);
                    migrationDatabase.addBinding(new BindingProvider(binding26, 0));
                    ClassLookup key27 = ClassLookup.of(PreferenceMigrator.class);
                    BindingKey bindingKey8 = new BindingKey(18);
                    Binding binding27 = new Binding(key27, null, bindingKey8, 1);
                    migrationDatabase.addBinding(new BindingProvider(binding27, 0));
                    ClassLookup key28 = ClassLookup.of(GestureHandler.class);
                    BindingKeyFactory bindingKeyFactory12 = new BindingKeyFactory(3);
                    Binding binding28 = new Binding(key28, null, bindingKeyFactory12, 1);
                    BindingProvider resolve18 = BindingResolver.resolve(binding28, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve18), null);
                    ClassLookup key29 = ClassLookup.of(ThemeProvider.class);
                    BindingKeyFactory bindingKeyFactory13 = new BindingKeyFactory(1);
                    Binding binding29 = new Binding(key29, null, bindingKeyFactory13, 1);
                    BindingProvider resolve19 = BindingResolver.resolve(binding29, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve19), new SetKeyFactory(9));
                    ClassLookup key30 = ClassLookup.of(SearchIndex.class);
                    MapKeyFactory mapKeyFactory8 = new MapKeyFactory(15);
                    Binding binding30 = new Binding(key30, null, mapKeyFactory8, 1);
                    BindingProvider resolve20 = BindingResolver.resolve(binding30, migrationDatabase);
                    // Selectors 23 to 29 are passed to attach here and below. Those cases expect a
                    // Binding and replace its delegate, so each of these entries gets its delegate
                    // wrapped with a different class.
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve20), new DispatchHandler(23));
                    ClassLookup key31 = ClassLookup.of(AppListLoader.class);
                    BindingKey bindingKey9 = new BindingKey(10);
                    Binding binding31 = new Binding(key31, null, bindingKey9, 1);
                    migrationDatabase.addBinding(new BindingProvider(binding31, 0));
                    ClassLookup key32 = ClassLookup.of(FolderStore.class);
                    MapKeyFactory mapKeyFactory9 = new MapKeyFactory(16);
                    Binding binding32 = new Binding(key32, null, mapKeyFactory9, 1);
                    BindingProvider resolve21 = BindingResolver.resolve(binding32, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve21), new DispatchHandler(24));
                    ClassLookup key33 = ClassLookup.of(ReminderScheduler.class);
                    MapKeyFactory mapKeyFactory10 = new MapKeyFactory(17);
                    Binding binding33 = new Binding(key33, null, mapKeyFactory10, 1);
                    BindingProvider resolve22 = BindingResolver.resolve(binding33, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve22), new DispatchHandler(25));
                    ClassLookup key34 = ClassLookup.of(UpdateChecker.class);
                    MapKeyFactory mapKeyFactory11 = new MapKeyFactory(18);
                    Binding binding34 = new Binding(key34, null, mapKeyFactory11, 1);
                    BindingProvider resolve23 = BindingResolver.resolve(binding34, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve23), new DispatchHandler(26));
                    ClassLookup key35 = ClassLookup.of(SyncClient.class);
                    MapKeyFactory mapKeyFactory12 = new MapKeyFactory(19);
                    Binding binding35 = new Binding(key35, null, mapKeyFactory12, 1);
                    BindingProvider resolve24 = BindingResolver.resolve(binding35, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve24), new DispatchHandler(27));
                    ClassLookup key36 = ClassLookup.of(HistoryStore.class);
                    MapKeyFactory mapKeyFactory13 = new MapKeyFactory(20);
                    Binding binding36 = new Binding(key36, null, mapKeyFactory13, 1);
                    BindingProvider resolve25 = BindingResolver.resolve(binding36, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve25), new DispatchHandler(28));
                    ClassLookup key37 = ClassLookup.of(IconPackLoader.class);
                    MapKeyFactory mapKeyFactory14 = new MapKeyFactory(21);
                    Binding binding37 = new Binding(key37, null, mapKeyFactory14, 1);
                    BindingProvider resolve26 = BindingResolver.resolve(binding37, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve26), new DispatchHandler(29));
                    ClassLookup key38 = ClassLookup.of(PageSource.class);
                    BindingKeyFactory bindingKeyFactory14 = new BindingKeyFactory(4);
                    Binding binding38 = new Binding(key38, null, bindingKeyFactory14, 1);
                    BindingProvider resolve27 = BindingResolver.resolve(binding38, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve27), null);
                    ClassLookup key39 = ClassLookup.of(TaskScheduler.class);
                    MapKeyFactory mapKeyFactory15 = new MapKeyFactory(22);
                    Binding binding39 = new Binding(key39, null, mapKeyFactory15, 1);
                    BindingProvider resolve28 = BindingResolver.resolve(binding39, migrationDatabase);
                    AttributeResolver.attach(new MigrationExecutor(migrationDatabase, resolve28), new SetKeyFactory(0));
                    // Reached only if no registration above threw. A failure part way leaves the
                    // earlier bindings on the database, because nothing here removes them.
                    return CompletedResult.SUSPENDED;
                }
                case 23: {
                    Binding binding = (Binding)input;
                    // Replaces the binding's delegate with Decorators.wrap of the old delegate and
                    // a class lookup. Cases 24 to 28 and the default do the same, differing only
                    // in the class passed.
                    binding.delegate = Decorators.wrap(binding.delegate, ClassLookup.of(WallpaperStore.class));
                    return CompletedResult.SUSPENDED;
                }
                case 24: {
                    Binding binding = (Binding)input;
                    binding.delegate = Decorators.wrap(binding.delegate, ClassLookup.of(AppWidgetHost.class));
                    return CompletedResult.SUSPENDED;
                }
                case 25: {
                    Binding binding = (Binding)input;
                    binding.delegate = Decorators.wrap(binding.delegate, ClassLookup.of(ColorPalette.class));
                    return CompletedResult.SUSPENDED;
                }
                case 26: {
                    Binding binding = (Binding)input;
                    binding.delegate = Decorators.wrap(binding.delegate, ClassLookup.of(GridLayout.class));
                    return CompletedResult.SUSPENDED;
                }
                case 27: {
                    Binding binding = (Binding)input;
                    binding.delegate = Decorators.wrap(binding.delegate, ClassLookup.of(CrashReporter.class));
                    return CompletedResult.SUSPENDED;
                }
                case 28: {
                    Binding binding = (Binding)input;
                    binding.delegate = Decorators.wrap(binding.delegate, ClassLookup.of(SearchProvider.class));
                    return CompletedResult.SUSPENDED;
                }
                // Handles selector 29, which case 22 passes for the IconPackLoader entry, and also
                // every selector outside 0 to 28.
                default: {
                    Binding binding = (Binding)input;
                    binding.delegate = Decorators.wrap(binding.delegate, ClassLookup.of(Logger.class));
                    return CompletedResult.SUSPENDED;
                }
            }
        } catch (Throwable thrown) {
            // Reaches callers as a ClassCastException for a mismatched input, or as whatever a
            // helper threw. The cursor in case 12 is already closed by then.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, checked exceptions included.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime. T is inferred as
        // RuntimeException at the call site, which is why invoke needs no throws clause for
        // checked exceptions.
        throw (T) thrown;
    }
}
