/*
 * Base for singleton classes; the protected constructor leaves construction to subclasses.
 */
package app.core.singleton;

/**
 * 单例基类：子类各自持有唯一的 INSTANCE
 */
public abstract class AbstractSingleton {
    protected AbstractSingleton() {
    }
}
