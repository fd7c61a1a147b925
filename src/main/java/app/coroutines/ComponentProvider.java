package app.coroutines;

/** Makes haptic effects: the spec adds the effect's primitives to a CurveAnimator. */
public final class ComponentProvider implements ComponentSource {
    public ViewBinder create(int kind, ActionFunction spec) {
        CurveAnimator animator = new CurveAnimator();
        spec.invoke(animator);
        return new ViewBinder(animator.composition.compose());
    }
}
