/*
 * Supplies built-in package fragments by opening a resource stream for a package name and
 * deserializing it. The init block wires a ComponentsHolder from this provider, a class data
 * finder, two class descriptor factories and the extension registry of the BuiltInsCompanion
 * protocol. getPackageFragment then relies on getStream and builds a fragment only when a stream
 * comes back.
 */
package builtins

import app.core.AppServices
import builtinfactories.BuiltInClassDescriptorFactory
import builtinnames.BuiltInsPackageNames
import collections.ListUtils
import com.google.firebase.messaging.x_2
import defaults.ComponentDefaults
import descriptors.ModuleDescriptor
import deserialization.BuiltInsClassDataFinder
import deserialization.ComponentsHolder
import deserialization.ComponentsRoot
import deserialization.DeserializedPackageFragmentProviderBase
import finder.KotlinClassFinder
import fragments.PackageFragments
import names.ClassNameRef
import protocol.BuiltInsCompanion
import protocol.BuiltInsPackageFragment
import protocol.ResourceLoader
import storage.StorageManager
import types.KotlinTypeChecker
import java.io.InputStream

/**
 * Loads built-in package fragments from resource streams.
 */
class BuiltInsPackageFragmentProvider(
        storageManager: StorageManager,
        finder: KotlinClassFinder,
        moduleDescriptor: ModuleDescriptor,
        notFoundClasses: x_2,
        additionalClassPartsProvider: BuiltInsCustomizer,
        platformDependentDeclarationFilter: BuiltInsCustomizer,
        kotlinTypeChecker: KotlinTypeChecker,
        samConversionResolver: AppServices
) : DeserializedPackageFragmentProviderBase(storageManager, finder, moduleDescriptor) {
    init {
        val protocol = BuiltInsCompanion.INSTANCE
        // This provider is passed twice, once wrapped in ComponentsRoot and once directly; the
        // factory list holds the built-in factory first and the platform factory second.
        components = ComponentsHolder(storageManager,
                           moduleDescriptor,
                           ComponentsRoot(this),
                           BuiltInsClassDataFinder(moduleDescriptor, notFoundClasses, protocol),
                           this,
                           ListUtils.listOf(
                                   BuiltInClassDescriptorFactory(storageManager, moduleDescriptor),
                                   PlatformClassDescriptorFactory(storageManager, moduleDescriptor)
                           ),
                           notFoundClasses,
                           additionalClassPartsProvider,
                           platformDependentDeclarationFilter,
                           protocol.extensionRegistry,
                           kotlinTypeChecker,
                           samConversionResolver,
                           ComponentDefaults.DEFAULT,
                           262144)
    }

    override fun getPackageFragment(fqName: ClassNameRef): BuiltInsPackageFragment? {
        val stream = getStream(fqName)
        // A name with no stream yields null; otherwise the stream goes to PackageFragments.create
        // with false as its last argument.
        return if (stream != null) {
            PackageFragments.create(fqName, storageManager, moduleDescriptor, stream, false)
        } else null
    }

    private fun getStream(fqName: ClassNameRef): InputStream? {
        // A name outside the built-ins package returns null before any resource path is computed.
        if (!fqName.startsWith(BuiltInsPackageNames.BUILT_INS_PACKAGE)) return null

        val resourcePath = BuiltInsCompanion.filePathFor(fqName)

        // The result is whatever ResourceLoader.open returns for the path derived from the name.
        return ResourceLoader.open(resourcePath)
    }
}
