/*
 * Builds a message without failing on a bad argument: every argument is first turned into a
 * string, then the template is scanned left to right for placeholders.
 */
package app.image;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Substitutes each {@code %s} in a template with the next argument; arguments left over are
 * appended in square brackets.
 */
public abstract class MessageFormatter {
    public static String lenientFormat(String template, Object... args) {
        // Arguments are converted in place, so an array passed directly as args is modified for
        // the caller.
        for (int index = 0; index < args.length; index++) {
            Object arg = args[index];
            Object objectValue;
            if (arg == null) {
                objectValue = "null";
            } else {
                try {
                    objectValue = arg.toString();
                } catch (Exception exception) {
                    String description = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(description), (Throwable) exception);
                    objectValue = new StringBuilder("<").append(description).append(" threw ").append(exception.getClass().getName()).append(">").toString();
                }
            }
            args[index] = objectValue;
        }

        // Capacity assumes about 16 characters per argument; the builder grows if needed.
        StringBuilder builder = new StringBuilder((args.length * 16) + template.length());
        int argIndex = 0;
        int templateStart = 0;
        while (argIndex < args.length) {
            int placeholderIndex = template.indexOf("%s", templateStart);
            // When the template runs out of placeholders, the loop stops and the remaining
            // arguments go to the bracket list. Example: "x %s" with 1, 2, 3 gives "x 1 [2, 3]".
            if (placeholderIndex == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderIndex);
            builder.append(args[argIndex]);
            templateStart = placeholderIndex + 2;
            argIndex++;
        }
        // Remaining text, including any unused %s, is copied verbatim. Example: "a %s b %s" with
        // the single argument 1 gives "a 1 b %s".
        builder.append(template, templateStart, template.length());
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                builder.append(", ");
                builder.append(args[rest]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
