/*
 * Checks that ConnectivityChecker.resolve turns a request into a flow of constraint states fed by
 * a ConnectivityManager callback. Here a lambda adds the not-metered capability to the request's
 * builder. The test also checks that cancelling the collecting job unregisters the callback. It
 * then checks isNetworkUsable for requests with and without an Android NetworkRequest, plus the
 * default policy provider and an always-matching tracker.
 */
package app.coroutines;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.*;
import android.os.*;
import java.util.*;
import kotlinx.coroutines.*;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityCheckerTest {

    @Test
    public void resolvingTracksTheConfiguredNetworkUntilCancelled() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ConnectivityChecker checker = new ConnectivityChecker(manager);
        List<Object> seen = new ArrayList<>();
        Job job = FlowKt.launchIn(FlowKt.onEach(checker.resolve(builder -> ((android.net.NetworkRequest.Builder) builder)
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)), (state, c) -> seen.add(state) ? kotlin.Unit.INSTANCE : null),
                CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(new Handler(Looper.getMainLooper())::post)));
        // Idling lets the launched collector start and register its callback with the shadow
        // manager.
        shadowOf(Looper.getMainLooper()).idle();
        ConnectivityManager.NetworkCallback callback = shadowOf(manager).getNetworkCallbacks().iterator().next();
        Network network = manager.getActiveNetwork();
        // A capabilities change for the active network emits MET, and losing that network emits
        // ConstraintsNotMet with reason 7.
        callback.onCapabilitiesChanged(network, manager.getNetworkCapabilities(network));
        callback.onLost(network);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(ConstraintReason.MET, new ConstraintsNotMetReason(7)), seen);
        assertEquals("ConstraintsNotMet(reason=7)", seen.get(1).toString());
        job.cancel(null);
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling the job removes the callback, so none remain registered.
        assertTrue(shadowOf(manager).getNetworkCallbacks().isEmpty());

        // Without an Android request the second argument decides: 1 gives false and 2 gives true.
        // With a request, 1 gives true.
        assertFalse(checker.isNetworkUsable(new app.coroutines.NetworkRequest(null, 1)));
        assertTrue(checker.isNetworkUsable(new app.coroutines.NetworkRequest(null, 2)));
        assertTrue(checker.isNetworkUsable(new app.coroutines.NetworkRequest(new android.net.NetworkRequest.Builder().build(), 1)));
        assertEquals("default", DefaultPolicyProvider.INSTANCE.getId());
        assertSame(DefaultPolicy.INSTANCE, DefaultPolicyProvider.INSTANCE.getPolicy());
        AlwaysMatchingController tracker = new AlwaysMatchingController(new TrackerContext());
        assertTrue(tracker.getState() == TrackerState.NONE && tracker.isAlwaysMatching());
    }
}
