/*
 * Collects Menu values from a flow and passes each one's kitchen status to the application's
 * reportKitchen. It returns Unit at once without suspending.
 */
package app.navigation2;

import app.model.Menu;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import ru.veldarex.VeldaRexApplication;

public final class ApplicationEventHandler implements FlowCollector {

  public static final ApplicationEventHandler INSTANCE = new ApplicationEventHandler();

  @Override
  public final Object emit(Object value, Continuation continuation) {
    // Any value that is not a Menu fails this cast with a ClassCastException.
    VeldaRexApplication.reportKitchen(((Menu) value).getKitchenStatus());
    return Unit.INSTANCE;
  }
}
