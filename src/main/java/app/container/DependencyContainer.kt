package app.container

import app.address.AddressApi
import app.address.DefaultAddressApi
import app.basket.BasketApi
import app.basket.impl.DefaultBasketApi
import app.common.CommonUtils
import app.common.CropUtils
import app.core.CaptureException
import app.core.CapturedImage
import app.core.SavedImageResult
import app.di.ProvisionChecks
import app.dishes.DefaultDishesApi
import app.dishes.DishesApi
import app.menu.MenuApi
import app.menu.impl.DefaultMenuApi
import app.network.NetworkApi
import app.network.impl.DefaultNetworkApi
import app.processing.FramePacket
import app.processing.Transform
import app.quirks.DeviceQuirkRegistry
import app.quirks.ExecutorQuirk
import app.report.AppExitInfo
import app.report.CrashReport
import app.report.CrashReportData
import app.report.NdkPayload
import app.report.ReportSession
import app.resources.DefaultResourcesApi
import app.resources.ResourcesApi
import app.routing.RoutingApi
import app.menuitems.SearchOpenParams
import app.menuitems.SearchViewModel
import app.search.data.CategoryRepository
import app.payment.spasibo.SearchCategoriesRepository
import app.search.di.SearchModule
import app.search.domain.GetCategoriesUseCase
import app.search.domain.GetCategoryUseCase
import app.search.domain.SearchUseCase
import app.settings.DefaultFeatureApi
import app.settings2.FeatureApi
import app.support.QueuedExecutor
import app.tasks.DispatchRunnable

import java.util.Objects
import java.util.concurrent.Executor

// The same fields serve several roles: report builder, capture pipeline, search factory and executor holder.
class DependencyContainer {
    @JvmField var appExitInfo: Any? = null
    @JvmField var sdkVersion: Any? = null
    @JvmField var gmpAppId: Any? = null
    @JvmField var platform: Any? = null
    @JvmField var installationUuid: Any? = null
    @JvmField var firebaseInstallationId: Any? = null
    @JvmField var appQualitySessionId: Any? = null
    @JvmField var buildVersion: Any? = null
    @JvmField var displayVersion: Any? = null
    @JvmField var session: Any? = null
    @JvmField var ndkPayload: Any? = null

    constructor()

    /**
     * Copies every field of the report. A CrashReport that is not CrashReportData fails the cast.
     */
    constructor(report: CrashReport) {
        val data = report as CrashReportData
        sdkVersion = data.sdkVersion
        gmpAppId = data.gmpAppId
        platform = data.platform
        installationUuid = data.installationUuid
        firebaseInstallationId = data.firebaseInstallationId
        appQualitySessionId = data.appQualitySessionId
        buildVersion = data.buildVersion
        displayVersion = data.displayVersion
        session = data.session
        ndkPayload = data.ndkPayload
        appExitInfo = data.appExitInfo
    }

    constructor(
        module: SearchModule,
        networkApi: NetworkApi,
        basketApi: BasketApi,
        menuApi: MenuApi,
        addressApi: AddressApi,
        featureApi: FeatureApi,
        resourcesApi: ResourcesApi,
        routingApi: RoutingApi,
        dishesApi: DishesApi,
        searchOpenParams: SearchOpenParams,
    ) {
        appExitInfo = this
        // Slots are filled out of parameter order: menuApi goes to platform and basketApi goes to
        // firebaseInstallationId. createSearchViewModel reads these exact slots.
        sdkVersion = module
        gmpAppId = networkApi
        platform = menuApi
        installationUuid = addressApi
        firebaseInstallationId = basketApi
        appQualitySessionId = featureApi
        buildVersion = resourcesApi
        displayVersion = searchOpenParams
        session = dishesApi
        ndkPayload = routingApi
    }

    /**
     * Executor role: only sdkVersion holds a value. It is wrapped in QueuedExecutor when an
     * ExecutorQuirk is registered.
     */
    constructor(executor: Executor) {
        if (DeviceQuirkRegistry.get(ExecutorQuirk::class.java) != null) {
            sdkVersion = QueuedExecutor(executor)
        } else {
            sdkVersion = executor
        }
        gmpAppId = null
    }

    /**
     * Collects every missing required field into one message instead of failing on the first. A
     * container built from an executor reports "Missing required properties: gmpAppId platform
     * installationUuid buildVersion displayVersion". Each name carries a leading space so the
     * names stay separated.
     */
    fun build(): CrashReportData {
        var missing = ""
        if (sdkVersion == null) {
            missing += " sdkVersion"
        }
        if (gmpAppId == null) {
            missing += " gmpAppId"
        }
        if (platform == null) {
            missing += " platform"
        }
        if (installationUuid == null) {
            missing += " installationUuid"
        }
        if (buildVersion == null) {
            missing += " buildVersion"
        }
        if (displayVersion == null) {
            missing += " displayVersion"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException(
                "Missing required properties:$missing"
            )
        }
        // Fields that are present but hold the wrong type throw ClassCastException here. This
        // happens with containers from the search or pipeline constructors.
        return CrashReportData(
            sdkVersion as String?,
            gmpAppId as String?,
            platform as Int?,
            installationUuid as String?,
            firebaseInstallationId as String?,
            appQualitySessionId as String?,
            buildVersion as String?,
            displayVersion as String?,
            session as ReportSession?,
            ndkPayload as NdkPayload?,
            appExitInfo as AppExitInfo?,
        )
    }

    /**
     * The input packet must have format 256. The steps always run in this order: displayVersion
     * converts, appExitInfo transforms when present, then appQualitySessionId encodes at
     * jpegQuality.
     */
    fun encodeJpeg(packet: FramePacket, jpegQuality: Int): FramePacket {
        CommonUtils.checkArgument(null, packet.format == 256)
        val converted = (displayVersion as Transform).apply(packet) as FramePacket
        val optional = appExitInfo
        val processed = if (optional != null) {
            (optional as Transform).apply(converted) as FramePacket
        } else converted

        return (appQualitySessionId as Transform).apply(
            EncodeInput(processed, jpegQuality)
        ) as FramePacket
    }

    fun createSearchViewModel(): SearchViewModel {
        // Each getter result is checked before the next dependency is resolved. A missing one
        // stops construction before any view model exists.
        val httpClient = (gmpAppId as DefaultNetworkApi).getHttpClient()
        ProvisionChecks.checkProvided(httpClient)
        val searchCategoriesRepository = SearchCategoriesRepository(httpClient)
        val getCategoriesUseCase = GetCategoriesUseCase(searchCategoriesRepository)
        // The menu interactor is fetched three times, once for each consumer. Each fetch is
        // checked separately.
        val menuInteractor = (platform as DefaultMenuApi).getMenuInteractor()
        ProvisionChecks.checkProvided(menuInteractor)
        val searchUseCase = SearchUseCase(menuInteractor)
        val addressInteractor = (installationUuid as DefaultAddressApi).getAddressInteractor()
        ProvisionChecks.checkProvided(addressInteractor)
        val screenMenuInteractor = (platform as DefaultMenuApi).getMenuInteractor()
        ProvisionChecks.checkProvided(screenMenuInteractor)
        val basketInteractor = (firebaseInstallationId as DefaultBasketApi).getBasketInteractor()
        ProvisionChecks.checkProvided(basketInteractor)
        val remoteSettings = (appQualitySessionId as DefaultFeatureApi).getRemoteSettings()
        ProvisionChecks.checkProvided(remoteSettings)
        val categoryHttpClient = (gmpAppId as DefaultNetworkApi).getHttpClient()
        ProvisionChecks.checkProvided(categoryHttpClient)
        val categoryMenuInteractor = (platform as DefaultMenuApi).getMenuInteractor()
        ProvisionChecks.checkProvided(categoryMenuInteractor)
        val categoryRepository = CategoryRepository(categoryHttpClient, categoryMenuInteractor)
        val getCategoryUseCase = GetCategoryUseCase(categoryRepository)
        val resourceProvider = (buildVersion as DefaultResourcesApi).getResourceProvider()
        ProvisionChecks.checkProvided(resourceProvider)
        val searchOpenParams = displayVersion as SearchOpenParams
        val dishesProxyStore = (session as DefaultDishesApi).getDishesProxyStore()
        ProvisionChecks.checkProvided(dishesProxyStore)

        return SearchViewModel(
            resourceProvider,
            addressInteractor,
            basketInteractor,
            dishesProxyStore,
            getCategoriesUseCase,
            getCategoryUseCase,
            searchUseCase,
            searchOpenParams,
            screenMenuInteractor,
            remoteSettings,
        )
    }

    fun processInMemory(input: CaptureInput): CapturedImage {
        var packet = (installationUuid as Transform).apply(input) as FramePacket
        // Conversion runs only when the output format is 256 and either the packet format is 35 or
        // appExitInfo is set. Otherwise the packet goes straight to the session transform.
        if ((packet.format == 35 || appExitInfo != null) && (platform as PipelineConfig).outputFormat == 256) {
            val toJpeg = firebaseInstallationId as Transform
            val job = input.job
            val quality = job.jpegQuality
            val jpeg = toJpeg.apply(JpegInput(packet, quality)) as FramePacket
            // Re-encoding goes through encodeJpeg, which requires format 256. toJpeg must
            // therefore produce a packet of that format.
            val encoded = if (appExitInfo != null) encodeJpeg(jpeg, job.jpegQuality) else jpeg
            packet = (ndkPayload as Transform).apply(encoded) as FramePacket
        }

        return (session as Transform).apply(
            packet
        ) as CapturedImage
    }

    fun processOnDisk(input: CaptureInput): SavedImageResult {
        val outcome = (platform as PipelineConfig).outputFormat
        // The check message names 256 as the JPEG output format. Any other format throws before
        // any transform runs.
        CommonUtils.checkState(
            outcome == 256,
            String.format("On-disk capture only support JPEG output format. Output format: %s", outcome)
        )

        val packet = (installationUuid as Transform).apply(input) as FramePacket

        val toJpeg = firebaseInstallationId as Transform
        val job = input.job
        val quality = job.jpegQuality
        val jpeg = toJpeg.apply(JpegInput(packet, quality)) as FramePacket

        // The JPEG is re-encoded only when it has cropping or appExitInfo is set. Otherwise it is
        // saved as produced.
        val output = if (CropUtils.hasCropping(jpeg.cropRect, jpeg.size) || appExitInfo != null) {
            encodeJpeg(jpeg, job.jpegQuality)
        } else jpeg

        val save = buildVersion as Transform
        val outputOptions = job.outputOptions
        // Throws NullPointerException before saving when the job has no output options.
        Objects.requireNonNull(outputOptions)
        return save.apply(
            SaveInput(output, outputOptions)
        ) as SavedImageResult
    }

    companion object {
        @JvmStatic
        fun postError(job: CaptureJob, exception: CaptureException) {
            // The error is delivered on the callback executor, not on the calling thread.
            CommonUtils.callbackExecutor().execute(DispatchRunnable(job, 14, exception))
        }

    }
}
