// Stand-in for the outside i18n library, which is not served: creates the messages of an interface.
package com._1c.g5.i18n;

import java.lang.reflect.Proxy;
import java.text.MessageFormat;

/**
 * Creates instances of {@link Localizable} interfaces that return their default strings.
 */
public final class LocalizableFactory {

    private LocalizableFactory() {
    }

    public static <T> T create(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> MessageFormat.format(
                        method.getAnnotation(DefaultString.class).value(), args)));
    }
}
