// Library copy moved out of the R8-merged lambda class animation2.ItemsLambda (its app kinds stay
// in ItemsLambda.kt): kind 8, androidx.paging's remote-mediator accessor step that records the
// load types ending in an error and clears their blocks (paging-common is served). Lines kept
// verbatim; this file is not compiled (build-excluded.txt).
package animation2

import app.client.pipeline.AccessorState
import app.client.pipeline.BlockState
import app.client.pipeline.LoadStateError
import app.client.pipeline.LoadStates
import app.client.pipeline.LoadType

            8 -> {
                val accessor = scope as AccessorState
                val refreshState = accessor.loadStateOf(LoadType.REFRESH)
                val appendState = accessor.loadStateOf(LoadType.APPEND)
                val prependState = accessor.loadStateOf(LoadType.PREPEND)
                // The arguments go in the order refresh, prepend, append, which differs from the
                // order the states are read.
                val loadStates = LoadStates(refreshState, prependState, appendState)
                val hasRefreshError = loadStates.refresh is LoadStateError
                val blocks = accessor.blocks
                // Every block slot is cleared first, so only the errors handled in this run can
                // set a block again.
                for (i in blocks.indices) blocks[i] = null
                // Records the load types that ended in an error.
                @Suppress("UNCHECKED_CAST")
                val loads = items as MutableList<LoadType>
                // When refresh failed, only REFRESH is recorded. Append and prepend errors are
                // still handled but not recorded. So if refresh and append both fail, loads gains
                // only REFRESH and handleError(APPEND) still runs.
                if (hasRefreshError) {
                    loads.add(LoadType.REFRESH)
                    accessor.setBlockState(LoadType.REFRESH, BlockState.UNBLOCKED)
                }
                if (loadStates.append is LoadStateError) {
                    if (!hasRefreshError) loads.add(LoadType.APPEND)
                    accessor.handleError(LoadType.APPEND)
                }
                if (loadStates.prepend is LoadStateError) {
                    if (!hasRefreshError) loads.add(LoadType.PREPEND)
                    accessor.handleError(LoadType.PREPEND)
                }
            }
