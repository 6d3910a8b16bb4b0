/*
 * Requests an OTP for a phone number and sends a device profile in the same request, built from
 * Android settings, Build fields, telephony, process info, emulator checks and signing-certificate
 * hashes. requestOtp gathers all of it before the network call, posts one RequestOtpRequest to
 * "otps", then caches the parsed reply by phone number and passes it on to analytics. The private
 * helpers are pure checks that requestOtp calls in sequence. isEmulator chains them with
 * short-circuit ORs, so later checks run only while nothing has matched yet. The only shared state
 * is otpResponses and the EmulatorDetector.instance singleton.
 */
package registration

import analytics2.AnalyticsHelper
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import androidx.core.content.ContextCompat
import auth.AuthStore
import app.device.DeviceInfo
import app.device.EmulatorDetector
import scope.CoroutineDispatchers
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ex.RequestOtpRequest
import app.model2.Settings2
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException

class RegistrationRepositoryImpl(
    val httpClient: HttpClient,
    val authStore: AuthStore,
    val coroutineDispatchers: CoroutineDispatchers,
    val deviceDataProvider: DeviceInfo
) : RegistrationRepository {
    /**
     * Latest parsed OTP reply per phone number, written on each successful requestOtp. A
     * concurrent map, so calls for different numbers can write it at the same time.
     */
    val otpResponses = ConcurrentHashMap<String, Settings2>()

    /**
     * Returns true only when the server responds and the body parses as RequestOtpResponse. Any
     * exception inside the try other than cancellation gives false, and then nothing is stored or logged. Failures while
     * collecting device data happen before the try, so they propagate to the caller.
     */
    override suspend fun requestOtp(phoneNumber: String, sendSms: Boolean, loginWithoutOtp: Boolean): Boolean {
        val androidId = Settings.Secure.getString(deviceDataProvider.context.contentResolver, Settings.Secure.ANDROID_ID)
        val osVersion = DeviceInfo.androidVersion
        val appVersion = deviceDataProvider.getAppVersionName()
        val rooted = EmulatorDetector.isRooted()
        // When lazyDeviceId has no value, a fixed constant string is sent instead, so the request
        // is still built.
        val deviceId = deviceDataProvider.lazyDeviceId.value?.id ?: "00000000-0000-0000-0000-000000000000"
        val model = Build.MODEL
        val tm = deviceDataProvider.context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val operator = tm?.networkOperator
        // Keeps at most the first three characters of the operator code; for example "31026" gives
        // "310", "12" stays "12", and a missing TelephonyManager or operator gives "".
        val mcc = operator?.substring(0, minOf(3, operator.length)) ?: ""
        val manufacturer = Build.MANUFACTURER

        val packageInfo = deviceDataProvider.context.packageManager
            .getPackageInfo(deviceDataProvider.context.packageName, 0)

        val buildFlavor = packageInfo.packageName
        val pid = Process.myPid()
        val am = deviceDataProvider.context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        var currentProcessName = ""
        // Looks for the entry whose pid equals this process; if several match, the last one wins,
        // and if none match or the service is missing the name stays "".
        am?.runningAppProcesses?.forEach { processInfo ->
            if (processInfo.pid == pid) {
                currentProcessName = processInfo.processName
            }
        }

        val filesDir = deviceDataProvider.context.filesDir.path
        val isEmulator = isEmulator(deviceDataProvider.context)

        val certHashes = signingCertificateHashes(deviceDataProvider.context)

        val request = RequestOtpRequest(phoneNumber, sendSms, loginWithoutOtp, deviceId, androidId, osVersion, appVersion, rooted, model, mcc, buildFlavor, currentProcessName, filesDir, isEmulator, manufacturer, certHashes)

        // The .also steps run in order, so the reply is cached before analytics is touched; a
        // throw in a later step still reaches the catch below and gives false.
        return try {
            httpClient.post("otps") {
                setBody(request)
            }.body<Settings2>().also {
                otpResponses[phoneNumber] = it
            }.also {
                AnalyticsHelper.primaryAuth.setEnvironments("uuid" to it.value)
            }.also {
                logNumberEntered(it)
            }
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Sends the same "number_entered" event to both analytics helpers, with "first" true only when
     * visible is exactly true; null counts as false.
     */
    private fun logNumberEntered(response: Settings2) {
        listOf(
            AnalyticsHelper.primaryAuth,
            AnalyticsHelper.secondaryAuth
        ).forEach { analyticsHelper ->
            analyticsHelper.track("number_entered", "first" to (response.visible == true))
        }
    }

    @Suppress("DEPRECATION")
    private fun isEmulator(context: Context?): Boolean {
        requireNotNull(context) { "Context must not be null." }
        // Reuses the process-wide detector, creating it once from the application context if
        // absent.
        val detector = EmulatorDetector.instance
            ?: EmulatorDetector(context.applicationContext).also { EmulatorDetector.instance = it }
        // This flag is read in the guard of hasEmulatorTelephony, and it is set on the shared
        // instance, so it also holds for later users of that instance.
        detector.checkTelephony = false

        val product = Build.PRODUCT
        val manufacturer = Build.MANUFACTURER
        val brand = Build.BRAND
        val device = Build.DEVICE
        val model = Build.MODEL
        val hardware = Build.HARDWARE

        // Build fields known from emulator images
        var emulator = Build.FINGERPRINT.startsWith("generic") ||
            model.contains("google_sdk") ||
            model.lowercase(Locale.getDefault()).contains("droid4x") ||
            model.contains("Emulator") ||
            model.contains("Android SDK built for x86") ||
            manufacturer.contains("Genymotion") ||
            hardware == "goldfish" ||
            hardware == "vbox86" ||
            product == "sdk" ||
            product == "google_sdk" ||
            product == "sdk_x86" ||
            product == "vbox86p" ||
            Build.BOARD.lowercase(Locale.getDefault()).contains("nox") ||
            Build.BOOTLOADER.lowercase(Locale.getDefault()).contains("nox") ||
            hardware.lowercase(Locale.getDefault()).contains("nox") ||
            product.lowercase(Locale.getDefault()).contains("nox") ||
            Build.SERIAL.lowercase(Locale.getDefault()).contains("nox")

        // Generic brand and device names
        emulator = emulator || (brand.startsWith("generic") && device.startsWith("generic")) || product == "google_sdk"

        val detectorContext = detector.context

        // Telephony data, known files, drivers, network address and system properties
        if (!emulator) {
            // Evaluated left to right and stops at the first match. The property check counts only
            // when at least five properties match and the property files check also passes.
            emulator = hasEmulatorTelephony(detector, detectorContext) ||
                EmulatorDetector.checkFiles(EmulatorDetector.primaryFiles) ||
                EmulatorDetector.checkFiles(EmulatorDetector.secondaryFiles) ||
                EmulatorDetector.checkFiles(EmulatorDetector.tertiaryFiles) ||
                hasEmulatorDrivers() ||
                EmulatorDetector.checkFiles(EmulatorDetector.fallbackFiles) ||
                hasEmulatorAddress(detectorContext) ||
                (countEmulatorProperties(detectorContext) >= 5 && EmulatorDetector.checkFiles(EmulatorDetector.propertyFiles))
        }

        // Installed apps that only exist on emulators
        if (!emulator) {
            val packageNames = detector.packageNames
            if (packageNames.isNotEmpty()) {
                val packageManager = detectorContext.packageManager
                // A package counts only if it has a launch intent and that intent resolves to at
                // least one activity, so a package without any resolvable activity does not match.
                emulator = packageNames.any { packageName ->
                    val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                    launchIntent != null &&
                        packageManager.queryIntentActivities(launchIntent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()
                }
            }
        }

        return emulator
    }

    @Suppress("DEPRECATION", "MissingPermission", "HardwareIds")
    private fun hasEmulatorTelephony(detector: EmulatorDetector, context: Context): Boolean {
        // Returns false without touching TelephonyManager when the permission is missing, the
        // detector flag is off, or the device has no telephony feature.
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED ||
            !detector.checkTelephony ||
            !context.packageManager.hasSystemFeature("android.hardware.telephony")
        ) return false

        val telephonyManager = context.getSystemService("phone") as TelephonyManager

        // Each getter is wrapped on its own, because reading these identifiers can throw
        // SecurityException; a failed read counts as no match and the next check still runs.
        val numberMatches = try {
            val line1Number = telephonyManager.line1Number
            EmulatorDetector.knownNumbers.any { it.equals(line1Number, ignoreCase = true) }
        } catch (e: Exception) {
            false
        }
        if (numberMatches) return true

        val deviceIdMatches = try {
            val deviceId = telephonyManager.deviceId
            EmulatorDetector.knownDeviceIds.any { it.equals(deviceId, ignoreCase = true) }
        } catch (e: Exception) {
            false
        }
        if (deviceIdMatches) return true

        val imsiMatches = try {
            val subscriberId = telephonyManager.subscriberId
            // Only the first entry of knownImsiIds is compared.
            EmulatorDetector.knownImsiIds[0].equals(subscriberId, ignoreCase = true)
        } catch (e: Exception) {
            false
        }
        if (imsiMatches) return true

        return telephonyManager.networkOperatorName.equals("android", ignoreCase = true)
    }

    /**
     * Reads at most the first 1024 bytes of each readable file and searches them for the first
     * knownDrivers entry; unreadable or missing files are skipped.
     */
    private fun hasEmulatorDrivers(): Boolean {
        val files = arrayOf(File("/proc/tty/drivers"), File("/proc/cpuinfo"))
        for (file in files) {
            if (!file.exists() || !file.canRead()) continue
            val bytes = ByteArray(1024)
            try {
                FileInputStream(file).use { stream -> stream.read(bytes) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // If the read failed, the search still runs over the zero-filled buffer. Bytes are
            // decoded with the default charset, and any unused tail of the buffer stays in the
            // string as NUL characters.
            if (String(bytes).contains(EmulatorDetector.knownDrivers[0])) return true
        }
        return false
    }

    private fun hasEmulatorAddress(context: Context): Boolean {
        // Without the INTERNET permission the command is not run and the check reports no match.
        if (ContextCompat.checkSelfPermission(context, "android.permission.INTERNET") != PackageManager.PERMISSION_GRANTED) return false
        val output = StringBuilder()
        try {
            val processBuilder = ProcessBuilder("/system/bin/netcfg")
            processBuilder.directory(File("/system/bin/"))
            // Standard error is merged into the same stream, so error text is scanned together
            // with normal output.
            processBuilder.redirectErrorStream(true)
            val process = processBuilder.start()
            try {
                process.inputStream.use { inputStream ->
                    val buffer = ByteArray(1024)
                    var read = inputStream.read(buffer)
                    while (read != -1) {
                        output.append(String(buffer, 0, read))
                        read = inputStream.read(buffer)
                    }
                }
            } finally {
                // The process is destroyed even if reading fails; any exception then falls to the
                // outer catch, leaving whatever output was collected.
                process.destroy()
            }
        } catch (e: Exception) {
            // netcfg is missing or cannot be run
        }
        val text = output.toString()
        if (!TextUtils.isEmpty(text)) {
            for (line in text.split("\n")) {
                // default address of the emulator's virtual network interface
                if ((line.contains("wlan0") || line.contains("tunl0") || line.contains("eth0")) && line.contains("10.0.2.15")) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Counts matching system properties, read through reflection on
     * android.os.SystemProperties.get. A property with no expected value (b) counts whenever a
     * value was read. Otherwise the value must contain b. A property can add at most one to the
     * count.
     */
    private fun countEmulatorProperties(context: Context): Int {
        var matches = 0
        for (property in EmulatorDetector.properties) {
            var value: String? = null
            try {
                val systemProperties = context.classLoader.loadClass("android.os.SystemProperties")
                value = systemProperties.getMethod("get", String::class.java).invoke(systemProperties, property.a) as String?
            } catch (e: Exception) {
                // the property cannot be read
            }
            val expected = property.b
            if (expected == null && value != null) {
                matches++
            }
            if (expected != null && value != null && value.contains(expected)) {
                matches++
            }
        }
        return matches
    }

    private fun signingCertificateHashes(context: Context): String {
        val signatures: Array<Signature> = try {
            // From API 28 the signing-certificate history is used; older releases fall back to the
            // deprecated signatures array.
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNATURES
                )
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.signingInfo!!.signingCertificateHistory
            } else {
                @Suppress("DEPRECATION")
                packageInfo.signatures!!
            }
        } catch (e: Exception) {
            // Any failure, including a null signingInfo or signatures, gives an empty string
            // rather than an exception.
            return ""
        }

        var hashes = ""
        try {
            for (signature in signatures) {
                // "SHA" gives SHA-1, so each certificate yields 20 bytes, which Base64 turns into
                // 28 characters.
                val digest = MessageDigest.getInstance("SHA")
                digest.update(signature.toByteArray())
                val hashBytes = digest.digest()
                // trim drops the line break that Base64.DEFAULT appends. The hashes are joined
                // with no separator, so two certificates give a 56-character string.
                hashes += Base64.encodeToString(hashBytes, Base64.DEFAULT).trim()
            }
        } catch (e: Exception) {
            // keeps the hashes collected so far
        }
        return hashes
    }
}
