package app.coroutines;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

/** Makes the instances of a binding; this one makes a single instance. */
public class BindingProvider {
    public final Binding binding;
    public final InstanceFactory<Object> factory;

    public BindingProvider(Binding binding, int mask) {
        this(binding, new SingleInstanceFactory<>(binding.bean));
    }

    protected BindingProvider(Binding binding, InstanceFactory<Object> factory) {
        this.binding = binding;
        this.factory = factory;
    }
}
