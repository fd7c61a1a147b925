/*
 * Allocator that refuses every request, throwing UnsupportedOperationException naming the class.
 */
package app.coroutines;

final class FailingAllocator extends InstanceAllocator {
    @Override
    public final Object newInstance(Class clazz) {
        throw new UnsupportedOperationException("Cannot allocate " + clazz);
    }
}
