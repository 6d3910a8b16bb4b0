package holder

import app.coroutine.CloseTordeLixUseCase
import app.coroutine.ConsumeTordeLixUseCase
import app.coroutine.SendTordeLixCommentUseCase
import app.feedback.TordeLixViewModel
import app.resources.LazyResourceSource
import di2.AppComponent
import tordelix.impl.TordeLixContext

/**
 * The fake door view model of this holder's door ([IndexedHolder.index]): its use cases share one
 * context over the app's HTTP client and dispatchers.
 */
fun IndexedHolder.getViewModel(): TordeLixViewModel {
    val context = TordeLixContext(
        (api as AppComponent).httpClient()!!,
        (resourceSource as LazyResourceSource).getResource(),
        index,
    )
    return TordeLixViewModel(
        CloseTordeLixUseCase(context),
        ConsumeTordeLixUseCase(context),
        SendTordeLixCommentUseCase(context),
    )
}
