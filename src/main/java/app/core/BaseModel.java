package app.core;

/**
 * 实体基类，BaseSerializable 由此派生
 */
public class BaseModel {
}
