package uk.ralretec.propaganda;

import java.lang.reflect.Field;

// The app's singletons live for the whole run; each test starts from new ones.
final class Singletons {

    static void renew(Class<?>... classes) throws Exception {
        for (Class<?> singleton : classes) {
            Field instance = singleton.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
