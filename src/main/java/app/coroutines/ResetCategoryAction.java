/*
 * Suspendable action that puts a category back into a loaded state: it stores a value and amount,
 * sets the status to 1, clears the loading flag and, if asked, resets the start time so an
 * animation can restart.
 */
package app.coroutines;

public final class ResetCategoryAction extends ResumableBase implements ActionFunction {
    public final CategoryState category;
    public final CategoryValue value;
    public final float amount;
    public final boolean animate;

    public ResetCategoryAction(CategoryState category, CategoryValue value,
                               float amount, boolean animate,
                               ResumableContinuation completion) {
        super(1, completion);
        this.category = category;
        this.value = value;
        this.amount = amount;
        this.animate = animate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before any category state changes.
        ResultThrower.throwOnFailure(result);

        CategoryValue value = this.value;
        CategoryState category = this.category;
        // The steps run in order: value first, then amount and status, and loading is cleared
        // last.
        category.value.setValue(value);
        category.setAmount(this.amount);
        category.setStatus(1);
        category.isLoading.setValue(false);
        if (this.animate) {
            // Long.MIN_VALUE is written as the start time only when animate is true; otherwise the
            // old start time stays.
            category.startTime.setValue(Long.MIN_VALUE);
        }
        return CompletedResult.value;
    }

    // Creates a fresh copy for the given continuation and runs it right away.
    @Override
    public final Object invoke(Object completion) {
        ResetCategoryAction action = new ResetCategoryAction(
            this.category, this.value, this.amount, this.animate, (ResumableContinuation) completion
        );
        // The copy runs to completion at once, so invoke returns only after all state is written.
        action.invokeSuspend(CompletedResult.value);
        return CompletedResult.value;
    }

}
