/*
 * Keeps remote config and a set of category observers in step: the first observer added registers
 * this class with the remote config store and caches the current database version. Later config
 * updates compare the remote version with the cached one. On a change, a version update task is
 * launched for every observer. Removing the last observer unregisters the listener again.
 */
package app.coroutines;

import bitpit.launcher.categorization.CategoryVersionSync;

public final class CategoryVersionListener implements
    ObserverRegistry, CategoryVersionSource, ConfigUpdateListener {

    /**
     * Tracks whether this class is in the store's listener list, so it is registered at most once
     * and unregistered only if it was registered.
     */
    public boolean registered = false;
    public CategoryDatabaseVersion version;
    public final RemoteConfigStore remoteConfig;
    public final ObserverList categories;

    public CategoryVersionListener(RemoteConfigStore remoteConfig) {
        ObserverList categories = new ObserverList();
        this.remoteConfig = remoteConfig;
        this.categories = categories;
    }

    @Override
    public void addCategory(Object o) {
        CategoryVersionSync category = (CategoryVersionSync) o;
        if (!registered) {
            Logger.instance.info("Registering remote config listener");
            this.remoteConfig.listeners.register(this);
            registered = true;
        }
        // The version is read only when no cached value exists yet, whether from an earlier add or
        // from a config update.
        if (this.version == null) {
            final int currentVersion = loadCurrentVersion();
            version = new CategoryDatabaseVersion(currentVersion);
        }
        this.categories.add(category);
    }

    @Override
    public void removeCategory(Object o) {
        CategoryVersionSync category = (CategoryVersionSync) o;
        this.categories.remove(category);
        // Unregistering waits until no observers remain; the cached version is kept for the next
        // registration.
        if (this.categories.items.isEmpty() && registered) {
            Logger.instance.info("Unregistering remote config listener");
            this.remoteConfig.listeners.unregister(this);
            registered = false;
        }
    }

    @Override
    public void onConfigUpdated() {
        final Integer number = remoteConfig.getInteger(
            "current_category_database_version"
        );
        // A missing key leaves the cached version and observers untouched.
        if (number == null) return;
        int newVersion = number;
        try {
            // A negative version is reported and then dropped, with no tasks launched.
            if (newVersion < 0) {
                throw new IllegalArgumentException("Version cannot be negative");
            }
        } catch (IllegalArgumentException e) {
            ErrorReporter.reportError(
                e, "Failed to parse new version number: " + newVersion
            );
            return;
        }
        // An unchanged version stops here, so repeated config pushes start no duplicate work; for
        // example cached 5 and remote 5 returns, while remote 6 goes on.
        if (version != null && newVersion == version.value) return;
        version = new CategoryDatabaseVersion(newVersion);
        // The loop runs from last to first and launches one CategoryVersionUpdateTask per
        // observer, each given its enabled flag and the new version.
        for (int i = categories.items.size() - 1; i >= 0; --i) {
            CategoryVersionSync category =
                (CategoryVersionSync) categories.items.get(i);
            ServiceLocator.launch(
                category.enabled, null, 0,
                new CategoryVersionUpdateTask(
                    category, newVersion, null, 1
                ), 3
            );
        }
    }

    /**
     * Returns the remote version, or 0 when the key is missing or the value is negative; a
     * negative value is also reported.
     */
    public int loadCurrentVersion() {
        int currentVersion;
        final Integer number = remoteConfig.getInteger(
            "current_category_database_version"
        );
        if (number != null) {
            currentVersion = number;
            try {
                if (currentVersion < 0) {
                    throw new IllegalArgumentException("Version cannot be negative");
                }
            } catch (IllegalArgumentException e) {
                ErrorReporter.reportError(
                    e, "Failed to parse version number: " + currentVersion
                );
                currentVersion = 0;
            }
        } else {
            currentVersion = 0;
        }
        return currentVersion;
    }

}
