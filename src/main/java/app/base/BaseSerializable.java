/*
 * Base class for bean entities: extends the core model and adds Java serialization.
 */
package app.base;

import java.io.Serializable;

/**
 * Bean实体父类
 */
public class BaseSerializable extends app.core.BaseModel implements Serializable {

    /**
     * 构造方法
     */
    public BaseSerializable() {
        super();
    }
}
