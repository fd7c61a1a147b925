package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityCheckerTest {

    @Test
    public void resolvingTracksTheConfiguredNetworkUntilCancelled() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadow = shadowOf(manager);
        RequestResult states = new ConnectivityChecker(manager).resolve(builder ->
                ((android.net.NetworkRequest.Builder) builder).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED));
        List<Object> seen = new ArrayList<>();
        Job job = FlowKt.launchIn(FlowKt.onEach(states, (state, c) -> seen.add(state) ? kotlin.Unit.INSTANCE : null),
                CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(new Handler(Looper.getMainLooper())::post)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadow.getNetworkCallbacks().size());
        ConnectivityManager.NetworkCallback callback = shadow.getNetworkCallbacks().iterator().next();
        callback.onCapabilitiesChanged(manager.getActiveNetwork(), manager.getNetworkCapabilities(manager.getActiveNetwork()));
        callback.onLost(manager.getActiveNetwork());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(ConstraintReason.MET, seen.get(0));
        assertEquals(new ConstraintsNotMetReason(7), seen.get(1));
        assertEquals("ConstraintsNotMet(reason=7)", seen.get(1).toString());
        job.cancel(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadow.getNetworkCallbacks().isEmpty());
    }

    @Test
    public void networkNeedsPoliciesAndTrackersFollowTheirRules() {
        ConnectivityChecker checker = new ConnectivityChecker(null);
        assertFalse(checker.isNetworkUsable(new NetworkRequest(null, 1)));
        assertTrue(checker.isNetworkUsable(new NetworkRequest(null, 2)));
        assertTrue(checker.isNetworkUsable(new NetworkRequest(new android.net.NetworkRequest.Builder().build(), 1)));
        assertNotEquals(new ConstraintsNotMetReason(7), new ConstraintsNotMetReason(6));
        assertEquals("default", DefaultPolicyProvider.INSTANCE.getId());
        assertSame(DefaultPolicy.INSTANCE, DefaultPolicyProvider.INSTANCE.getPolicy());
        AlwaysMatchingController tracker = new AlwaysMatchingController(new TrackerContext());
        assertSame(TrackerState.NONE, tracker.getState());
        assertTrue(tracker.isAlwaysMatching());
    }
}
