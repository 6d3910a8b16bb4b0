package app.ui.menu

// Library copies moved out of the R8-merged piece ScreenComponentsKt.3.kt: an R8 lambda group singleton and kotlin-reflect's function-type builders (createFunctionType, parameter-name annotation).

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.toDefaultAttributes
import kotlin.reflect.jvm.internal.impl.types.typeUtil.asTypeProjection
import kotlin.reflect.jvm.internal.impl.utils.addIfNotNull
import lambdas.LambdaGroup

@JvmField
val sharedLambda = LambdaGroup(5)
fun KotlinType.getAnnotationName(): Name? {
    val c = annotations.findAnnotation(StandardNames.FqNames.parameterName)
        ?: return null

    // Yields a name only when the annotation has exactly one string argument that is a valid
    // identifier; otherwise null.
    return (c.allValueArguments.values.singleOrNull() as? StringValue)?.value
        ?.takeIf { Name.isValidIdentifier(it) }
        ?.let(Name::identifier)
}
/** Creates a function type. */
fun createFunctionType(
    builtIns: KotlinBuiltIns,
    annotations: Annotations,
    receiverType: KotlinType?,
    contextReceiverTypes: List<KotlinType>,
    parameterTypes: List<KotlinType>,
    returnType: KotlinType,
    suspendFunction: Boolean,
): SimpleType {
    var annotations = annotations
    val contextReceiversNumber = contextReceiverTypes.size
    // Arity counts context receivers, the extension receiver and value parameters, but not the
    // return type; one context receiver, a receiver and two parameters give 4.
    val parameterCount = contextReceiversNumber + parameterTypes.size + if (receiverType != null) 1 else 0

    // One extra slot holds the return type, which always goes last.
    val argumentTypes = ArrayList<TypeProjection>(parameterCount + 1)

    // Order matters: context receivers first, then the extension receiver, then parameters, then
    // the return type.
    argumentTypes += contextReceiverTypes.map { it.asTypeProjection() }

    argumentTypes.addIfNotNull(receiverType?.asTypeProjection())

    for (parameterType in parameterTypes) {
        argumentTypes.add(parameterType.asTypeProjection())
    }

    argumentTypes.add(returnType.asTypeProjection())

    val arity = contextReceiversNumber + parameterTypes.size + (if (receiverType != null) 1 else 0)

    val classDescriptor = if (suspendFunction) {
        builtIns.getSuspendFunction(arity)
    } else {
        builtIns.getFunction(arity)
    }

    if (receiverType != null) {
        val extensionFqName = StandardNames.FqNames.extensionFunctionType
        // The extension marker is added only when absent, so it never appears twice.
        if (!annotations.hasAnnotation(extensionFqName)) {
            val withExtension = annotations + BuiltInAnnotationDescriptor(builtIns, extensionFqName, emptyMap())
            annotations = if (withExtension.isEmpty()) Annotations.EMPTY else AnnotationsImpl(withExtension)
        }
    }

    if (contextReceiverTypes.isNotEmpty()) {
        val contextFqName = StandardNames.FqNames.contextFunctionTypeParams
        annotations = if (annotations.hasAnnotation(contextFqName)) {
            annotations
        } else {
            // The count attribute records how many leading type arguments are context receivers,
            // since the function class alone cannot tell them from ordinary parameters.
            val withContext = annotations + BuiltInAnnotationDescriptor(
                builtIns,
                contextFqName,
                mapOf(StandardNames.CONTEXT_FUNCTION_TYPE_PARAMETER_COUNT_NAME to IntValue(contextReceiverTypes.size))
            )
            if (withContext.isEmpty()) Annotations.EMPTY else AnnotationsImpl(withContext)
        }
    }

    return KotlinTypeFactory.simpleNotNullType(annotations.toDefaultAttributes(), classDescriptor, argumentTypes)
}
