package questions

/** A question whose answer `GalvenorDispatchLambda` kind 23 resolves through its [QuestionFlowOwner]. */
interface FakeDoorQuestion
