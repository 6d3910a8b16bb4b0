/*
 * Keeps saved payment cards in a local Room database and creates card orders through a remote
 * action. The "cards_pay" remote flag decides whether submit returns stored cards, and getSession
 * streams that flag. removeCard and saveCardToken write the payments table directly. updateOption
 * builds a card order request and sends it through the suspendable source. On a "success" result
 * it upserts the card and returns the row read back from the database. Other failures become Fail
 * values, while coroutine cancellation is rethrown.
 */
package payment.cards

import app.ui.menu.toCardModel
import android.content.Context
import scope.CoroutineDispatchers
import app.payment.models.toOrderResult
import payment.models.Fail
import payment.models.OrderOutcome
import payment.models.Success
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import payment.card.CardMethod
import payment.card.CardOption
import payment.card.CardPayParams
import payment.card.NewCardOption
import payment.card.NewCardPayParams
import payment.card.SberPayWalletOption
import payment.card.UnavailableOption
import payment.card.WalletOption
import app.api.RemoteDataSource as PaymentMethodRepository
import app.payments.data.PaymentsDao
import app.remoteconfig.ConfigRepository
import app.api.session.CreateOrderViaCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.Json
import ru.veldarex.feature.payment.impl.data.card.db.PaymentsDatabase
import ru.veldarex.feature.payment.impl.data.card.db.PaymentsEntry
import app.coroutines5.SuspendableAction
import app.api.session.CreateOrderDataDto

/**
 * Serves as both CardsRepository and the aliased remote data source, and builds its own Room
 * database object when constructed.
 */
class CardsPaymentsRepository(
    context: Context,
    private val dispatchers: CoroutineDispatchers,
    private val source: SuspendableAction<CreateOrderDataDto>,
    private val abTesting: ConfigRepository,
) : CardsRepository, PaymentMethodRepository {

    /**
     * Built with no migrations or callbacks, so every instance of this class works on the same
     * "payments" database file.
     */
    private val database: PaymentsDatabase = Room.databaseBuilder(
        context,
        PaymentsDatabase::class.java,
        "payments"
    )
        .build()

    /**
     * The DAO comes from the same database object, so DAO calls and the raw SQL below share its
     * transactions.
     */
    private val paymentsDao: PaymentsDao = database.paymentDao()

    companion object {
        // Gives the option reported with an order result: saved-card params become a CardMethod
        // with the same signature, and new-card params become the shared NewCardOption.instance.
        // Any other option throws.
        private fun toRepositoryResult(option: WalletOption): CardOption =
            when (option) {
                is CardPayParams -> CardMethod(option.cardSignature)
                is NewCardPayParams -> NewCardOption.instance
                is SberPayWalletOption -> throw IllegalStateException("CardsPaymentsRepository can't be process $option")
                else -> throw IllegalStateException("CardsPaymentsRepository can't be process $option")
            }
    }

    /**
     * Returns the saved cards mapped to UI models, or an empty list when the card flag is off.
     */
    override suspend fun submit(): List<CardMethod> {
        return withContext(dispatchers.io) {
            // Reads the flag's current value once per call, so a later change only shows on the
            // next call.
            val isCardsPaymentEnabled = abTesting.featureFlow("cards_pay").value

            if (isCardsPaymentEnabled) {
                // Reads every stored card from the payments table
                val statement = RoomSQLiteQuery.acquire("SELECT * FROM payments", 0)
                // Room check that this blocking cursor read is not running inside a suspending
                // transaction.
                database.assertNotSuspendingTransaction()
                // Passes false and null, so the cursor is not copied and has no cancellation
                // signal.
                val cursor = query(database, statement, false, null)
                val entries = try {
                    // Column indices are resolved once by name, and a missing column throws before
                    // any row is read.
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val panIndex = getColumnIndexOrThrow(cursor, "pan")
                    val cardSystemIndex = getColumnIndexOrThrow(cursor, "card_system")
                    val tokenIndex = getColumnIndexOrThrow(cursor, "token")
                    val cryptoIndex = getColumnIndexOrThrow(cursor, "crypto")
                    val cardHolderIndex = getColumnIndexOrThrow(cursor, "card_holder")
                    // Presized to the cursor's row count.
                    val list = ArrayList<PaymentsEntry>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getInt(idIndex)
                        val pan = if (cursor.isNull(panIndex)) null else cursor.getString(panIndex)
                        val cardSystem = if (cursor.isNull(cardSystemIndex)) null else cursor.getString(cardSystemIndex)
                        val token = if (cursor.isNull(tokenIndex)) null else cursor.getString(tokenIndex)
                        val crypto = if (cursor.isNull(cryptoIndex)) null else cursor.getString(cryptoIndex)
                        val cardHolder = if (cursor.isNull(cardHolderIndex)) null else cursor.getString(cardHolderIndex)
                        // Only token may stay null. A row with null pan, card system, crypto or
                        // holder throws here and aborts the whole read.
                        list.add(PaymentsEntry(pan!!, cardSystem!!, token, crypto!!, cardHolder!!, id))
                    }
                    list
                } finally {
                    // Runs even when a read throws, so the cursor is closed and the statement is
                    // returned to Room's pool.
                    cursor.close()
                    statement.release()
                }

                // Mapping runs after the cursor is closed, because the entries are already plain
                // objects.
                entries.map { it.toCardModel() }
            } else {
                // The database is not touched when the flag is off.
                listOf()
            }
        }
    }

    /**
     * Deletes the saved card's row; a card without an id has no row.
     */
    override suspend fun removeCard(card: CardMethod) {
        withContext(dispatchers.io) {
            // A null id leaves only the withContext block, so nothing is deleted and no
            // transaction starts.
            val id = card.cardSignature.id ?: return@withContext
            val statement = database.compileStatement("DELETE FROM payments WHERE id = ?")
            // The bind index is 1-based, and the Int id is widened to Long.
            statement.bindLong(1, id.toLong())
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                // The statement is closed only after the transaction has ended.
                statement.close()
            }
        }
    }

    /**
     * Stores the paid card with its 3-D Secure token; a card already stored (same crypto) keeps
     * its row and gets the new token. Other payment options have no card to save.
     */
    override suspend fun saveCardToken(payParams: WalletOption, token: String) {
        // Options other than card params return before switching to the IO dispatcher.
        val card = when (payParams) {
            is CardPayParams -> payParams.cardSignature
            is NewCardPayParams -> payParams.cardSignature
            else -> return
        }
        withContext(dispatchers.io) {
            database.beginTransaction()
            try {
                // The card system is stored as its toString text, the same form updateOption
                // stores.
                paymentsDao.upsert(
                    PaymentsEntry(card.pan, card.cardSystem.toString(), token, card.crypto, card.cardHolder, 0)
                )
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * A cold flow: each collector starts its own collection of the flag flow and gets every value
     * it emits.
     */
    override fun getSession(): Flow<Any?> {
        return flow {
            abTesting.featureFlow("cards_pay").collect {
                emit(it)
            }
        }
    }

    /**
     * Accepts five option types, but updateOption builds a request only for CardPayParams and
     * NewCardPayParams.
     */
    override fun isValid(method: WalletOption): Boolean {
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
    /**
     * momentum is passed into the request unchanged and may be null.
     */
    override suspend fun updateOption(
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
                else -> error("CardsPaymentsRepository can't be process $method")
            }

            // The request is encoded inside the lambda with the Json instance that source
            // supplies.
            val rawResponse = source.runSuspending(
                { json: Json ->
                    json.encodeToJsonElement(CreateOrderViaCard.serializer(), requestParams)
                }
            )
            val mappedResponse = rawResponse.toOrderResult()

            // There are three outcomes. "success" stores the card. "error" gives a Fail carrying
            // the server message. Any other text, for example "pending", gives Pair(option,
            // Success(response)) without storing anything.
            if (mappedResponse.result != "success") {
                if (mappedResponse.result == "error") {
                    Pair(toRepositoryResult(method), Fail(IllegalStateException(mappedResponse.message)))
                } else {
                    Pair(toRepositoryResult(method), Success(mappedResponse))
                }
            } else {
                val result = when (method) {
                    is CardPayParams -> {
                        // The upsert returns a row id, and the card is read back by that id. If
                        // findById returns null, the !! throws; the catch below turns that into a
                        // Fail even though the order already succeeded.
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
                            database.beginTransaction()
                            // If setTransactionSuccessful is not reached, endTransaction in the
                            // finally rolls the upsert back.
                            val insertedId = try {
                                val id = paymentsDao.upsert(paymentToInsert)
                                database.setTransactionSuccessful()
                                id
                            } finally {
                                database.endTransaction()
                            }

                            // The read-back runs after the transaction ends. The Long row id is
                            // narrowed to Int for findById.
                            paymentsDao.findById(insertedId.toInt())!!.toCardModel()
                        }

                        // The first element is the stored card model with its database id, not the
                        // option passed in.
                        Pair(insertedCardId, Success(mappedResponse))
                    }

                    is NewCardPayParams -> {
                        // A new card is saved only after its first successful payment, in the same
                        // way as the saved-card branch.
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
                            database.beginTransaction()
                            val insertedId = try {
                                val id = paymentsDao.upsert(paymentToInsert)
                                database.setTransactionSuccessful()
                                id
                            } finally {
                                database.endTransaction()
                            }

                            paymentsDao.findById(insertedId.toInt())!!.toCardModel()
                        }

                        Pair(insertedCardId, Success(mappedResponse))
                    }

                    is SberPayWalletOption -> error("CardsPaymentsRepository can't be process $method")
                    else -> error("CardsPaymentsRepository can't be process $method")
                }

                result
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // Request building, the remote call, mapping and database errors all end here as a
            // Fail paired with the option mapped from the input.
            Pair(toRepositoryResult(method), Fail(exception))
        }
    }
}
