package com.milavo.nongsutong.base;

/**
 *
 * 数据源
 *
 */

public interface BaseSource {

}
