package id.cyvilix.app.data.model

/** One indicator's score as AssessStudentCoroutine names it: the same item as ScoreItem. */
typealias IndicatorAssessment = ScoreItem
