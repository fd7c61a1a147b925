package app.coroutines;

import org.koin.core.instance.FactoryInstanceFactory;

/** Makes the instances of a binding; this one makes a new instance each time. */
public final class BindingProviderAdapter extends BindingProvider {
    public BindingProviderAdapter(Binding binding, int mask) {
        super(binding, new FactoryInstanceFactory<>(binding.bean));
    }
}
