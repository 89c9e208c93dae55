package P3;

/** Hand-on for kotlin.jvm.functions.Function0 under the renamed name the recovered code calls. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
