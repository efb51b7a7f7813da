/*
 * Page response whose items are Demo, returned by DemoSource.getData.
 */
package com.milavo.nongsutong.demo;

import com.milavo.nongsutong.base.BasePageEntity;

public class DemoResponse extends BasePageEntity<Demo> {
}
