/*
 * Suspend block that signs in with a Play purchase: invoke makes a fresh copy bound to the given
 * continuation and runs invokeSuspend with a completed-result placeholder. invokeSuspend builds
 * the request from the account's purchase token and product id, the session's client id and the
 * stored session token, then executes it through the session's requester, decoding the reply as an
 * authentication response.
 */
package app.coroutines;

import bitpit.launcher.backend.account.model.AuthenticationResponse;
import bitpit.launcher.backend.account.play.model.PlayPurchaseSignInRequest;

import kotlinx.serialization.KSerializer;

public final class PlaySignInCoroutine extends SuspendBlock {
    public final bitpit.launcher.niagarald.AccountSession session;
    public final ApiClient apiClient;
    public final PlayAccount account;
    public final CompletionHandler completion;

    public PlaySignInCoroutine(bitpit.launcher.niagarald.AccountSession session, ApiClient apiClient, PlayAccount account, CompletionHandler completion, ResumableContinuation continuation) {
        super(2, continuation);
        this.session = session;
        this.apiClient = apiClient;
        this.account = account;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((PlaySignInCoroutine) create((ResumableContinuation) continuation, coroutineScope)).invokeSuspend(CompletedResult.value);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any request is built.
        ResultUtils.throwOnFailure(result);
        bitpit.launcher.niagarald.AccountSession session = this.session;
        Suspender suspender = session.requester;
        PlayAccount account;
        SessionData sessionData;
        // With no stored session data the token is sent as null rather than failing.
        PlayPurchaseSignInRequest request = new PlayPurchaseSignInRequest((account = this.account).purchaseToken, account.productId, bitpit.launcher.niagarald.AccountSession.clientId, (sessionData = ((SessionStore) session.sessionStore).getSessionData()) != null ? sessionData.token : null);
        KSerializer serializer = (KSerializer) PlayPurchaseSignInRequest.Companion.serializer();
        return Suspender.execute(suspender, Suspender.buildCall(suspender, apiClient, request, serializer, completion, null, 16), new ResponseDecoder(20, (KSerializer) AuthenticationResponse.Companion.serializer()));
    }

    @Override
    public final ResumableContinuation create(ResumableContinuation continuation, Object scope) {
        PlayAccount account = this.account;
        CompletionHandler completion = this.completion;
        // The copy shares every field but the continuation; the scope argument is not used.
        return new PlaySignInCoroutine(session, apiClient, account, completion, continuation);
    }
}
