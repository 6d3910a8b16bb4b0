/*
 * 3-D Secure data whose fields are all nullable, so callers must check each one before use.
 */
package payment.models

import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializable

/**
 * Also implements java.io.Serializable, so it works with Java serialization as well as kotlinx.
 */
@KSerializable
@SerialName("ru.veldarex.feature.payment.api.models.Sec3dData")
public data class Sec3dData(
  public val transactionId: String?,
  public val paReq: String?,
  public val acsUrl: String?,
  public val termUrl: String?
) : Serializable
