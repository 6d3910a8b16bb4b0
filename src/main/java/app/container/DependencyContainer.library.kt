package app.container

// Library copies moved out of the R8-merged app.container.DependencyContainer: Crashlytics'
// report builder (CrashlyticsReport's AutoValue builder) and CameraX's image-capture processing
// node (ProcessingNode: JPEG conversion, in-memory and on-disk capture) with its executor wrapper.
// Left out of the build (build-excluded.txt): they are library internals, not API.

import app.common.CommonUtils
import app.common.CropUtils
import app.core.CaptureException
import app.core.CapturedImage
import app.core.SavedImageResult
import app.processing.FramePacket
import app.processing.Transform
import app.quirks.DeviceQuirkRegistry
import app.quirks.ExecutorQuirk
import app.report.AppExitInfo
import app.report.CrashReport
import app.report.CrashReportData
import app.report.NdkPayload
import app.report.ReportSession
import app.support.QueuedExecutor
import app.tasks.DispatchRunnable
import java.util.Objects
import java.util.concurrent.Executor

class DependencyContainer {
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
