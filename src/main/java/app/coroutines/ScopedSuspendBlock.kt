package app.coroutines

internal suspend fun scopedSuspendBlock(outerScope: OuterScope) {
    TimerUtil.delay(OuterScope.delayMillis) {
        scopedSuspendInner(outerScope = outerScope)
    }
}

// Waits for the outer scope's suspender to finish, then notifies its callback.
private suspend fun scopedSuspendInner(outerScope: OuterScope) {
    with(outerScope.suspender){
        invokeSuspender()
    }
    // Runs only after invokeSuspender returns; if it throws, onResume is skipped.
    outerScope.callback.onResume()
}
