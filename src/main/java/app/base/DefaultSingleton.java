package app.base;

/**
 * 独立单例
 */
public final class DefaultSingleton extends app.core.singleton.AbstractSingleton {
    /**
     * 获取独立单例对象
     */
    public final static DefaultSingleton INSTANCE= new DefaultSingleton();
}
