package app.ui.text

import kotlin.jvm.internal.Lambda

/**
 * Hiçbir şey yapmayan lambda.
 * Hiçbir değer yakalamadığı için tek bir örnek paylaşılır.
 */
object EmptyCallback : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Arity 0 given to Lambda matches Function0; calling it only returns Unit.
     */
    override fun invoke() {}

}
