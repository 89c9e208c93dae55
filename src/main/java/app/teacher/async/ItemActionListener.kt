package app.teacher.async

/** The journal-item click listener under the other name a caller builds it by; it is MultiActionClickListener. */
typealias ItemActionListener = MultiActionClickListener
