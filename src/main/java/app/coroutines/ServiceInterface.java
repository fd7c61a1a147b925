package app.coroutines;

import android.os.IInterface;

/** The interface of a bound service, as its ServiceStub serves it. */
public interface ServiceInterface extends IInterface {
}
