package app.coroutines;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

public class PageLoaderTest {

    @Test
    public void aFetchedPageKeepsTheKeyOfItsRequest() throws Exception {
        int[] fetches = {0};
        PageLoader loader = new PageLoader(() -> "page " + ++fetches[0]);
        PageResult result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> loader.load(new PageRequest("weather", null), c));
        assertEquals("page 1", result.data);
        assertEquals("weather", result.key);
    }
}
