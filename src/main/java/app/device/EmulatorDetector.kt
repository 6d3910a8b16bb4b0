package app.device

import android.content.Context
import android.os.Build
import java.io.File

/**
 * Data and file checks for telling an emulator from a device: known telephony values, files that
 * emulator images ship, QEMU drivers and system properties. Registration keeps one instance,
 * made from the application context.
 */
class EmulatorDetector(
    val context: Context,
) {

    /**
     * Whether telephony values (line number, device id, IMSI, operator) are compared.
     */
    var checkTelephony = false

    /**
     * Packages installed only on emulators (Genymotion, BlueStacks, Nox).
     */
    val packageNames = mutableListOf(
        "com.google.android.launcher.layouts.genymotion",
        "com.bluestacks",
        "com.bignox.app",
    )

    /**
     * A system property and the text its value contains on an emulator; with a null [b] any
     * value counts.
     */
    class Property(
        val a: String,
        val b: String?,
    )

    companion object {

        @Volatile
        var instance: EmulatorDetector? = null

        val knownNumbers = arrayOf(
            "15555215554", "15555215556", "15555215558", "15555215560", "15555215562",
            "15555215564", "15555215566", "15555215568", "15555215570", "15555215572",
            "15555215574", "15555215576", "15555215578", "15555215580", "15555215582",
            "15555215584",
        )

        val knownDeviceIds = arrayOf(
            "000000000000000",
            "e21833235b6eef10",
            "012345678912345",
        )

        val knownImsiIds = arrayOf(
            "310260000000000",
        )

        val knownDrivers = arrayOf(
            "goldfish",
        )

        /** Genymotion sockets. */
        val primaryFiles = arrayOf(
            "/dev/socket/genyd",
            "/dev/socket/baseband_genyd",
        )

        /** Andy emulator files. */
        val secondaryFiles = arrayOf(
            "fstab.andy",
            "ueventd.andy.rc",
        )

        /** Nox emulator files. */
        val tertiaryFiles = arrayOf(
            "fstab.nox",
            "init.nox.rc",
            "ueventd.nox.rc",
        )

        /** QEMU pipes. */
        val fallbackFiles = arrayOf(
            "/dev/socket/qemud",
            "/dev/qemu_pipe",
        )

        /** x86 emulator image files, checked together with the properties. */
        val propertyFiles = arrayOf(
            "ueventd.android_x86.rc",
            "x86.prop",
            "ueventd.ttVM_x86.rc",
            "init.ttVM_x86.rc",
            "fstab.ttVM_x86",
            "fstab.vbox86",
            "init.vbox86.rc",
            "ueventd.vbox86.rc",
        )

        val properties = arrayOf(
            Property("init.svc.qemud", null),
            Property("init.svc.qemu-props", null),
            Property("qemu.hw.mainkeys", null),
            Property("qemu.sf.fake_camera", null),
            Property("qemu.sf.lcd_density", null),
            Property("ro.bootloader", "unknown"),
            Property("ro.bootmode", "unknown"),
            Property("ro.hardware", "goldfish"),
            Property("ro.kernel.android.qemud", null),
            Property("ro.kernel.qemu.gles", null),
            Property("ro.kernel.qemu", "1"),
            Property("ro.product.device", "generic"),
            Property("ro.product.model", "sdk"),
            Property("ro.product.name", "sdk"),
            Property("ro.serialno", null),
        )

        /**
         * True when any of [files] exists.
         */
        fun checkFiles(files: Array<String>): Boolean = files.any { File(it).exists() }

        fun isEmulator(): Boolean {
            return Build.PRODUCT.contains("sdk") ||
                Build.HARDWARE.contains("goldfish") ||
                Build.HARDWARE.contains("ranchu")
        }

        fun isRooted(): Boolean {
            val isEmulator = isEmulator()
            val buildTags = Build.TAGS
            // Test-keys only count off an emulator, since emulator images are built with them; the
            // Superuser.apk check applies everywhere, the su binary check only off an emulator.
            if (!isEmulator && buildTags != null && buildTags.contains("test-keys")) {
                return true
            }
            val suApkPath = "/system/app/Superuser.apk"
            if (File(suApkPath).exists()) {
                return true
            }
            val suPath = "/system/xbin/su"
            return !isEmulator && File(suPath).exists()
        }
    }
}
