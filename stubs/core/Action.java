package core;

/**
 * Hand-on for kotlin.Function (the common type of all Kotlin function objects) under the renamed
 * name the recovered code stores callbacks as.
 */
public interface Action<R> extends kotlin.Function<R> {
}
