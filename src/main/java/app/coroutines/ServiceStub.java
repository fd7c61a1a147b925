/*
 * Abstract Android Binder base for a ServiceInterface, with zero as its first transaction code.
 */
package app.coroutines;

import android.os.Binder;

public abstract class ServiceStub extends Binder implements ServiceInterface {

    public static final int firstTransaction = 0;
}
