/*
 * A list of story pages plus a flag that controls whether the progress bar is shown.
 */
package stories

data class Stories(
    val pages: List<Story>,
    val showProgressBar: Boolean
) {
    /**
     * Only hashCode and toString are overridden, both putting showProgressBar before pages; equals
     * stays the generated one.
     */
    override fun hashCode(): Int = showProgressBar.hashCode() * 31 + pages.hashCode()

    override fun toString(): String = "Stories(showProgressBar=$showProgressBar, pages=$pages)"
}
