/*
 * A suspend lambda used for two kinds and driven as a state machine by label. Kind 9 registers a
 * network callback, sends constraint reasons into a producer until the flow closes, and
 * unregisters when it closes. Kind 24 runs a suspend block and completes a deferred with its value
 * or its error. create makes a copy bound to a receiver, and invoke starts that copy.
 */
package app.coroutines;

import android.app.job.JobParameters;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

/** Suspend lambdas picked by kind, capturing a target, a flag and a source; the receiver is what they run on. */
public final class RequestCoroutine extends ResumableBase implements SuspendFunction {
    public final Object target;
    public final boolean flag;
    public final Object source;
    public final int kind;
    public Object receiver;
    /**
     * Label 0 marks the first entry; 1 marks a resume after the lambda suspended once.
     */
    public int label;

    public RequestCoroutine(Object target, boolean flag, Object source, ResumableContinuation completion, int kind) {
        super(2, completion);
        this.target = target;
        this.flag = flag;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public ResumableContinuation create(ResumableContinuation completion, Object receiver) {
        // A fresh copy for each call, so each run has its own label and receiver.
        RequestCoroutine copy = new RequestCoroutine(target, flag, source, completion, kind);
        copy.receiver = receiver;
        return copy;
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        // Starts the copy with a placeholder result, which label 0 does not read.
        return ((RequestCoroutine) create(ServiceLocator.continuationOf((Continuation) completion), receiver))
                .invokeSuspend(CompletedResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (kind) {
            case 9: {
                // The states of the network that target configures, sent until the flow is closed.
                if (label == 1) {
                    // When resumed after awaitClose returns, this rethrows any failure the wait
                    // ended with, and otherwise completes.
                    ResultThrower.throwOnFailure(result);
                    return CompletedResult.INSTANCE;
                }
                ProducerScope<Object> producer = (ProducerScope<Object>) receiver;
                ConnectivityManager manager = ((ConnectivityChecker) source).connectivityManager;
                android.net.NetworkRequest.Builder request = new android.net.NetworkRequest.Builder();
                ((RequestContext) target).configure(request);
                ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                        // trySendBlocking may block the callback thread until the channel accepts
                        // the value, because the callback is not a coroutine.
                        ChannelsKt.trySendBlocking(producer, ConstraintReason.MET);
                    }

                    @Override
                    public void onLost(Network network) {
                        ChannelsKt.trySendBlocking(producer,
                                new ConstraintsNotMetReason(JobParameters.STOP_REASON_CONSTRAINT_CONNECTIVITY));
                    }
                };
                // The callback is registered before label is set and the lambda suspends, so
                // awaitClose's cleanup always has a callback to unregister.
                manager.registerNetworkCallback(request.build(), callback);
                label = 1;
                // awaitClose suspends until the producer's channel is closed or cancelled, then
                // runs the unregister lambda.
                return ProduceKt.awaitClose(producer, () -> {
                    manager.unregisterNetworkCallback(callback);
                    return kotlin.Unit.INSTANCE;
                }, this);
            }
            case 24: {
                // Runs the block (source) and completes the pending result (target) with its value or failure.
                ResumableInstance pending = (ResumableInstance) target;
                try {
                    // On the first pass the block runs with this lambda as its continuation; if it
                    // suspends, the resumed call comes back with label 1 and goes straight to the
                    // result check.
                    if (label == 0) {
                        label = 1;
                        result = ((SuspendFunction) source).invoke(receiver, this);
                        if (result == SuspensionState.COROUTINE_SUSPENDED) {
                            return result;
                        }
                    }
                    // A failure result and a thrown error both end in completeExceptionally, so
                    // the lambda itself returns normally.
                    ResultThrower.throwOnFailure(result);
                    pending.deferred.complete(result);
                } catch (Throwable error) {
                    pending.deferred.completeExceptionally(error);
                }
                return CompletedResult.INSTANCE;
            }
            // Kinds other than 9 and 24 have no body and throw IllegalStateException.
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
