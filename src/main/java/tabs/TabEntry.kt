package tabs

import sections.SectionType

/** A tab: its label and the section it selects. */
data class TabEntry(val labelId: Int, val type: SectionType)
