package app.ui.menu

import annotations.Annotations
import annotations.EmptyAnnotations
import factory.KotlinTypeFactory
import java.io.IOException
import java.net.Socket
import java.util.logging.Logger
import okio.AsyncTimeout
import okio.Sink
import sockets.IoLogging
import sockets.OutputStreamSink
import sockets.SocketAsyncTimeout
import types.FlexibleType
import types.KotlinType
import types.SimpleType
import types.TypeProjection

/**
 * Копирует заданный [KotlinType] с новыми аргументами типа [newArguments] и аннотациями [newAnnotations].
 * Если [newArguments] или [newAnnotations] не задан, использует текущие параметры.
 * Возвращает исходный тип, если аргументы пусты или те же, а аннотации не изменились.
 * Поддерживает как простые, так и flexible типы.
 *
 * @param newArgumentsForUpperBound — опционально: аргументы для верхней границы flexible-типа.
 */
fun KotlinType.withArgumentsAndAnnotations(
    newArguments: List<TypeProjection> = arguments,
    newAnnotations: Annotations = annotations,
    newArgumentsForUpperBound: List<TypeProjection> = newArguments
): KotlinType =
    if ((newArguments.isEmpty() || newArguments === arguments) && newAnnotations === annotations) this
    else {
        // Reached only when annotations changed or a different, non-empty argument list was given.
        // Both checks use ===, so an equal but distinct list still rebuilds the type. An empty
        // EmptyAnnotations is swapped for the shared Annotations.EMPTY.
        val annotationsToUse =
            if (newAnnotations is EmptyAnnotations && newAnnotations.isEmpty()) Annotations.EMPTY else newAnnotations

        val newAttributes = attributes.withAnnotations(annotationsToUse)
        val unwrapped = unwrap()
        // Flexible types rebuild both bounds with the same attributes. The upper bound takes
        // newArgumentsForUpperBound, which defaults to newArguments, so both bounds match unless a
        // caller separates them.
        when (unwrapped) {
            is FlexibleType -> KotlinTypeFactory.flexibleType(
                unwrapped.lowerBound.withArgumentsAndAttributes(newArguments, newAttributes),
                unwrapped.upperBound.withArgumentsAndAttributes(newArgumentsForUpperBound, newAttributes)
            )
            is SimpleType -> unwrapped.withArgumentsAndAttributes(
                newArguments,
                newAttributes
            )
        }
    }

@Throws(IOException::class)
fun Socket.socketSink(): Sink {
    val logger: Logger = IoLogging.logger
    val timeout: AsyncTimeout = SocketAsyncTimeout(this)
    // getOutputStream throws IOException if the socket is closed, not connected or its output is
    // shut down. That is why the function declares it.
    val outputStream = getOutputStream()
    // The outer timeout.sink wrapper applies the AsyncTimeout to each write made through the
    // returned Sink.
    return timeout.sink(OutputStreamSink(outputStream, timeout))
}
