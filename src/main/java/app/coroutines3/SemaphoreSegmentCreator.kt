/*
 * Builds a SerializerJ from a Number converted to Long and a preceding SerializerJ or null, always
 * passing 0 as the third argument.
 */
package app.coroutines3

import kotlin.jvm.internal.FunctionReferenceImpl

object SemaphoreSegmentCreator : FunctionReferenceImpl(
    2,
    FlowOwner::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
    1
), Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return SerializerJ((p1 as Number).toLong(), p2 as SerializerJ?, 0)
    }
}
