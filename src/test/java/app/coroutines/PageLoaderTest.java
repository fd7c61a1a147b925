package app.coroutines;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

public class PageLoaderTest {

    @Test
    public void aFetchedPageKeepsTheKeyOfItsRequest() throws Exception {
        PageLoader loader = new PageLoader(() -> "page 1");
        PageResult result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> loader.load(new PageRequest("weather", null), c));
        assertEquals("page 1", result.data);
        assertEquals("weather", result.key);
    }
}
