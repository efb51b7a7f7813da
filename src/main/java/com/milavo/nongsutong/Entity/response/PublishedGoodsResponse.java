/*
 * A paged response type whose entries are published-goods records, with no added members.
 */
package com.milavo.nongsutong.Entity.response;

import com.milavo.nongsutong.Entity.PublishGoodsReponseEntity;
import com.milavo.nongsutong.base.BasePageEntity;

public class PublishedGoodsResponse extends BasePageEntity<PublishGoodsReponseEntity>{
}
