/*
 * Provides static helpers that callers reach through the companion. One helper turns a list of
 * emoji items and an optional score into sorted display blocks. The others assemble feature
 * modules from providers registered in FeatureRegistry. Every resolve method looks up each type it
 * needs, casts the result and throws IllegalStateException naming the first type that is absent or
 * of the wrong type, so the registry must be filled before any of them runs. The one piece of
 * shared mutable state is galvenorDatabase, kept in the companion and marked volatile so a value
 * written on one thread is seen by readers on other threads.
 */
package app.core

import android.content.Context

import androidx.compose.ui.graphics.Color

import com.google.firebase.messaging.x_2

import assistant.AssistantFeature
import audio.AudioController
import cloud.galvenor.mobile_sdk.repository.GalvenorDatabase
import backendapi.BackendLogApi
import backendlog.BackendLogDataSource
import backendservice.BackendLogService
import common.PaymentModule
import connectivity.ConnectivityFeature
import dispatching.DispatchersFeature
import emoji.BlockComparator
import emoji.EmojiItem
import emoji.ScoreBlock
import emoji.TextBlock
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import features.FeatureRegistry
import app.analytics2.JsonParser
import logs.LogFeature
import mediadata.MediaDataSource
import mediaservice.MediaService
import modules.FeatureBundle
import networkavailability.NetworkAvailability
import networkstatus.NetworkStatus
import paymentcallbacks.PaymentServiceCallbacks
import paymentmethods.PaymentMethodService
import payments.PaymentService
import payment.card.NewCardPayParams
import app.screens.Screen as InitScreen
import topup.TopupService
import unnamed.AnalyticsModule

/**
 * Has no instance state. Where a resolve method passes one, it creates a new instance on each
 * call, so no state is carried between calls through it.
 */
open class AppServices() {

    companion object {
        /**
         * Builds display blocks in three groups: one TextBlock per item whose emoji is null or
         * blank, one shared TextBlock for all real emojis, and an optional ScoreBlock. The blocks
         * are then sorted by BlockComparator(0), so the result order comes from the comparator,
         * not from insertion.
         */
        @JvmStatic
        fun buildEmojiText(
            emojisList: ArrayList<EmojiItem>,
            score: Int?,
            scoreColor: String?
        ): ImmutableList<Any> {
            val texts = ArrayList<Any>()
            // An emoji that is only whitespace counts as blank, so its item falls into the text
            // group below instead of the combined emoji string.
            val textEmojis = emojisList.filter { !it.emoji.isNullOrBlank() }
            val emojisString = buildString {
                textEmojis.forEach { textEmoji ->
                    append(textEmoji.emoji)
                }
            }
            // Each text item's width is its character count as a float; for example, "hello" gives
            // 5.0f. The item's color goes straight into the Compose Color constructor.
            val emojiTexts = emojisList
                .filter { it.emoji.isNullOrBlank() }
                .map { emoji: EmojiItem ->
                    TextBlock(
                        emoji.text,
                        emoji.text.length.toFloat(),
                        Color(emoji.color)
                    )
                }
            texts.addAll(emojiTexts)
            // An empty input list, or one with no real emojis, leaves emojisString empty, so no
            // emoji block is added.
            if (!emojisString.isBlank()) {
                // The width is 2.2 per emoji, not per character; for example, three emojis give
                // 6.6f. A null color leaves the colour choice to whoever renders TextBlock.
                val emojiTextBlock = TextBlock(
                    emojisString,
                    textEmojis.size * 2.2f,
                    null
                )
                texts.add(emojiTextBlock)
            }
            // Both score and scoreColor must be non-null for a score block to appear. If either is
            // missing, the result has only the text and emoji blocks.
            if (score != null && scoreColor != null) {
                // The width is the digit count plus two; for example, a score of 150 gives 3 + 2 =
                // 5.0f. A negative score also counts its minus sign.
                val scoreTextBlock = ScoreBlock(
                    score.toString().length + 2.0f,
                    score,
                    scoreColor
                )
                texts.add(scoreTextBlock)
            }

            // Kotlin's sortedWith is stable, so blocks that the comparator ranks equal keep their
            // insertion order: text blocks, then the emoji block, then the score block.
            return texts.sortedWith(BlockComparator(0)).toImmutableList()
        }
        /**
         * Resolves six providers and hands them to AnalyticsModule. The constructor takes
         * mediaService before mediaDataSource, which differs from the lookup order, so any change
         * must follow AnalyticsModule's parameter list.
         */
        @JvmStatic
        fun resolveAnalyticsFeatures(): AnalyticsModule {
            // Each lookup fails in three cases: no entry for the class, get() returns null, or the
            // value is not of the requested type. In all three the message names the class that
            // failed.
            val mediaDataSource = FeatureRegistry.providers[MediaDataSource::class.java]?.get() as? MediaDataSource
                ?: throw IllegalStateException("${MediaDataSource::class.simpleName} feature not found")
            val mediaService = FeatureRegistry.providers[MediaService::class.java]?.get() as? MediaService
                ?: throw IllegalStateException("${MediaService::class.simpleName} feature not found")
            val log = FeatureRegistry.providers[LogFeature::class.java]?.get() as? LogFeature
                ?: throw IllegalStateException("${LogFeature::class.simpleName} feature not found")
            val dispatchers = FeatureRegistry.providers[DispatchersFeature::class.java]?.get() as? DispatchersFeature
                ?: throw IllegalStateException("${DispatchersFeature::class.simpleName} feature not found")
            val assistant = FeatureRegistry.providers[AssistantFeature::class.java]?.get() as? AssistantFeature
                ?: throw IllegalStateException("${AssistantFeature::class.simpleName} feature not found")
            val audioController = FeatureRegistry.providers[AudioController::class.java]?.get() as? AudioController
                ?: throw IllegalStateException("${AudioController::class.simpleName} feature not found")
            return AnalyticsModule(
                mediaService,
                mediaDataSource,
                log,
                dispatchers,
                assistant,
                audioController
            )
        }

        /**
         * Checks that all seven listed types resolve before it builds the result. Any one missing
         * throws, even though only dispatchers and mediaDataSource are passed on.
         */
        @JvmStatic
        fun resolveServices(context: Context): x_2 {
            val dispatchers = FeatureRegistry.providers[DispatchersFeature::class.java]?.get() as? DispatchersFeature
                ?: throw IllegalStateException("${DispatchersFeature::class.simpleName} feature not found")
            // This result is not kept. The lookup still throws if BackendLogDataSource is missing,
            // so it acts as a precondition check.
            FeatureRegistry.providers[BackendLogDataSource::class.java]?.get() as? BackendLogDataSource
                ?: throw IllegalStateException("${BackendLogDataSource::class.simpleName} feature not found")
            FeatureRegistry.providers[BackendLogApi::class.java]?.get() as? BackendLogApi
                ?: throw IllegalStateException("${BackendLogApi::class.simpleName} feature not found")
            FeatureRegistry.providers[PaymentService::class.java]?.get() as? PaymentService
                ?: throw IllegalStateException("${PaymentService::class.simpleName} feature not found")
            FeatureRegistry.providers[PaymentServiceCallbacks::class.java]?.get() as? PaymentServiceCallbacks
                ?: throw IllegalStateException("${PaymentServiceCallbacks::class.simpleName} feature not found")
            FeatureRegistry.providers[PaymentMethodService::class.java]?.get() as? PaymentMethodService
                ?: throw IllegalStateException("${PaymentMethodService::class.simpleName} feature not found")
            val mediaDataSource = FeatureRegistry.providers[MediaDataSource::class.java]?.get() as? MediaDataSource
                ?: throw IllegalStateException("${MediaDataSource::class.simpleName} feature not found")

            // The x_2 instance gets a new AppServices along with the two resolved providers.
            return x_2(AppServices(), dispatchers, mediaDataSource)
        }

        /**
         * Builds a PaymentModule from four resolved providers, a new JsonParser, the caller's
         * context and the card pay parameters. It first requires PaymentServiceCallbacks and
         * BackendLogApi to be registered as well.
         */
        @JvmStatic
        fun resolvePayFeatures(context: Context, payParams: NewCardPayParams): PaymentModule {
            val backendLogDataSource = FeatureRegistry.providers[BackendLogDataSource::class.java]?.get() as? BackendLogDataSource
                ?: throw IllegalStateException("${BackendLogDataSource::class.simpleName} feature not found")
            val topupService = FeatureRegistry.providers[TopupService::class.java]?.get() as? TopupService
                ?: throw IllegalStateException("${TopupService::class.simpleName} feature not found")
            val paymentService = FeatureRegistry.providers[PaymentService::class.java]?.get() as? PaymentService
                ?: throw IllegalStateException("${PaymentService::class.simpleName} feature not found")
            FeatureRegistry.providers[PaymentServiceCallbacks::class.java]?.get() as? PaymentServiceCallbacks
                ?: throw IllegalStateException("${PaymentServiceCallbacks::class.simpleName} feature not found")
            FeatureRegistry.providers[BackendLogApi::class.java]?.get() as? BackendLogApi
                ?: throw IllegalStateException("${BackendLogApi::class.simpleName} feature not found")
            val paymentMethodService = FeatureRegistry.providers[PaymentMethodService::class.java]?.get() as? PaymentMethodService
                ?: throw IllegalStateException("${PaymentMethodService::class.simpleName} feature not found")
            // The caller's context and payParams go last, in that order, after the resolved
            // services.
            return PaymentModule(
                AppServices(),
                JsonParser(),
                backendLogDataSource,
                topupService,
                paymentService,
                paymentMethodService,
                context,
                payParams
            )
        }

        /**
         * Requires six registered types but builds the bundle from only backendLogService,
         * connectivity and dispatchers, together with a new AppServices.
         */
        @JvmStatic
        fun resolveBackendFeatures(): FeatureBundle {
            FeatureRegistry.providers[BackendLogApi::class.java]?.get() as? BackendLogApi
                ?: throw IllegalStateException("${BackendLogApi::class.simpleName} feature not found")
            val backendLogService = FeatureRegistry.providers[BackendLogService::class.java]?.get() as? BackendLogService
                ?: throw IllegalStateException("${BackendLogService::class.simpleName} feature not found")
            val dispatchers = FeatureRegistry.providers[DispatchersFeature::class.java]?.get() as? DispatchersFeature
                ?: throw IllegalStateException("${DispatchersFeature::class.simpleName} feature not found")
            val connectivity = FeatureRegistry.providers[ConnectivityFeature::class.java]?.get() as? ConnectivityFeature
                ?: throw IllegalStateException("${ConnectivityFeature::class.simpleName} feature not found")
            // The NetworkAvailability and NetworkStatus lookups are kept only for their exception
            // when a provider is missing.
            FeatureRegistry.providers[NetworkAvailability::class.java]?.get() as? NetworkAvailability
                ?: throw IllegalStateException("${NetworkAvailability::class.simpleName} feature not found")
            FeatureRegistry.providers[NetworkStatus::class.java]?.get() as? NetworkStatus
                ?: throw IllegalStateException("${NetworkStatus::class.simpleName} feature not found")
            return FeatureBundle(AppServices(), backendLogService, connectivity, dispatchers)
        }

        /**
         * Builds the screen's FeatureBundle through a different constructor than
         * resolveBackendFeatures, passing the given screen as the last argument.
         */
        @JvmStatic
        fun resolveInitFeatures(initScreen: InitScreen): FeatureBundle {
            val mediaDataSource = FeatureRegistry.providers[MediaDataSource::class.java]?.get() as? MediaDataSource
                ?: throw IllegalStateException("${MediaDataSource::class.simpleName} feature not found")
            // MediaService and DispatchersFeature must be registered for this call to succeed,
            // though neither goes into the bundle.
            FeatureRegistry.providers[MediaService::class.java]?.get() as? MediaService
                ?: throw IllegalStateException("${MediaService::class.simpleName} feature not found")
            val log = FeatureRegistry.providers[LogFeature::class.java]?.get() as? LogFeature
                ?: throw IllegalStateException("${LogFeature::class.simpleName} feature not found")
            FeatureRegistry.providers[DispatchersFeature::class.java]?.get() as? DispatchersFeature
                ?: throw IllegalStateException("${DispatchersFeature::class.simpleName} feature not found")
            val assistant = FeatureRegistry.providers[AssistantFeature::class.java]?.get() as? AssistantFeature
                ?: throw IllegalStateException("${AssistantFeature::class.simpleName} feature not found")
            // The argument order of mediaDataSource, log, assistant and initScreen must match this
            // FeatureBundle constructor.
            return FeatureBundle(mediaDataSource, log, assistant, initScreen)
        }

        /**
         * The push SDK's queue database "galvenor_db", once AppInitializer kind 1 has built it;
         * null until then.
         */
        @JvmStatic
        @Volatile
        var galvenorDatabase: GalvenorDatabase? = null
    }
}
