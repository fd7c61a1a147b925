package app.coroutines;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.koin.core.Koin;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.logger.EmptyLogger;
import org.koin.core.logger.Logger;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.registry.InstanceRegistry;

/**
 * The dependency container: its registry (a kind-0 TaggedHolder) keeps each definition's factory under its index key,
 * in koin's own index and eager-instance maps, so that koin resolves what it registers.
 */
public final class DependencyContainer {
    public final Logger logger = new EmptyLogger();
    public final TaggedHolder registry = new TaggedHolder(this);

    public DependencyContainer(Koin koin) {
        InstanceRegistry instances = koin.getInstanceRegistry();
        registry.secondary = instances.getInstances();
        try {
            Field eager = InstanceRegistry.class.getDeclaredField("eagerInstances");
            eager.setAccessible(true);
            registry.extra = eager.get(instances);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Loads the modules (and those that they include) definition by definition; a later one overrides. */
    public void load(List<Module> modules) {
        for (Module module : ModuleKt.flatten(modules)) {
            for (Map.Entry<String, InstanceFactory<?>> mapping : module.getMappings().entrySet()) {
                InstanceFactory factory = mapping.getValue();
                TaggedHolder.registerDefinition(registry, true, mapping.getKey(), factory instanceof BindingProvider
                        ? (BindingProvider) factory : new BindingProvider(new Binding(factory.getBeanDefinition()), factory));
            }
        }
    }
}
