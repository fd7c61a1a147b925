/*
 * Drives a Play purchase sign-in against a local SignInService, which the ApiClient reaches
 * through the address stored in preferences. The call is expected to fail with a 402 status, which
 * is surfaced as UncheckedIOException. The test then checks that the request body held the
 * purchase token, product id, session token and client id.
 */
package app.coroutines;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import bitpit.launcher.niagarald.AccountSession;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PlaySignInCoroutineTest {

    @Test
    public void purchaseSignInGoesToTheServiceAndIsRefusedAsUnpaid() throws Exception {
        // The service is stopped in finally, so it does not outlive a failing assertion.
        SignInService service = new SignInService(0);
        try {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
            // The address is stored under ApiClient.ADDRESS_KEY, so the client sends its request
            // to this local service.
            settings.edit().putString(ApiClient.ADDRESS_KEY, service.address()).apply();
            SessionStore store = new SessionStore();
            store.sessionData = new SessionData("session-1");
            // The session token comes from the store's session data, and it must reappear as
            // sessionToken in the body.
            PlaySignInCoroutine signIn = new PlaySignInCoroutine(new AccountSession(new Suspender(), store),
                    new ApiClient(AuthApis.signInApi, settings), new PlayAccount("token-1", "pro_lifetime"),
                    new CompletionHandler("/account/play/sign-in"), null);
            ContextScope scope = new ContextScope(ExecutionContext.of(EmptyCoroutineContext.INSTANCE));
            // The coroutine body is invoked directly with a null continuation, and the 402 status
            // must appear in the thrown exception's message.
            assertTrue(assertThrows(java.io.UncheckedIOException.class, () -> signIn.invoke(scope, null)).getMessage().contains("402"));
            String body = service.requests.get(0);
            // The body is passed as the assertion message, so a failure shows what was actually
            // sent.
            assertTrue(body, body.contains("\"purchaseToken\":\"token-1\"") && body.contains("\"productId\":\"pro_lifetime\"")
                    && body.contains("\"sessionToken\":\"session-1\"") && body.contains(AccountSession.clientId.toString()));
        } finally {
            service.stop();
        }
    }
}
