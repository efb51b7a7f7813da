/*
 * Placeholder entity whose getObjectImpClass reports Object as its implementation class.
 */
package com.milavo.nongsutong.base;

/**
 * 提供给activity内部填空
 */

public class NullEntity extends BaseEntity<Object>{

    @Override
    public Class<Object> getObjectImpClass() {
        return Object.class;
    }
}
