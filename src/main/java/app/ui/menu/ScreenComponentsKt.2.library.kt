package app.ui.menu

// Library copies moved out of the R8-merged piece ScreenComponentsKt.2.kt: kotlin-reflect's type approximation internals, okio's buffer(), kotlinx.serialization's buildSerialDescriptor (internal constructors) and kotlinx.coroutines' cancelConsumed and CLOSED symbol.

import app.annotations.DefaultAnnotations
import app.annotations.DefaultArgumentNames
import app.attributes.AnnotatedType
import app.capture.CapturedType
import app.capture.CapturedTypeConstructor
import app.capture.DelegatingType
import app.constants.IntValue
import app.descriptors.ParameterDescriptor
import app.functions.AbbreviatedType
import app.functions.CapturedTypeApproximation
import app.functions.DelegatingTypeHolder
import app.functions.KotlinType
import app.functions.LazyTypeHolder
import app.functions.SimpleType
import app.functions.TypeProjection
import app.functions.TypeProjectionBase
import app.functions.TypeSubstitution
import app.functions.TypeUsage
import app.functions.Variance
import app.io.BufferedSink
import app.io.BufferedSource
import app.parameters.TypeParameterDescriptor
import app.storage.LockBasedStorageManager
import app.support.isMarkedNullable
import app.util.FlowChannel
import app.util.StateReducer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import okio.Sink
import okio.Source

val closedState = StateReducer("CLOSED", 3)
fun TypeUsage.makeSimpleProjection(
    contravariant: Boolean = false,
    mutable: Boolean = false,
    typeParameter: ParameterDescriptor? = null
): AnnotatedType {
    // No type parameter gives a null set rather than an empty one.
    return AnnotatedType(this, mutable, contravariant, typeParameter?.let { setOf(it) })
}
internal fun KotlinType.requireSimpleType(): SimpleType {
    val type = unwrap()
    // unwrap runs first so a wrapper around a simple type still passes; anything else fails with
    // IllegalStateException.
    return type as? SimpleType ?: error("This is should be simple type: $this")
}
fun SimpleType.makeAbbreviatedType(abbreviatedType: SimpleType): SimpleType {
    // Nullable types are returned as they are and never get the abbreviation attached.
    return if (isMarkedNullable()) {
        this
    } else {
        AbbreviatedType(this, abbreviatedType)
    }
}
// Indexed substitutions get every argument projected against its parameter;
// any other substitution is wrapped as is.
fun TypeSubstitution.withSubstitutedArguments(): TypeSubstitution =
    if (this is TypeProjection) {
        TypeProjection(
            parameters,
            arguments.zip(parameters).map { (arg, parameter) ->
                arg.projectTypeArgument(parameter)
            }.toTypedArray(),
            true
        )
    } else {
        DelegatingType(this, true)
    }
public fun Sink.toBufferedSink(): BufferedSink = BufferedSink(this)
public fun Source.toBufferedSource(): BufferedSource = BufferedSource(this)
inline fun buildSerialDescriptor(
    serialName: String,
    typeParameters: Array<SerialDescriptor>,
    crossinline builderAction: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptor {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    // The builder action must run before elementNames is counted, since the element count passed
    // on is read from it afterwards.
    sdBuilder.builderAction()
    return SerialDescriptorImpl(serialName, StructureKind.CLASS, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
}

inline fun buildSerialDescriptor(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor,
    builder: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptor {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    // CLASS descriptors are refused here and must go through the class builder overload.
    require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    sdBuilder.builder()
    return SerialDescriptorImpl(serialName, kind, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
}
fun cancelChannelConsumer(channel: FlowChannel, e: Throwable?) {
    // A null cause cancels with null; a CancellationException is passed on as is; any other
    // failure is wrapped so the original stays reachable as the cause.
    val consumptionException = e?.let {
        (it as? CancellationException) ?: CancellationException("Channel was consumed, consumer had failed", it)
    }
    channel.cancel(consumptionException)
}
// Returns 0 when the annotation is absent.
fun KotlinType.readIntAnnotation(): Int {
    // With the annotation present, the argument value must be an IntValue or the cast throws; only
    // an absent annotation or value falls back to 0.
    return annotations.findAnnotation(DefaultAnnotations.intAnnotation)?.valueArguments()?.let {
        it.getValue(DefaultArgumentNames.intArgument) as IntValue
    }?.value?.toInt()
        ?: 0
}
// A projection whose variance matches the parameter keeps its type;
// a conflicting one is captured.
fun TypeProjectionBase.projectTypeArgument(
    typeParameter: TypeParameterDescriptor?,
): TypeProjectionBase {
    // Null parameter or invariant projection comes back unchanged, so only an explicit in or out
    // projection is ever wrapped or captured.
    if (typeParameter == null || projectionKind == Variance.INVARIANT) {
        return this
    }
    return if (typeParameter.variance == projectionKind) {
        if (isStarProjection) {
            // A star projection's type is read lazily through a holder with no locking, so it is
            // computed only when first asked for and is not guarded against concurrent access.
            val hh = LazyTypeHolder(LockBasedStorageManager.NO_LOCKS) { type }
            DelegatingTypeHolder(hh)
        } else {
            DelegatingTypeHolder(type)
        }
    } else {
        // Variance that disagrees with the parameter becomes a captured type built with empty
        // annotations and the flag false.
        val contsturctor = CapturedTypeConstructor(this)
        val annotations = CapturedTypeApproximation.empty
        val type = CapturedType(this, contsturctor, false, annotations)
        DelegatingTypeHolder(type)
    }
}
