package questions

/** Resolves the answer of its question (`GalvenorDispatchLambda` kind 23). */
interface QuestionFlowOwner {
    fun resolve(): Any?
}
