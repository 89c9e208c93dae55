package uikit;

/**
 * Hand-on for androidx.appcompat.app.AlertController.AlertParams under another renamed name the
 * recovered code casts a builder's params to; it is compat.AlertParams.
 */
public class AlertParams extends compat.AlertParams {
}
