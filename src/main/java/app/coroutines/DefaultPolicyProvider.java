package app.coroutines;

/**
 * Singleton provider registered under the id "default". It always returns DefaultPolicy.INSTANCE.
 */
public final class DefaultPolicyProvider implements PolicyProvider {
   public static final DefaultPolicy defaultState;
   public static final DefaultPolicyProvider INSTANCE;

   @Override
   public String getId() {
      return "default";
   }

   @Override
   public Policy getPolicy() {
      return defaultState;
   }

   static {
      DefaultPolicyProvider provider = new DefaultPolicyProvider();
      INSTANCE = provider;
      defaultState = DefaultPolicy.INSTANCE;
   }
}
