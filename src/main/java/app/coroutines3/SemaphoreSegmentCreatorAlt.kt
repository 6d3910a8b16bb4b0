/*
 * Same as SemaphoreSegmentCreator: makes a SerializerJ from p1 as a Long and p2 as the preceding
 * SerializerJ or null, with 0 last.
 */
package app.coroutines3

import kotlin.jvm.internal.FunctionReferenceImpl

object SemaphoreSegmentCreatorAlt : FunctionReferenceImpl(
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
