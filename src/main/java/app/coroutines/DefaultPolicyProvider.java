/*
 * Singleton provider with the fixed id "default" whose getPolicy returns DefaultPolicy.INSTANCE,
 * captured once when the class initializes.
 */
package app.coroutines;

public final class DefaultPolicyProvider implements PolicyProvider {
   public static final DefaultPolicy defaultPolicy;
   public static final DefaultPolicyProvider INSTANCE;

   @Override
   public String getId() {
      return "default";
   }

   @Override
   public Policy getPolicy() {
      return defaultPolicy;
   }

   static {
      DefaultPolicyProvider provider = new DefaultPolicyProvider();
      INSTANCE = provider;
      defaultPolicy = DefaultPolicy.INSTANCE;
   }
}
