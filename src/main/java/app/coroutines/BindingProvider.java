/*
 * Wraps a Koin instance factory and forwards each call to it, so whether one instance or one per
 * request is made depends only on the wrapped factory; the adapter subclass passes in a
 * FactoryInstanceFactory.
 */
package app.coroutines;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.ResolutionContext;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.scope.Scope;

/** Makes the instances of a binding; this one makes a single instance. Koin's own factory does the work. */
public class BindingProvider extends InstanceFactory<Object> {
    public final Binding binding;
    public final InstanceFactory<Object> factory;

    public BindingProvider(Binding binding, int mask) {
        // The wrapper and the wrapped factory are built on the same bean definition.
        this(binding, new SingleInstanceFactory<>(binding.bean));
    }

    BindingProvider(Binding binding, InstanceFactory<Object> factory) {
        // Passing the bean to the superclass lets Koin read the definition's type and qualifier
        // from this provider.
        super(binding.bean);
        this.binding = binding;
        this.factory = factory;
    }

    @Override
    public Object get(ResolutionContext context) {
        return factory.get(context);
    }

    @Override
    public boolean isCreated(ResolutionContext context) {
        return factory.isCreated(context);
    }

    @Override
    public void drop(Scope scope) {
        factory.drop(scope);
    }

    @Override
    public void dropAll() {
        factory.dropAll();
    }
}
