/*
 * A paged response type whose entries are order entities; it adds nothing.
 */
package com.milavo.nongsutong.Entity.response;

import com.milavo.nongsutong.Entity.OrderEntity;
import com.milavo.nongsutong.base.BasePageEntity;

public class OrderResponse extends BasePageEntity<OrderEntity> {
}
