package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import bitpit.launcher.util.UpdateWorkException;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UniqueWorkSchedulerTest {
    static int runs;

    public static final class CountingWorker extends Worker {
        public CountingWorker(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public Result doWork() {
            runs++;
            return Result.success();
        }
    }

    /** Runs the call named method (its JVM name has a suffix) and returns its Result's value, throwing its failure. */
    static Object call(Object target, String method, Object... args) throws Exception {
        Method m = Arrays.stream(target.getClass().getMethods()).filter(x -> x.getName().startsWith(method + "-")).findFirst().get();
        Object[] all = Arrays.copyOf(args, args.length + 1);
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> {
            all[args.length] = c;
            try {
                return m.invoke(target, all);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
        ResultThrower.throwOnFailure(result);
        return result;
    }

    static List<WorkInfo> infos(String name) throws Exception {
        return WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(name).get();
    }

    @Test
    public void uniqueWorkIsKeptReplacedRunAndCancelled() throws Exception {
        UniqueWorkScheduler scheduler = new UniqueWorkScheduler(RuntimeEnvironment.getApplication());
        UniqueWorkName name = new UniqueWorkName("sync");
        assertEquals(false, call(scheduler, "isWorkScheduled", name));
        PeriodicWorkRequest first = new PeriodicWorkRequest.Builder(CountingWorker.class, 1, TimeUnit.HOURS).build();
        call(scheduler, "enqueueUniquePeriodicWork", name, first, ExistingPeriodicWorkPolicy.KEEP);
        call(scheduler, "enqueueUniquePeriodicWork", name,
                new PeriodicWorkRequest.Builder(CountingWorker.class, 1, TimeUnit.HOURS).build(),
                ExistingPeriodicWorkPolicy.KEEP);
        assertEquals(1, infos("sync").size());
        assertEquals(true, call(scheduler, "isWorkScheduled", name));
        runs = 0;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs);
        assertSame(WorkInfo.State.ENQUEUED, infos("sync").get(0).getState());

        call(scheduler, "enqueueUniqueOneTimeWork", name,
                new OneTimeWorkRequest.Builder(CountingWorker.class).build(), ExistingWorkPolicy.REPLACE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, runs);
        assertSame(WorkInfo.State.CANCELLED, infos("sync").get(0).getState());
        assertSame(WorkInfo.State.SUCCEEDED, infos("sync").get(1).getState());

        call(scheduler, "enqueueUniqueOneTimeWork", name,
                new OneTimeWorkRequest.Builder(CountingWorker.class).build(), ExistingWorkPolicy.KEEP);
        call(scheduler, "cancelWorkByName", name);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, runs);
        assertSame(WorkInfo.State.CANCELLED, infos("sync").get(2).getState());
    }

    @Test
    public void aFailureCarriesItsCause() {
        UniqueWorkScheduler scheduler = new UniqueWorkScheduler(new ContextWrapper(null));
        try {
            call(scheduler, "cancelWorkByName", new UniqueWorkName("sync"));
            throw new AssertionError();
        } catch (Exception e) {
            assertTrue(e instanceof UpdateWorkException);
            assertEquals("Failed to cancel work sync", e.getMessage());
            assertTrue(e.getCause() instanceof NullPointerException);
        }
    }
}
