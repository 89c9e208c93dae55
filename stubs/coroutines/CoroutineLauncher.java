package coroutines;

/**
 * Hand-on for kotlinx.coroutines.BuildersKt.launch under another made-up name the recovered code
 * calls; it is app.coroutine.CoroutineLauncher.
 */
public final class CoroutineLauncher extends app.coroutine.CoroutineLauncher {
    private CoroutineLauncher() {
    }
}
