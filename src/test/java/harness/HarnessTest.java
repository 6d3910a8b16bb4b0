package harness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import app.orders.data.DetailOrderResponse;
import com.fastrunkitchen.R;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import resources.StringResolver;

/**
 * Proves the harness: first-commit classes doing their real work under Robolectric. A plain Application
 * hosts them, so these checks don't run the app's start (start.StartTest does).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HarnessTest {

  @Test
  public void stringResolverFormatsTheAppsResources() {
    Context context = RuntimeEnvironment.getApplication();
    StringResolver resolver = new StringResolver(context);
    assertEquals("Fast Run Kitchen", resolver.getString(R.string.app_name));
    assertEquals("Price 450", resolver.getFormattedString(R.string.order_status_price, 450));
  }

  @Test
  public void detailOrderResponseDecodesAndNeedsItsOrder() {
    Json json = Json.Default;
    DetailOrderResponse response = json.decodeFromString(DetailOrderResponse.Companion.serializer(),
        "{\"order\":{\"id\":\"o-7\",\"number\":42,\"action\":\"cooking\",\"delivery_price\":99}}");
    assertEquals("o-7", response.getOrder().getId());
    assertEquals(Integer.valueOf(42), response.getOrder().getNumber());
    assertEquals("cooking", response.getOrder().getStatus());
    assertEquals(Integer.valueOf(99), response.getOrder().getDeliveryPrice());
    assertThrows(MissingFieldException.class,
        () -> json.decodeFromString(DetailOrderResponse.Companion.serializer(), "{}"));
  }
}
