/*
 * Implements the NodeAtomics operations on NodeHolder and ThreadNode fields with sun.misc.Unsafe,
 * using field offsets looked up once in the static initializer. The three cas methods replace a
 * holder's waiters, listeners or value field only if it still holds the expected object, while
 * setNext and setThread store into a ThreadNode directly. The take methods build on those CAS
 * calls to detach a whole waiter or listener chain by putting a tombstone in its place, so later
 * calls see only the tombstone while it stays.
 */
package app.coroutines;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeNodeQueue extends NodeAtomics {
   /**
    * Assigned only after all five offsets are resolved.
    */
   public static Unsafe UNSAFE;
   public static long waitersOffset;
   public static long listenersOffset;
   public static long valueOffset;
   public static long threadOffset;
   public static long nextOffset;

   @Override
   public final boolean casWaiters(NodeHolder holder, ThreadNode expected, ThreadNode update) {
      return UnsafeCas.compareAndSet(UNSAFE, holder, waitersOffset, expected, update);
   }

   @Override
   public final boolean casListeners(NodeHolder holder, ChainNode expected, ChainNode update) {
      return UnsafeCas.compareAndSet(UNSAFE, holder, listenersOffset, expected, update);
   }

   @Override
   public final boolean casValue(NodeHolder holder, Object expected, Object update) {
      return UnsafeCas.compareAndSet(UNSAFE, holder, valueOffset, expected, update);
   }

   @Override
   public final void setNext(ThreadNode node, ThreadNode next) {
      // Plain store with no compare step, unlike the cas methods.
      UNSAFE.putObject(node, nextOffset, next);
   }

   @Override
   public final void setThread(ThreadNode node, Thread thread) {
      UNSAFE.putObject(node, threadOffset, thread);
   }

   @Override
   public final ThreadNode takeWaiters(NodeHolder holder) {
      ThreadNode tombstone = ThreadNode.TOMBSTONE;

      // Swap the tombstone in and return the previous head
      ThreadNode h;
      do {
         h = holder.waiters;
         // If the tombstone is already there, another caller has taken the waiters, so it is
         // returned as is without a CAS; a failed CAS means the head changed and the loop rereads
         // it.
         if (tombstone == h) {
            break;
         }
      } while(!casWaiters(holder, h, tombstone));

      return h;
   }

   @Override
   public final ChainNode takeListeners(NodeHolder holder) {
      // Same claim-once rule as takeWaiters, applied to the holder's listeners field.
      ChainNode tombstone = ChainNode.TOMBSTONE;

      // Swap the tombstone in and return the previous listener stack
      ChainNode t;
      do {
         t = holder.listeners;
         if (tombstone == t) {
            break;
         }
      } while(!casListeners(holder, t, tombstone));

      return t;
   }

   static {
      initialize: {
         Unsafe unsafe;
         try {
            // Unsafe.getUnsafe throws SecurityException when the caller was not loaded by the boot
            // class loader, so the privileged lookup action is tried next.
            unsafe = Unsafe.getUnsafe();
         } catch (SecurityException securityException) {
            try {
               unsafe = (Unsafe)AccessController.doPrivileged(new UnsafeLookupAction());
            } catch (PrivilegedActionException privilegedException) {
               Failures.fail("Could not initialize intrinsics", privilegedException.getCause());
               break initialize;
            }
         }

         // Offsets are resolved through the fields' declared names
         try {
            waitersOffset = unsafe.objectFieldOffset(NodeHolder.class.getDeclaredField("waiters"));
            listenersOffset = unsafe.objectFieldOffset(NodeHolder.class.getDeclaredField("listeners"));
            valueOffset = unsafe.objectFieldOffset(NodeHolder.class.getDeclaredField("value"));
            threadOffset = unsafe.objectFieldOffset(ThreadNode.class.getDeclaredField("thread"));
            nextOffset = unsafe.objectFieldOffset(ThreadNode.class.getDeclaredField("next"));
            UNSAFE = unsafe;
         } catch (NoSuchFieldException noSuchField) {
            Rethrow.propagate(noSuchField);
         }
      }
   }
}
