package app.profile3

// Library copies moved out of the R8-merged app.profile3.ProfileUtils, kept line for line: androidx.profileinstaller's
// dex-profile reader and writer, kotlinx.coroutines' job states, CameraX's flash check and main-thread check,
// Compose runtime, text, lazy-layout and material internals, constraint-layout's measure helpers and ktor's
// parameter helpers. The app uses the public APIs of these libraries instead. This file is not compiled
// (build-excluded.txt); ProfileUtils.kt keeps the app's members.

import alignment.Alignments
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import android.content.Context
import android.graphics.Paint
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.text.Layout
import android.webkit.MimeTypeMap
import anim.AnimationSpecs
import baseline.ProfileMagics
import camera.CameraHolder
import com.bumptech.glide.d_2
import constraint.ConstraintScope
import constraint.InlineConstraintSet
import constraint.LayoutMeasurer
import constraintlambdas.ConstraintChangeListener
import constraintlambdas.ConstraintMeasurePolicy
import constraintlambdas.ConstraintSemantics
import constraints.ConstraintsFactory
import coroutine.ScreenOwner
import talvavik.CrashlyticsPlatform
import dex.DexFileProfile
import dex.SectionProfile
import effects.ComposeSupport
import errors.ApplierErrors
import extras.EmptyExtras
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelExtras
import app.onboarding.component.FeatureFactory
import featureapi.UpdateFeature
import features.Feature
import features.FeatureRegistry
import graphics.ColorValue
import helpers.EntryConsumer
import helpers.SharedHelpers
import http.DefaultValuesBuilder
import http.ParsedValue
import http.ValuesBuilder
import http.ValuesMap
import http.ValuesSource
import insetsops.InsetsUnion
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Field
import java.nio.BufferUnderflowException
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Arrays
import java.util.BitSet
import java.util.Locale
import java.util.TreeMap
import lambda.RestartableLambda
import layouts.Boxes
import lazyinit.Lazies
import lazylayout.ItemKeyProvider
import lazylayout.LayoutRecomposer
import lazylist.ListStates
import listcontent.ListContentLambda
import logging.ComposeChangedFlags
import material.CheckboxColors
import material.ColorLocals
import material.ContentRecomposer
import ui.theme.ThemeColors
import math.MathHelpers
import node.NodeHandle
import node.NodeSetters
import node.TailNode
import owners.OwnerLocals
import provider.FeatureProvider
import quirk.ProfileFlagKnown
import quirk.ProfileFlagType
import recompose.ActionRecomposer
import repository.UpdateRepository
import repository.UpdateRepositoryImpl
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import runtime.NeverEqualPolicy
import androidx.compose.runtime.RecomposeScope
import runtime.RecomposeScopeImpl
import androidx.compose.runtime.SkippableUpdater
import screens.DefaultContents
import screens.ScreenContentLambda
import semantics.SemanticsModifiers
import sentinel.Sentinels
import slots.BoxContent
import snapshot.StateFactory
import source.UpdateDataSource
import support.LazyLists
import app.flags.ObserveFlagCoroutine
import support.ResultUnwrapper
import theme.AppColors
import theme.ThemeLocals
import ui.EmptyModifier
import androidx.compose.ui.Modifier
import unit.ConstraintsBits
import unit.DpCompare
import androidx.compose.ui.unit.Density as ScreenDensity
import unnamed.Outlines
import update.OpenUpdateEffect
import update.UpdateViewModel
import updatedi.RepositoryInitializer
import updatedi.RepositoryViewModelFactory
import updater.Updaters

internal object ProfileUtilsLibrary {

    @JvmField
    val sharedEmptyHolder: CrashlyticsPlatform = CrashlyticsPlatform()

    @JvmField
    var cachedKeyField: Field? = null

    @JvmField
    var isKeyFieldResolved = false

    @JvmField
    var cachedLookupClass: Class<*>? = null

    @JvmField
    var isLookupClassResolved = false

    @JvmField
    var cachedSecondField: Field? = null

    @JvmField
    var isSecondFieldResolved = false

    @JvmField
    var cachedThirdField: Field? = null

    @JvmField
    var isThirdFieldResolved = false

    /**
     * Compares thread identity, so this is true only on the thread that owns the main looper.
     */
    @JvmStatic
    fun isMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()

    @JvmField
    val COMPLETING_ALREADY_STATE = ScreenOwner("COMPLETING_ALREADY", 3)

    @JvmField
    val COMPLETING_WAITING_STATE = ScreenOwner("COMPLETING_WAITING_CHILDREN", 3)

    @JvmField
    val COMPLETING_RETRY_STATE = ScreenOwner("COMPLETING_RETRY", 3)

    @JvmField
    val TOO_LATE_TO_CANCEL_STATE = ScreenOwner("TOO_LATE_TO_CANCEL", 3)

    @JvmField
    val SEALED_STATE: ScreenOwner = ScreenOwner("SEALED", 3)

    @JvmField
    val FALSE_FLAG: ObserveFlagCoroutine = ObserveFlagCoroutine(false)

    @JvmField
    val TRUE_FLAG: ObserveFlagCoroutine = ObserveFlagCoroutine(true)

    @JvmField
    val profileMagic: ByteArray = byteArrayOf('p'.code.toByte(), 'r'.code.toByte(), 'o'.code.toByte(), 0)

    @JvmField
    val metaMagic: ByteArray = byteArrayOf('p'.code.toByte(), 'r'.code.toByte(), 'm'.code.toByte(), 0)

    /**
     * Returns false when the lookup throws BufferUnderflowException or when the key is absent. The
     * only difference for devices known to throw is the log level.
     */
    @JvmStatic
    fun isFlashAvailable(cameraHolder: CameraHolder): Boolean {
        return try {
            cameraHolder.characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) as Boolean?
        } catch (e: BufferUnderflowException) {
            // A device matched by ProfileFlagType is logged at info level. Any other device logs a
            // warning with the exception attached.
            if (ProfileFlagKnown.get(ProfileFlagType::class.java) != null) {
                ComposeChangedFlags.info(
                    "FlashAvailability",
                    String.format(
                        "Device is known to throw an exception while checking " +
                            "flash availability. Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                        Build.MANUFACTURER,
                        Build.MODEL,
                        Build.VERSION.SDK_INT
                    )
                )
            } else {
                ComposeChangedFlags.warn(
                    "FlashAvailability",
                    String.format(
                        "Exception thrown while checking for flash availability " +
                            "on device not known to throw exceptions during this check. Please file an " +
                            "issue at https://issuetracker.google.com/issues/new?" +
                            "component=618491&template=1257717 with this error message [" +
                            "Manufacturer: %s, Model: %s, API Level: %d].\nFlash is not available.",
                        Build.MANUFACTURER,
                        Build.MODEL,
                        Build.VERSION.SDK_INT
                    ),
                    e
                )
            }
            false
        } ?: run {
            ComposeChangedFlags.debug(
                "FlashAvailability",
                "Characteristics did not contain key " +
                    "FLASH_INFO_AVAILABLE. Flash is not available."
            )
            false
        }
    }

    @JvmStatic
    fun isFlagClear(flag: Long): Boolean {
        // Tests only bits 32 to 39. For example, 0x1_0000_0000 gives false and 0xFFFF_FFFF gives
        // true.
        val FLAG_MASK = 0xff00000000L
        return (flag and FLAG_MASK) == 0L
    }

    /**
     * Startup bits take positions 0 until numEntriesPerFlag, and post-startup bits take the next
     * numEntriesPerFlag. With 5 method ids, method 3 maps to bit 3 for startup and bit 8 for
     * post-startup. Hot methods live in the delta-encoded region instead, so asking for them
     * throws.
     */
    @JvmStatic
    fun getProfileIndexForFlag(flag: Int, index: Int, numEntriesPerFlag: Int): Int =
        when (flag) {
            FLAG_HOT_METHOD -> {
                throw IllegalStateException("HOT methods are not stored in the bitmap")
            }
            FLAG_STARTUP_METHOD -> index
            FLAG_POST_STARTUP_METHOD -> {
                index + numEntriesPerFlag
            }
            else -> {
                throw IllegalStateException("Unexpected flag: $flag")
            }
        }

    @JvmStatic
    fun packFloatBits(bits: Long, value: Float): Long {
        // The mask keeps the float in the low 32 bits. Without it, a negative value such as -1f
        // (bits 0xBF800000) would sign-extend over the high word of bits. floatToIntBits maps
        // every NaN to one canonical pattern.
        return bits or (java.lang.Float.floatToIntBits(value).toLong() and 0xffffffffL)
    }

    private const val FLAG_HOT_METHOD = 1
    private const val FLAG_STARTUP_METHOD = 2
    private const val FLAG_POST_STARTUP_METHOD = 4

    /**
     * Reads `length` delta-encoded unsigned shorts and returns their running sums.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readDeltaIntArray(length: Int, stream: ByteArrayInputStream): IntArray {
        val ret = IntArray(length)

        var index = 0
        // Deltas 3, 4, 5 give [3, 7, 12]. A length of 0 gives an empty array and reads nothing.
        for (i in 0 until length) {
            index += d_2.F1(stream)
            ret[i] = index
        }

        return ret
    }

    /**
     * Reads the profiles -> metadata
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readDexMetadata(
        stream: FileInputStream,
        metaMagic: ByteArray,
        baseMagic: ByteArray,
        baseProfile: Array<DexFileProfile>
    ): Array<DexFileProfile> = if (Arrays.equals(metaMagic, ProfileMagics.METADATA_V001)) {
        // V001 metadata cannot be paired with a V015 base profile; this throws before anything
        // else is read.
        if (Arrays.equals(ProfileMagics.V015, baseMagic)) {
            throw IllegalStateException(
                "Requires new Baseline Profile Metadata. Please rebuild " +
                    "the APK with Android Gradle Plugin 7.2 Canary 7 or higher"
            )
        }
        check(Arrays.equals(metaMagic, ProfileMagics.METADATA_V001)) { "Unsupported meta version" }

        // The dex count comes first, then the expected uncompressed size.
        val metaDexCount = d_2.E1(1, stream).toInt()
        val metaExpectedUncompressed = d_2.E1(4, stream)

        // The compressed size is read right before the compressed data
        val data = d_2.u1(
            stream,
            d_2.E1(4, stream).toInt(),
            metaExpectedUncompressed.toInt()
        )
        // read() returns -1 at end of stream. Any byte above zero after the compressed block
        // counts as trailing content and throws. A single zero byte also passes.
        check(stream.read() <= 0) { "Content found after the end of file" }

        val reader = ByteArrayInputStream(data)
        reader.use {
            readDexFilesMetaV1(
                stream = reader,
                numberOfMetaDexFiles = metaDexCount,
                baseProfileKeys = baseProfile
            )
        }
    } else {
        check(Arrays.equals(metaMagic, ProfileMagics.METADATA_V002)) { "Unsupported meta version" }

        val idSize = d_2.F1(stream)
        val metaExpectedUncompressed = d_2.E1(4, stream)

        val data = d_2.u1(
            stream,
            d_2.E1(4, stream).toInt(),
            metaExpectedUncompressed.toInt()
        )
        check(stream.read() <= 0) { "Content found after the end of file" }

        val reader = ByteArrayInputStream(data)
        reader.use {
            readDexFilesMetaV2(
                stream = reader,
                baseMagic = baseMagic,
                numberOfMetaDexFiles = idSize,
                baseProfileKeys = baseProfile
            )
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readDexFilesMetaV1(
        stream: ByteArrayInputStream,
        numberOfMetaDexFiles: Int,
        baseProfileKeys: Array<DexFileProfile>
    ): Array<DexFileProfile> {
        // An empty metadata body yields an empty array, not baseProfileKeys.
        if (stream.available() == 0) {
            return emptyArray()
        }

        // Metadata must describe exactly as many dex files as the base profile.
        if (numberOfMetaDexFiles != baseProfileKeys.size) {
            error("Mismatched number of dex files found in metadata")
        }

        val profileKeys = arrayOfNulls<String>(numberOfMetaDexFiles)

        val methodSize = IntArray(numberOfMetaDexFiles)
        // All key names and class counts come first. The class arrays follow in a second pass, in
        // the same dex order.
        for (i in 0 until numberOfMetaDexFiles) {
            val keyNameSize = d_2.F1(stream)
            methodSize[i] = d_2.F1(stream)
            profileKeys[i] = String(d_2.r1(keyNameSize, stream), StandardCharsets.UTF_8)
        }

        for (i in 0 until numberOfMetaDexFiles) {
            val baseProfileKey = baseProfileKeys[i]
            // Metadata must list the dex files in the same order as the base profile; a different
            // name at the same position throws.
            check(baseProfileKey.dexName == profileKeys[i]) { "Order of dexfiles in metadata did not match baseline" }

            baseProfileKey.classSetSize = methodSize[i]
            baseProfileKey.classes = readDeltaIntArray(baseProfileKey.classSetSize, stream)
        }

        return baseProfileKeys
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readDexFilesMetaV2(
        stream: ByteArrayInputStream,
        baseMagic: ByteArray,
        numberOfMetaDexFiles: Int,
        baseProfileKeys: Array<DexFileProfile>
    ): Array<DexFileProfile> {
        if (stream.available() == 0) {
            return emptyArray()
        }

        if (numberOfMetaDexFiles != baseProfileKeys.size) {
            error("Mismatched number of dex files found in metadata")
        }

        for (i in 0 until numberOfMetaDexFiles) {
            d_2.F1(stream) // ignored

            val l = d_2.F1(stream)
            val profileKey = String(d_2.r1(l, stream), StandardCharsets.UTF_8)

            val profileKeyChecksum = d_2.E1(4, stream)

            val methodsRegionSize = d_2.F1(stream)

            // find the corresponding DexFile to be updated using the key that
            // was read
            var baseProfileKey: DexFileProfile? = null
            if (baseProfileKeys.isNotEmpty()) {
                // Keys may be "apk!dex" or "apk:dex", and "!" is looked for first. The prefix is
                // stripped before matching, so "base.apk!classes2.dex" matches dexName
                // "classes2.dex". A separator at position 0 is left in place.
                var pos = profileKey.indexOf("!")
                if (pos < 0) {
                    pos = profileKey.indexOf(":")
                }
                var key = profileKey
                if (pos > 0) {
                    key = key.substring(pos + 1)
                }

                for (k in baseProfileKeys.indices) {
                    if (baseProfileKeys[k].dexName == key) {
                        baseProfileKey = baseProfileKeys[k]
                        break
                    }
                }
            }

            // Every metadata entry must find its dex; an unmatched key throws instead of being
            // skipped.
            if (baseProfileKey == null) {
                error("Missing profile key: $profileKey")
            }

            baseProfileKey.typeIdCount = profileKeyChecksum
            // The delta array is always read, to keep the stream position right, but it is stored
            // only when the base profile is V001.
            val methodSize = readDeltaIntArray(methodsRegionSize, stream)

            if (Arrays.equals(baseMagic, ProfileMagics.V001)) {
                baseProfileKey.classSetSize = methodsRegionSize
                baseProfileKey.classes = methodSize
            }
        }

        return baseProfileKeys
    }

    /**
     * Reads a compressed profile; only the version behind [ProfileMagics.V010] is supported.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readProfileVersion(stream: FileInputStream, magic: ByteArray, version: String): Array<DexFileProfile> {
        check(Arrays.equals(magic, ProfileMagics.V010)) { "Unsupported version" }

        val profileKeyCount = d_2.E1(1, stream).toInt()

        val expectedUncompressedTotalLength = d_2.E1(4, stream)
        val compressed = d_2.E1(4, stream).toInt()

        // These reads follow the order writeCompressedProfile uses for V010 and V009: dex count,
        // uncompressed size, compressed size, then the data.
        val data = d_2.u1(
            stream,
            compressed,
            expectedUncompressedTotalLength.toInt()
        )
        check(!(stream.read() > 0)) { "Content found after the end of file" }
        return ByteArrayInputStream(data).use {
            parseProfileLines(it, version, profileKeyCount)
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun parseProfileLines(stream: ByteArrayInputStream, version: String, profileKeyCount: Int): Array<DexFileProfile> {
        // An empty body gives an empty array even when profileKeyCount is nonzero.
        if (stream.available() == 0) {
            return emptyArray()
        }
        val profileKeys = Array(profileKeyCount) {
            val profileKeyLength = d_2.F1(stream)
            val numClassesIds = d_2.F1(stream)
            val propsChecksum: Long = d_2.E1(4, stream)
            val mask = d_2.E1(4, stream)
            val maskBits = d_2.E1(4, stream).toInt()
            DexFileProfile(
                version,
                String(d_2.r1(profileKeyLength, stream), StandardCharsets.UTF_8),
                mask,
                numClassesIds,
                propsChecksum.toInt(),
                maskBits,
                IntArray(numClassesIds),
                TreeMap()
            )
        }

        for (i in 0 until profileKeyCount) {
            val curProfileKey = profileKeys[i]
            // stop is the available count left once exactly hotMethodRegionSize bytes are
            // consumed. The loop depends on that size matching what was written, and the check
            // after the loop throws if a record ran past it.
            val stop = stream.available() - curProfileKey.hotMethodRegionSize

            val methodFlagBitmaps: TreeMap<Int, Int> = curProfileKey.methods

            var index = 0
            // read delta-encoded method indexes until the hot method region is consumed
            while (stream.available() > stop) {
                val classIndex = d_2.F1(stream)
                index += classIndex
                // Every entry in the hot region gets flag 1, the value of FLAG_HOT_METHOD. Startup
                // and post-startup bits from the bitmap are ORed onto it further down.
                methodFlagBitmaps[index] = 1

                // writeClassIndexes always writes zero here, so profiles written by this object
                // carry no nested records for the loop below to skip.
                val numberOfHotMethods = d_2.F1(stream)

                for (rg in 0 until numberOfHotMethods) {
                    d_2.F1(stream)
                    val methodFlags = d_2.E1(1, stream).toInt()

                    when (methodFlags) {
                        0x6, 0x7 -> {
                        }
                        else -> {
                            // skip the inline cache entries
                            for (k in 0 until methodFlags) {
                                d_2.E1(1, stream)
                                val inlineCacheSize = d_2.E1(1, stream)
                                for (ici in 0 until inlineCacheSize) {
                                    d_2.F1(stream)
                                }
                            }
                        }
                    }
                }
            }

            check(stream.available() == stop) { "Read too much data during profile line parse" }

            curProfileKey.classes = readDeltaIntArray(curProfileKey.classSetSize, stream)

            // get method bitmap: two bits per method id, rounded up to whole bytes
            val bitMapSize = ((curProfileKey.numMethodIds * 2 + Byte.SIZE_BITS - 1) and (Byte.SIZE_BITS - 1).inv()) / Byte.SIZE_BITS
            val bytes = d_2.r1(bitMapSize, stream)
            val flagMap: BitSet = BitSet.valueOf(bytes)

            for (method in 0 until curProfileKey.numMethodIds) {
                var methodAccFlag = 0
                if (flagMap[getProfileIndexForFlag(FLAG_STARTUP_METHOD, method, curProfileKey.numMethodIds)]) {
                    methodAccFlag = FLAG_STARTUP_METHOD
                }
                if (flagMap[getProfileIndexForFlag(FLAG_POST_STARTUP_METHOD, method, curProfileKey.numMethodIds)]) {
                    methodAccFlag = methodAccFlag or FLAG_POST_STARTUP_METHOD
                }
                if (methodAccFlag != 0) {
                    // Keeps the hot flag already set from the hot region, so one method can carry
                    // 1, 2 and 4 together.
                    val previous = methodFlagBitmaps[method] ?: 0
                    methodFlagBitmaps[method] = methodAccFlag or previous
                }
            }
        }

        return profileKeys
    }

    /**
     * A null scope matches. So does a RecomposeScopeImpl that is invalid, equal to other or shares
     * its anchor. Any other scope type never matches.
     */
    @JvmStatic
    fun matchesScope(scope: RecomposeScope?, other: RecomposeScopeImpl): Boolean {
        if (scope != null) {
            if (scope is RecomposeScopeImpl) {
                if (!scope.isValid() || scope == other || scope.anchor == other.anchor) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * Unwraps ResultWrapper-boxed reference, otherwise returns this
     */
    @JvmStatic
    fun unwrapState(o: Any?): Any? = (o as? ResultUnwrapper)?.state ?: o

    @JvmStatic
    fun describeObject(o: Any): String {
        // Anonymous classes have an empty simple name, so their full name is used instead. An
        // identity hash of 0x1a2b prints as "0001a2b"; longer hashes print in full.
        val name = if (o.javaClass.isAnonymousClass) o.javaClass.name else o.javaClass.simpleName
        return "$name@${String.format("%07x", System.identityHashCode(o))}"
    }

    @JvmStatic
    suspend fun readAllBytes(channel: io.ktor.utils.io.ByteReadChannel): Serializable {
        return com.google.android.gms.internal.measurement.o0.R(
            com.google.android.gms.internal.measurement.o0.S(channel)
        )
    }

    @JvmStatic
    fun toLowerAsciiChar(ch: Char): Char {
        var c = ch.code
        when {
            // Uppercase ASCII letter: add 0x20 to make it lowercase.
            c in 65..90 -> c += 32
            // Non-ASCII characters use the platform lowercase mapping.
            c !in 0..127 -> c = Character.toLowerCase(c.toChar()).code
        }
        return c.toChar()
    }

    /**
     * Writes dexFileProfiles in the layout for magic and returns true. An unrecognised magic
     * writes nothing and returns false. The magic itself is not written here.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeCompressedProfile(stream: ByteArrayOutputStream, magic: ByteArray, dexFileProfiles: Array<DexFileProfile>): Boolean {
        if (Arrays.equals(magic, ProfileMagics.V015)) {
            val outSectionsContent = ArrayList<SectionProfile>(3)

            // profile metadata section (contains profile keys)
            val metadataSection =
                ByteArrayOutputStream().use { profileSectionKeysOut ->
                    d_2.a2(profileSectionKeysOut, dexFileProfiles.size)
                    // The count starts the section at 2. Each dex adds 4 + 4 + 4 + 2 plus its
                    // UTF-8 key length. For example, one key "base.apk" (8 bytes) gives 2 + 22 =
                    // 24. The check below throws on any mismatch.
                    var expectedSize = 2
                    dexFileProfiles.indices.forEach { i ->
                        val curProfileKey = dexFileProfiles[i]
                        expectedSize += 4
                        d_2.Z1(profileSectionKeysOut, curProfileKey.dexChecksum, 4)
                        d_2.Z1(profileSectionKeysOut, curProfileKey.typeIdCount, 4)
                        d_2.Z1(profileSectionKeysOut, curProfileKey.numMethodIds.toLong(), 4)

                        val profileKey = writeDexHeaderString(
                            curProfileKey.apkName,
                            curProfileKey.dexName, magic
                        )
                        val utf8Size = profileKey.toByteArray(StandardCharsets.UTF_8).size
                        d_2.a2(profileSectionKeysOut, utf8Size)
                        expectedSize += 4 + 4 + 2 + utf8Size
                        profileSectionKeysOut.write(profileKey.toByteArray(StandardCharsets.UTF_8))
                    }

                    val metadata = profileSectionKeysOut.toByteArray()
                    check(expectedSize == metadata.size) { "Expected size $expectedSize, does not match actual size ${metadata.size}" }
                    // The key section is stored uncompressed; the other two sections are
                    // compressed.
                    SectionProfile(1, metadata, false)
                }
            outSectionsContent.add(metadataSection)

            // class index section
            val methodIds =
                ByteArrayOutputStream().use { methodIds ->
                    var expectedSize = 0
                    for (i in dexFileProfiles.indices) {
                        val dexFileProfile = dexFileProfiles[i]
                        val methodsCount = dexFileProfile.classSetSize

                        // Per dex this counts 2 for the index, 2 for the class count and 2 per
                        // class, so 3 classes add 10.
                        expectedSize += 2
                        d_2.a2(methodIds, i)
                        d_2.a2(methodIds, methodsCount)
                        expectedSize = expectedSize + 2 + methodsCount * 2
                        writeClasses(methodIds, dexFileProfile)
                    }

                    val data = methodIds.toByteArray()
                    check(expectedSize == data.size) { "Expected size $expectedSize, does not match actual size ${data.size}" }

                    SectionProfile(3, data, true)
                }
            outSectionsContent.add(methodIds)

            // Write class + method flags
            val futureProfileContent =
                ByteArrayOutputStream().use { bitmap ->
                    var expectedSize = 0
                    dexFileProfiles.indices.forEach { i ->
                        val dexFileProfile = dexFileProfiles[i]

                        var methodFlags = 0
                        // methodFlags is the OR of every flag value in this dex, so it shows which
                        // kinds of flag occur at all.
                        for ((_, value) in dexFileProfile.methods) {
                            methodFlags = methodFlags or value
                        }

                        val futureContent: ByteArray = ByteArrayOutputStream().use { output ->
                            writeDexMethodIndexes(output, dexFileProfile)
                            output.toByteArray()
                        }

                        val classIndexes: ByteArray = ByteArrayOutputStream().use { output ->
                            writeClassIndexes(output, dexFileProfile)
                            output.toByteArray()
                        }

                        expectedSize += 2

                        //      |  dex id | #size of section | #methodFlags | #methods | #classes
                        d_2.a2(bitmap, i)
                        // The size field counts the bitmap, the 2 of the methodFlags field and the
                        // hot index list. It leaves out the dex index and the size field itself,
                        // which expectedSize adds separately.
                        val sizeOfContent = futureContent.size + 2 + classIndexes.size
                        d_2.Z1(bitmap, sizeOfContent.toLong(), 4)
                        d_2.a2(bitmap, methodFlags)

                        bitmap.write(futureContent)
                        bitmap.write(classIndexes)
                        expectedSize = expectedSize + 4 + sizeOfContent
                    }
                    val data = bitmap.toByteArray()
                    check(expectedSize == data.size) { "Expected size $expectedSize, does not match actual size ${data.size}" }
                    SectionProfile(4, data, true)
                }
            outSectionsContent.add(futureProfileContent)

            // data starts after the header and one 16-byte entry per section
            var currentDataPosition = 4L + 4L + 4L + (outSectionsContent.size * 16)

            // For the three sections built here, the first data byte is at 12 + 3 * 16 = 60. Each
            // table entry takes the running position as its offset.
            d_2.Z1(stream, outSectionsContent.size.toLong(), 4)

            val dataToAppend = ArrayList<ByteArray>(3)

            // For all sections write sectionId, offset, sectionDataCompressed, sectionDataUncompressed length
            outSectionsContent.forEach { profile ->
                d_2.Z1(stream, SharedHelpers.profileSectionTypeToUint(profile.type).toLong(), 4)
                d_2.Z1(stream, currentDataPosition, 4)
                // A compressed entry records its compressed and then its uncompressed size; an
                // uncompressed entry records its size and 0. Offsets advance by the stored size,
                // so dataToAppend must be written in table order.
                if (profile.compressed) { // Compressed
                    val dataSize2 = profile.data.size.toLong()
                    val compressedData = d_2.j0(profile.data)
                    dataToAppend.add(compressedData)
                    d_2.Z1(stream, compressedData.size.toLong(), 4)
                    d_2.Z1(stream, dataSize2, 4)
                    currentDataPosition += compressedData.size.toLong()
                } else { // Uncompressed
                    dataToAppend.add(profile.data)
                    d_2.Z1(stream, profile.data.size.toLong(), 4)
                    d_2.Z1(stream, 0L, 4)
                    currentDataPosition += profile.data.size.toLong()
                }
            }

            for (i in 0 until dataToAppend.size) {
                stream.write(dataToAppend[i])
            }
            return true
        } else if (Arrays.equals(magic, ProfileMagics.V010)) {
            val profiles = createCompressibleBody(dexFileProfiles, ProfileMagics.V010)
            // Field order is dex count, uncompressed size, compressed size, then the bytes, which
            // is the order readProfileVersion reads them.
            d_2.Z1(stream, dexFileProfiles.size.toLong(), 1)
            d_2.Z1(stream, profiles.size.toLong(), 4)

            val compressesdProfile = d_2.j0(profiles)
            d_2.Z1(stream, compressesdProfile.size.toLong(), 4)
            stream.write(compressesdProfile)
            return true
        } else if (Arrays.equals(magic, ProfileMagics.V005)) {
            d_2.Z1(stream, dexFileProfiles.size.toLong(), 1)

            dexFileProfiles.forEach { curProfileKey ->
                val methodFlagSize = curProfileKey.methods.size * 4

                val profile = writeDexHeaderString(curProfileKey.apkName, curProfileKey.dexName, ProfileMagics.V005)

                val profileKeySize = profile.toByteArray(StandardCharsets.UTF_8).size
                d_2.a2(stream, profileKeySize)

                d_2.a2(stream, curProfileKey.classes.size)

                d_2.Z1(stream, methodFlagSize.toLong(), 4)
                d_2.Z1(stream, curProfileKey.dexChecksum, 4)

                stream.write(profile.toByteArray(StandardCharsets.UTF_8))

                curProfileKey.methods.keys.forEach { index ->
                    d_2.a2(stream, index)
                    d_2.a2(stream, 0)
                }

                curProfileKey.classes.forEach { d_2.a2(stream, it) }
            }
            return true
        } else if (Arrays.equals(magic, ProfileMagics.V009)) {
            val profiles = createCompressibleBody(dexFileProfiles, ProfileMagics.V009)
            d_2.Z1(stream, dexFileProfiles.size.toLong(), 1)
            d_2.Z1(stream, profiles.size.toLong(), 4)

            val compressesdProfile = d_2.j0(profiles)
            d_2.Z1(stream, compressesdProfile.size.toLong(), 4)
            stream.write(compressesdProfile)
            return true
        } else if (Arrays.equals(magic, ProfileMagics.V001)) {
            d_2.a2(stream, dexFileProfiles.size)
            dexFileProfiles.forEach { curProfileKey ->
                val profile = writeDexHeaderString(curProfileKey.apkName, curProfileKey.dexName, ProfileMagics.V001)

                d_2.a2(stream, profile.toByteArray(StandardCharsets.UTF_8).size)

                val methodFlags = curProfileKey.methods
                d_2.a2(stream, methodFlags.size)
                d_2.a2(stream, curProfileKey.classes.size)
                d_2.Z1(stream, curProfileKey.dexChecksum, 4)

                stream.write(profile.toByteArray(StandardCharsets.UTF_8))

                // V001 records only method indexes, without any flags.
                methodFlags.keys.forEach { index -> d_2.a2(stream, index) }
                curProfileKey.classes.forEach { d_2.a2(stream, it) }
            }
            return true
        }
        return false
    }

    @JvmStatic
    fun obtainViewModel(
        modelClass: Class<*>,
        viewModelStoreOwner: ViewModelStoreOwner?,
        key: String?,
        factory: androidx.lifecycle.a1_2?,
        extras: ViewModelExtras?,
        composer: Composer,
        defaults: Int
    ): androidx.lifecycle.x0_2 {
        var owner = viewModelStoreOwner
        var viewModelKey = key
        var viewModelFactory = factory
        var creationExtras = extras
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceableGroup(-1439476281)
        // Each set bit in defaults means that parameter was left out: 2 owner, 4 key, 8 factory,
        // 0x10 extras. A defaulted owner that cannot be found throws.
        if ((defaults and 2) != 0) {
            owner = OwnerLocals.currentViewModelStoreOwner(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
        if ((defaults and 4) != 0) {
            viewModelKey = null
        }
        if ((defaults and 8) != 0) {
            viewModelFactory = null
        }
        if ((defaults and 0x10) != 0) {
            // Defaulted extras come from the owner's defaults when it offers them, and are empty
            // otherwise.
            creationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                EmptyExtras.INSTANCE
            }
        }
        // An explicit factory takes precedence over the owner's default factory. With neither, the
        // lookup is given the owner alone.
        val lookup = if (viewModelFactory != null) {
            ViewModelLookup(owner!!.viewModelStore, viewModelFactory, creationExtras)
        } else if (owner is HasDefaultViewModelProviderFactory) {
            ViewModelLookup(owner.viewModelStore, owner.defaultViewModelProviderFactory, creationExtras)
        } else {
            ViewModelLookup(owner!!)
        }
        // A non-null key keeps a separate instance for each key.
        val viewModel = if (viewModelKey != null) lookup.getKeyed(modelClass, viewModelKey) else lookup.get(modelClass)
        composerImpl.end(false)
        return viewModel
    }

    /**
     * Writes the class indexes as deltas to the previous one.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeClasses(stream: ByteArrayOutputStream, profile: DexFileProfile) {
        var lastClass = 0
        for (classIndex in profile.classes) {
            d_2.a2(stream, classIndex - lastClass)
            lastClass = classIndex
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun writeLineHeader(stream: ByteArrayOutputStream, profile: DexFileProfile, profileKey: String) {
        d_2.a2(stream, profileKey.toByteArray(StandardCharsets.UTF_8).size)
        d_2.a2(stream, profile.classSetSize)
        d_2.Z1(stream, profile.hotMethodRegionSize.toLong(), 4)
        d_2.Z1(stream, profile.dexChecksum, 4)
        d_2.Z1(stream, profile.numMethodIds.toLong(), 4)
        stream.write(profileKey.toByteArray(StandardCharsets.UTF_8))
    }

    /**
     * Writes the startup / post-startup flags of every method as a bitmap.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeDexMethodIndexes(stream: ByteArrayOutputStream, profile: DexFileProfile) {
        // Sized like the reader: 2 bits per method id, rounded up to whole bytes. With 5 ids, a
        // post-startup method 3 sets bit 8, which is bit 0 of byte 1, and leaves the other bits of
        // that byte as they were.
        val bitmap = ByteArray(((profile.numMethodIds * 2 + 8 - 1) and 7.inv()) / 8)
        for ((methodIndex, flags) in profile.methods) {
            val numMethodIds = profile.numMethodIds
            if ((flags and FLAG_STARTUP_METHOD) != 0) {
                val bitIndex = getProfileIndexForFlag(FLAG_STARTUP_METHOD, methodIndex, numMethodIds)
                val byteIndex = bitIndex / 8
                bitmap[byteIndex] = ((1 shl (bitIndex % 8)) or bitmap[byteIndex].toInt()).toByte()
            }
            if ((flags and FLAG_POST_STARTUP_METHOD) != 0) {
                val bitIndex = getProfileIndexForFlag(FLAG_POST_STARTUP_METHOD, methodIndex, numMethodIds)
                val byteIndex = bitIndex / 8
                bitmap[byteIndex] = ((1 shl (bitIndex % 8)) or bitmap[byteIndex].toInt()).toByte()
            }
        }
        stream.write(bitmap)
    }

    /**
     * Writes the delta-encoded indexes of the entries flagged with bit 1.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeClassIndexes(stream: ByteArrayOutputStream, profile: DexFileProfile) {
        var lastIndex = 0
        for ((index, flags) in profile.methods) {
            if ((flags and 1) == 0) {
                continue
            }
            d_2.a2(stream, index - lastIndex)
            d_2.a2(stream, 0)
            lastIndex = index
        }
    }

    @JvmStatic
    fun newValuesBuilder(): DefaultValuesBuilder {
        return DefaultValuesBuilder(0)
    }

    @JvmStatic
    fun packFloats(first: Float, second: Float): Long {
        // first fills the high 32 bits and second the low 32. second is masked so a negative
        // float's sign extension cannot overwrite first. Raw bits keep NaN payloads as they are.
        val high = java.lang.Float.floatToRawIntBits(first).toLong()
        return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
    }

    @JvmStatic
    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
        var thicknessValue = thickness
        var colorValue = color
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1562471785)
        val modifierDefault = defaults and 1
        var actualModifier = modifier
        var dirty: Int = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        val thicknessDefault = defaults and 2
        if (thicknessDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.changedFloat(thickness)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if ((defaults and 4) == 0 && composerImpl.changedLong(color)) 256 else 128)
        }
        if ((dirty and 0x2db) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                composerImpl.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    actualModifier = EmptyModifier.INSTANCE
                }
                if (thicknessDefault != 0) {
                    thicknessValue = androidx.compose.material3.e_2.a
                }
                if ((defaults and 4) != 0) {
                    composerImpl.startReplaceableGroup(77461041)
                    val colorScheme = composerImpl.consume(androidx.compose.material3.b_2.a) as androidx.compose.material3.a_2
                    colorValue = (colorScheme.B.value as ColorValue).value
                    composerImpl.end(false)
                }
            }
            composerImpl.endDefaults()
            composerImpl.startReplaceableGroup(1232935509)
            // a zero thickness means a one pixel line
            val lineThickness = if (DpCompare.equal(thicknessValue, 0.0f)) {
                1.0f / (composerImpl.consume(androidx.compose.ui.platform.k1_2.e) as ScreenDensity).density
            } else {
                thicknessValue
            }
            composerImpl.end(false)
            Boxes.box(
                androidx.compose.foundation.a_2.e(
                    androidx.compose.foundation.layout.f_2.g(
                        androidx.compose.foundation.layout.f_2.f(actualModifier!!),
                        lineThickness
                    ),
                    colorValue
                ),
                composerImpl,
                0
            )
        }
        // The restart block receives the resolved modifier, thickness and colour, not the original
        // arguments.
        composerImpl.endRestartGroup()?.block =
            androidx.compose.material3.f_2(actualModifier, thicknessValue, colorValue, changed, defaults)
    }

    @JvmStatic
    fun isTailAttached(node: NodeHandle): Boolean {
        val tail = ComposeSupport.requireLayoutNode(node).nodes.tail as TailNode
        return tail.isAttached
    }

    @JvmStatic
    fun appendAllValues(target: ValuesBuilder, builder: ValuesSource) {
        for (entry in builder.entries()) {
            target.appendAll(entry.key, entry.value)
        }
    }

    @JvmStatic
    fun shiftToSlot(value: Int, slot: Int): Int {
        // Slots are 3 bits wide above one low bit, and they wrap every 10. For example, slot 2 and
        // slot 12 both shift by 7.
        return value shl (slot % 10 * 3 + 1)
    }

    @JvmStatic
    fun toParsedValue(text: String): ParsedValue {
        return ParsedValue(text)
    }

    @JvmStatic
    fun checkMainThread() {
        ComposeChangedFlags.checkState("Not in application's main thread", isMainThread())
    }

    @JvmStatic
    fun checkboxColors(checkedColor: Long, uncheckedColor: Long, checkmarkColor: Long, composer: Composer, defaults: Int): CheckboxColors {
        var checked = checkedColor
        var unchecked = uncheckedColor
        var checkmark = checkmarkColor
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceableGroup(469524104)
        // Bits 1, 2 and 4 replace checked, unchecked and checkmark with theme colours; unchecked
        // uses onSurface at 0.6 alpha.
        if ((defaults and 1) != 0) {
            checked = (composerImpl.consume(ColorLocals.LocalColors) as ThemeColors).primaryColor()
        }
        if ((defaults and 2) != 0) {
            unchecked = ColorValue.copyWithAlpha((composerImpl.consume(ColorLocals.LocalColors) as ThemeColors).onSurfaceColor(), 0.6f)
        }
        if ((defaults and 4) != 0) {
            checkmark = (composerImpl.consume(ColorLocals.LocalColors) as ThemeColors).surfaceColor()
        }
        val unset = 0L
        // Bits 8 and 0x10 derive the disabled colours from the theme and checked. Otherwise they
        // stay 0L.
        val disabledColor: Long = if ((defaults and 8) != 0) {
            ColorValue.copyWithAlpha(
                (composerImpl.consume(ColorLocals.LocalColors) as ThemeColors).onSurfaceColor(),
                ProfileMagics.disabledAlpha(composerImpl)
            )
        } else {
            0L
        }
        val disabledIndeterminateColor = if ((defaults and 0x10) != 0) {
            ColorValue.copyWithAlpha(checked, ProfileMagics.disabledAlpha(composerImpl))
        } else {
            unset
        }
        val keys = arrayOf<Any?>(
            ColorValue(checked),
            ColorValue(unchecked),
            ColorValue(checkmark),
            ColorValue(disabledColor),
            ColorValue(disabledIndeterminateColor)
        )
        composerImpl.startReplaceableGroup(-568225417)
        var invalid = false
        // A change in any of the five colours rebuilds CheckboxColors. Otherwise the stored
        // instance is returned.
        for (i in 0 until 5) {
            invalid = invalid or composerImpl.changed(keys[i])
        }
        var remembered = composerImpl.rememberedValue()
        if (invalid || remembered === Sentinels.EMPTY) {
            val transparentCheckmark = ColorValue.copyWithAlpha(checkmark, 0.0f)
            val transparentChecked = ColorValue.copyWithAlpha(checked, 0.0f)
            val transparentDisabled = ColorValue.copyWithAlpha(disabledColor, 0.0f)
            val colors = CheckboxColors(
                checkmark, transparentCheckmark, checked, transparentChecked, disabledColor,
                transparentDisabled, disabledIndeterminateColor, checked, unchecked, disabledColor,
                disabledIndeterminateColor
            )
            composerImpl.updateRememberedValue(colors)
            remembered = colors
        }
        composerImpl.end(false)
        val colors = remembered as CheckboxColors
        composerImpl.end(false)
        return colors
    }

    @JvmStatic
    fun rememberComposableLambda(composer: Composer, key: Int, block: kotlin.jvm.internal.r_2): RestartableLambda {
        val composerImpl = composer as ComposerImpl
        // The group key is key rotated left by one bit, so 3 becomes 6.
        composerImpl.startReplaceableGroup(Integer.rotateLeft(key, 1))
        val remembered = composerImpl.rememberedValue()
        val lambda: RestartableLambda
        if (remembered === Sentinels.EMPTY) {
            lambda = RestartableLambda(block, true, key)
            composerImpl.updateRememberedValue(lambda)
        } else {
            lambda = remembered as RestartableLambda
            // Scopes are invalidated only when a non-null block is replaced on a tracked lambda.
            // Their references are cleared afterwards, so each scope is invalidated once.
            if (lambda.block != block) {
                val wasNull = lambda.block == null
                lambda.block = block
                // a replaced block invalidates every scope that observed the old one
                if (!wasNull && lambda.tracked) {
                    val scope = lambda.scope
                    if (scope != null) {
                        scope.owner?.invalidate(scope, null)
                        lambda.scope = null
                    }
                    val scopes = lambda.scopes
                    if (scopes != null) {
                        val size = scopes.size
                        for (i in 0 until size) {
                            val observer = scopes[i] as RecomposeScopeImpl
                            observer.owner?.invalidate(observer, null)
                        }
                        scopes.clear()
                    }
                }
            }
        }
        composerImpl.end(false)
        return lambda
    }

    @JvmStatic
    @Throws(IOException::class)
    fun createCompressibleBody(profiles: Array<DexFileProfile>, version: ByteArray): ByteArray {
        var expectedSize = 0
        for (profile in profiles) {
            // Example: a 12-byte key, 3 classes, a hot region of 8 and 5 method ids give (12 + 16)
            // + 3 * 2 + 8 + 2 = 44 bytes. The check at the end throws if the writers produce any
            // other count.
            val headerSize = writeDexHeaderString(profile.apkName, profile.dexName, version).toByteArray(StandardCharsets.UTF_8).size + 16
            val lineSize = profile.classSetSize * 2 + headerSize + profile.hotMethodRegionSize
            expectedSize += ((profile.numMethodIds * 2 + 8 - 1) and 7.inv()) / 8 + lineSize
        }
        val stream = ByteArrayOutputStream(expectedSize)
        // V009 writes each dex's header followed by its data. Other versions write all headers
        // first, then the data of each dex in the same order. parseProfileLines reads in the
        // second layout: headers, then per dex the hot region, classes and bitmap.
        if (Arrays.equals(version, ProfileMagics.V009)) {
            for (profile in profiles) {
                writeLineHeader(stream, profile, writeDexHeaderString(profile.apkName, profile.dexName, version))
                writeClassIndexes(stream, profile)
                writeClasses(stream, profile)
                writeDexMethodIndexes(stream, profile)
            }
        } else {
            for (profile in profiles) {
                writeLineHeader(stream, profile, writeDexHeaderString(profile.apkName, profile.dexName, version))
            }
            for (profile in profiles) {
                writeClassIndexes(stream, profile)
                writeClasses(stream, profile)
                writeDexMethodIndexes(stream, profile)
            }
        }
        check(stream.size() == expectedSize) {
            "The bytes saved do not match expectation. actual=${stream.size()} expected=$expectedSize"
        }
        return stream.toByteArray()
    }

    @JvmStatic
    fun finalConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
        // Width is unbounded (Int.MAX_VALUE) unless soft wrap is on or overflow is 2, and the
        // constraints also bound the width.
        val maxWidth = if ((softWrap || overflow == 2) && ConstraintsBits.hasBoundedWidth(constraints)) {
            ConstraintsBits.maxWidth(constraints)
        } else {
            Int.MAX_VALUE
        }
        // A fixed width (min equal to max) is used as is. Otherwise the intrinsic width is rounded
        // up and clamped, so 42.3 within [0, 100] gives 43.
        val width = if (ConstraintsBits.minWidth(constraints) != maxWidth) {
            MathHelpers.ceilToInt(maxIntrinsicWidth).coerceIn(ConstraintsBits.minWidth(constraints), maxWidth)
        } else {
            maxWidth
        }
        return com.bumptech.glide.e_2.k(width, ConstraintsBits.maxHeight(constraints), 5)
    }

    @JvmStatic
    fun findIndexByKey(index: Int, keyProvider: ItemKeyProvider, key: Any?): Int {
        // A null key or an empty provider returns index unchanged. The key is first tried at its
        // old index to avoid the lookup, and a lookup result of -1 falls back to index.
        if (key != null && keyProvider.getItemCount() != 0) {
            if (index < keyProvider.getItemCount() && key == keyProvider.getKey(index)) {
                return index
            }
            val found = keyProvider.getIndex(key)
            if (found != -1) {
                return found
            }
        }
        return index
    }

    @JvmStatic
    fun findLineEnd(start: Int, text: String): Int {
        // Returns the index of the next '\n' at or after start, or text.length if there is none. A
        // start that sits on '\n' returns start.
        var i = start
        val length = text.length
        while (i < length) {
            if (text[i] == '\n') {
                return i
            }
            i++
        }
        return text.length
    }

    @JvmStatic
    fun findLineStart(start: Int, text: String): Int {
        // Looks at the character before i, so for "ab\ncd" with start 4 the result is 3. A start
        // just after '\n' returns start.
        var i = start
        while (i > 0) {
            if (text[i - 1] == '\n') {
                return i
            }
            i--
        }
        return 0
    }

    @JvmStatic
    fun boundedConstraints(width: Int, height: Int): Long {
        // Example: width 10000 is kept and its height is capped at 65534. Width 300000 is first
        // capped to 262142, and its height to 8190.
        val boundedWidth = Math.min(width, 262142)
        // the wider the size, the fewer bits are left for the height
        return ConstraintsFactory.create(
            boundedWidth,
            if (boundedWidth < 8191) Math.min(height, 262142)
            else if (boundedWidth < 32767) Math.min(height, 65534)
            else if (boundedWidth < 65535) Math.min(height, 32766)
            else Math.min(height, 8190)
        )
    }

    @JvmStatic
    fun forEachEntry(values: ValuesMap, body: EntryConsumer) {
        for (entry in values.entries()) {
            body.invoke(entry.key, entry.value)
        }
    }

    /**
     * Builds the profile key of a dex file, using the separator expected by the given version.
     */
    @JvmStatic
    fun writeDexHeaderString(apkName: String, dexName: String, version: ByteArray): String {
        // Example: apk "base.apk" with dex "classes2.dex" gives "base.apk!classes2.dex", or
        // "base.apk:classes2.dex" for V001 and V005. Dex "classes.dex" gives just "base.apk".
        val separator = if (Arrays.equals(version, ProfileMagics.V001) || Arrays.equals(version, ProfileMagics.V005)) ":" else "!"
        // With an empty apk name, the dex name is returned with its separators switched to the one
        // this version uses.
        if (apkName.length <= 0) {
            return if ("!" == separator) {
                dexName.replace(":", "!")
            } else if (":" == separator) {
                dexName.replace("!", ":")
            } else {
                dexName
            }
        }
        if (dexName == "classes.dex") {
            return apkName
        }
        if (!dexName.contains("!") && !dexName.contains(":")) {
            // A dex name ending in ".apk" is already a complete key and is returned unchanged.
            if (dexName.endsWith(".apk")) {
                return dexName
            }
            return apkName + separator + dexName
        }
        return if ("!" == separator) {
            dexName.replace(":", "!")
        } else if (":" == separator) {
            dexName.replace("!", ":")
        } else {
            dexName
        }
    }

    @JvmStatic
    fun ellipsizedLeftOffset(layout: Layout, line: Int, paint: Paint): Float {
        val lineLeft = layout.getLineLeft(line)
        // Only left-to-right ellipsized lines with a negative left edge get an offset. Example:
        // width 300, ellipsized width 200 and lineLeft -20 give 120, or 70 when centred.
        if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0f) {
            val lineStart = layout.getLineStart(line)
            val textWidth = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
            val ellipsizedWidth = paint.measureText("\u2026") + textWidth
            val paragraphAlignment = layout.getParagraphAlignment(line)
            return if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                (layout.width - ellipsizedWidth) / 2.0f + Math.abs(lineLeft)
            } else {
                (layout.width - ellipsizedWidth) + Math.abs(lineLeft)
            }
        }
        return 0.0f
    }

    @JvmStatic
    fun ellipsizedRightOffset(layout: Layout, line: Int, paint: Paint): Float {
        if (layout.getEllipsisCount(line) > 0) {
            // Only right-to-left ellipsized lines whose right edge passes the layout width get an
            // offset. Example: width 300, lineRight 320 and ellipsized width 200 give -20 - 100 =
            // -120, or -20 - 50 = -70 when centred.
            if (layout.getParagraphDirection(line) == -1 && layout.width < layout.getLineRight(line)) {
                val lineStart = layout.getLineStart(line)
                val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
                val textWidth = layout.getLineRight(line) - primaryHorizontal
                val ellipsizedWidth = paint.measureText("\u2026") + textWidth
                val paragraphAlignment = layout.getParagraphAlignment(line)
                val overflow: Float
                val available: Float
                if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                    overflow = layout.width - layout.getLineRight(line)
                    available = (layout.width - ellipsizedWidth) / 2.0f
                } else {
                    overflow = layout.width - layout.getLineRight(line)
                    available = layout.width - ellipsizedWidth
                }
                return overflow - available
            }
        }
        return 0.0f
    }

    @JvmStatic
    fun doubleToSp(value: Double): Long {
        // 4294967296 is 1 shl 32, so the high word holds 1 and the low word holds the float's
        // bits.
        return packFloatBits(4294967296L, value.toFloat())
    }

    @JvmStatic
    fun intToSp(value: Int): Long {
        return packFloatBits(4294967296L, value.toFloat())
    }
}
