/*
 * Base step type that passes 0 to LambdaBase, with DEFAULT_FLAGS fixed at zero.
 */
package app.coroutines;

public abstract class AbstractOnboardingStep extends LambdaBase implements StepFunction {
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
  }

  protected AbstractOnboardingStep() {
    super(0);
  }
}
