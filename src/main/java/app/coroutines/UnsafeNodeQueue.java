package app.coroutines;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

/**
 * Updates NodeHolder and ThreadNode fields through sun.misc.Unsafe, using offsets resolved once in
 * the static initializer.
 */
public final class UnsafeNodeQueue extends NodeAtomics {
   public static Unsafe UNSAFE;
   public static long headOffset;
   public static long tailOffset;
   public static long stateOffset;
   public static long threadOffset;
   public static long nextOffset;

   @Override
   public final boolean casHead(NodeHolder handler, ThreadNode expected, ThreadNode handlerNext) {
      return UnsafeCas.compareAndSet(UNSAFE, handler, headOffset, expected, handlerNext);
   }

   @Override
   public final boolean casNext(NodeHolder handler, ChainNode expected, ChainNode handlerNext) {
      return UnsafeCas.compareAndSet(UNSAFE, handler, tailOffset, expected, handlerNext);
   }

   @Override
   public final boolean casItem(NodeHolder cur, Object expected, Object e) {
      return UnsafeCas.compareAndSet(UNSAFE, cur, stateOffset, expected, e);
   }

   /**
    * Plain store with no volatile ordering. Later CAS operations are what publish it.
    */
   @Override
   public final void setNext(ThreadNode handler, ThreadNode next) {
      UNSAFE.putObject(handler, nextOffset, next);
   }

   @Override
   public final void setThread(ThreadNode handler, Thread thread) {
      UNSAFE.putObject(handler, threadOffset, thread);
   }

   @Override
   public final ThreadNode takeHead(NodeHolder thiz) {
      // Retries the CAS until it wins. If the head is already the tombstone, it returns at once
      // without writing. So only one caller ever receives the real previous head.
      ThreadNode tombstone = ThreadNode.TOMBSTONE;

      // Swap the tombstone in and return the previous head
      ThreadNode h;
      do {
         h = thiz.ZxAm0VuZiLS1Oo5;
         if (tombstone == h) {
            break;
         }
      } while(!casHead(thiz, h, tombstone));

      return h;
   }

   @Override
   public final ChainNode takeTail(NodeHolder thiz) {
      // Same claim-once rule as takeHead, applied to the holder's qUYTzj9fDvIrR5NsjV field.
      ChainNode tombstone = ChainNode.TOMBSTONE;

      // Swap the tombstone in and return the previous tail
      ChainNode t;
      do {
         t = thiz.qUYTzj9fDvIrR5NsjV;
         if (tombstone == t) {
            break;
         }
      } while(!casNext(thiz, t, tombstone));

      return t;
   }

   static {
      // getUnsafe throws SecurityException outside the boot class path, so the instance is looked
      // up under a privileged action instead. If that fails, the failure is reported and no
      // offsets are resolved.
      initialize: {
         Unsafe unsafe;
         try {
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
            // Renaming any of these fields raises NoSuchFieldException here. UNSAFE is assigned
            // only after all five offsets resolve.
            headOffset = unsafe.objectFieldOffset(NodeHolder.class.getDeclaredField("ZxAm0VuZiLS1Oo5"));
            tailOffset = unsafe.objectFieldOffset(NodeHolder.class.getDeclaredField("qUYTzj9fDvIrR5NsjV"));
            stateOffset = unsafe.objectFieldOffset(NodeHolder.class.getDeclaredField("PEs5jiFeNjM1JnFLmUwKg5i"));
            threadOffset = unsafe.objectFieldOffset(ThreadNode.class.getDeclaredField("iJo1582xAZF1zIs4Q"));
            nextOffset = unsafe.objectFieldOffset(ThreadNode.class.getDeclaredField("V2aUTjdWsoDG"));
            UNSAFE = unsafe;
         } catch (NoSuchFieldException noSuchField) {
            Rethrow.propagate(noSuchField);
         }
      }
   }
}
