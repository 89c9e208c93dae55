package id.cyvilix.app.data.model

/**
 * AssessStudentRequest in the form AssessStudentCoroutine builds it: the signer name, the signer
 * position, the period id and the scores.
 */
fun AssessStudentRequest(
    studentId: String,
    instructorName: String,
    assessmentId: Long?,
    assessments: List<ScoreItem>
): AssessStudentRequest = AssessStudentRequest(
    dudiSupervisorName = studentId,
    dudiSupervisorPosition = instructorName,
    periodId = assessmentId,
    scores = assessments
)
