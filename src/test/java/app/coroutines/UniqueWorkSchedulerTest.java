/*
 * Drives UniqueWorkScheduler's suspend methods through reflection and runBlocking against
 * WorkManager, reading the states of the "sync" unique work after each call. KEEP leaves a
 * scheduled periodic work alone, and REPLACE cancels it and runs a one-time work. Cancelling by
 * name marks the pending work cancelled. A context that cannot reach WorkManager turns the failure
 * into UpdateWorkException.
 */
package app.coroutines;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;
import androidx.work.*;
import androidx.work.WorkInfo.State;
import androidx.work.Worker;
import androidx.work.impl.WorkManagerImpl;
import bitpit.launcher.util.UpdateWorkException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class UniqueWorkSchedulerTest {
    /**
     * Static because WorkManager creates Counting instances itself, so runs is the only way to
     * count completions across the whole test.
     */
    static int runs;
    final UniqueWorkName name = new UniqueWorkName("sync");

    public static final class Counting extends Worker {
        public Counting(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public Result doWork() {
            runs++;
            return Result.success();
        }
    }

    /** Calls method (its JVM name has a suffix) and returns its Result's value, throwing its failure. */
    Object call(UniqueWorkScheduler target, String method, Object... args) throws Exception {
        Method m = Arrays.stream(target.getClass().getMethods()).filter(x -> x.getName().startsWith(method + "-")).findFirst().get();
        // The array gets one extra slot because a suspend method takes its continuation as the
        // last JVM parameter.
        Object[] all = Arrays.copyOf(args, args.length + 1);
        Object result = BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (s, c) -> {
            // The runBlocking continuation fills that slot, so the call suspends and resumes
            // inside this blocking scope.
            all[args.length] = c;
            try {
                return m.invoke(target, all);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
        // The methods return a Result; a failure is rethrown here, which lets UpdateWorkException
        // reach the test's catch.
        ResultThrower.throwOnFailure(result);
        return result;
    }

    void assertStates(State... states) throws Exception {
        // Idling the main looper lets WorkManager's queued operations finish before the states are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(states, WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork("sync").get().stream().map(WorkInfo::getState).toArray());
    }

    @Test
    public void uniqueWorkIsKeptReplacedRunAndCancelled() throws Exception {
        UniqueWorkScheduler scheduler = new UniqueWorkScheduler(RuntimeEnvironment.getApplication());
        assertEquals(false, call(scheduler, "isWorkScheduled", name));
        // Enqueuing the periodic work twice with KEEP leaves a single enqueued entry.
        for (int i = 0; i < 2; i++) {
            call(scheduler, "enqueueUniquePeriodicWork", name,
                    new PeriodicWorkRequest.Builder(Counting.class, 1, TimeUnit.HOURS).build(), ExistingPeriodicWorkPolicy.KEEP);
        }
        assertEquals(true, call(scheduler, "isWorkScheduled", name));
        assertStates(State.ENQUEUED);
        // REPLACE cancels the periodic entry and runs the one-time work, giving CANCELLED then
        // SUCCEEDED.
        call(scheduler, "enqueueUniqueOneTimeWork", name, new OneTimeWorkRequest.Builder(Counting.class).build(), ExistingWorkPolicy.REPLACE);
        assertStates(State.CANCELLED, State.SUCCEEDED);
        call(scheduler, "enqueueUniqueOneTimeWork", name, new OneTimeWorkRequest.Builder(Counting.class).build(), ExistingWorkPolicy.KEEP);
        call(scheduler, "cancelWorkByName", name);
        assertStates(State.CANCELLED, State.SUCCEEDED, State.CANCELLED);
        assertEquals(false, call(scheduler, "isWorkScheduled", name));
        assertEquals(2, runs);
        try {
            // A ContextWrapper with a null base makes the WorkManager lookup throw
            // NullPointerException, which comes back wrapped with the work's name.
            call(new UniqueWorkScheduler(new ContextWrapper(null)), "cancelWorkByName", name);
            fail();
        } catch (UpdateWorkException e) {
            assertEquals("Failed to cancel work sync", e.getMessage());
            assertTrue(e.getCause() instanceof NullPointerException);
        }
    }
}
