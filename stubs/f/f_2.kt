package f

/**
 * Hand-on for androidx.appcompat.app.AlertDialog under the renamed name the recovered Kotlin code
 * types a dialog as (renamed by the release build): an alias of the real class.
 */
typealias f_2 = androidx.appcompat.app.AlertDialog
