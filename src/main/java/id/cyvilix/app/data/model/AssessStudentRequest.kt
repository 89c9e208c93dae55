package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

// ── API Assessment Full Models ─────────────────────────────
data class AssessStudentRequest(
    @SerializedName("dudi_supervisor_name")
    val dudiSupervisorName: String,
    @SerializedName("dudi_supervisor_position")
    val dudiSupervisorPosition: String? = "Instruktur Industri",
    @SerializedName("period_id")
    val periodId: Long? = null,
    val scores: List<ScoreItem>
)
