package app.coroutines;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * A definition of the container: the type that it makes, its qualifier, the definition that makes
 * it, and its kind (1 single, 2 factory). delegate and annotations list the further types
 * (ClassLookups) that it is bound to.
 */
public final class Binding {
    public final BeanDefinition<Object> bean;
    public List delegate = new ArrayList();
    public List annotations = new ArrayList();

    public Binding(ClassLookup type, Qualifier qualifier, Function2 definition, int kind) {
        bean = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), type.kclass, qualifier, definition,
                Kind.values()[kind - 1], CollectionsKt.emptyList());
    }

    /** The binding of a definition that Koin's own module DSL made. */
    public Binding(BeanDefinition<Object> bean) {
        this.bean = bean;
    }

    /** Hands the further types over to the definition. */
    void bindTypes() {
        ArrayList<KClass<?>> types = new ArrayList<>();
        for (Object type : CollectionsKt.plus((Iterable) delegate, (Iterable) annotations)) {
            types.add(((ClassLookup) type).kclass);
        }
        bean.setSecondaryTypes(types);
    }

    /** Equal when the definitions are: the same type, qualifier and scope. */
    @Override
    public boolean equals(Object other) {
        return other instanceof Binding && bean.equals(((Binding) other).bean);
    }

    @Override
    public int hashCode() {
        return bean.hashCode();
    }

    @Override
    public String toString() {
        return bean.toString();
    }
}
