package util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type for Gson through an anonymous subclass, e.g.
 * new ArrModelTypeToken&lt;ArrModel&lt;X&gt;&gt;(){}.getType(). It reads the type from its own generic
 * superclass, since Gson refuses TypeToken subclasses that are not direct.
 */
public abstract class ArrModelTypeToken<T> {
    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
