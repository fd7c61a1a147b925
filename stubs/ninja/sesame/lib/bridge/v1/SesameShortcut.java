// Stand-in for the Sesame bridge library's shortcut: what the Sesame app tells of one of its search shortcuts.
package ninja.sesame.lib.bridge.v1;

public final class SesameShortcut {
    public final String type;
    public final String packageName;
    public final String componentName;
    public final String iconUri;
    public final String plainLabel;

    public SesameShortcut(String type, String packageName, String componentName, String iconUri, String plainLabel) {
        this.type = type;
        this.packageName = packageName;
        this.componentName = componentName;
        this.iconUri = iconUri;
        this.plainLabel = plainLabel;
    }
}
