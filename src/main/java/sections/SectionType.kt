package sections

/** The sections a tab can select. */
enum class SectionType { MENU, COMBO, DRINKS }
