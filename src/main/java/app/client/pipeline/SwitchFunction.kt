/*
 * Implements a one-argument function whose behavior is chosen by the integer kind fixed at
 * construction, with receiver and state holding the values each branch casts and uses. The
 * overriding invoke dispatches on kind. Kinds 10 and 15 go to resolveClass, 20 and 25 to
 * disposableEffect, 24 and 27 to the list-building invoke, and 1, 4, 6, 7, 16, 17, 18, 21 and 26
 * to the throwable-handling invoke; the remaining kinds are handled inline. Every branch casts
 * receiver, state and the argument to the types it expects, so a kind paired with constructor
 * values of the wrong types fails with ClassCastException when invoked rather than when built.
 * Beyond the three constructor fields no state is shared, though several branches mutate objects
 * reached through them.
 */
package app.client.pipeline

import android.app.Application
import android.os.CancellationSignal
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Single-argument lambda shared by several call sites; [kind] selects which body runs.
 */
class SwitchFunction(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int,
    @JvmField val state: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /** Looks up a class descriptor for [name]. */
    fun resolveClass(name: ej.f_2): gi.g_2? {
        // Stays null unless a branch builds a descriptor, so a name that matches nothing yields
        // null to the caller.
        var classDescriptor: gi.g_2? = null
        // Kind 10 handles scope-based lookup; every other kind reaching this method, in practice
        // 15, takes the else branch.
        when (kind) {
            // The name is checked against the r_3 set first, then the s set, then the t map, and
            // only the first match is used, so a name present in several is resolved by the
            // earliest check.
            10 -> {
                val scope = receiver as si.o_2
                val contains = (scope.r_3.invoke() as Set<*>).contains(name)
                val ownerDescriptor = scope.n
                if (contains) {
                    val resolverContext = state as x6.d_2
                    val classFinder = (resolverContext.a as ri.a_2).b
                    // The owner must produce a class id here; a null result throws
                    // NullPointerException from the !! operator.
                    val classId = lj.c_2.f(ownerDescriptor)!!
                    val nestedClassId = classId.d(name)
                    val outerClass = scope.o
                    // A null result from the class finder leaves classDescriptor null, so the
                    // method returns null even though the name was in the r_3 set.
                    val javaClass = classFinder.a(oi.r_2(nestedClassId, outerClass, 2))
                    if (javaClass != null) {
                        val nestedDescriptor = si.i_2(resolverContext, ownerDescriptor, javaClass, null)
                        (resolverContext.a as ri.a_2).s as o8.g_2
                        classDescriptor = nestedDescriptor
                    }
                } else if ((scope.s.invoke() as Set<*>).contains(name)) {
                    val resolverContext = state as x6.d_2
                    // This collection starts empty and is filled by the c call below, which
                    // receives it as its last argument.
                    val generated = fh.b_2()
                    ((resolverContext.a as ri.a_2).x as mj.a_2).c(resolverContext, ownerDescriptor, name, generated)
                    val generatedList = eh.z_2.a(generated)
                    val count = generatedList.d()
                    // Zero generated classes gives null, exactly one is returned, and two or more
                    // throws; for example a count of 2 raises IllegalStateException listing both.
                    if (count != 0) {
                        if (count != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: $generatedList")
                        }
                        classDescriptor = eh.j0_2.e0(generatedList) as gi.g_2
                    }
                } else {
                    // A name absent from the t map leaves the descriptor null.
                    val enumEntry = (scope.t.invoke() as Map<*, *>)[name] as mi.v_2?
                    if (enumEntry != null) {
                        val resolverContext = state as x6.d_2
                        val storageManager = resolverContext.p()
                        val computation = si.n_2(scope, 2)
                        // The storage manager must be a uj.p_2 or this cast throws before any
                        // descriptor is built.
                        val lockBasedManager = storageManager as uj.p_2
                        val lazyValue = uj.k_2(lockBasedManager, computation)
                        // resolverContext.p() is called again for the first argument, separately
                        // from the call that produced storageManager.
                        classDescriptor = ji.u_2.w0(
                            resolverContext.p(),
                            scope.n,
                            name,
                            lazyValue,
                            a7.f_2.c0(resolverContext, enumEntry),
                            ((resolverContext.a as ri.a_2).j as ku.k_2).y(enumEntry)
                        )
                    }
                }
            }

            else -> {
                // Here receiver supplies both the entry map in field a and the value in field c
                // passed as the fourth argument to w0.
                val enumEntries = receiver as o6.h_2
                val enumEntry = (enumEntries.a as Map<*, *>)[name] as zi.t_2?
                if (enumEntry != null) {
                    // state must be a tj.i_2; its l.h() result is used twice, as the first
                    // argument and inside the fifth.
                    val ownerClass = state as tj.i_2
                    classDescriptor = ji.u_2.w0(
                        ownerClass.l.h(),
                        ownerClass,
                        name,
                        enumEntries.c as uj.r_2,
                        tj.a_2(ownerClass.l.h(), n7.n_2(ownerClass, 20, enumEntry)),
                        gi.v0_2.a
                    )
                }
            }
        }
        return classDescriptor
    }

    /**
     * Kind 20 reads the lifecycle owner from a State's current value at the moment the effect
     * runs, while other kinds (25) use receiver as the owner directly. In both branches the
     * observer is registered through a(observer) before the result object is built from the
     * lifecycle or owner and that same observer.
     */
    fun disposableEffect(scope: j1.l0_2): j1.k0_2 {
        when (kind) {
            20 -> {
                // The State's value must be an androidx.lifecycle.w_2, otherwise the cast throws.
                val lifecycle = ((receiver as androidx.compose.runtime.State).value as androidx.lifecycle.w_2).lifecycle
                val observer = androidx.compose.ui.platform.q2_2(3, state as androidx.compose.runtime.State?)
                lifecycle.a(observer)
                return fm.v0_2(lifecycle, observer, 1)
            }

            else -> {
                val observer = androidx.compose.ui.platform.q2_2(4, state as androidx.compose.ui.platform.k2_2?)
                val owner = receiver as androidx.lifecycle.w_2
                owner.lifecycle.a(observer)
                return ko.g_2(owner, observer, 0)
            }
        }
    }

    /**
     * Makes its calls in a fixed order, two b calls on scope, then N0 with the list size, key and
     * content, then a final b call, so the N0 items fall between those entries. Kind 24 uses the
     * ko types, while the else branch (27) uses the kp types with the same sequence.
     */
    fun invoke(scope: w0.z_2) {
        when (kind) {
            24 -> {
                w0.z_2.b(scope, ko.p_2.a)
                w0.z_2.b(scope, ko.p_2.b)
                val uiState = receiver as androidx.compose.runtime.State
                val spacing = ko.i_2.a_4
                // Items come from the State's value at call time; an empty list passes size 0 to
                // N0.
                val items: List<*> = (uiState.value as lo.j_2).a
                val callbacks = state as ko.o_2?
                val size = items.size
                // The key and the item content are both built over the same items list, so they
                // refer to matching positions.
                val key = p0.x_2(9, items)
                val itemContent = fm.j0_2(items, callbacks, uiState, 1)
                val content = r1.c_2(itemContent, true, -1091073711)
                // The scope passed in must also be a w0.h_2, because N0 is only called through
                // that type.
                val listScope = scope as w0.h_2
                listScope.N0(size, null, key, content)
                w0.z_2.b(listScope, ko.p_2.c)
            }

            else -> {
                w0.z_2.b(scope, kp.p_2.a)
                w0.z_2.b(scope, kp.p_2.b)
                val uiState = receiver as androidx.compose.runtime.State
                val spacing = kp.i_2.a
                val items = (uiState.value as lp.o_2).a
                val callbacks = state as kp.o_2?
                val size = items.size
                val key = p0.x_2(14, items)
                val itemContent = androidx.navigation.compose.r_2(items, 2, callbacks)
                val content = r1.c_2(itemContent, true, -1091073711)
                val listScope = scope as w0.h_2
                listScope.N0(size, null, key, content)
                w0.z_2.b(listScope, kp.p_2.c)
            }
        }
    }

    /**
     * Handles a completion-style callback where a null th means normal completion; some kinds
     * ignore th entirely.
     */
    fun invoke(th: Throwable?) {
        when (kind) {
            // Kind 1 passes state's i() result to the completer on normal completion. A
            // CancellationException marks d and cancels the future, and any other throwable is
            // forwarded to b(th).
            1 -> {
                if (th != null) {
                    if (th is CancellationException) {
                        val completer = receiver as n3.i_2
                        completer.d = true
                        val future = completer.b
                        // Fields a, b and c are cleared only when a future exists and cancel(true)
                        // returns true; otherwise they keep their values while d stays set.
                        if (future != null && future.b.cancel(true)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        (receiver as n3.i_2).b(th)
                    }
                } else {
                    (receiver as n3.i_2).a((state as lk.k0_2).i())
                }
            }

            // Kind 4 ignores th: it cancels the signal when one is present, then always calls
            // c(null) on state.
            4 -> {
                val cancellationSignal = receiver as CancellationSignal?
                cancellationSignal?.cancel()
                (state as lk.m1_2).c(null)
            }

            // Kind 6 ignores th and hands target and text, wrapped together by n7.n_2, to L.
            6 -> {
                a8.h_2.a
                val target = receiver as d4.g0_2?
                val text = state as String?
                cloud.galvenor.mobile_sdk.utils.c_2.u.L(n7.n_2(target, 3, text))
            }

            // Kind 7 acts only on failure; a null th does nothing.
            7 -> {
                if (th != null) {
                    (receiver as cf.c_2).j.d(a7.i_2.g)
                }
            }

            // Kind 16 removes the state runnable from c whatever th is; removing a runnable that
            // is not queued has no effect.
            16 -> {
                (receiver as mk.d_2).c.removeCallbacks(state as Runnable?)
            }

            // Kind 17 calls c only while the job is active, so an already finished or cancelled
            // job is left alone.
            17 -> {
                val job = receiver as lk.s_2 as lk.v1_2
                if (job.isActive) {
                    job.c(pk.a_2(state as ok.g_2?))
                }
            }

            // Kind 18 passes state to g regardless of th.
            18 -> {
                (receiver as uk.d_2).g(state)
            }

            // Kind 21 removes the entry keyed by state's a field; a missing key leaves the map
            // unchanged.
            21 -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as MutableMap<Any?, Any?>).remove((state as yf.c_2).a)
            }

            else -> {
                // Default branch (kind 26) removes the job from g and, if that empties it, sets
                // h.value to false. Both steps run while holding the lock on g, so other code
                // synchronizing on g never sees an empty set with h still true.
                val manager = receiver as bp.q_2
                val pending = manager.g
                val job = state as lk.m1_2?
                synchronized(pending) {
                    manager.g.remove(job)
                    if (manager.g.isEmpty()) {
                        manager.h.value = false
                    }
                }
            }
        }
    }

    /**
     * Entry point for every kind: casts p1 to the branch's argument type and returns Unit for
     * side-effect branches.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0 acts only while holder.d is true and clears it before calling b, so repeated
            // calls do nothing until d is set again.
            0 -> {
                val holder = p1 as d_2
                if (holder.d) {
                    holder.d = false
                    val fetcher = receiver as f3_2
                    fetcher.b(null, o0.REFRESH, state as c3_2?)
                }
                Unit
            }

            // Any result of the throwable handler is dropped and Unit is returned.
            1, 4, 6, 7, 16, 17, 18, 21, 26 -> {
                invoke(p1 as Throwable?)
                Unit
            }

            // state is only cast here, which checks its type without using it.
            5 -> {
                val error = p1 as cloud.galvenor.mobile_sdk.models.s_2
                val callback = receiver as (Any?) -> Any?
                state as n7.j_2
                val statusCode = error.statusCode
                // Success for statuses below 300 or in the 4xx range.
                var success = true
                // Worked values: 204 gives true, 404 gives true, 302 gives false, 500 gives false,
                // and a null status gives false.
                if (statusCode != null) {
                    val code = statusCode.toInt()
                    if (code >= 300 && !(code in 400..499)) {
                        success = false
                    }
                } else {
                    success = false
                }
                // The callback receives a Boolean, not the error object.
                callback.invoke(success)
                Unit
            }

            // Kind 8 calls g on the same headers twice, first with receiver and then with state's
            // c() result, in that order.
            8 -> {
                val headers: wf.o_2 = p1 as rf.o_2
                headers.g(receiver as rf.n_2?)
                headers.g((state as sf.e_2).c())
                Unit
            }

            // Kind 9 returns a collection built from the single property when its name equals the
            // requested name; otherwise it combines the w and v lookups on the scope for that
            // name.
            9 -> {
                val accessorName = p1 as ej.f_2
                val property: ji.p_2 = receiver as ji.s0_2
                val collection: Collection<*>
                if (property.name == accessorName) {
                    collection = eh.z_2.b(property) as Collection<*>
                } else {
                    val scope = state as si.o_2
                    val list = si.o_2.v(scope, accessorName)
                    collection = eh.j0_2.a0(si.o_2.w(scope, accessorName), list)
                }
                collection
            }

            // Both kinds share resolveClass, which picks its branch from kind.
            10, 15 -> resolveClass(p1 as ej.f_2)

            // Kind 11 builds a class id from the package name and the requested name. When the
            // request carries a Java class it loads by that class's fully qualified name;
            // otherwise it asks the finder with the class id and metadata version.
            11 -> {
                val request = p1 as si.r_2
                val packageScope = receiver as si.v_2
                val packageName = packageScope.o.e
                val requestName = request.a
                val classId = ej.b_2(packageName, requestName)
                val ownerContext = packageScope.b
                var javaClass: vi.g_2? = request.b
                val lookupResult: xi.x_2?
                if (javaClass != null) {
                    val classFinder = ((state as x6.d_2).a as ri.a_2).c
                    val metadataVersion = j0.e_2.h0((ownerContext.a as ri.a_2).d.c().c)
                    val reflectFinder = classFinder as li.d_2
                    val fqName = (javaClass as mi.p_2).c()
                    // A missing qualified name, an unloaded class or a null g result each leave
                    // lookupResult null.
                    lookupResult = if (fqName != null) {
                        val loadedClass = rd.g_2.T(reflectFinder.a, fqName.b())
                        if (loadedClass != null) {
                            val kotlinClass = ei.f_2.g(loadedClass)
                            if (kotlinClass != null) xi.x_2(kotlinClass) else null
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    val classFinder = ((state as x6.d_2).a as ri.a_2).c
                    val metadataVersion = j0.e_2.h0((ownerContext.a as ri.a_2).d.c().c)
                    lookupResult = (classFinder as li.d_2).a(classId, metadataVersion)
                }
                val kotlinClass = lookupResult?.e
                val kotlinClassId = if (kotlinClass != null) (kotlinClass as li.c_2).a() else null
                var found: Any? = null
                // Resolution proceeds only when there is no class id or when both j() and c are
                // false; otherwise found stays null.
                if (kotlinClassId == null || !kotlinClassId.j() && !kotlinClassId.c) {
                    // Starts as t_2.f; it becomes an s_2 when a descriptor is built, or u_2.f when
                    // the reflected kind is not CLASS.
                    var resolution: a0.q_2 = si.t_2.f
                    if (kotlinClass != null) {
                        val reflectClass = kotlinClass as li.c_2
                        if (reflectClass.b.e as yi.a_2? == yi.a_2.CLASS) {
                            val components = (ownerContext.a as ri.a_2).d
                            val classData = components.g(kotlinClass)
                            val descriptor: gi.g_2? = if (classData == null) {
                                null
                            } else {
                                components.c().t.a(reflectClass.a(), classData)
                            }
                            if (descriptor != null) {
                                resolution = si.s_2(descriptor)
                            }
                        } else {
                            resolution = si.u_2.f
                        }
                    }
                    // An s_2 yields its descriptor, a u_2 yields null, a t_2 falls back to the
                    // Java class path, and any other result throws dh.l_2.
                    if (resolution is si.s_2) {
                        found = resolution.f
                    } else if (resolution !is si.u_2) {
                        if (resolution !is si.t_2) {
                            throw dh.l_2()
                        }
                        // The fallback asks the class finder only when the request supplied no
                        // Java class.
                        if (javaClass == null) {
                            javaClass = ((state as x6.d_2).a as ri.a_2).b.a(oi.r_2(classId, null, 4))
                        }
                        val fqName = if (javaClass != null) (javaClass as mi.p_2).c() else null
                        // Accepts the class only when fqName.e() equals the package fragment's e,
                        // so a class resolved from a different parent is not returned here; fqName
                        // is non-null only when javaClass is, so the !! below holds.
                        if (fqName != null && !fqName.d()) {
                            val parentName = fqName.e()
                            val packageFragment = packageScope.o
                            if (parentName == packageFragment.e) {
                                val resolverContext = state as x6.d_2
                                val classDescriptor = si.i_2(resolverContext, packageFragment, javaClass!!, null)
                                (resolverContext.a as ri.a_2).s as o8.g_2
                                found = classDescriptor
                            }
                        }
                    }
                }
                found
            }

            // Kind 12 first looks up the index in the receiver's map, then falls back to the
            // defaults array, then to wi.c_2.e. Example: with no map entry, index 1 reads
            // defaults[1] if it is within 0..u(defaults), while index -1 gives wi.c_2.e.
            12 -> {
                val index = (p1 as Number).toInt()
                val typeQualifiers = receiver as wi.q_2?
                if (typeQualifiers != null) {
                    val byIndex = typeQualifiers.a as Map<*, *>?
                    if (byIndex != null) {
                        val qualifiers = byIndex[index] as wi.c_2?
                        if (qualifiers != null) {
                            return qualifiers
                        }
                    }
                }
                val defaults = state as Array<wi.c_2>
                if (index >= 0 && index <= eh.x_2.u(defaults)) {
                    defaults[index]
                } else {
                    wi.c_2.e
                }
            }

            // Kind 13 returns true early for an si.f_2 annotation whose g flag is set or when
            // extractor.f is TYPE_PARAMETER_BOUNDS. Otherwise it returns true only when the type
            // is non-null, passes G, and the annotation's target argument includes "TYPE".
            13 -> {
                val extractor = receiver as bd.c_2
                val type = (state as wi.a_2).a
                val annotation = p1 as hi.c_2
                if (annotation is qi.g_2) {
                    annotation.c()
                }
                val isJavaAnnotation = annotation is si.f_2
                val resolverContext = extractor.e
                if (isJavaAnnotation) {
                    ((resolverContext as x6.d_2).a as ri.a_2).t.javaClass
                    if ((annotation as si.f_2).g || extractor.f as oi.c_2? == oi.c_2.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                var isTypeUse = false
                if (type != null && di.l_2.G(type as vj.z_2)) {
                    val qualifierResolver = extractor.b()
                    val targetArgument = qualifierResolver.d(annotation, di.q_2.t)
                    var hasTypeTarget = false
                    if (targetArgument != null) {
                        val targets = qualifierResolver.a(targetArgument, false)
                        if (!targets.isEmpty()) {
                            // For example targets of FIELD and TYPE give true, while FIELD alone
                            // or an empty list gives false.
                            hasTypeTarget = targets.any { (it as String) == "TYPE" }
                        }
                    }
                    if (hasTypeTarget) {
                        ((resolverContext as x6.d_2).a as ri.a_2).t.javaClass
                        isTypeUse = true
                    }
                }
                isTypeUse
            }

            // Kind 14 returns null when extractor.c is set and state's e(type) holds; otherwise it
            // pairs type parameters with type arguments.
            14 -> {
                val typeAndDefault = p1 as wi.a_2
                val extractor = receiver as bd.c_2
                if (extractor.c) {
                    val type = typeAndDefault.a
                    if (type != null && (state as yj.k_2).e(type)) {
                        return null
                    }
                }
                val type = typeAndDefault.a
                if (type != null) {
                    val typeContext = state as yj.k_2
                    val constructor = typeContext.i0(type)
                    if (constructor != null) {
                        val parameters = typeContext.T(constructor)
                        if (parameters != null) {
                            val parameterIterable = parameters as Iterable<*>
                            val arguments = typeContext.b0(type) as Iterable<*>
                            val parameterIterator = parameterIterable.iterator()
                            val argumentIterator = arguments.iterator()
                            // The loop stops at the shorter of the two sequences, so extra entries
                            // are ignored; for example 3 parameters and 2 arguments give 2
                            // elements.
                            val capacity = Math.min(
                                eh.b0_2.n(parameterIterable, 10),
                                eh.b0_2.n(arguments, 10)
                            )
                            val mapped = ArrayList<Any?>(capacity)
                            while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                                val parameter = parameterIterator.next()
                                val argument = argumentIterator.next() as vj.b1_2
                                val typeParameter = parameter as yj.j_2
                                val isStarProjection = typeContext.n0(argument)
                                val defaultQualifiers = typeAndDefault.b
                                val element: wi.a_2
                                // A star projection keeps the default qualifiers with a null type;
                                // other arguments merge the defaults with the argument type's
                                // annotations through b.
                                if (isStarProjection) {
                                    element = wi.a_2(null, defaultQualifiers, typeParameter)
                                } else {
                                    val argumentType = typeContext.z(argument)
                                    val annotations = extractor.b().b(defaultQualifiers, argumentType.annotations)
                                    element = wi.a_2(argumentType, annotations, typeParameter)
                                }
                                mapped.add(element)
                            }
                            return mapped
                        }
                    }
                }
                // Reached when the type, its constructor or its parameters are null.
                null
            }

            // Kind 19 first calls r on the controller with false, then navigates to the explicit
            // route if state holds one. Otherwise it builds a route from outcome.c when that text
            // is non-null and m(text) is false, and from outcome.b in every other case.
            19 -> {
                val outcome = p1 as nu.c_2
                val navController = receiver as m5.b0_2
                m5.p_2.r(navController, fm.n1_2.b.c(), false)
                val route = state as String?
                if (route != null) {
                    m5.p_2.p(navController, route, null, 6)
                } else {
                    val text = outcome.c
                    if (text != null && !kotlin.text.r_2.m(text)) {
                        m5.p_2.p(navController, fm.i_2.b.b(com.bumptech.glide.e_2.T0(fm.i_2.c, outcome.c)), null, 6)
                    } else {
                        m5.p_2.p(navController, fm.r1_2.b.b(com.bumptech.glide.e_2.T0(fm.r1_2.c, outcome.b)), null, 6)
                    }
                }
                Unit
            }

            20, 25 -> disposableEffect(p1 as j1.l0_2)

            // first is true only when b.value is true and c was still true. c is reset on every
            // such call, so b true with c true reports true once and the next call reports false.
            22 -> {
                // Reports the launch event.
                val analytics = p1 as mm.a_2
                val application = receiver as Application
                // Notification permission state is read from the application at report time, not
                // cached.
                val notificationsEnabled = d4.v0_2.a(d4.w0_2(application).a)
                val launchState = (state as xm.k_2 as zm.a_2).a.get() as xm.l_2
                val launchTracker = launchState as ym.b_2
                var first = true
                if (launchTracker.b.value as Boolean) {
                    val wasFirst = launchTracker.c
                    launchTracker.c = false
                    if (!wasFirst) {
                        first = false
                    }
                } else {
                    first = false
                }
                analytics.c(
                    "launch",
                    "first" to first,
                    "notifications_enabled" to notificationsEnabled
                )
                Unit
            }

            // Kind 23 only checks that p1 is a Boolean; its value does not affect the call made
            // with state.
            23 -> {
                p1 as Boolean
                (receiver as (Any?) -> Any?).invoke(state as lo.a_2?)
                Unit
            }

            24, 27 -> {
                invoke(p1 as w0.z_2)
                Unit
            }

            // Kind 28 wraps state's id and the result into an r_2 before handing it to the
            // callback.
            28 -> {
                val result = p1 as sq.c0_2
                val callback = receiver as (Any?) -> Any?
                val id = (state as sq.b_2).a
                callback.invoke(sq.r_2(id, result))
                Unit
            }

            else -> {
                // Default kind replaces every list entry whose f matches the target's f with a
                // copy whose game combines fields from the old game and from info. Non-matching
                // entries are kept as they are.
                val uiState = p1 as sq.d0_2
                val items = uiState.a
                val updated: kotlinx.collections.immutable.ImmutableList?
                if (items != null) {
                    val target = receiver as sq.a0_2
                    val info = state as cv.c0_2
                    val mapped = ArrayList<Any?>(eh.b0_2.n(items, 10))
                    for (element in items) {
                        var item = element as sq.a0_2?
                        if (item?.f == target.f) {
                            val game = item!!.g
                            // The new content is built from info.g once per matching item, inside
                            // the loop.
                            val content = com.bumptech.glide.d_2.R1(info.g)
                            item = sq.a0_2.a(
                                item,
                                cv.y_2(
                                    game.a,
                                    game.b,
                                    game.c,
                                    game.d,
                                    game.e_3,
                                    info.b,
                                    info.c,
                                    info.d,
                                    info.e,
                                    info.f,
                                    game.k,
                                    game.l,
                                    content,
                                    info.a,
                                    game.o,
                                    game.p
                                ),
                                false,
                                8189
                            )
                        }
                        mapped.add(item)
                    }
                    // The mapped list keeps the original order and length; only matching entries
                    // differ.
                    updated = com.bumptech.glide.d_2.R1(mapped)
                } else {
                    updated = null
                }
                // Returns a copy of the ui state carrying the updated list, or null for the list
                // when the original had none.
                sq.d0_2.a(uiState, updated, null, null, null, false, null, false, null, 8190)
            }
        }
    }
}
