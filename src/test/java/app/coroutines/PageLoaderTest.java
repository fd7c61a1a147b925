/*
 * Checks that the PageLoader the service locator holds after HomeActivity setup returns the page
 * bound to its session. The result must be labelled with the key of the request passed to load,
 * even though that request carries no page spec.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import bitpit.launcher.niagarald.NiagaraldSession;
import bitpit.launcher.ui.HomeActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageLoaderTest {

    @Test
    public void theStartsLoaderGivesTheSessionsPageUnderTheRequestsKey() throws Exception {
        // Setting up the activity is what puts the PageLoader into the service locator used on the
        // next line.
        Robolectric.buildActivity(HomeActivity.class).setup();
        PageLoader loader = ServiceLocator.instance.get(JvmClassMappingKt.getKotlinClass(PageLoader.class), null, null);
        PageRequest page = new PageRequest("home", new PageSpec("page 1"));
        NiagaraldSession.bindPage((NiagaraldSession) loader.source, page);
        // runBlocking drives the suspending load on the test thread, and the lambda passes its
        // continuation straight through.
        PageResult result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> loader.load(new PageRequest("weather", null), c));
        // The data is the bound home request, while the key comes from the weather request.
        assertSame(page, result.data);
        assertEquals("weather", result.key);
    }
}
