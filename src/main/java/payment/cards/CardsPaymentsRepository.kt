package payment.cards

import app.ui.menu.toCardModel
import android.content.Context
import scope.CoroutineDispatchers
import b0.featureFlow
import com.google.android.gms.internal.measurement.m4_2
import payment.models.Fail
import payment.models.OrderOutcome
import payment.models.Success
import ed.DatabaseBuilder
import payment.card.CardMethod
import payment.card.CardOption
import payment.card.CardPayParams
import payment.card.NewCardOption
import payment.card.NewCardPayParams
import payment.card.SberPayWalletOption
import payment.card.UnavailableOption
import payment.card.WalletOption
import app.api.PaymentMethodRepository
import app.payments.data.PaymentsDao
import app.remoteconfig.ConfigRepository
import app.api.session.CreateOrderViaCard
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.flow.StateUpdater
import ru.veldarex.feature.payment.impl.data.card.db.PaymentsDatabase
import ru.veldarex.feature.payment.impl.data.card.db.PaymentsEntry
import app.coroutines5.SuspendableAction
import app.api.session.CreateOrderDataDto

class CardsPaymentsRepository(
    context: Context,
    private val dispatchers: CoroutineDispatchers,
    private val source: SuspendableAction<CreateOrderDataDto>,
    private val abTesting: ConfigRepository,
) : CardsRepository, PaymentMethodRepository {

    private val paymentsDao: PaymentsDao = DatabaseBuilder.create(
        context,
        PaymentsDatabase::class.java,
        "payments"
    )
        .build()
        .paymentsDao()

    companion object {
        private fun toRepositoryResult(option: WalletOption): CardOption =
            when (option) {
                is CardPayParams -> CardMethod(option.cardSignature)
                is NewCardPayParams -> NewCardOption
                is SberPayWalletOption -> throw IllegalStateException("CardsPaymentsRepository can't be process $option")
            }
    }

    override suspend fun loadCards(): List<CardMethod> {
        return withContext(dispatchers.io) {
            val isCardsPaymentEnabled = abTesting.featureFlow("cards_pay").value

            if (isCardsPaymentEnabled) {
                // Reads every stored card from the payments table
                val statement = v5.h0_2.l(0, "SELECT * FROM payments")
                val database = paymentsDao.database
                database.b()
                val cursor = lk.h0_2.T(database, statement)
                val entries = try {
                    val idIndex = p_2.m(cursor, "id")
                    val panIndex = p_2.m(cursor, "pan")
                    val cardSystemIndex = p_2.m(cursor, "card_system")
                    val tokenIndex = p_2.m(cursor, "token")
                    val cryptoIndex = p_2.m(cursor, "crypto")
                    val cardHolderIndex = p_2.m(cursor, "card_holder")
                    val list = ArrayList<PaymentsEntry>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getInt(idIndex)
                        val pan = if (cursor.isNull(panIndex)) null else cursor.getString(panIndex)
                        val cardSystem = if (cursor.isNull(cardSystemIndex)) null else cursor.getString(cardSystemIndex)
                        val token = if (cursor.isNull(tokenIndex)) null else cursor.getString(tokenIndex)
                        val crypto = if (cursor.isNull(cryptoIndex)) null else cursor.getString(cryptoIndex)
                        val cardHolder = if (cursor.isNull(cardHolderIndex)) null else cursor.getString(cardHolderIndex)
                        list.add(PaymentsEntry(pan, cardSystem, token, crypto, cardHolder, id))
                    }
                    list
                } finally {
                    cursor.close()
                    statement.o()
                }

                entries.map { it.toCardModel() }
            } else {
                listOf()
            }
        }
    }

    override fun observeCards(): Flow<Any?> {
        return flow {
            abTesting.featureFlow("cards_pay").collect {
                emit(it)
            }
        }
    }

    override fun supports(method: WalletOption): Boolean {
        return when (method) {
            is CardMethod,
            is CardPayParams,
            is NewCardOption,
            is NewCardPayParams,
            is UnavailableOption,
            -> true
            else -> false
        }
    }
    override suspend fun sendRequest(
        method: WalletOption,
        momentum: Int?
    ): Pair<CardOption, OrderOutcome> {
        return try {
            val requestParams = when (method) {
                is CardPayParams -> CreateOrderViaCard(
                    momentum = momentum,
                    cardHolder = method.cardSignature.cardHolder,
                    crypto = if (method.cardSignature.token == null) {
                        method.cardSignature.crypto
                    } else {
                        null
                    },
                    signSystem = method.cardSignature.cardSystem.value,
                    token = method.cardSignature.token
                )

                is NewCardPayParams -> CreateOrderViaCard(
                    momentum = momentum,
                    cardHolder = method.cardSignature.cardHolder,
                    crypto = method.cardSignature.crypto,
                    signSystem = method.cardSignature.cardSystem.value,
                    token = method.cardSignature.token
                )

                is SberPayWalletOption -> error("CardsPaymentsRepository can't be process $method")
            }

            val rawResponse = source.runSuspending(
                StateUpdater(
                    12,
                    requestParams
                )
            )
            val mappedResponse = m4_2.s0(rawResponse)

            if (mappedResponse.result != "success") {
                if (mappedResponse.result == "error") {
                    Pair(toRepositoryResult(method), Fail(IllegalStateException(mappedResponse.message)))
                } else {
                    Pair(toRepositoryResult(method), Success(mappedResponse))
                }
            } else {
                val result = when (method) {
                    is CardPayParams -> {
                        val insertedCardId = withContext(dispatchers.io) {
                            val paymentToInsert = PaymentsEntry(
                                method.cardSignature.pan,
                                method.cardSignature.cardSystem.toString(),
                                method.cardSignature.token,
                                method.cardSignature.crypto,
                                method.cardSignature.cardHolder,
                                0,
                            )

                            // Stores the card inside a transaction and reads it back by its new id
                            val database = paymentsDao.database
                            database.c()
                            val insertedId = try {
                                val id = PaymentsDao.upsert(paymentsDao, paymentToInsert)
                                database.o()
                                id
                            } finally {
                                database.k()
                            }

                            paymentsDao.findById(insertedId.toInt())!!.toCardModel()
                        }

                        Pair(insertedCardId, Success(mappedResponse))
                    }

                    is NewCardPayParams -> {
                        val insertedCardId = withContext(dispatchers.io) {
                            val paymentToInsert = PaymentsEntry(
                                method.cardSignature.pan,
                                method.cardSignature.cardSystem.toString(),
                                method.cardSignature.token,
                                method.cardSignature.crypto,
                                method.cardSignature.cardHolder,
                                0,
                            )

                            // Stores the card inside a transaction and reads it back by its new id
                            val database = paymentsDao.database
                            database.c()
                            val insertedId = try {
                                val id = PaymentsDao.upsert(paymentsDao, paymentToInsert)
                                database.o()
                                id
                            } finally {
                                database.k()
                            }

                            paymentsDao.findById(insertedId.toInt())!!.toCardModel()
                        }

                        Pair(insertedCardId, Success(mappedResponse))
                    }

                    is SberPayWalletOption -> error("CardsPaymentsRepository can't be process $method")
                }

                result
            }
        } catch (exception: Exception) {
            Pair(toRepositoryResult(method), Fail(exception))
        }
    }
}
