// Stand-in for the Sesame bridge library's completion callback: told whether the integration was set up.
package ninja.sesame.lib.bridge.v1;

public interface IntegrationOnComplete {
    void onComplete(boolean success);
}
