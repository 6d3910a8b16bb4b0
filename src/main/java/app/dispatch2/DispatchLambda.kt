/*
 * Implements a single-argument function whose behaviour is chosen by the integer kind given at
 * construction, applied to the captured value it closes over. invoke casts both its argument and
 * the captured value to the types the chosen kind expects, so a kind paired with a captured value
 * of another type fails with ClassCastException. Several kinds hand work to the helpers
 * elementLabel, typeFor, configure and the Throwable overload of invoke. The kinds cover byte
 * formatting, reflective method filters, member and annotation loading from JVM classes, class
 * deserialization, type-parameter upper-bound erasure, serial descriptor setup and completion
 * callbacks. Kinds 0, 14 and 22 change the captured object; most other kinds only read it.
 */
package app.dispatch2

import app.actions.DefaultActions
import app.annotationargs.AnnotationArgs
import app.builtins.BuiltInsRef
import app.builtins.PrimitiveTypeKind
import app.classfactories.ClassFactory
import app.collections.CollectionSizes
import app.collections.EmptyItems
import app.collections.ListOps
import app.collections.MapSizes
import app.collections.SetOps
import app.collections.SetPlus
import app.contextutil.ContextAnnotations
import app.declarations.CallableDecl
import app.declarations.FunctionDecl
import app.declarations.ModuleScope
import app.declarations.PackagePart
import app.declarations.SourceRef
import app.declarations.TypeParamDecl
import app.declimpl.MemberDeclImpl
import app.declimpl.ValueParamImpl
import app.declimpl.VariableDeclImpl
import app.deserialization.ClassKeyRef
import app.deserialization.ClassResolver
import app.deserialization.DeserializedFragment
import app.deserialization.ErasureProjections
import app.deserialization.FragmentProvider
import app.deserialized.DeserializedClassDecl
import app.deserialized.DeserializedScope
import app.intersections.TypeIntersections
import app.javaannotations.AnnotationMapper
import app.javamodel.JavaAnnotationRef
import app.javamodel.JavaClassRef
import app.javamodel.JavaClassifierTypeRef
import app.javanames.PackageStates
import app.javanames.SpecialMembers
import app.javascopes.ClassMemberScope
import app.javascopes.LazyClassInfo
import app.javascopes.LazyTypeParam
import app.javascopes.MemberFilterHolder
import app.javatypes.JavaTypeAttrs
import app.jobs.CompletionHandle
import app.kotlinclass.AnnotationLoader
import app.kotlinclass.KotlinClassSource
import app.kotlinclass.LoadedMembers
import app.kotlinclass.MemberVisitorImpl
import app.lazyjava.AnnotationsOwner
import app.lazyjava.ResolverComponents
import app.lazyjava.TypeParamResolver
import app.metadata.TypeTableWrapper
import app.names.ClassKey
import app.names.ConstructorNames
import app.names.QualifiedName
import app.names.SimpleName
import app.outcome.Outcome
import app.outcome.OutcomeFactory
import app.polymorph.ContextualHolder
import app.polymorph.PolymorphicHolder
import app.protoutil.ProtoHelpers
import app.refinement.TypeRefinerRef
import app.reflectload.LoadedKotlinClass
import app.reflectload.ReflectSource
import app.reflectmodel.ClassDescriptors
import app.reflectmodel.ReflectClass
import app.reflectmodel.ReflectClassifierType
import app.reflectmodel.ReflectMethod
import app.reflectmodel.ReflectTypeParam
import app.reflectmodel.ReflectValueParam
import app.resolvecontext.ResolverContext
import app.serialdesc.ContextualKind
import app.serialdesc.DescriptorBuilder
import app.serialdesc.DescriptorSpec
import app.serialdesc.DescriptorSpecImpl
import app.serialimpl.AnnotationsSource
import app.serialimpl.GeneratedDescriptor
import app.serialimpl.StringElement
import app.serializers.SerializerLookup
import app.shared.DescriptorFactory
import app.shared.SignatureHelper
import app.signatures.FunctionSignatureBuilder
import app.signatures.Qualifiers
import app.smallcollections.SmartCollection
import app.substitution.SubstitutionFactories
import app.types.ConstructorSubstitution
import app.types.IndexCounter
import app.types.StarProjections
import app.types.Substitutor
import app.types.TypeIntersection
import app.types.TypeParamRequest
import app.types.TypeRef
import app.types.UpperBoundEraser
import app.types.VarianceKind
import app.typesystem.TypeSystemAdapter
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.o0
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.jvm.internal.Lambda
import unnamed.FailureReporter

/**
 * Single-argument lambda shared by many call sites: [kind] selects the behaviour
 * and [captured] holds the value the lambda closes over.
 */
class DispatchLambda(val kind: Int, val captured: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds an element label of the form "name: serialName" from the captured descriptor. Kind 27
     * reads both names and descriptors from DescriptorSpecImpl arrays. Every other kind reads from
     * a GeneratedDescriptor through elementDescriptorAt. An index outside the element range fails
     * in the array or descriptor lookup.
     */
    fun elementLabel(index: Int): String {
        when (this.kind) {
            27 -> {
                val descriptor = this.captured as DescriptorSpecImpl
                val elementName = descriptor.elementNames[index]
                val serialDescriptor = descriptor.elementDescriptors[index]
                // Example: if element 0 is named "id" and its descriptor's serialName is
                // "kotlin.Int", index 0 yields "id: kotlin.Int".
                return "$elementName: ${serialDescriptor.serialName()}"
            }
            else -> {
                val descriptor = this.captured as GeneratedDescriptor
                val string = descriptor.elementNames[index]
                val elementDescriptor = descriptor.elementDescriptorAt(index)
                return "$string: ${elementDescriptor.serialName()}"
            }
        }
    }

    /**
     * Resolves a type against the given module. Kind 3 builds an array type over the captured
     * element type, and kind 15 builds the primitive array type for the captured primitive kind,
     * both from the module's built-ins.
     */
    fun typeFor(module: ModuleScope): TypeRef {
        when (this.kind) {
            3 -> {
                val builtIns = module.builtIns()
                val variance = VarianceKind.INVARIANT
                return builtIns.getArrayType((this.captured as BuiltInsRef).elementType())
            }
            15 -> {
                val primitiveType = this.captured as PrimitiveTypeKind
                return module.builtIns().getPrimitiveArrayKotlinType(primitiveType)
            }
            else -> {
                // Any other kind, such as 16, ignores the module and returns the captured TypeRef
                // unchanged.
                return this.captured as TypeRef
            }
        }
    }

    /**
     * Fills in a serial descriptor builder: its annotations for every kind, plus the two
     * polymorphic elements for kind 26.
     */
    fun configure(serialDescriptorBuilder: DescriptorBuilder) {
        when (this.kind) {
            25 -> {
                val annotationsHolder = this.captured as ContextualHolder
                val source = annotationsHolder.fallback
                // Either a missing fallback or a fallback without a descriptor leaves annotations
                // null, which the next step replaces with the EmptyItems list, so the builder
                // never receives null here.
                val sourceDescriptor = source?.descriptor()
                var annotations: List<*>? = sourceDescriptor?.annotations
                if (annotations == null) {
                    annotations = EmptyItems.INSTANCE
                }
                serialDescriptorBuilder.annotations = annotations
            }
            26 -> {
                SerializerLookup.serializerFor(kotlin.jvm.internal.m0_2.a)
                // Element order matters: "type" is added first and "value" second, so they take
                // element indices 0 and 1 in the resulting descriptor.
                DescriptorBuilder.addElement(serialDescriptorBuilder, "type", StringElement.descriptor)
                val polymorphicHolder = this.captured as PolymorphicHolder
                val name = polymorphicHolder.baseClass.typeName()
                // The value element gets a contextual descriptor named after the base class, for
                // example "kotlinx.serialization.Polymorphic<Foo>" for a base class whose typeName
                // is Foo, with no type-parameter descriptors.
                val serialDescriptor = DescriptorFactory.build(
                    "kotlinx.serialization.Polymorphic<$name>",
                    ContextualKind.INSTANCE,
                    arrayOf<DescriptorSpec>(),
                    DefaultActions.emptyBuilder
                )
                DescriptorBuilder.addElement(serialDescriptorBuilder, "value", serialDescriptor)
                val annotations = polymorphicHolder.annotations
                serialDescriptorBuilder.annotations = annotations
            }
            else -> {
                // Kind 28, and any kind other than 25 and 26, copies the annotation list of the
                // captured AnnotationsSource.
                val list = (this.captured as AnnotationsSource).annotations as List<*>
                serialDescriptorBuilder.annotations = list
            }
        }
    }

    /**
     * Dispatches on kind. Kinds that only cause side effects return Unit, filters return boxed
     * Booleans, and the rest return the computed object, which may be null.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Kind 0 narrows the number to a byte and appends its ByteFormat text to the
                // captured StringBuilder. Values outside the byte range wrap when narrowed.
                val byteValue = (p1 as Number).toByte()
                val sb = this.captured as StringBuilder
                sb.append(ByteFormat.format(byteValue))
                return Unit
            }
            1 -> {
                // Kinds 1, 2 and 23 forward the argument, which may be null, to the Throwable
                // overload and then return Unit.
                invoke(p1 as Throwable?)
                return Unit
            }
            2 -> {
                invoke(p1 as Throwable?)
                return Unit
            }
            3 -> {
                return typeFor(p1 as ModuleScope)
            }
            4 -> {
                // Kind 4 is a filter over reflected methods of the captured class. Synthetic
                // methods are rejected before the enum check.
                val method = p1 as Method

                if (method.isSynthetic) {
                    return java.lang.Boolean.FALSE
                }
                if ((this.captured as ReflectClass).isEnum()) {
                    val methodName = method.name
                    // For enum classes, only values() with no parameters and valueOf with exactly
                    // one String parameter are rejected. An overload such as valueOf(int) still
                    // passes.
                    val isEnumHelper = (methodName == "values" && method.parameterTypes.isEmpty()) ||
                            (methodName == "valueOf" && Arrays.equals(method.parameterTypes, arrayOf(java.lang.String::class.java)))
                    return java.lang.Boolean.valueOf(!isEnumHelper)
                }
                return java.lang.Boolean.TRUE
            }
            5 -> {
                p1 as FunctionDecl
                // Kind 5 ignores which function it receives. It answers whether the signature of
                // the captured member is a key of SpecialMembers.signatureMap.
                return java.lang.Boolean.valueOf(
                    SpecialMembers.signatureMap.containsKey(
                        SignatureHelper.signatureOf(this.captured as MemberDeclImpl)
                    )
                )
            }
            6 -> {
                // Kind 6 looks up the state registered for a package name, accepting only entries
                // keyed by that exact name or by its direct parent.
                val guardVar: QualifiedName = p1 as QualifiedName
                val map: PackageStates = this.captured as PackageStates
                val localMap: Map<*, *> = map.states
                // keep entries for this package or its direct parent
                val result = LinkedHashMap<Any?, Any?>()
                for (entry in localMap.entries) {
                    val refKey = entry.key as QualifiedName
                    val matches: Boolean
                    if (!(guardVar == refKey)) {
                        // A root name has no parent, so for it only an exact key match is kept.
                        // Example: for a.b.c, keys a.b.c and a.b are kept, while a and a.b.c.d are
                        // skipped.
                        matches = (if (guardVar.isRoot()) null else guardVar.parent()) == refKey
                        if (!matches) continue
                    }
                    result.put(entry.key, entry.value)
                }

                // No matching key yields null rather than a default state.
                if (result.isEmpty()) {
                    return null
                }

                // pick the entry with the shortest relative name
                val iter = result.entries.iterator()

                var best: Map.Entry<Any?, Any?>?
                if (!iter.hasNext()) {
                    best = null
                } else {
                    best = iter.next()
                    if (iter.hasNext()) {
                        // Candidates are ranked by the string length of m4_2.k1 applied to the key
                        // and the requested name. Because the comparison is a strict greater-than,
                        // the first entry wins a tie in the map's insertion order.
                        var bestLen = m4_2.k1(best.key as QualifiedName, guardVar).asString().length
                        do {
                            val candidate = iter.next()
                            val candidateLen = m4_2.k1(candidate.key as QualifiedName, guardVar).asString().length
                            if (bestLen > candidateLen) {
                                best = candidate
                                bestLen = candidateLen
                            }
                        } while (iter.hasNext())
                    }
                }

                if (best == null) {
                    return null
                }
                return best.value
            }
            7 -> {
                val annotation = p1 as JavaAnnotationRef
                val baseName = AnnotationMapper.baseName
                val holder = this.captured as AnnotationsOwner
                // Kind 7 maps a Java annotation using the captured owner's context and flag.
                return AnnotationMapper.mapAnnotation(holder.context, annotation, holder.flag)
            }
            8 -> {
                val typeParameter = p1 as ReflectTypeParam
                val ctx = this.captured as TypeParamResolver
                // Kind 8 resolves a reflected type parameter only if the captured resolver has an
                // index for it. Otherwise it returns null.
                val paramIndex = ctx.typeParamIndices[typeParameter] as Int?
                val innerResolver: LazyTypeParam?
                if (paramIndex != null) {
                    val context = ctx.context
                    val updatedContext = ResolverContext(
                        context.components as ResolverComponents,
                        ctx,
                        context.lazyQualifiers as Lazy<*>
                    )

                    // The resolver context is rebuilt around the captured resolver and then given
                    // the owner's annotations, so the lazy parameter resolves inside the owner's
                    // scope.
                    val enrichedContext = ContextAnnotations.copyWithAnnotations(updatedContext, ctx.owner.annotations)
                    // The parameter's position is the resolver offset plus its own index. For
                    // example, offset 2 and index 1 give position 3.
                    innerResolver = LazyTypeParam(enrichedContext, typeParameter, ctx.offset + paramIndex, ctx.owner)
                } else {
                    innerResolver = null
                }
                return innerResolver
            }
            9 -> {
                val x = p1 as ReflectMethod
                val memberHolder = this.captured as MemberFilterHolder
                // Kind 9 first applies the captured member filter. Anything it rejects is rejected
                // here too, before any Object-method check.
                if (!(memberHolder.memberFilter.invoke(x) as Boolean)) {
                    return java.lang.Boolean.FALSE
                }

                val method = x.member() as Method

                val isAnyObjectMethod: Boolean

                val methodClass = method.declaringClass
                // Methods declared on classes are always kept. Only interface methods are tested
                // for the Object-method shapes below.
                if (methodClass.isInterface) {
                    val key = x.name().asString()

                    when (key) {
                        "equals" -> {
                            // equals is dropped only when it has a single parameter whose
                            // classifier is the class java.lang.Object.
                            val first = if ((x.valueParams() as ArrayList<*>).size == 1) ListOps.firstOrNull(x.valueParams()) as ReflectValueParam? else null
                            val classifierType = first?.type as? JavaClassifierTypeRef
                            if (classifierType == null) {
                                isAnyObjectMethod = false
                            } else {
                                val classifier = (classifierType as ReflectClassifierType).classifier
                                val cn = if (classifier is JavaClassRef) (classifier as ReflectClass).fqName() else null
                                // The parameter's classifier must be a Java class whose fully
                                // qualified name is exactly java.lang.Object. A type variable or
                                // any other class keeps the method.
                                isAnyObjectMethod = cn != null && cn.asString() == "java.lang.Object"
                            }
                        }

                        "toString" -> {
                            val list = x.valueParams() as ArrayList<*>
                            // toString is dropped only with no parameters. toString(int) on an
                            // interface is kept.
                            isAnyObjectMethod = list.isEmpty()
                        }

                        "hashCode" -> {
                            val list = x.valueParams() as ArrayList<*>
                            isAnyObjectMethod = list.isEmpty()
                        }

                        else -> isAnyObjectMethod = false
                    }
                } else {
                    isAnyObjectMethod = false
                }

                // The result is inverted: true keeps the method, false drops it as a redeclared
                // Object member.
                return isAnyObjectMethod.not()
            }
            10 -> {
                p1 as TypeRefinerRef
                val holder = this.captured as LazyClassInfo
                // Kind 10 builds a member scope for the captured class info. The boolean argument
                // is true exactly when that info has a parent scope.
                return ClassMemberScope(holder.context, holder, holder.javaClass, holder.parentScope != null, holder.refinementFlag)
            }
            11 -> {
                val fnBuilder = (p1 as FunctionSignatureBuilder);
                val adapter = this.captured as TypeSystemAdapter
                val qualifiedName = TypeSystemAdapter.qualifyAll("Spliterator")
                // Kind 11 declares the qualified "Spliterator" name on the given signature builder
                // with default qualifiers in both positions.
                fnBuilder.declare(qualifiedName, Qualifiers.DEFAULT, Qualifiers.DEFAULT)
                return Unit
            }
            12 -> {
                val callable: CallableDecl = p1 as FunctionDecl
                // Kind 12 returns the type of the value parameter of the given function at the
                // captured parameter's index. An index beyond the function's parameter list fails
                // in the list lookup.
                val kotlinType = (callable.valueParameters()[(this.captured as ValueParamImpl).index] as VariableDeclImpl).type
                return kotlinType
            }
            13 -> {
                val holder = p1 as KotlinClassSource
                val state = this.captured as AnnotationLoader
                // Kind 13 collects member and field annotations of a loaded class by reflection.
                // The visitor fills the first two maps, and the third map is handed to
                // LoadedMembers empty.
                val lookupResult = HashMap<Any?, Any?>()
                val declarations = HashMap<Any?, Any?>()
                val lateB = HashMap<Any?, Any?>()
                val visitor = MemberVisitorImpl(state, lookupResult, declarations)
                val javaClazz = (holder as LoadedKotlinClass).klass
                val methods = javaClazz.declaredMethods
                for (method in methods) {
                    val name = SimpleName.identifier(method.name)
                    // The method descriptor is built as "(" followed by ClassDescriptors.desc of
                    // each parameter type in declaration order, then ")" and the return type's
                    // desc, giving the key under which the visitor records the method.
                    val sb = StringBuilder("(")
                    for (parameterType in method.parameterTypes) {
                        sb.append(ClassDescriptors.desc(parameterType))
                    }
                    sb.append(")").append(ClassDescriptors.desc(method.returnType))
                    val sb2 = sb.toString()
                    // Method and parameter annotations must be visited on this method visitor
                    // before visitEnd, which ends the method's annotation collection.
                    val methodVisitor = visitor.visitMethod(name, sb2)
                    val annotations = method.declaredAnnotations
                    for (annotation in annotations) {
                        val clazz = o0.B(o0.t(annotation))
                        val classId = ClassDescriptors.classIdOf(clazz)

                        // A null visitor means the annotation is not collected, so its arguments
                        // are not walked.
                        val annotationVisitor = methodVisitor.visitAnnotation(classId, ReflectSource(annotation))
                        if (annotationVisitor != null) {
                            AnnotationArgs.visitArguments(annotationVisitor, annotation, clazz)
                        }
                    }
                    val parameterAnnotations = method.parameterAnnotations
                    for ((index, paramAnnotations) in parameterAnnotations.withIndex()) {
                        for (annotation in paramAnnotations) {
                            val clazz = o0.B(o0.t(annotation))
                            val classId = ClassDescriptors.classIdOf(clazz)
                            val annotationVisitor = methodVisitor.visitParameterAnnotation(index, classId, ReflectSource(annotation))
                            if (annotationVisitor != null) {
                                AnnotationArgs.visitArguments(annotationVisitor, annotation, clazz)
                            }
                        }
                    }
                    // visitEnd runs for every declared method, including methods with no
                    // annotations.
                    methodVisitor.visitEnd()
                }
                val constructors = javaClazz.declaredConstructors
                for (constructor in constructors) {
                    val name = ConstructorNames.INIT
                    val sb = StringBuilder("(")
                    for (parameterType in constructor.parameterTypes) {
                        sb.append(ClassDescriptors.desc(parameterType))
                    }
                    // Constructors are recorded under ConstructorNames.INIT with a void return
                    // marker, because their descriptor has no return class.
                    sb.append(")V")
                    val sb2 = sb.toString()
                    val methodVisitor = visitor.visitMethod(name, sb2)
                    val annotations = constructor.declaredAnnotations
                    for (annotation in annotations) {
                        val clazz = o0.B(o0.t(annotation))
                        val classId = ClassDescriptors.classIdOf(clazz)

                        val annotationVisitor = methodVisitor.visitAnnotation(classId, ReflectSource(annotation))
                        if (annotationVisitor != null) {
                            AnnotationArgs.visitArguments(annotationVisitor, annotation, clazz)
                        }
                    }
                    val parameterAnnotations = constructor.parameterAnnotations
                    if (parameterAnnotations.isNotEmpty()) {

                            val paramCount = constructor.parameterTypes.size

                            // parameter annotations may cover only the trailing parameters
                            val indexOffset = paramCount - parameterAnnotations.size
                            for ((index, paramAnnotations) in parameterAnnotations.withIndex()) {
                                for (annotation in paramAnnotations) {
                                    val clazz = o0.B(o0.t(annotation))
                                    val classId = ClassDescriptors.classIdOf(clazz)
                                    // Example: a constructor with 3 parameter types but 2
                                    // parameter-annotation arrays gets offset 1, so annotations at
                                    // array index 0 are reported for parameter 1.
                                    val annotationVisitor = methodVisitor.visitParameterAnnotation(index + indexOffset, classId, ReflectSource(annotation))
                                    if (annotationVisitor != null) {
                                        AnnotationArgs.visitArguments(annotationVisitor, annotation, clazz)
                                    }
                                }
                            }
                    }
                    methodVisitor.visitEnd()
                }
                val fields = javaClazz.declaredFields
                for (field in fields) {
                    val name = SimpleName.identifier(field.name)
                    val fieldDesc = ClassDescriptors.desc(field.type)
                    // Fields use a name-plus-descriptor signature rather than a method-style one,
                    // and annotations are loaded straight into a per-field list instead of through
                    // a method visitor.
                    val signature = ProtoHelpers.fieldSignature(name.asString(), fieldDesc)
                    val fieldAnnotationsList = ArrayList<Any?>()
                    val annotations = field.declaredAnnotations
                    for (annotation in annotations) {
                        val clazz = o0.B(o0.t(annotation))
                        val classId = ClassDescriptors.classIdOf(clazz)
                        val annotationVisitor = visitor.loader.loadAnnotation(classId, ReflectSource(annotation), fieldAnnotationsList)

                        if (annotationVisitor != null) {
                            AnnotationArgs.visitArguments(annotationVisitor, annotation, clazz)
                        }
                    }
                    // A field is added to fieldAnnotations only if at least one annotation was
                    // loaded, so fields without annotations have no entry.
                    if (fieldAnnotationsList.isNotEmpty()) {
                        visitor.fieldAnnotations.put(signature, fieldAnnotationsList)
                    }
                }
                return LoadedMembers(lookupResult, declarations, lateB)
            }
            14 -> {
                // Kind 14 adds the element to the captured collection. A null argument fails the
                // non-null assertion with NullPointerException before anything is added.
                val element = p1!!
                (this.captured as SmartCollection<Any>).add(element)
                return Unit
            }
            15 -> {
                return typeFor(p1 as ModuleScope)
            }
            16 -> {
                return typeFor(p1 as ModuleScope)
            }
            17 -> {
                val maybeNull = p1 as QualifiedName
                val source = this.captured as FragmentProvider
                // Kind 17 returns the fragment for the package name, or null. A found fragment is
                // initialized with the provider's components before it is returned.
                val packageEntry = source.findFragment(maybeNull)

                val result = (packageEntry?.let { pkg ->
                    pkg.initialize(source.components)
                    pkg
                })
                return result
            }
            18 -> {
                val ref = p1 as ClassKeyRef
                val finder = this.captured as ClassResolver
                val skippedIds = ClassResolver.SKIPPED_IDS
                val classId = ref.classId
                val components = finder.components
                // Kind 18 resolves a class. Registered class factories are tried in order, and the
                // first non-null class they create is returned as-is.
                for (loader in (components.classFactories as Iterable<*>)) {
                    val loaded = (loader as ClassFactory).createClass(classId)
                    if (loaded != null) {
                        return loaded
                    }
                }
                // Ids in SKIPPED_IDS are never deserialized, although a factory above may still
                // have produced them.
                if (ClassResolver.SKIPPED_IDS.contains(classId)) {
                    return null
                }

                // Class data attached to the request is preferred. Otherwise the components'
                // finder is asked, and null from both ends the lookup with null.
                val local = ref.classData ?: components.classDataFinder.findClassData(classId) ?: return null

                val nameResolver = local.nameResolver
                val packageProto = local.classProto
                val metadataVersion = local.metadataVersion
                val fileV = local.source

                val outerClassId = classId.outerClassId()
                // A top-level class gets a fresh context from its package part. A nested class
                // reuses its outer class's context.
                val classContext = if (outerClassId == null) {
                    val packageFqName = classId.packageFqName
                    var foundPackageMember: PackagePart? = null

                    val iterator = com.bumptech.glide.d_2.k1(components.packageFragmentProvider, packageFqName).iterator()
                    while (iterator.hasNext()) {
                        val element = iterator.next() as PackagePart
                        val matches: Boolean
                        // A deserialized fragment matches only if its scope lists the short class
                        // name. Any other kind of package part is accepted at once, and the first
                        // match stops the search.
                        if (element is DeserializedFragment) {
                            val shortName = classId.shortClassName
                            matches = (element.memberScope() as DeserializedScope).classNames().contains(shortName)
                        } else {
                            matches = true
                        }
                        if (matches) {
                            foundPackageMember = element
                            break
                        }
                    }

                    // No package part for the class means the class is not created.
                    val packageMember = foundPackageMember ?: return null

                    val table = TypeTableWrapper(packageProto.typeTable)
                    val versionTable = ProtoHelpers.versionTable(packageProto.versionRequirementTable)
                    // The context is built from the class proto's type table and
                    // version-requirement table, together with the name resolver and metadata
                    // version from the class data.
                    finder.components.createContext(packageMember, nameResolver, table, versionTable, metadataVersion, null)
                } else {
                    // The outer class is resolved recursively. It must itself be a deserialized
                    // class whose scope lists this nested name, otherwise null is returned.
                    val outerRef = finder.resolveClass(outerClassId, null)
                    val surrogateHolder = outerRef as? DeserializedClassDecl ?: return null
                    val registrarVar = classId.shortClassName
                    if (!surrogateHolder.memberScope().classNames().contains(registrarVar)) {
                        return null
                    }
                    surrogateHolder.context
                }
                // The returned class combines the chosen context with the proto, name resolver,
                // metadata version and source from the class data.
                val surrogate = DeserializedClassDecl(classContext, packageProto, nameResolver, metadataVersion, fileV)

                return surrogate
            }
            19 -> {
                p1 as ClassKey
                // Kind 19 ignores the key and returns the captured fragment's source element,
                // using NO_SOURCE when that is null.
                return (this.captured as DeserializedFragment).sourceElement ?: SourceRef.NO_SOURCE
            }
            20 -> {
                val refiner = p1 as TypeRefinerRef
                // Kind 20 refines the captured intersection with the given refiner and builds a
                // type from the result.
                return (this.captured as TypeIntersection).refine(refiner).createType()
            }
            21 -> {
                val holder = p1 as TypeParamRequest
                val adapter = this.captured as UpperBoundEraser
                val tp = holder.typeParameter
                val ctx = holder.attributes
                val argSource = ctx as JavaTypeAttrs
                val paramSet = argSource.visitedParams
                val result: TypeRef

                // Kind 21 erases a type parameter to its upper bound. If the parameter's original
                // is already in the visited set, the fallback type is returned, which stops
                // recursion through self-referential bounds.
                if (paramSet != null && paramSet.contains(tp.original())) {
                    result = adapter.fallbackType(ctx)
                } else {
                    val maxUpperBound = tp.defaultType

                    val visited = LinkedHashSet<TypeParamDecl>()
                    // This call fills visited with the type parameters reached from the
                    // parameter's default type, and the loop below maps each of them.
                    androidx.camera.extensions.internal.sessionprocessor.d_2.I(maxUpperBound, maxUpperBound, visited, paramSet)

                    // The map is sized for the collected count, or 10 if it cannot be counted, and
                    // never below 16 buckets.
                    val substitution = MapSizes.capacity(CollectionSizes.sizeOrDefault(visited, 10))
                    val mapCapacity = if (substitution < 16) 16 else substitution

                    val substitutionMap = LinkedHashMap<Any?, Any?>(mapCapacity)
                    for (tpOther in visited) {
                        val projection: Any?
                        if (paramSet != null && paramSet.contains(tpOther)) {
                            // A parameter already being erased is replaced by a star projection
                            // instead of being erased again.
                            projection = StarProjections.makeStarProjection(tpOther, ctx)
                        } else {
                            // erase with this type parameter marked as visited
                            val currentSet = argSource.visitedParams
                            // Erasure of another parameter runs with a copy of the attributes
                            // whose visited set also holds the current parameter, so a bound that
                            // refers back to it hits the star-projection branch.
                            val typeRef = JavaTypeAttrs.copyWith(
                                argSource,
                                null,
                                false,
                                if (currentSet != null) SetPlus.plus(currentSet, tp) else SetOps.setOf(tp),
                                null,
                                47
                            )
                            val erasedType = adapter.erase(tpOther, typeRef)
                            projection = ErasureProjections.compute(tpOther, ctx, adapter, erasedType)
                        }

                        // Projections are keyed by type constructor, which is what the substitutor
                        // below matches on.
                        substitutionMap.put(tpOther.typeConstructor(), projection)
                    }

                    val substitutor = Substitutor.create(
                        SubstitutionFactories.fromMap(ConstructorSubstitution.companion, substitutionMap)
                    )

                    val upperBounds = tp.upperBounds

                    // Each declared upper bound is rewritten through the substitution. If none
                    // remain, the fallback type is used.
                    val lb = adapter.substituteBounds(substitutor, upperBounds, ctx)

                    result = if (lb.isEmpty()) {
                        adapter.fallbackType(ctx)
                    } else if (adapter.options.intersectAll) {
                        val bounds = ListOps.toList(lb) as Iterable<*>
                        val n2 = CollectionSizes.sizeOrDefault(bounds, 10)
                        val arrayList: ArrayList<Any?> = ArrayList(n2)
                        for (kotlinType in bounds) {
                            arrayList.add((kotlinType as TypeRef).unwrapped())
                        }

                        TypeIntersections.intersect(arrayList)
                    } else {
                        // Without intersectAll, exactly one substituted bound is required, and any
                        // other count throws IllegalArgumentException.
                        if (lb.backing.length != 1) {
                            throw IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds")
                        }

                        val kotlinType = ListOps.single(lb) as TypeRef

                        kotlinType
                    }
                }

                return result
            }
            22 -> {
                p1 as String
                // Kind 22 ignores the string and returns the captured counter's value before
                // incrementing it. For example, a counter at 5 returns 5 and is left at 6, so
                // successive calls hand out distinct indices.
                return java.lang.Integer.valueOf((this.captured as IndexCounter).counter.getAndIncrement())
            }
            23 -> {
                invoke(p1 as Throwable?)
                return Unit
            }
            25 -> {
                configure(p1 as DescriptorBuilder)
                return Unit
            }
            26 -> {
                configure(p1 as DescriptorBuilder)
                return Unit
            }
            27 -> {
                // Kind 27 and, through the else branch, kinds without their own case treat the
                // argument as an element index.
                return elementLabel((p1 as Number).toInt())
            }
            28 -> {
                configure(p1 as DescriptorBuilder)
                return Unit
            }
            else -> {
                return elementLabel((p1 as Number).toInt())
            }
        }
    }

    /**
     * Handles completion with an optional cause for kinds 1, 2 and 23.
     */
    fun invoke(th: Throwable?) {
        when (this.kind) {
            1 -> {
                (this.captured as io.ktor.utils.io.m_2).i(th)
                return
            }
            2 -> {
                // Kind 2 acts only on a failure. It resumes the captured object's continuation
                // with a failed outcome, and a null cause does nothing.
                if (th != null) {
                    val channel = (this.captured as io.ktor.utils.io.jvm.javaio.c_2).b
                    val outcomeCompanion = Outcome.companion
                    val failure = OutcomeFactory.failure(th)
                    channel.resumeWith(failure)
                }
                return
            }
            23 -> {
                val func = this.captured as CompletionHandle
                // Kind 23 completes the captured handle whether or not a cause was given.
                func.complete()
                return
            }
            else -> {
                FailureReporter.report(this.captured)
                throw NullPointerException()
            }
        }
    }
}
