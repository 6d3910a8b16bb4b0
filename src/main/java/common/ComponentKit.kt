package common

import androidx.compose.ui.Alignment

/** The shared alignments of the list rows and columns. */
class ComponentKit {
    companion object {
        @JvmField
        val columnAlignment: Alignment.Horizontal = Alignment.CenterHorizontally

        @JvmField
        val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
    }
}
