package com.obbedex.walnut.basicservice.module.activity.common.entity.item;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 空白奖励
 *
 */
@Entity
@Table(name = "t_activity_item_blank")
public class BlankItemEntity extends ActivityGoodsItemEntity {
}
