package com.milavo.nongsutong.base;

/**
 * Base of the parsed entities; each names the class it is parsed into.
 */
public abstract class BaseEntity<T> {

    public abstract Class<T> getObjectImpClass();
}
